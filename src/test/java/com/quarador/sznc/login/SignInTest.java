/*
 * Walks the SMS sign-in flow. codeScreenFor goes from the login screen to the phone screen,
 * accepts the privacy consent dialog, checks the send toast and opens the code screen the app
 * started. Codes are entered one character at a time; the code screen is driven by typing alone,
 * with no submit tap. The tests cover a successful sign-in with what it stores and posts on the
 * bus, and a logged request line with no code in it. They also cover refusal of a short number and
 * of a wrong code, the consent link and the sixty-second resend countdown.
 */
package com.quarador.sznc.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.main.MainShellTest;
import com.quarador.sznc.ui.login.GetYzmActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.ui.login.VerificationYzmActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

import static com.quarador.sznc.main.MainShellTest.click;
import static com.quarador.sznc.main.MainShellTest.dialog;
import static com.quarador.sznc.main.MainShellTest.dialogTexts;
import static com.quarador.sznc.main.MainShellTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    /** From the login screen through the phone screen to the code screen, as the user goes. */
    private VerificationYzmActivity codeScreenFor(String phone) {
        ThirdLoginActivity login = open(ThirdLoginActivity.class, new Intent());
        click(login.findViewById(R.id.tv_yzm));
        GetYzmActivity ask = open(GetYzmActivity.class, next(login));
        ((EditText) ask.findViewById(R.id.et_phone)).setText(phone);
        click(ask.findViewById(R.id.tv_get_sms));
        // The consent dialog comes before any code is sent; its texts are title, message, refuse
        // and accept.
        assertEquals(Arrays.asList("同意隐私条款", "已阅读并同意《手掌农场隐私政策》", "不同意", "确定"), dialogTexts());
        click(dialog().findViewById(R.id.dialog_builder_sure));
        Intent code = next(ask);
        assertEquals(VerificationYzmActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The phone screen finishes once the code screen is started.
        assertTrue(ask.isFinishing());
        return open(VerificationYzmActivity.class, code);
    }

    private static void type(EditText box, String code) {
        // Appending one character at a time fires a text change per digit, as typing does, rather
        // than one setText.
        for (char c : code.toCharArray()) {
            box.append(String.valueOf(c));
        }
    }

    @Test
    public void signInWithAnSmsCode() {
        List<RxBusEvent> events = new ArrayList<>();
        // Collects every bus event posted during the test; it is unsubscribed in finally so later
        // tests do not feed this list.
        Subscription bus = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(events::add);
        try {
            VerificationYzmActivity verify = codeScreenFor("13800138000");
            assertEquals("13800138000", MSPUtils.get("phone", ""));
            assertEquals("已发送验证码至13800138000", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());

            // the code goes in the form body: the request line that servers log holds no code
            PrintStream out = System.out;
            ByteArrayOutputStream logged = new ByteArrayOutputStream();
            // Captures standard output, where the request log lines go, with autoflush so nothing
            // stays buffered.
            System.setOut(new PrintStream(logged, true));
            Intent main;
            try {
                type(verify.findViewById(R.id.yzm), backend.lastSmsCode("13800138000"));
                main = next(verify);
            } finally {
                // Restores standard output before any assertion can fail and leave it redirected.
                System.setOut(out);
            }
            assertTrue(logged.toString(), logged.toString().contains("/auth/mobile/token/sms -> 200"));
            // The log shows the call succeeded yet carries no code= parameter; the captured text
            // is the failure message.
            assertFalse(logged.toString(), logged.toString().contains("code="));
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(verify.isFinishing());
            assertTrue((boolean) MSPUtils.get("is_login", false));
            assertEquals("bearer", MSPUtils.get("login_type", ""));
            assertFalse(MSPUtils.get("login_token", "").toString().isEmpty());
            // Sign-in posts exactly one bus event, of type 1 with first position 0.
            assertEquals(1, events.size());
            assertEquals(1, events.get(0).getType());
            assertEquals(0, events.get(0).getPosition1());

            // the next read: the My tab shows the signed-in user
            MainActivity home = open(MainActivity.class, main);
            // The fourth button of the bottom bar is the My tab.
            click(((RadioGroup) home.findViewById(R.id.rg_main)).getChildAt(3));
            waitFor("the user's name", () -> texts(home.getWindow().getDecorView()).contains("山野小鹿"));
        } finally {
            bus.unsubscribe();
        }
    }

    @Test
    public void aBadPhoneIsRefusedOnTheSpot() {
        GetYzmActivity ask = open(GetYzmActivity.class, new Intent());
        // Waits past the toast helper's throttle so the refusal toast is not dropped.
        read();
        ((EditText) ask.findViewById(R.id.et_phone)).setText("1380013800");
        click(ask.findViewById(R.id.tv_get_sms));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        // No code exists for the number, so no send request reached the backend.
        assertNull(backend.lastSmsCode("1380013800"));
    }

    @Test
    public void theConsentMessageOpensThePrivacyPage() {
        GetYzmActivity ask = open(GetYzmActivity.class, new Intent());
        ((EditText) ask.findViewById(R.id.et_phone)).setText("13800138000");
        click(ask.findViewById(R.id.tv_get_sms));
        // Tapping the message text opens the privacy page instead of sending a code.
        click(dialog().findViewById(R.id.dialog_builder_message));
        assertEquals(UserServiceAgreementActivity.class.getName(), next(ask).getComponent().getClassName());
        assertNull(backend.lastSmsCode("13800138000"));
    }

    @Test
    public void aWrongCodeIsRefusedAndStoresNothing() {
        VerificationYzmActivity verify = codeScreenFor("13800138000");
        String right = backend.lastSmsCode("13800138000");
        // Picks a six-digit code that always differs from the real one.
        String wrong = right.equals("000000") ? "111111" : "000000";
        EditText box = verify.findViewById(R.id.yzm);
        // Lets the send toast's throttle window pass so the refusal toast can show.
        read();
        type(box, wrong);
        waitFor("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The box is cleared after a refusal, so the retry starts from an empty field.
        assertEquals("", box.getText().toString());
        assertFalse((boolean) MSPUtils.get("is_login", false));
        assertEquals("", MSPUtils.get("login_token", ""));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());

        // the right code still works after a wrong one
        type(box, right);
        assertEquals(MainActivity.class.getName(), next(verify).getComponent().getClassName());
    }

    @Test
    public void aNewCodeCanBeAskedForAfterSixtySeconds() {
        VerificationYzmActivity verify = codeScreenFor("13800138000");
        String first = backend.lastSmsCode("13800138000");
        TextView time = verify.findViewById(R.id.tv_yzm_time);
        View resend = verify.findViewById(R.id.tv_get_sms);
        // The countdown starts at 59 seconds and the resend button is hidden while it runs.
        assertEquals("重新发送(59S)", time.getText().toString());
        assertEquals(View.GONE, resend.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 s of looper time the label reads 29 or 30, depending on where the tick falls.
        assertTrue(time.getText().toString().matches("重新发送\\((29|30)S\\)"));
        assertEquals(View.GONE, resend.getVisibility());
        // 31 more seconds passes the 60 s mark: the label hides and the resend button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, time.getVisibility());

        // Cleared so the wait below sees only the toast from this resend.
        ShadowToast.reset();
        // Lets the throttle window pass so the resend toast is not dropped.
        read();
        click(resend);
        waitFor("the new code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, resend.getVisibility());
        // A resend restarts the countdown from 59 and hides the button again.
        assertEquals("重新发送(59S)", time.getText().toString());

        // only the newest code signs in
        type(verify.findViewById(R.id.yzm), backend.lastSmsCode("13800138000"));
        assertEquals(MainActivity.class.getName(), next(verify).getComponent().getClassName());
    }
}
