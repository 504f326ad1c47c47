/*
 * Checks the home tab of MainActivity against the backend's data: the blocks it shows, where each
 * tap leads, and how the config's palm items hide or rename sections. openHome opens the main
 * screen and returns only once every list and the banner have content, so the tests can read rows
 * straight away. The static helpers are package-visible; pause runs before each tap, because the
 * app drops taps that come soon after the previous one. Where an expected text depends on the
 * current month, it is built from the data through byId and calendarItem.
 */
package com.quarador.sznc.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.Impression.ImpressDetailActivity;
import com.quarador.sznc.ui.Impression.ImpressionActivity;
import com.quarador.sznc.ui.farm_list_more.FarmTravelListActivity;
import com.quarador.sznc.ui.farm_list_more.TravelCalendarActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.route.RouteActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.search.SearchActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab (MainActivity tab 0) against the stand-in. */
public class HomeTest extends AppTest {

    /** Opens the app's main screen and waits until every block of the home tab has loaded. */
    static MainActivity openHome() {
        final MainActivity main = open(MainActivity.class, new Intent());
        // rows returns 0 while a list has no adapter, so this condition can be polled before any
        // data arrives; the search box showing 水蜜桃 is part of the wait too.
        waitFor("the home tab's blocks", () -> rows(main, R.id.jgq_recyclerview) > 0
                && rows(main, R.id.rl_nr_recyclerview) > 0 && rows(main, R.id.nllx_recyclerview) > 0
                && rows(main, R.id.nsty_recyclerview) > 0 && rows(main, R.id.nlbd_recyclerview) > 0
                && rows(main, R.id.xcyx_recyclerview) > 0 && banner(main).getAdapter() != null
                && "水蜜桃".equals(((TextView) main.findViewById(R.id.tv_search)).getText().toString()));
        return main;
    }

    static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static ViewPager banner(Activity a) {
        // The first child of the banner view is taken as its ViewPager; the cast fails if anything
        // else is laid out first.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner_home)).getChildAt(0);
    }

