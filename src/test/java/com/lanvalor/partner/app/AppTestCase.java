package com.lanvalor.partner.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.lanvalor.partner.app.Utils.SaveDataManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

/**
 * What the tests share: the servers' stand-in on stubs/backend/data (tests put their own answers
 * with backend.answer), the app, and ways to run a screen until its requests have come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // Starts the server once per JVM. Later calls only clear the calls and answers, so nothing
        // one test put can reach the next.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Robolectric installs no content provider: do what FirebaseInitProvider does on a device.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // Each test has a new Application: forget the preferences of the last one.
        Field instance = SaveDataManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Stores a session as a log-in leaves it: token, user 7 with the given role. */
    protected SaveDataManager session(String roleId) {
        SaveDataManager data = SaveDataManager.getInstance(app);
        data.setOauthToken("test-token");
        data.setUserId("7");
        data.setUserRoleId(roleId);
        return data;
    }

    /** Creates, starts and shows the screen, then lets its requests come back. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so views can be found
        // and clicked.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Runs the main looper until no AsyncTask is at work and nothing is left to run. */
    protected void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        // Stops after 5 quiet passes in a row (about 100 ms), because a callback run on the looper
        // may start another task. It gives up silently after 10 s, leaving the test's asserts to
        // fail.
        for (long end = System.currentTimeMillis() + 10000; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any running or queued task resets the count to 0.
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity started last, or null. */
    protected Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the screen started
        // before, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
     * caller.
     */
    protected <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Clicks the view and lets what it sent come back. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** All the text that the screen shows, one view a line. */
    protected String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false if the view or any parent is not visible, so hidden text is left out.
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
