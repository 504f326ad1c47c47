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
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import org.junit.Test;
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

    /** A user's tap: some time passes first (the app ignores taps under 500 ms apart). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static java.util.List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        Fragment out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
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
        shadowOf(lm).simulateLocation(here);

        MainActivity main = open(MainActivity.class, new Intent());
        assertEquals(Arrays.asList("同意隐私条款", "已阅读并同意《手掌农场隐私政策》", "不同意", "确定"), dialogTexts());
        assertTrue((boolean) MSPUtils.get("readXz", false));
        click(dialog().findViewById(R.id.dialog_builder_message));
        assertEquals(UserServiceAgreementActivity.class.getName(), next(main).getComponent().getClassName());

        click(dialog().findViewById(R.id.dialog_builder_sure));
        assertEquals(Arrays.asList("温馨提示", "我们需要获取本机位置信息用于推荐附近吃喝玩乐", "不授权", "授权"), dialogTexts());
        click(dialog().findViewById(R.id.dialog_builder_sure));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitFor("the fix stored", () -> (boolean) MSPUtils.get("jwd", false));
        assertEquals(29.81, Double.parseDouble(MSPUtils.get("lat", "").toString()), 1e-9);
        assertEquals(121.55, Double.parseDouble(MSPUtils.get("log", "").toString()), 1e-9);
    }
}
