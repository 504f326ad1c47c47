/*
 * Tests account cancellation by SMS code, reached from settings through the confirm screen.
 * codeScreen walks that path. askForTheCode checks that the stored phone is shown, requests a
 * code, and waits for the entry section to replace the request section. The code is typed one
 * character at a time. The tests check the backend's users list and the stored login values to
 * tell whether the account was removed.
 */
package com.quarador.sznc.cancel_account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.cancel_account.CancelAccountActivity;
import com.quarador.sznc.ui.cancel_account.CancelAccount_GetSmsActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.my.SettingActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.quarador.sznc.main.MainShellTest.click;
import static com.quarador.sznc.main.MainShellTest.dialog;
import static com.quarador.sznc.main.MainShellTest.dialogTexts;
import static com.quarador.sznc.main.MainShellTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CancelAccountTest extends AppTest {

    /**
     * Phone of the logged-in user; backend users are matched and sent codes are looked up by it.
     */
    private static final String PHONE = "13800138000";

    /** Settings → 注销账号 → 确认注销 → the code screen, as the user goes. */
    private CancelAccount_GetSmsActivity codeScreen() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings.findViewById(R.id.ll_zxzh));
        CancelAccountActivity cancel = open(CancelAccountActivity.class, next(settings));
        click(cancel.findViewById(R.id.cancel_account));
        Intent intent = next(cancel);
        assertEquals(CancelAccount_GetSmsActivity.class.getName(), intent.getComponent().getClassName());
        return open(CancelAccount_GetSmsActivity.class, intent);
    }

    /**
     * Appends each digit separately so the field gets one change per character, as with keyboard
     * input; the tests then wait on the screen's reaction to the full code.
     */
    private static void type(EditText box, String code) {
        for (char c : code.toCharArray()) {
            box.append(String.valueOf(c));
        }
    }

    /**
     * True while any backend user still has PHONE.
     */
    private boolean userThere() {
        JsonArray users = backend.data().getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (PHONE.equals(users.get(i).getAsJsonObject().get("phone").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private void askForTheCode(CancelAccount_GetSmsActivity sms) {
        assertEquals(PHONE, ((TextView) sms.findViewById(R.id.et_phone)).getText().toString());
        click(sms.findViewById(R.id.tv_get_sms));
        // Waited for rather than asserted at once, and the request section's hiding is checked
        // only after the entry section shows.
        waitFor("the code sent", () -> sms.findViewById(R.id.ll_verification_sms).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sms.findViewById(R.id.ll_get_sms).getVisibility());
        assertEquals("已发送验证码至" + PHONE, ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void cancelTheAccountWithTheSmsCode() {
        login();
        CancelAccount_GetSmsActivity sms = codeScreen();
        askForTheCode(sms);

        // Typing the code the backend last sent is all it takes; no submit button is pressed.
        type(sms.findViewById(R.id.yzm), backend.lastSmsCode(PHONE));
        waitFor("注销成功", () -> dialogTexts().contains("注销成功"));
        assertEquals(Arrays.asList("注销成功", "确定"), dialogTexts());
        assertFalse(userThere());
        // Each fallback differs from the expected value, so each check needs the value that the
        // cancellation wrote.
        assertFalse((boolean) MSPUtils.get("is_login", true));
        assertEquals("", MSPUtils.get("login_token", "x"));

        click(dialog().findViewById(R.id.dialog_builder_sure));
        // Confirming the dialog starts the login screen and finishes the code screen.
        assertEquals(ThirdLoginActivity.class.getName(), next(sms).getComponent().getClassName());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheAccountStays() {
        login();
        CancelAccount_GetSmsActivity sms = codeScreen();
        askForTheCode(sms);
        String right = backend.lastSmsCode(PHONE);
        read();
        // Any code but the right one: 111111 when the right code happens to be 000000, otherwise
        // 000000.
        type(sms.findViewById(R.id.yzm), right.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(userThere());
        assertTrue((boolean) MSPUtils.get("is_login", false));
        // No screen was started, so a refused code leaves the user on the code screen.
        assertNull(org.robolectric.Shadows.shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void noCodeIsAskedForWithoutAValidStoredPhone() {
        login();
        // An empty stored phone makes the code request fail its phone-format check.
        MSPUtils.put("phone", "");
        CancelAccount_GetSmsActivity sms = codeScreen();
        read();
        click(sms.findViewById(R.id.tv_get_sms));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sms.findViewById(R.id.ll_verification_sms).getVisibility());
        // No code was recorded for PHONE, so the backend was never asked to send one.
        assertNull(backend.lastSmsCode(PHONE));
    }
}
