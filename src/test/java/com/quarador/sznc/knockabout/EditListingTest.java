/*
 * Edits idle listings on the edit screen. openEdit logs in, opens the editor for an id and waits
 * until the content field is filled from the backend. The first test checks that an empty
 * description is refused and that the saved record keeps its photo, then opens the detail screen
 * to see the change. The second test resets the voice recorder's setup as on a fresh install, then
 * records a short voice note.
 */
package com.quarador.sznc.knockabout;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutDetailsActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutEditActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import tech.oom.idealrecorder.IdealRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditListingTest extends ScreenTest {

    /**
     * The wait ends once et_content is non-empty, which means the listing has been loaded into the
     * form.
     */
    private KnockAboutEditActivity openEdit(String id) {
        login();
        KnockAboutEditActivity edit = open(KnockAboutEditActivity.class, new Intent().putExtra("id", id));
        waitFor("the listing", () -> text(edit, R.id.et_content).length() > 0);
        return edit;
    }

    @Test
    public void aListingIsEditedKeepingItsPhotoAndTheDetailShowsTheChange() {
        KnockAboutEditActivity edit = openEdit("1103");
        assertEquals("七月桃园招采摘工10名，包午饭", text(edit, R.id.et_content));
        assertEquals("浙江省宁波市奉化区萧王庙街道", text(edit, R.id.tv_address));
        assertEquals("13800138000", text(edit, R.id.et_phone));
        assertEquals("面议", text(edit, R.id.tv_price));
        // a price typed into the keypad and closed without 确定 is not sent
        click(edit.findViewById(R.id.tv_price));
        // The price keypad is a popup; ll_my, then tv_1, then ll_yc are tapped in turn.
        View keypad = popup();
        click(keypad.findViewById(R.id.ll_my));
        click(keypad.findViewById(R.id.tv_1));
        click(keypad.findViewById(R.id.ll_yc));
        assertEquals("面议", text(edit, R.id.tv_price));

        EditText content = edit.findViewById(R.id.et_content);
        // An empty description must be refused with a toast.
        content.setText("");
        click(edit.findViewById(R.id.tv_sub));
        toastIs("请输入描述");

        content.setText("七月桃园招采摘工12名，包午饭");
        click(edit.findViewById(R.id.tv_sub));
        toastIs("编辑成功");
        assertTrue(edit.isFinishing());
        // The saved backend record must hold the new description, the unchanged photo url and a
        // discussionFalg of 1.
        JsonObject saved = record("ldleInfos", "1103");
        assertEquals("七月桃园招采摘工12名，包午饭", str(saved, "description"));
        assertEquals("http://appapi.example/img/ldle_1103.png", str(saved, "imgUrl"));
        assertEquals("1", str(saved, "discussionFalg"));

        KnockAboutDetailsActivity detail = open(KnockAboutDetailsActivity.class, new Intent().putExtra("id", "1103"));
        waitFor("the change", () -> text(detail, R.id.tv_content).equals("七月桃园招采摘工12名，包午饭"));
    }

    @Test
    public void aVoiceNoteIsRecordedOnTheEditScreenOnAFreshInstall() throws Exception {
        // A fresh install: the recorder was never set up.
        MSPUtils.put("isInitVoice", false);
        // Clears the recorder singleton's private context by reflection, so that together with the
        // flag above it looks never set up; the check at the end expects the screen to store the
        // flag as true.
        Field context = IdealRecorder.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(IdealRecorder.getInstance(), null);
        // Both permissions are granted beforehand, so no permission request comes between the tap
        // and the recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        KnockAboutEditActivity edit = openEdit("1104");
        click(edit.findViewById(R.id.ll_ly));
        View voice = popup();
        // Recording must already be under way once the voice popup appears.
        assertTrue(IdealRecorder.getInstance().isRecording());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.wave_view).getVisibility());
        // Three seconds of main-looper time pass so that the note has a length before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(voice.findViewById(R.id.stop_ly));
        // After stopping, the play row replaces the record row, the setup flag is stored as true,
        // and the length label ends with an apostrophe.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_bf).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_ly).getVisibility());
        assertEquals(true, MSPUtils.get("isInitVoice", false));
        assertTrue(text(edit, R.id.tv_bf_time), text(edit, R.id.tv_bf_time).endsWith("'"));
    }
}
