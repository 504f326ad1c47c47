package com.quarador.sznc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.quarador.sznc.util.AppManager;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.view.LoadingDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test runs the app under Robolectric against a fresh backend
 * stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Each test is a fresh start of the app: the process-wide state a new process would have.
        setStatic(Common.class, "lastClickTime", 0L);
        setStatic(Common.class, "lastPaykTime", 0L);
        setStatic(ToastUtils.class, "lastToastTime", 0L);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        setStatic(RxBus.class, "defaultInstance", null);
        setStatic(LoadingDialog.class, "loadingDialog", null);
        AppManager.finishAllActivity();
        Glide.tearDown();
        backend = BackendStandIn.start();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs the seeded user 1 (13800138000) in, as a finished sign-in leaves the preferences. */
    protected void login() {
        MSPUtils.put("login_token", backend.issueToken("1"));
        MSPUtils.put("login_type", "bearer");
        MSPUtils.put("phone", "13800138000");
        MSPUtils.put("is_login", true);
    }

    /** Runs the main looper until the condition holds (background replies come back), or fails. */
    protected static void waitFor(String what, Check check) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (check.ok()) {
                    return;
                }
            } catch (RuntimeException ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the replies still on their way (a screen's repeated first load) come back. */
    protected static void settle() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected interface Check {
        boolean ok();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A user's tap, a while after the last one, so the app's double-tap guard lets it through. */
    protected static void click(View view) {
        try {
            setStatic(Common.class, "lastClickTime", 0L);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent next(final Activity activity) {
        final Intent[] found = new Intent[1];
        waitFor("a started activity", new Check() {
            @Override
            public boolean ok() {
                found[0] = shadowOf(activity).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** For a single tap: the activity started exactly one other, whose intent is returned. */
    protected static Intent only(Activity activity) {
        Intent intent = next(activity);
        Intent more = shadowOf(activity).getNextStartedActivity();
        if (more != null) {
            throw new AssertionError("a second screen started too: " + more);
        }
        return intent;
    }

    /** Every shown text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the list row at the position (or a child view of it) with a touch down and up. */
    protected static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
