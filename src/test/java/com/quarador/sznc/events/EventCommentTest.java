/*
 * Tests commenting on an event from its detail screen's comment popup, both signed in and signed
 * out. commentsOn filters the backend's evaluations down to one event's comments, which the tests
 * use to count what was saved. openEvent opens the detail screen and waits until the sign-up label
 * is no longer 立即报名, which the tests treat as the event having loaded. Comments are sent through
 * the field's keyboard send action.
 */
package com.quarador.sznc.events;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EventCommentTest extends ScreenTest {

    /**
     * Keeps only entries with this relationId and relationType 5, in the backend's order, so the
     * newest saved comment comes last.
     */
    private List<JsonObject> commentsOn(String eventId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.data().getAsJsonArray("evaluations")) {
            JsonObject v = e.getAsJsonObject();
            if (eventId.equals(str(v, "relationId")) && "5".equals(str(v, "relationType"))) {
                out.add(v);
            }
        }
        return out;
    }

    private ExcitingEventsDetailActivity openEvent(String id) {
        ExcitingEventsDetailActivity detail = open(ExcitingEventsDetailActivity.class, new Intent().putExtra("id", id));
        waitFor("the event", () -> !text(detail, R.id.tv_registration).equals("立即报名"));
        return detail;
    }

    @Test
    public void aCommentIsSentFromThePopupAndTheEventShowsIt() {
        login();
        ExcitingEventsDetailActivity detail = openEvent("601");
        click(detail.findViewById(R.id.send_msg_tv));
        View pop = popup();
        EditText field = pop.findViewById(R.id.et_pl);

        // Sending an empty field through the keyboard's send action is refused with a toast.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        toastIs("评论不能为空");

        field.setText("  红叶正好，值得一去  ");
        later();
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        toastIs("发送成功");
        // A successful send clears the field.
        assertEquals("", field.getText().toString());
        List<JsonObject> saved = commentsOn("601");
        // Event 601 starts with one comment, so the new comment is second and last.
        assertEquals(2, saved.size());
        // The spaces around the text are trimmed before saving.
        assertEquals("红叶正好，值得一去", str(saved.get(1), "content"));
        // The comment is stored under the signed-in user's id, 1 in this data.
        assertEquals("1", str(saved.get(1), "userId"));

        // The comment count rises from 1 to 2 once the comments reload.
        waitFor("the reloaded comments", () -> text(detail, R.id.tv_pl_num).equals("精彩评论（2）"));
        RecyclerView preview = detail.findViewById(R.id.pl_recyclerview);
        // The preview shows the newest comment first.
        assertTrue(rows(preview).get(0), rows(preview).get(0).contains("红叶正好，值得一去"));
        RecyclerView all = pop.findViewById(R.id.recyclerview);
        // The popup's own list holds both comments as well.
        assertEquals(2, all.getAdapter().getItemCount());
    }

    @Test
    public void signedOutTheCommentAndTheSignUpOpenTheSignIn() {
        ExcitingEventsDetailActivity detail = openEvent("602");
        // Event 602 has no comments, so the empty-comments view shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.not_msg).getVisibility());
        click(detail.findViewById(R.id.send_msg_tv));
        EditText field = popup().findViewById(R.id.et_pl);
        field.setText("好玩吗");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // While signed out, sending opens sign-in, and nothing is saved.
        assertEquals(ThirdLoginActivity.class.getName(), started(next(detail)));
        assertEquals(0, commentsOn("602").size());

        // The sign-up button also opens sign-in while signed out.
        click(detail.findViewById(R.id.tv_registration));
        assertEquals(ThirdLoginActivity.class.getName(), started(next(detail)));
    }
}
