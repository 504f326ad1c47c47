/*
 * One test follows signing up for event 602. The detail screen's sign-up button opens the
 * registration form, which checks the name and phone before saving a signup, then finishes with a
 * result. receiveResult hands that result back to the detail screen by hand, because the test
 * drives each activity separately. The user's event list is checked last.
 */
package com.quarador.sznc.events;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.EventRegistrationActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventSignUpTest extends ScreenTest {

    @Test
    public void theUserSignsUpForAnOpenEventAndItIsThenSignedUpAndAmongTheirEvents() {
        login();
        ExcitingEventsDetailActivity detail = open(ExcitingEventsDetailActivity.class, new Intent().putExtra("id", "602"));
        waitFor("the event", () -> text(detail, R.id.tv_registration).equals("报名"));
        click(detail.findViewById(R.id.tv_registration));
        Intent form = next(detail);
        assertEquals(EventRegistrationActivity.class.getName(), started(form));
        assertEquals("602", form.getStringExtra("id"));

        EventRegistrationActivity signUp = open(EventRegistrationActivity.class, form);
        assertEquals("赏桃花、做桃花糕、亲子插秧。", text(signUp, R.id.tv_content).trim());
        EditText phone = signUp.findViewById(R.id.et_phone);
        // The phone field is filled in from the signed-in user.
        assertEquals("13800138000", phone.getText().toString());

        click(signUp.findViewById(R.id.tv_sub));
        // The name is checked first, so with both fields invalid only the name toast shows.
        toastIs("请输入姓名");
        ((EditText) signUp.findViewById(R.id.et_name)).setText("陈晓");
        phone.setText("1380013");
        click(signUp.findViewById(R.id.tv_sub));
        // A seven-digit number fails the phone check.
        toastIs("请输入正确的手机号码");
        // The refused attempts saved no signup.
        assertEquals(0, record("events", "602").getAsJsonArray("signups").size());

        phone.setText("13800138001");
        click(signUp.findViewById(R.id.tv_sub));
        toastIs("报名成功");
        // A successful signup finishes the form.
        assertTrue(signUp.isFinishing());
        JsonArray signups = record("events", "602").getAsJsonArray("signups");
        assertEquals(1, signups.size());
        JsonObject mine = signups.get(0).getAsJsonObject();
        assertEquals("1", str(mine, "userId"));
        assertEquals("陈晓", str(mine, "userName"));
        assertEquals("13800138001", str(mine, "mobile"));

        // Delivers the form's result code to the detail screen as the reply to the form intent, so
        // the detail screen reloads and shows 已报名.
        shadowOf(detail).receiveResult(form, shadowOf(signUp).getResultCode(), null);
        waitFor("the signed-up state", () -> text(detail, R.id.tv_registration).equals("已报名"));
        assertEquals("1", text(detail, R.id.tv_pmnum));

        // Status 1 lists the user's events: now two, with 602 first and 603 from the starting data
        // after it.
        ExcitingEventsActivity myEvents = open(ExcitingEventsActivity.class, new Intent().putExtra("status", "1"));
        RecyclerView list = loaded(myEvents.findViewById(R.id.recyclerview));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rows(list).toString(), rows(list).get(0).contains("奉化桃花节亲子游|2030-03-25 09:00|已报名"));
        // RESULT_OK is the code that was passed back above.
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
    }
}
