/*
 * Tests the settings screen: reaching it from the my tab, logging out through the confirm dialog,
 * showing and clearing the cache size, and opening the privacy and account-cancel pages. Taps and
 * dialog reads come from MainShellTest. Logout is checked in three places: the stored login
 * values, the RxBus event posted during logout, and the main screen's tab, which must be back on
 * home.
 */
package com.quarador.sznc.settings;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.cancel_account.CancelAccountActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.SettingActivity;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

import static com.quarador.sznc.main.MainShellTest.click;
import static com.quarador.sznc.main.MainShellTest.dialog;
import static com.quarador.sznc.main.MainShellTest.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Class name of the next activity the screen started.
     */
    private static String started(android.app.Activity from) {
        return next(from).getComponent().getClassName();
    }

    @Test
    public void settingsFromTheMyTabLogOut() {
        login();
        MSPUtils.put("readXz", true);
        MainActivity main = open(MainActivity.class, new Intent());
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        click(tabs.getChildAt(3));
        click(main.findViewById(R.id.iv_setting));
        Intent toSettings = next(main);
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        SettingActivity settings = open(SettingActivity.class, toSettings);
        // Drains intents started earlier, so the null check after the dialog sees only what the
        // dialog starts.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // what the main screen started before (its location permission request)
        }

        // 继续使用 keeps the login
        click(settings.findViewById(R.id.login_out));
        assertEquals(Arrays.asList("是否退出当前账号", "残忍退出", "继续使用"), dialogTexts());
        // Here the sure button keeps the login, and the cancel button is the one that logs out.
        click(dialog().findViewById(R.id.dialog_builder_sure));
        assertTrue((boolean) MSPUtils.get("is_login", false));
        assertNull(shadowOf(settings).getNextStartedActivity());

        List<RxBusEvent> events = new ArrayList<>();
        // Subscribes only around the logout taps and unsubscribes in finally, so the subscription
        // cannot outlive this test even if a tap fails.
        Subscription bus = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(events::add);
        try {
            click(settings.findViewById(R.id.login_out));
            click(dialog().findViewById(R.id.dialog_builder_cancel));
        } finally {
            bus.unsubscribe();
        }
        assertEquals(ThirdLoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
        assertFalse((boolean) MSPUtils.get("is_login", true));
        assertEquals("", MSPUtils.get("login_token", "x"));
        assertEquals("", MSPUtils.get("login_type", "x"));
        // The first event posted during logout has type 1 and position 0.
        assertEquals(1, events.get(0).getType());
        assertEquals(0, events.get(0).getPosition1());
        // the main screen went back to the home tab
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws IOException {
        login();
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 KiB written into the cache directory is shown as 1.5MB; after clearing, the
            // size reads 0K.
            out.write(new byte[1536 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class, new Intent());
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("1.5MB", size.getText().toString());

        click(settings.findViewById(R.id.ll_cache));
        assertEquals(Arrays.asList("清除缓存", "取消", "确定"), dialogTexts());
        // Cancel keeps the file, while confirm deletes it.
        click(dialog().findViewById(R.id.dialog_builder_cancel));
        assertTrue(cached.exists());

        click(settings.findViewById(R.id.ll_cache));
        click(dialog().findViewById(R.id.dialog_builder_sure));
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void settingsOpenThePrivacyPageAndAccountCancel() {
        login();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Each row starts its own page.
        click(settings.findViewById(R.id.ll_ystk));
        assertEquals(UserServiceAgreementActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.ll_zxzh));
        assertEquals(CancelAccountActivity.class.getName(), started(settings));
    }
}
