/*
 * Follows the settings screen's privacy entry to the agreement page. The page shows its title,
 * loads the policy address constant into its web view with JavaScript on, and finishes when the
 * back icon is tapped.
 */
package com.quarador.sznc.login;

import android.content.Intent;
import android.webkit.WebView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.network.MyApi;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.ui.my.SettingActivity;

import org.junit.Test;

import static com.quarador.sznc.main.MainShellTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyPageTest extends AppTest {

    @Test
    public void thePrivacyPageShowsThePolicyAndGoesBack() {
        login();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.ll_ystk));
        // The page is opened with the intent settings started, so it gets the extras the app
        // passes.
        UserServiceAgreementActivity page = open(UserServiceAgreementActivity.class, next(settings));

        assertTrue(texts(page.getWindow().getDecorView()).contains("用户服务协议"));
        WebView web = page.findViewById(R.id.webview);
        // Compared with the app's own constant, so the test holds whatever address it is set to.
        assertEquals(MyApi.YSXYURL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
