/*
 * Renders a fixed label into a small bitmap and, once storage permission is available, shares that
 * image to one hard-coded app package five seconds later. onCreate builds the bitmap into the
 * shared field bmp before checking permission. If permission is already held, it schedules the
 * share on a Timer. Otherwise the check shows a rationale dialog or requests permission directly,
 * and onRequestPermissionsResult schedules the same delayed share when the grant arrives.
 * onClickApp stores the bitmap in the media store, confirms the target package is installed, and
 * opens a chooser pinned to that package.
 */
package com.lanvalor.partner.app.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvalor.partner.app.R;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ShareStatusActivity extends AppCompatActivity {

    /**
     * Both request paths use this code: the direct request and the dialog's positive button. It
     * lets onRequestPermissionsResult recognise the answer, whichever of the two storage
     * permissions was actually asked for.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_status);

        // Built before the permission check, so bmp is ready for whichever path later fires the
        // share.
        bmp = textAsBitmap("Demo Partner", 14, Color.WHITE);

        // True means permission is held or not needed, so the share is scheduled now. False means
        // a dialog or request is pending, and the share is scheduled from
        // onRequestPermissionsResult instead.
        if (checkPermissionREAD_EXTERNAL_STORAGE(ShareStatusActivity.this)) {
            // The task runs after 5000 ms on the Timer's own background thread, not the main
            // thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onClickApp("com.whatsapp", bmp);
                }
            }, 5000);
        }


    }

    /**
     * Sizes the bitmap to fit the text exactly. The width is the measured width rounded to the
     * nearest pixel, and the height is ascent plus descent; for example, ascent -13.2 and descent
     * 3.4 give baseline 13.2 and height (int)(13.2 + 3.4 + 0.5) = 17. Text must be non-empty: an
     * empty string measures 0 wide, and createBitmap rejects a zero width.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }


    /**
     * Any exception thrown along the way is caught and only logged, so the user sees no message.
     * This covers storing the image, looking up the package and starting the chooser.
     */
    public void onClickApp(String packagename, Bitmap bitmap) {

        PackageManager pkManager = getApplicationContext().getPackageManager();

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The returned string is the content URI of the stored image; the receiving app reads
            // the image through it via EXTRA_STREAM.
            String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, "Title", null);
            Uri imageUri = Uri.parse(path);

            // throws if the target app is not installed
            pkManager.getPackageInfo(packagename,
                    PackageManager.GET_META_DATA);

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("image/*");
            waIntent.setPackage(packagename);

            waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Started from the application context, which is not an activity, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            getApplicationContext().startActivity(Intent.createChooser(waIntent, "Share with").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } catch (Exception e) {
            Log.e("Error on sharing", e + " ");
        }

    }


    /**
     * Before M there are no runtime permissions, so it returns true. When permission is not
     * granted it returns false in both branches, and the outcome arrives later in
     * onRequestPermissionsResult. The context is cast to Activity, so callers must pass an
     * activity.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Below scoped storage, adding the image to the media store needs write permission.
        String permission = currentAPIVersion < Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {

                    showDialog("External storage", context, permission);

                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{permission},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Only a positive button is set. Cancelling the dialog leaves the permission unrequested, so
     * no share is ever scheduled.
     */
    public void showDialog(String msg, final Context context, final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Schedules the same delayed share that onCreate schedules when permission is
                    // already held.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            onClickApp("com.whatsapp", bmp);
                        }
                    }, 5000);


                } else {
                    Toast.makeText(this, "Permisiion Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default:
                // Any other request code is left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
