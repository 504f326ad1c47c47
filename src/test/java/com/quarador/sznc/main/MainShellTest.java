/*
 * Tests the main screen's shell and holds UI helpers that other test classes import. click waits
 * past the app's tap debounce on the wall clock, read waits past the toast throttle, and dialog
 * and dialogTexts inspect the latest dialog. The tests cover the consent and location prompts on
 * first launch, the storing of a location fix, and tab switching by button and by bus event. They
 * also cover the version check with its put-off and upgrade paths, a denied location request, and
 * leaving the app on a second back press within two seconds. Each pause sleeps real time, then
 * runs the main looper.
 */
package com.quarador.sznc.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.fragment.BuyCarFragment;
import com.quarador.sznc.ui.home.fragment.HomeFragment;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.fragment.MyFragment;
import com.quarador.sznc.ui.shop.fragment.ShopFragment;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainShellTest extends AppTest {

    /**
     * A user's tap: some time passes first, as the app ignores taps under 500 ms apart (by the wall
     * clock, System.currentTimeMillis, which the test can't move).
     */
    public static void click(View view) {
        // 600 ms clears the 500 ms debounce window with some margin.
        pause(600);
        view.performClick();
        // Runs work the tap posted to the main looper, so the caller sees its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs work that other threads posted to the main looper during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user reads the screen for a moment: the app's toast helper drops a toast that comes
     * within 1.5 s (wall clock) of the last one shown.
     */
    public static void read() {
        // 1.6 s clears the 1.5 s toast window with some margin.
        pause(1600);
    }

    public static Dialog dialog() {
        // Null when no dialog has been shown, which several tests assert.
        return ShadowDialog.getLatestDialog();
    }

    public static java.util.List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    private static void back(MainActivity main) {
        // A full key press, down then up, then the looper runs whatever it posted.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        Fragment out = null;
        // Only the four tab fragments count. A second visible tab fails the test, and none visible
        // returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            boolean tab = f instanceof HomeFragment || f instanceof ShopFragment || f instanceof BuyCarFragment
                    || f instanceof MyFragment;
            if (tab && !f.isHidden()) {
                assertNull("one tab at a time", out);
                out = f;
            }
        }
        return out;
    }

    @Test
    public void firstLaunchAsksConsentThenLocationAndStoresOneFix() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(29.81);
        here.setLongitude(121.55);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Sets the fix the location manager reports for the network provider.
        shadowOf(lm).simulateLocation(here);

        MainActivity main = open(MainActivity.class, new Intent());
        assertEquals(Arrays.asList("同意隐私条款", "已阅读并同意《手掌农场隐私政策》", "不同意", "确定"), dialogTexts());
        // The consent flag is already stored while the dialog is still up.
        assertTrue((boolean) MSPUtils.get("readXz", false));
        // The message link opens the privacy page; the dialog stays, as the next tap on its accept
        // button shows.
        click(dialog().findViewById(R.id.dialog_builder_message));
        assertEquals(UserServiceAgreementActivity.class.getName(), next(main).getComponent().getClassName());

        click(dialog().findViewById(R.id.dialog_builder_sure));
        assertEquals(Arrays.asList("温馨提示", "我们需要获取本机位置信息用于推荐附近吃喝玩乐", "不授权", "授权"), dialogTexts());
        // Accepting the location prompt requests permissions with code 1000, fine location among
        // them.
        click(dialog().findViewById(R.id.dialog_builder_sure));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each permission.
        int[] granted = new int[asked.requestedPermissions.length];
        // Delivered straight to the activity, as the system would after the user answers.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Waits for the jwd flag, then compares lat and log with the simulated coordinates.
        waitFor("the fix stored", () -> (boolean) MSPUtils.get("jwd", false));
        assertEquals(29.81, Double.parseDouble(MSPUtils.get("lat", "").toString()), 1e-9);
        assertEquals(121.55, Double.parseDouble(MSPUtils.get("log", "").toString()), 1e-9);
    }

    @Test
    public void tabsSwitchByTheButtonsAndByTheBusEvent() {
        MSPUtils.put("readXz", true);
        MainActivity main = open(MainActivity.class, new Intent());
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        assertTrue(shown(main) instanceof HomeFragment);

        click(tabs.getChildAt(3));
        assertTrue(shown(main) instanceof MyFragment);

        // This type-1 event moves the shell to the tab at index 2 and checks its button.
        RxBus.getDefault().post(new RxBusEvent(1, "", 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof BuyCarFragment);
        assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
        // a type-0 event only tells others of a switch; it moves no tab
        RxBus.getDefault().post(new RxBusEvent(0, "", 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof BuyCarFragment);
    }

    @Test
    public void aNewerVersionOffersTheUpdateUntilItIsPutOff() {
        // Raises the backend's current version above the app's 1.0 so an update is offered.
        version().addProperty("currVersion", "1.1");
        MSPUtils.put("readXz", true);
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("the update dialog", () -> dialogTexts().contains("发现新版本"));
        assertEquals(Arrays.asList("发现新版本", "V1.1", "当前为最新版本", "以后再来", "马上升级"), dialogTexts());
        // Put off: the dialog closes and the offered version is stored as old_version.
        click(dialog().findViewById(R.id.pic_dialog_builder_cancel));
        assertFalse(dialog().isShowing());
        assertEquals("1.1", MSPUtils.get("old_version", ""));

        // the next launch checks again and stays quiet
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            open(MainActivity.class, new Intent());
        } finally {
            RxJavaPlugins.reset();
        }
        // dialog() still returns the earlier dismissed dialog; a new one would be showing.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void versionRules() {
        // the same version as the app: no dialog, the version is noted
        MSPUtils.put("readXz", true);
        open(MainActivity.class, new Intent());
        // An equal version is still stored, and no dialog is ever created.
        waitFor("the version noted", () -> "1.0".equals(MSPUtils.get("old_version", "")));
        assertNull(dialog());

        // a newer one: 马上升级 opens its download address
        version().addProperty("currVersion", "1.0.1");
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("the update dialog", () -> dialogTexts().contains("V1.0.1"));
        click(dialog().findViewById(R.id.pic_dialog_builder_sure));
        Intent view = next(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://appapi.example/h5/download", view.getDataString());
        // Upgrading leaves old_version at the app's version rather than the offered one.
        assertEquals("1.0", MSPUtils.get("old_version", ""));
    }

    @Test
    public void laterLaunchAsksForLocationAtOnceAndARefusalIsToldWhenNoFixComes() {
        MSPUtils.put("readXz", true);
        MainActivity main = open(MainActivity.class, new Intent());
        // Consent was read, so no dialog shows and location permission is asked at once.
        assertNull(dialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Lets the toast throttle pass so the refusal toast can show.
        read();
        int[] denied = new int[asked.requestedPermissions.length];
        // -1 is PERMISSION_DENIED, set for every requested permission.
        Arrays.fill(denied, -1);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Advances the looper 1.6 s so delayed main-thread work runs before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("请到设置页面中的权限管理中授予始终允许的定位权限", ShadowToast.getTextOfLatestToast());
        // No fix was stored, so lat keeps its empty default.
        assertEquals("", MSPUtils.get("lat", ""));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MSPUtils.put("readXz", true);
        MainActivity main = open(MainActivity.class, new Intent());
        // Holds the status given to System.exit; -1 means exit was never called.
        final int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // Allows every permission but turns System.exit into an exception, so the JVM running the
        // tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(main);
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            // 2.1 s exceeds the two-second window, so the next press counts as a first press
            // again.
            pause(2100);
            ShadowToast.reset();
            back(main);
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            assertEquals(-1, exit[0]);

            try {
                // A press within two seconds of the last one finishes the screen and calls exit,
                // which the manager above throws on.
                back(main);
            } catch (SecurityException expected) {
                // System.exit(0) was stopped here
            }
        } finally {
            // Restores the previous manager even if an assertion fails.
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(main.isFinishing());
    }

    private JsonObject version() {
        // The backend's version config, which tests edit before opening the screen.
        return backend.data().getAsJsonObject("config").getAsJsonObject("version");
    }
}
