package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordezo.stub.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Base of the job tests: the stub server, screens started as the app starts them, the main looper run until the server answered. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    /** The seed landlord of the stub server, who has three houses for rent. */
    protected static final String LANDLORD = "13800000000", LANDLORD_PASSWORD = "stub2468";

    /** Logs in through the login screen as the drawer's 登录 item opens it; returns the main frame it leads to. */
    protected static com.dordezo.main.MainFrameLayout logIn(String phone, String password) {
        com.dordezo.user.Login login = start(com.dordezo.user.Login.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dordezo.user.Login.class));
        type(login, com.dordezo.main.R.id.et_user_name, phone);
        type(login, com.dordezo.main.R.id.et_user_pwd, password);
        click(login, com.dordezo.main.R.id.btn_submit);
        return follow(login, com.dordezo.main.MainFrameLayout.class);
    }

    /** Starts a screen with the intent its caller builds, as Android would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that {@code from} started next: checks its class and starts it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextIntent(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected static Intent nextIntent(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until {@code done} holds (server answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            // the app's clock moves on with the wait, so its delayed tasks run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether any visible text on the screen contains {@code text}. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
