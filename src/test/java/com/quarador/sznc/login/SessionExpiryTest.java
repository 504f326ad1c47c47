/*
 * Tests how the app reacts when the backend no longer accepts the stored login. The login screen
 * is started from the application context with a reason message and the new-task and clear-task
 * flags, and the stored login state is wiped. Helpers fake which activity the activity manager
 * reports in front and drain the application's queue of started activities, keeping login-screen
 * intents. Another helper sends one profile request through the app's model, with IO work on the
 * calling thread. The last two tests check that an expiry reply arriving while the login screen is
 * in front starts nothing.
 */
package com.quarador.sznc.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.mvp.model.MyModel;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionExpiryTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the device answers when asked for the activity in front (ActivityManager's top task). */
    private static void inFront(Class<? extends Activity> cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The component names the given class in this app, as the app would see its top activity.
        task.topActivity = new ComponentName(app(), cls);
        // Replaces the whole reported task list with this single task.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The login screens the app has started from its application context since the last call. */
    private static List<Intent> loginsStarted() {
        List<Intent> out = new ArrayList<>();
        Intent i;
        // Each call removes one intent from the shadow's queue, so the loop empties it; intents
        // for other screens are dropped.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ThirdLoginActivity.class.getName())) {
                out.add(i);
            }
        }
        return out;
    }

    private static Intent waitForLogin() {
        final List<Intent> found = new ArrayList<>();
        // Each poll drains the queue, so found collects across polls; addAll is true only when
        // something was added, and the first login intent seen is returned.
        waitFor("the login screen", () -> found.addAll(loginsStarted()) && !found.isEmpty());
        return found.get(0);
    }

    /** One profile request through the app's model; its reply is handled before this returns. */
    private static void askForTheProfile() {
        // The trampoline scheduler runs IO-scheduled work on this thread, so the request completes
        // inside getUserInfo.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            new MyModel().getUserInfo(new ApiCallBack<MyUserInfoBean>() {
                @Override
                protected void onSuccess(MyUserInfoBean bean, String msg) {
                    // Either callback fails the test: an expired login must be handled before
                    // reaching the caller's callbacks.
                    throw new AssertionError("no profile for an expired login");
                }

                @Override
                protected void onFailure(String error) {
                    throw new AssertionError("expiry is not a failure: " + error);
                }
            });
        } finally {
            // Resets the scheduler hooks even when a callback throws, so later tests get the
            // normal schedulers.
            RxJavaPlugins.reset();
        }
        // Runs any main-thread work the reply posted, such as starting the login screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoginTheStandInNoLongerKnowsOpensTheLoginScreenWithTheReason() {
        login();
        // Overwrites the token set by login() with one the backend does not recognise.
        MSPUtils.put("login_token", "a-token-from-before-the-restart");
        // With this flag set the main screen shows no consent dialog, as MainShellTest checks.
        MSPUtils.put("readXz", true);
        // Main is reported in front, so the expiry handling is expected to start the login screen.
        inFront(MainActivity.class);
        open(MainActivity.class, new Intent());

        Intent login = waitForLogin();
        assertEquals("token过期,请重新登录", login.getStringExtra("msg"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertFalse((boolean) MSPUtils.get("is_login", true));
        assertEquals("", MSPUtils.get("login_token", "x"));
        assertEquals("", MSPUtils.get("login_type", "x"));

        ThirdLoginActivity screen = open(ThirdLoginActivity.class, login);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("验证码登录"));
    }

    @Test
    public void anExpiredTokenInTheReplyBodyOpensTheLoginScreenUnlessItIsInFront() {
        login();
        // Here the stored token is kept but the backend marks it expired.
        backend.expireToken((String) MSPUtils.get("login_token", ""));
        MSPUtils.put("readXz", true);
        open(MainActivity.class, new Intent());

        Intent login = waitForLogin();
        assertEquals("token过期,请重新登录", login.getStringExtra("msg"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse((boolean) MSPUtils.get("is_login", true));

        // with the login screen in front, a late expired reply opens no second one
        open(ThirdLoginActivity.class, login);
        // Drains intents left from the first expiry so the count below sees only new ones.
        loginsStarted();
        askForTheProfile();
        assertEquals(0, loginsStarted().size());
    }

    @Test
    public void anHttp401WithTheLoginScreenInFrontLeavesEverythingAsItIs() {
        login();
        MSPUtils.put("login_token", "a-token-from-before-the-restart");
        open(ThirdLoginActivity.class, new Intent());
        // Reported in front after opening, so the request below finds the login screen on top.
        inFront(ThirdLoginActivity.class);
        askForTheProfile();
        assertEquals(0, loginsStarted().size());
        assertEquals("a-token-from-before-the-restart", MSPUtils.get("login_token", ""));
        // assertNotEquals against false passes for true and for any non-boolean value the store
        // returns.
        assertNotEquals(false, MSPUtils.get("is_login", false));
    }
}