    static View row(Activity a, int listId, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the position must
        // already be on screen; unlike ScreenTest.row, this does not scroll.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user pauses between taps: the app's double-tap guard lets the next tap through and the next toast shows. */
    static void pause() {
        // Zeroing both timestamps makes the next tap, and the next picture-selector toast, look as
        // if they came long after the last one.
        ReflectionHelpers.setStaticField(Common.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.ToastUtils.class, "lastToastTime", 0L);
    }

    /** Taps the row (or the row's child view) and returns the screen it starts. */
    static Intent tapRow(Activity a, int listId, int position, int childId) {
        pause();
        View row = row(a, listId, position);
        // A childId of 0 taps the whole row; any other id taps that child inside the row, for
        // example R.id.tv_name in a calendar row.
        tap((RecyclerView) a.findViewById(listId), childId == 0 ? row : row.findViewById(childId));
        return next(a);
    }

    static Intent click(Activity a, int viewId) {
        pause();
        // performClick is called directly instead of tap(), since these views are not inside a
        // list.
        a.findViewById(viewId).performClick();
        return next(a);
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Finds a record by its id field in a top-level array of the backend data; a missing id fails
     * the test and names the collection and the id.
     */
    private JsonObject byId(String collection, String id) {
        for (JsonElement e : backend.data().getAsJsonArray(collection)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(collection + " " + id);
    }

    /**
     * Same lookup as byId, but keyed on monthId in calendarItems.
     */
    private JsonObject calendarItem(String monthId) {
        for (JsonElement e : backend.data().getAsJsonArray("calendarItems")) {
            if (monthId.equals(e.getAsJsonObject().get("monthId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("calendar month " + monthId);
    }

    @Test
    public void homeTabShowsTheStandInsBlocksAndATappedMonthReloadsTheCalendar() {
        MainActivity main = openHome();

        assertEquals(3, banner(main).getAdapter().getCount());
        assertEquals(Arrays.asList("农事体验", "吃好喝好", "特色民宿", "出游路线", "乡村印象", "旅游地图", "数字农场",
                "乡助", "领券中心", "农业助手", "乡村活动", "数字农村"), texts(main.findViewById(R.id.jgq_recyclerview)));
        // the months run from the current one, which is selected and whose content is shown
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The month after the current one wraps around: for December, 12 % 12 + 1 = 1, and for
        // May, 5 % 12 + 1 = 6. It is row 1 of the month list.
        int next = month % 12 + 1;
        // Twelve months are listed; row 0 is the current month and shows its label and the
        // activeName from calendarMonths.
        assertEquals(12, rows(main, R.id.rl_tittle_recyclerview));
        assertEquals(Arrays.asList(month + "月", byId("calendarMonths", "" + month).get("activeName").getAsString()),
                texts(row(main, R.id.rl_tittle_recyclerview, 0)));
        // A visible item_iv_bg_1 marks the selected month.
        assertTrue(row(main, R.id.rl_tittle_recyclerview, 0).findViewById(R.id.item_iv_bg_1).getVisibility() == View.VISIBLE);
        // calendarContent rebuilds from the data the texts that the content list must show for
        // that month.
        assertEquals(calendarContent("" + month), texts(main.findViewById(R.id.rl_nr_recyclerview)));
        assertEquals(Arrays.asList("四明山两日慢游", "摄影·徒步·美食", "东钱湖环湖骑行一日", "骑行·美食", "奉化桃园亲子三日", "亲子·采摘",
                "宁海茶山一日", "徒步·摄影"), texts(main.findViewById(R.id.nllx_recyclerview)));
        assertEquals(Arrays.asList("手工麻糍体验", "¥58"), texts(main.findViewById(R.id.nsty_recyclerview)));
        assertEquals(Arrays.asList("田园风光榜", "田园风光", "四明山云上农庄", "奉化桃花源果园", "宁海茶香小院"),
                texts(row(main, R.id.nlbd_recyclerview, 0)));
        // Only row 0 of the board list is read in full; the list holds three boards.
        assertEquals(3, rows(main, R.id.nlbd_recyclerview));
        assertEquals(Arrays.asList("四明山的秋", "128", "东钱湖的渔火", "96"), texts(main.findViewById(R.id.xcyx_recyclerview)));
        assertEquals(Arrays.asList("农旅路线", "旅行月历", "乡村印象", "农事体验", "农旅榜单"), Arrays.asList(
                text(main, R.id.tv_nllx), text(main, R.id.tv_lxyl), text(main, R.id.tv_ycyx), text(main, R.id.tv_nsty), text(main, R.id.tv_nlbd)));

        pause();
        // Tapping row 1 reloads the content list with next month's items and moves the selection
        // marker off row 0.
        tap((RecyclerView) main.findViewById(R.id.rl_tittle_recyclerview), row(main, R.id.rl_tittle_recyclerview, 1));
        final List<String> wanted = calendarContent("" + next);
        waitFor("the next month's content", () -> wanted.equals(texts(main.findViewById(R.id.rl_nr_recyclerview))));
        assertEquals(View.VISIBLE, row(main, R.id.rl_tittle_recyclerview, 1).findViewById(R.id.item_iv_bg_1).getVisibility());
        assertFalse(View.VISIBLE == row(main, R.id.rl_tittle_recyclerview, 0).findViewById(R.id.item_iv_bg_1).getVisibility());
    }

    /**
     * Flattens a calendar item into the order the content list shows: the activity title, then
     * each store's name followed by its subTile.
     */
    private List<String> calendarContent(String monthId) {
        JsonObject item = calendarItem(monthId);
        List<String> out = new java.util.ArrayList<>();
        out.add(item.get("activityTitle").getAsString());
        for (JsonElement s : item.getAsJsonArray("farmTravelCalendarStoreVOS")) {
            out.add(s.getAsJsonObject().get("storeName").getAsString());
            out.add(s.getAsJsonObject().get("subTile").getAsString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabTapsOpenTheirScreensWithWhatTheRowShows() {
        MainActivity main = openHome();
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        JsonObject item = calendarItem("" + month);
        JsonArray stores = item.getAsJsonArray("farmTravelCalendarStoreVOS");

        Intent i = tapRow(main, R.id.rl_nr_recyclerview, 0, R.id.ll_2);
        assertEquals(StoreDetialActivity.class.getName(), screen(i));
        // ll_2 in the first content row opens the second store of the month (index 1), while
        // tv_name in the same row opens the month's calendar page by the item's id.
        assertEquals(stores.get(1).getAsJsonObject().get("storeId").getAsString(), i.getStringExtra("id"));
        i = tapRow(main, R.id.rl_nr_recyclerview, 0, R.id.tv_name);
        assertEquals(TravelCalendarActivity.class.getName(), screen(i));
        assertEquals(item.get("id").getAsString(), i.getStringExtra("id"));

        // Row 2 of the routes list passes its id as the string extra index, here 403.
        i = tapRow(main, R.id.nllx_recyclerview, 2, 0);
        assertEquals(RouteDetailActivity.class.getName(), screen(i));
        assertEquals("403", i.getStringExtra("index"));

        i = tapRow(main, R.id.nsty_recyclerview, 0, 0);
        assertEquals(FarmingExperienceDetailsActicity.class.getName(), screen(i));
        assertTrue(i.getStringExtra("list"), i.getStringExtra("list").contains("手工麻糍体验"));
        assertEquals(0, i.getIntExtra("index", -1));

        // The title of board row 1 opens the board list with code 2, and tv_2 in the same row
        // opens store 102.
        i = tapRow(main, R.id.nlbd_recyclerview, 1, R.id.tv_home_tittle);
        assertEquals(FarmTravelListActivity.class.getName(), screen(i));
        assertEquals("2", i.getStringExtra("code"));
        i = tapRow(main, R.id.nlbd_recyclerview, 1, R.id.tv_2);
        assertEquals(StoreDetialActivity.class.getName(), screen(i));
        assertEquals("102", i.getStringExtra("id"));

        i = tapRow(main, R.id.xcyx_recyclerview, 1, 0);
        assertEquals(ImpressDetailActivity.class.getName(), screen(i));
        assertEquals("502", i.getStringExtra("id"));

        // The more links and the search box sit outside the lists, so they are reached with click
        // rather than tapRow.
        assertEquals(RouteActivity.class.getName(), screen(click(main, R.id.nllx_more)));
        assertEquals(ImpressionActivity.class.getName(), screen(click(main, R.id.xcyx_more)));
        assertEquals(FarmingExperienceActivity.class.getName(), screen(click(main, R.id.icon_nsty_more)));
        assertEquals(SearchActivity.class.getName(), screen(click(main, R.id.ll_search)));
    }

    @Test
    public void aSectionTheStandInSwitchesOffIsHiddenAndTakesItsTitle() {
        // The config is edited before openHome, so the first load already sees it: status 1 on
        // country_impress hides the impression section, and a new name on tralve_board replaces
        // the board's title.
        for (JsonElement e : backend.data().getAsJsonObject("config").getAsJsonArray("palmItems")) {
            JsonObject palm = e.getAsJsonObject();
            if ("country_impress".equals(palm.get("code").getAsString())) {
                palm.addProperty("status", "1");
            }
            if ("tralve_board".equals(palm.get("code").getAsString())) {
                palm.addProperty("name", "好去处");
            }
        }
        MainActivity main = openHome();
        assertEquals(View.GONE, main.findViewById(R.id.ll_ycyx).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nlbd).getVisibility());
        assertEquals("好去处", text(main, R.id.tv_nlbd));
        // The impression item 四明山的秋, which the first home test shows, must be absent from the
        // whole content area once its section is hidden.
        assertFalse(texts(main.findViewById(R.id.fl_content)).contains("四明山的秋"));
    }
}
