/*
 * Runs as a plain main: JUnitCore runs the one test, prints each failure's trace and exits 0 only
 * on success. The login text is split at its first colon into the first two EditTexts found
 * depth-first, and the first Button whose label contains "log" in any case is clicked. Each settle
 * idles the main looper 40 times, 50 ms apart, and at most five started activities are followed.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host here, Robolectric: starts the servers' stand-in on
 * stubs/backend/data, launches the launcher activity that the manifest names and prints what the
 * screen shows. With -Dlogin=USER:PASSWORD it then types them into the screen, presses its log-in
 * button and prints each screen that the app goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric installs no content provider: do what FirebaseInitProvider does on a device.
        FirebaseApp.initializeApp(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = show(intent);
        String login = System.getProperty("login");
        if (login == null || login.isEmpty()) {
            return;
        }
        List<View> views = views(activity.getWindow().getDecorView());
        List<EditText> fields = new ArrayList<>();
        for (View view : views) {
            if (view instanceof EditText) {
                fields.add((EditText) view);
            }
        }
        fields.get(0).setText(login.substring(0, login.indexOf(':')));
        fields.get(1).setText(login.substring(login.indexOf(':') + 1));
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().toLowerCase().contains("log")) {
                view.performClick();
                break;
            }
        }
        settle();
        for (int i = 0; i < 5 && (intent = shadowOf(activity).getNextStartedActivity()) != null; i++) {
            activity = show(intent);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("=== " + type.getSimpleName());
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() != null ? "[" + text.getHint() + "]" : "";
                if (!shown.trim().isEmpty()) {
                    System.out.println((view instanceof Button ? "(button) " : "") + shown.trim());
                }
            }
        }
        return activity;
    }

    /** Lets the app's requests to the stand-in come back and their callbacks run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
