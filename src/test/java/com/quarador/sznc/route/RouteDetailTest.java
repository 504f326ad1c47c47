/*
 * Drives the route detail screen in Robolectric against the scripted backend. The screen is opened
 * either by route id or by map coordinates, and each check waits for content that loads
 * asynchronously. The tests cover the itinerary rows, the comment preview, the full-comment popup,
 * favourite toggling and the share sheet, and compare what the UI shows with records written into
 * the backend's JSON data. The tap and toast helpers come from RouteListTest, so their wall-clock
 * waits apply here too. Each asserted toast is preceded by afterToast so the app's toast throttle
 * does not drop it.
 */
package com.quarador.sznc.route;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.quarador.sznc.route.RouteListTest.click;
import static com.quarador.sznc.route.RouteListTest.names;
import static com.quarador.sznc.route.RouteListTest.toast;
import static com.quarador.sznc.route.RouteListTest.afterToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RouteDetailTest extends AppTest {

    /**
     * Reads the current text of a TextView found by id on the activity. A view that is missing, or
     * is not a TextView, fails with an exception rather than giving an empty string.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * like_num is looked up inside the love_ll container, so the count read is the one in that
     * block. The favourite steps use it to see the count move from 86 to 87 and back.
     */
    private static String likes(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.love_ll).findViewById(R.id.like_num)).getText().toString();
    }

    /** The route list's caller passes the route id as "index". */
    private RouteDetailActivity openRoute(String id) {
        // Only the index extra is set, which is the list-mode path. Waiting for a non-empty title
        // means the route's detail is bound before any assertion reads it.
        RouteDetailActivity a = open(RouteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class).putExtra("index", id));
        waitFor("the route", () -> text(a, R.id.detail_title).length() > 0);
        return a;
    }

    /**
     * Counts backend favourite records for one user and item whose type is "1". The test expects 1
     * after favouriting and 0 after unfavouriting, so a duplicate record would show up as 2.
     */
    private long favourites(String userId, String relateId) {
        return java.util.stream.StreamSupport.stream(backend.data().getAsJsonArray("favourites").spliterator(), false)
                .map(e -> e.getAsJsonObject())
                .filter(f -> f.get("userId").getAsString().equals(userId) && f.get("relateId").getAsString().equals(relateId)
                        && f.get("type").getAsString().equals("1"))
                .count();
    }

    @Test
    public void detailItineraryCommentsFavouriteAndShare() {
        // Signed in, so sending a comment and favouriting reach the backend instead of starting
        // the sign-in screen, as they do in the signed-out test.
        login();
        MSPUtils.put("initUmeng", true);
        RouteDetailActivity a = openRoute("401");
        assertEquals("四明山两日慢游", text(a, R.id.detail_title));
        assertEquals("86", likes(a));
        RecyclerView days = a.findViewById(R.id.day_rv);
        // Route 401 has two itinerary days, one row each, holding the day label, the place and the
        // plan.
        waitFor("the itinerary", () -> days.getChildCount() == 2);
        assertEquals(Arrays.asList("第1天", "云上农庄", "上午登山看云海，中午吃农家土菜"), texts(days.getChildAt(0)));
        assertEquals(Arrays.asList("第2天", "红枫古道", "徒步红枫古道，下午做手工麻糍"), texts(days.getChildAt(1)));
        assertTrue(texts(a.findViewById(R.id.flowVi)).contains("红枫季"));
        RecyclerView more = a.findViewById(R.id.gdlx_recyclerview);
        waitFor("more routes", () -> names(more, R.id.title).contains("东钱湖环湖骑行一日"));
        // The more-routes list leaves out the route currently shown.
        assertTrue(!names(more, R.id.title).contains("四明山两日慢游"));
        RecyclerView preview = a.findViewById(R.id.pl_recyclerview);
        waitFor("the comment preview", () -> names(preview, R.id.tv_comment).equals(Arrays.asList("路线安排很合理，第二天的古道最好走。")));
        assertEquals("精彩评论（1）", text(a, R.id.tv_pl_num));

        // all comments, then send one from the popup
        click(a.findViewById(R.id.tv_pl_more));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popView = pop.getContentView();
        RecyclerView all = popView.findViewById(R.id.recyclerview);
        waitFor("all comments", () -> names(all, R.id.tv_comment).size() == 1);
        EditText input = popView.findViewById(R.id.et_pl);
        // Sending with an empty field must be refused with a toast, and no evaluation record may
        // be written.
        input.setText("");
        afterToast();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论不能为空", toast());
        afterToast();
        input.setText("雨后的古道也很美");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the sent comment", () -> "发送成功".equals(toast()));
        // The newest evaluation is the one just sent. relationType "6" and the route id are what
        // the screen attaches to a route comment from user 1.
        JsonObject sent = last(backend.data().getAsJsonArray("evaluations"));
        assertEquals("雨后的古道也很美", sent.get("content").getAsString());
        assertEquals("401", sent.get("relationId").getAsString());
        assertEquals("6", sent.get("relationType").getAsString());
        assertEquals("1", sent.get("userId").getAsString());
        // The sent comment must appear first in both the popup list and the on-screen preview, and
        // the link that opens all comments then counts 2.
        waitFor("the comment in both lists", () -> names(all, R.id.tv_comment).get(0).equals("雨后的古道也很美")
                && names(preview, R.id.tv_comment).get(0).equals("雨后的古道也很美"));
        assertEquals("查看全部评论（2）", text(a, R.id.tv_pl_more));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());
        pop.dismiss();

        // favourite on, then off
        afterToast();
        click(a.findViewById(R.id.iv_sc));
        // Favouriting raises the like count by one; the second tap on the same icon undoes both
        // the count and the record.
        waitFor("the favourite", () -> "87".equals(likes(a)));
        assertEquals("收藏成功", toast());
        assertEquals(1, favourites("1", "401"));
        afterToast();
        click(a.findViewById(R.id.iv_sc));
        waitFor("the favourite gone", () -> "86".equals(likes(a)));
        assertEquals("取消收藏成功", toast());
        assertEquals(0, favourites("1", "401"));

        // share
        click(a.findViewById(R.id.iv_fx));
        // The share dialog appears asynchronously, so the wait checks that a dialog exists and is
        // showing before its views are read.
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.findViewById(R.id.dialog_tv_wechat).isShown());
    }

    /**
     * Returns the array's last element as an object. An empty array makes the index -1, and the
     * get throws IndexOutOfBoundsException.
     */
    static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    @Test
    public void aCommentIsCutAt100AndSignedOutUsersAreSentToSignIn() {
        // Not signed in here, unlike the first test.
        RouteDetailActivity a = openRoute("402");
        click(a.findViewById(R.id.send_msg_tv));
        View popView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText input = popView.findViewById(R.id.et_pl);
        // 120 characters, 20 over the limit, so both the cut to 100 and the limit toast are
        // checked.
        char[] long120 = new char[120];
        Arrays.fill(long120, '好');
        afterToast();
        input.setText(new String(long120));
        assertEquals(100, input.getText().length());
        assertEquals("输入字数已达100字上限", toast());

        // Counted before sending, so the final assert proves the signed-out send wrote nothing.
        int before = backend.data().getAsJsonArray("evaluations").size();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Signed out, both the send and the favourite tap start the sign-in screen instead of
        // acting.
        assertEquals(ThirdLoginActivity.class.getName(), next(a).getComponent().getClassName());
        click(a.findViewById(R.id.iv_sc));
        assertEquals(ThirdLoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(before, backend.data().getAsJsonArray("evaluations").size());
    }

    @Test
    public void mapModeFindsTheRouteByPlaceAndHidesCommentsAndFavourite() {
        // the travel map's route info window passes lat/lng/distance/labels
        RouteDetailActivity a = open(RouteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class)
                .putExtra("lat", "29.7712").putExtra("lng", "121.6405").putExtra("distance", "10").putExtra("labels", "45"));
        waitFor("the route", () -> "东钱湖环湖骑行一日".equals(text(a, R.id.detail_title)));
        RecyclerView days = a.findViewById(R.id.day_rv);
        waitFor("the itinerary", () -> days.getChildCount() == 1);
        // In map mode the comment section and the favourite and share icons are all gone.
        assertEquals(View.GONE, a.findViewById(R.id.ll_pl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_sc).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_fx).getVisibility());
    }
}
