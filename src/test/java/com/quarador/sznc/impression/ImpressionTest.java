/*
 * Covers the village impressions list reached from the home block, and the detail screen of one
 * impression. rows turns each adapter position of a RecyclerView into the texts of that row. The
 * list test compares these rows against fixed header and card contents as the user taps the
 * header, a card, search, keyboard search, clear and back. The detail test opens one impression
 * and checks its fields, content blocks, more-impressions list and comment preview. It then sends
 * a comment through a popup, toggles the favourite and opens the share sheet, checking both the
 * screen and the records in the test backend.
 */
package com.quarador.sznc.impression;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.Impression.ImpressDetailActivity;
import com.quarador.sznc.ui.Impression.ImpressionActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quarador.sznc.route.RouteListTest.afterToast;
import static com.quarador.sznc.route.RouteListTest.click;
import static com.quarador.sznc.route.RouteListTest.holder;
import static com.quarador.sznc.route.RouteListTest.names;
import static com.quarador.sznc.route.RouteListTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImpressionTest extends AppTest {

    /** The texts of each row of the list, by adapter position. */
    static List<List<String>> rows(RecyclerView list) {
        // One entry per adapter position, with null where holder finds no bound row, so a
        // comparison fails on that row instead of skipping it.
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = holder(list, i);
            out.add(h == null ? null : texts(h.itemView));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Expected row texts in order: the list header, then three cards, each with a title, a like
     * count and two tags.
     */
    private static final List<String> HEADER = Arrays.asList("乡村印象", "走进乡村，留住乡愁");
    private static final List<String> AUTUMN = Arrays.asList("四明山的秋", "128人喜欢", "红枫", "云海");
    private static final List<String> LAKE = Arrays.asList("东钱湖的渔火", "96人喜欢", "湖景", "湖鲜");
    private static final List<String> PEACH = Arrays.asList("桃花源里摘蜜桃", "75人喜欢", "采摘", "亲子");

    @Test
    public void impressionsFromHomeWithHeaderSearchAndOpenOne() {
        MainActivity main = open(MainActivity.class, new Intent());
        // the user taps the block's more link once the home tab shows the block
        waitFor("the impressions block", () -> main.findViewById(R.id.xcyx_more).isShown()
                && ((RecyclerView) main.findViewById(R.id.xcyx_recyclerview)).getChildCount() > 0);
        click(main.findViewById(R.id.xcyx_more));
        Intent intent = next(main);
        assertEquals(ImpressionActivity.class.getName(), intent.getComponent().getClassName());
        ImpressionActivity a = open(ImpressionActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The header comes first, then the cards; a size mismatch or a null row makes equals
        // false, so the wait keeps polling.
        waitFor("the header and the cards", () -> rows(list).equals(Arrays.asList(HEADER, AUTUMN, LAKE, PEACH)));
        tap(list, holder(list, 0).itemView);
        // The header row is not a card, so tapping it must start nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Position 2 is the second card (LAKE), whose detail id is expected to be 502.
        tap(list, holder(list, 2).itemView);
        Intent detail = next(a);
        assertEquals(ImpressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));

        // Search mode drops the header, leaving only the cards.
        click(a.findViewById(R.id.iv_search));
        waitFor("the cards without header", () -> rows(list).equals(Arrays.asList(AUTUMN, LAKE, PEACH)));
        ((EditText) a.findViewById(R.id.search_impression)).setText("桃花");
        click(a.findViewById(R.id.search_search));
        // Only PEACH's title contains the query.
        waitFor("the match", () -> rows(list).equals(Arrays.asList(PEACH)));
        ((EditText) a.findViewById(R.id.search_impression)).setText("湖");
        ((EditText) a.findViewById(R.id.search_impression)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action filters like the search button; only LAKE matches.
        waitFor("the keyboard search", () -> rows(list).equals(Arrays.asList(LAKE)));
        // Clearing brings back every card but stays in search mode, so the header is still absent.
        click(a.findViewById(R.id.iv_close));
        waitFor("every card again", () -> rows(list).equals(Arrays.asList(AUTUMN, LAKE, PEACH)));
        ((EditText) a.findViewById(R.id.search_impression)).setText("桃花");
        click(a.findViewById(R.id.search_search));
        waitFor("the match", () -> rows(list).equals(Arrays.asList(PEACH)));
        // Leaving search restores the header as row 0.
        click(a.findViewById(R.id.search_back));
        waitFor("the header and every card", () -> rows(list).equals(Arrays.asList(HEADER, AUTUMN, LAKE, PEACH)));
    }

    @Test
    public void detailBlocksMoreCommentsFavouriteAndShare() {
        login();
        MSPUtils.put("initUmeng", true);
        ImpressDetailActivity a = open(ImpressDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImpressDetailActivity.class).putExtra("id", "501"));
        // The title is the sign that the detail has loaded; the other fields are read once it
        // shows.
        waitFor("the detail", () -> "四明山的秋".equals(text(a, R.id.detail_title)));
        assertEquals("128", text(a, R.id.like_num));
        assertEquals("2031浏览", text(a, R.id.scan_num));
        assertEquals("2024-10-21 08:00:00发布", text(a, R.id.jz_time));
        RecyclerView blocks = a.findViewById(R.id.xcyx_info);
        // Two content blocks are expected: a text block with an image list, then a place block
        // with a name, a text and tags.
        waitFor("the blocks", () -> blocks.getChildCount() == 2);
        assertEquals(Arrays.asList("十月的四明山，枫叶一层层红下来。"), texts(blocks.getChildAt(0)));
        ListView images = blocks.getChildAt(0).findViewById(R.id.gv_ady);
        // The image list's adapter items are the image url strings.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("http://appapi.example/img/imp_501_b.png", images.getAdapter().getItem(1));
        assertEquals(Arrays.asList("四明山云上农庄", "住在云上，清晨推窗就是云海。", "山景", "农家菜"), texts(blocks.getChildAt(1)));
        RecyclerView more = a.findViewById(R.id.gdyx_recyclerview);
        waitFor("more impressions", () -> more.getAdapter().getItemCount() == 2);
        RecyclerView preview = a.findViewById(R.id.pl_recyclerview);
        waitFor("the comment", () -> names(preview, R.id.tv_comment).equals(Arrays.asList("枫叶红得正好，拍了好多照片。")));

        // a comment, type 4
        click(a.findViewById(R.id.send_msg_tv));
        // The comment input lives in a popup window, not in the activity's view tree, so it is
        // reached through the application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText input = pop.findViewById(R.id.et_pl);
        input.setText("秋天再来");
        afterToast();
        // The keyboard's send action submits the comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the sent comment", () -> "发送成功".equals(toast()));
        // The last record in the backend's evaluations array is the one just sent. Content,
        // impression id and relation type are compared as one list, so a failure shows all three.
        JsonObject sent = last(backend.data().getAsJsonArray("evaluations"));
        assertEquals(Arrays.asList("秋天再来", "501", "4"), Arrays.asList(sent.get("content").getAsString(),
                sent.get("relationId").getAsString(), sent.get("relationType").getAsString()));
        // The new comment is expected at the top of the preview.
        waitFor("the new comment first", () -> names(preview, R.id.tv_comment).get(0).equals("秋天再来"));
        // Dismissing the popup keeps it from being returned as the latest popup later.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // favourite (type 2) on and off
        afterToast();
        click(a.findViewById(R.id.iv_sc));
        // The like count doubles as the favourite count: it rises from 128 to 129 when switched on
        // and falls back to 128 when switched off.
        waitFor("the favourite", () -> "129".equals(text(a, R.id.like_num)));
        assertEquals("收藏成功", toast());
        // The check is a substring match on the serialized array, so it needs these three fields
        // adjacent and in this order.
        assertTrue(backend.data().getAsJsonArray("favourites").toString().contains("\"userId\":\"1\",\"relateId\":\"501\",\"type\":\"2\""));
        afterToast();
        click(a.findViewById(R.id.iv_sc));
        waitFor("the favourite gone", () -> "128".equals(text(a, R.id.like_num)));
        assertEquals("取消收藏成功", toast());

        click(a.findViewById(R.id.iv_fx));
        // The share sheet is a dialog; it must be the latest dialog and showing.
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the last element as an object; an empty array makes the index -1, which throws.
     */
    static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
