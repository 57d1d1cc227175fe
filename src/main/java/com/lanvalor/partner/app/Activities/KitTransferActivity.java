/*
 * Reads the PendingKit passed in the extra "KitObject" and shows its machine name, machine id and
 * kit code. It renders the QR text as a 600-pixel bitmap. Both the toolbar arrow and the back key
 * go through onBackPressed, which reopens HomeActivity and closes this screen.
 */
package com.lanvalor.partner.app.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanvalor.partner.app.R;
import com.lanvalor.partner.app.Response.PendingKit;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

/**
 * Shows a kit as a QR code for the receiver to scan. The code holds
 * "vmId@kitId@transferFrom@kitCode", the text HomeActivity.apiforKitTransfer reads.
 */
public class KitTransferActivity extends BaseActivity {

    private PendingKit pendingKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kit_transfer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        showBackAndTitle("Kit Transfer");

        TextView vmNameText = findViewById(R.id.vm_name);
        TextView kitCodeText = findViewById(R.id.kit_code);
        ImageView qrCodeView = findViewById(R.id.qr_code);

        // The extra must hold a PendingKit, because the lines below use it directly.
        pendingKit = (PendingKit) getIntent().getSerializableExtra("KitObject");
        vmNameText.setText(pendingKit.getVending_machine_name() + " (VM-" + pendingKit.getVending_machine_id() + ")");
        kitCodeText.setText("Kit Code : " + pendingKit.getKit_code());

        // The four fields are joined in this fixed order with "@" between them. For example,
        // machine 12, kit 345, owner 7 and code K9 give "12@345@7@K9".
        String contents = pendingKit.getVending_machine_id() + "@" + pendingKit.getId() + "@"
                + pendingKit.getDashboard_user_current_owner_id() + "@" + pendingKit.getKit_code();
        // If encoding fails, the image view stays empty and the user gets an alert instead of a
        // crash.
        try {
            QRGEncoder qrgEncoder = new QRGEncoder(contents, null, QRGContents.Type.TEXT, 600);
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            qrCodeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            showAlert("QR code could not be created");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through onBackPressed so the arrow also reopens HomeActivity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // HomeActivity finished itself when it opened this screen.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
