/*
 * Tests of changing the account phone. changePhone() signs in, opens the security screen from the
 * My tab, waits for the seeded phone 13800138000, then opens ChangePhoneActivity, where only the
 * request row shows. A valid number swaps that row for the code row with a 59-second countdown.
 * Filling in the code the backend recorded for the number changes user 1's phone, finishes the
 * screen, and after a resume the security screen shows the new phone. A short number is refused
 * before any SMS is sent, a wrong code leaves the phone as it was, and the countdown brings the
 * request row back at zero.
 */
package com.quarador.sznc.my;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.my.ChangePhoneActivity;
import com.quarador.sznc.ui.my.USASCActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangePhoneTest extends MyAreaTest {
    /**
     * Held so the first test can pause and resume the same security screen after the change and
     * see it reload the phone.
     */
    private ActivityController<USASCActivity> security;

    /** My tab -> 账号与安全 (shows the phone) -> 手机号: the change-phone screen. */
    private ChangePhoneActivity changePhone() {
        login();
        View tab = myTab();
        click(tab.findViewById(R.id.ll_aqzx));
        // Built through its own controller rather than open(), so the test keeps the controller
        // and can pause and resume it later.
        security = Robolectric.buildActivity(USASCActivity.class, next(main)).setup();
        TextView phone = security.get().findViewById(R.id.tv_phone);
        waitFor("the phone", () -> "13800138000".equals(phone.getText().toString()));
        click(security.get().findViewById(R.id.ll_phone));
        ChangePhoneActivity screen = open(ChangePhoneActivity.class, next(security.get()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_get_sms).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_verification_sms).getVisibility());
        return screen;
    }

    private static void requestCode(ChangePhoneActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen.findViewById(R.id.tv_get_sms));
    }

    @Test
    public void newPhoneWithItsSmsCodeReplacesThePhone() {
        ChangePhoneActivity screen = changePhone();
        requestCode(screen, "13700137000");
        waitFor("the code row", () -> screen.findViewById(R.id.ll_verification_sms).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_get_sms).getVisibility());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("重新发送(59S)"));
        // the line names the number the code was sent to
        assertEquals("已发送验证码至13700137000", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        ((EditText) screen.findViewById(R.id.yzm)).setText(backend.lastSmsCode("13700137000"));
        // No button is tapped: filling the code field is what submits, and the wait covers the
        // backend's answer.
        toast("修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("13700137000", user().get("phone").getAsString());

        // The pause and resume run onResume again, and the security screen fetches the phone anew.
        security.pause().resume();
        TextView phone = security.get().findViewById(R.id.tv_phone);
        waitFor("the new phone", () -> "13700137000".equals(phone.getText().toString()));
    }

    @Test
    public void badNumberAndWrongCodeAreRefusedAndTheCountdownOffersTheCodeAgain() {
        ChangePhoneActivity screen = changePhone();
        // Only ten digits, so the number is refused locally; the null code below shows that no SMS
        // was requested.
        requestCode(screen, "1370013700");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastSmsCode("1370013700"));

        requestCode(screen, "13700137000");
        waitFor("the code row", () -> screen.findViewById(R.id.ll_verification_sms).getVisibility() == View.VISIBLE);
        String code = backend.lastSmsCode("13700137000");
        // Keeps the first five characters and moves the sixth digit up by one, wrapping 9 to 0:
        // "482917" gives "482918", "482919" gives "482910". This assumes a code of six digits.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        ((EditText) screen.findViewById(R.id.yzm)).setText(wrong);
        toast("验证码错误或已失效");
        assertFalse(screen.isFinishing());
        // The refused code leaves user 1 on the seeded phone.
        assertEquals("13800138000", user().get("phone").getAsString());

        // one second at a time until the row to request a code comes back
        TextView time = screen.findViewById(R.id.tv_yzm_time);
        List<String> shown = new ArrayList<>();
        // Advances the main looper one second per step and records the timer text; the cap of 70
        // steps ends the loop if the row never comes back.
        while (screen.findViewById(R.id.ll_get_sms).getVisibility() != View.VISIBLE && shown.size() < 70) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shown.add(time.getText().toString());
        }
        // The count must be 59 or 60 steps, and the last two readings must be 1S and then 0S
        // before the request row shows again.
        assertTrue(shown.toString(), shown.size() >= 59 && shown.size() <= 60);
        assertEquals(Arrays.asList("重新发送(1S)", "重新发送(0S)"), shown.subList(shown.size() - 2, shown.size()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_verification_sms).getVisibility());
    }
}
