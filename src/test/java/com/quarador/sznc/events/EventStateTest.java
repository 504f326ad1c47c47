package com.quarador.sznc.events;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class EventStateTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        setZone(zone);
    }

    /** Sets the device's zone; the app's android.icu date formats keep a copy of it. */
    private static void setZone(TimeZone tz) {
        TimeZone.setDefault(tz);
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(tz.getID()));
    }

    /** The sign-up button of the first event with that deadline and end time (today, local). */
    private String stateWith(String lastRegist, String end) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject event = backend.data().getAsJsonArray("events").get(0).getAsJsonObject();
        event.addProperty("lastRegistTime", today + " " + lastRegist);
        event.addProperty("endTime", end == null ? "2099-01-01 00:00:00" : today + " " + end);
        ExcitingEventsDetailActivity detail = open(ExcitingEventsDetailActivity.class,
                new Intent().putExtra("id", event.get("id").getAsString()));
        final TextView deadline = detail.findViewById(R.id.tv_time);
        waitFor("the event", new Check() {
            @Override
            public boolean ok() {
                return deadline.getText().toString().endsWith("报名截止");
            }
        });
        return ((TextView) detail.findViewById(R.id.tv_registration)).getText().toString();
    }

    @Test
    public void theSignUpButtonFollowsTheEventsDatesOnA24HourClock() {
        // A zone in which it is now between 06:00 and 07:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        setZone(TimeZone.getTimeZone("GMT+" + (6 - utcHour + 24) % 24));

        // A deadline at 12:30 today has not passed yet.
        assertEquals("报名", stateWith("12:30:00", null));
        assertEquals("报名截止", stateWith("05:00:00", null));
        assertEquals("活动结束", stateWith("04:00:00", "05:30:00"));
    }
}
