/*
 * Tests the route list screen opened from the home tab, and hosts static helpers that other test
 * classes import. The helpers read row names from a RecyclerView, force an off-screen row to lay
 * out, wait for an exact row list, and tap or read toasts around the app's timing throttles. They
 * sleep in real time because the app compares wall-clock times: 500 ms between taps and 1.5 s
 * between toasts. The tests cover search, sort by score, filter chips and reset, opening a detail,
 * the map shortcut, and paging in tens.
 */
package com.quarador.sznc.route;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.route.RouteActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RouteListTest extends AppTest {

    /** The first text (the name) of each row the list shows, in order. */
    public static List<String> names(RecyclerView list, int nameId) {
        // Rows are visited in adapter order. A row is skipped when its holder is still null after
        // the scroll attempt or when it lacks the given view id, so the result can be shorter than
        // the item count. An empty adapter gives an empty list.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = holder(list, i);
            if (h != null && h.itemView.findViewById(nameId) != null) {
                out.add(((android.widget.TextView) h.itemView.findViewById(nameId)).getText().toString());
            }
        }
        return out;
    }

    /** The row at the position, scrolled into view when it is not laid out. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A row that is not laid out has no holder. The list is scrolled to it, then measured and
        // laid out at exactly its current size, so the holder exists without waiting for a frame.
        // A list that was never laid out (width 0) is left alone, and null is returned.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null && list.getWidth() > 0) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            h = list.findViewHolderForAdapterPosition(position);
        }
        return h;
    }

    public static void waitForRows(final RecyclerView list, final int nameId, final String... expected) {
        // Passes only when the names match the expected ones exactly, in the same order and with
        // the same count.
        waitFor("rows " + Arrays.toString(expected), () -> names(list, nameId).equals(Arrays.asList(expected)));
    }

    /** A tap a little after the last one (the screens drop taps within 500 ms of each other). */
    public static void click(View view) {
        // Sleeps first, then drains the main looper so earlier posted work has run before this
        // tap.
        pause();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the home tab's shortcut icon with this name and returns the screen it starts. */
    public static Intent fromHomeIcon(String name) {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView icons = main.findViewById(R.id.jgq_recyclerview);
        // Waits for the shortcuts to load, then taps the first child whose texts contain the name.
        // If no child matches, no tap is made.
        waitFor("the shortcut " + name, () -> texts(icons).contains(name));
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (texts(icons.getChildAt(i)).contains(name)) {
                pause();
                tap(icons, icons.getChildAt(i));
                break;
            }
        }
        return next(main);
    }

    /** The latest toast, once the posted ones have shown. */
    public static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The app's toasts drop a toast within 1.5 s (wall clock) of the one before. */
    public static void afterToast() {
        // 1600 ms, which is 100 ms beyond the 1.5 s toast window.
        sleep(1600);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than cutting the wait short, which would let the
            // throttle drop the next tap or toast.
            throw new AssertionError(e);
        }
    }

    /** The screens take a tap only 500 ms (wall clock) after the one before. */
    public static void pause() {
        // 550 ms, which leaves a 50 ms margin over the 500 ms tap window.
        sleep(550);
    }

    private RouteActivity openFromHome() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.nllx_more));
        Intent intent = next(main);
        // Checks that the more link targets RouteActivity before that intent is used to open it.
        assertEquals(RouteActivity.class.getName(), intent.getComponent().getClassName());
        return open(RouteActivity.class, intent);
    }

    private View popupView() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserting isShowing keeps a popup that is already dismissed from being read.
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    @Test
    public void listSearchSortFilterAndOpenARoute() {
        RouteActivity a = openFromHome();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitForRows(list, R.id.tv_name, "四明山两日慢游", "东钱湖环湖骑行一日", "奉化桃园亲子三日", "宁海茶山一日");

        // search by name
        EditText search = a.findViewById(R.id.et_search);
        search.setText("湖");
        // A search for a name fragment narrows the list to the one matching route. The close icon
        // clears the field and brings back all four routes in their original order.
        click(a.findViewById(R.id.iv_search));
        waitForRows(list, R.id.tv_name, "东钱湖环湖骑行一日");
        click(a.findViewById(R.id.iv_close));
        assertEquals("", search.getText().toString());
        waitForRows(list, R.id.tv_name, "四明山两日慢游", "东钱湖环湖骑行一日", "奉化桃园亲子三日", "宁海茶山一日");

        // sort by score
        click(a.findViewById(R.id.tv_pf));
        // Sorting by score swaps the second and third routes.
        waitForRows(list, R.id.tv_name, "四明山两日慢游", "奉化桃园亲子三日", "东钱湖环湖骑行一日", "宁海茶山一日");

        // filter: one-day routes with the label 美食
        click(a.findViewById(R.id.tv_sx));
        View pop = popupView();
        RecyclerView days = pop.findViewById(R.id.rv_day);
        RecyclerView groups = pop.findViewById(R.id.rv_label);
        // Three day chips, plus one label group whose texts are its title followed by six labels.
        waitFor("the filter chips", () -> days.getChildCount() == 3 && groups.getChildCount() == 1);
        assertEquals(Arrays.asList("一日游", "两日游", "三日游"), texts(days));
        assertEquals(Arrays.asList("主题", "亲子", "摄影", "徒步", "美食", "骑行", "采摘"), texts(groups));
        tap(days, days.getChildAt(0));
        RecyclerView labels = groups.getChildAt(0).findViewById(R.id.recyclerview1);
        // Selects the first day chip and the label chip at position 3 of the group, then confirms.
        // Only one route matches both.
        tap(labels, labels.getChildAt(3));
        pop.findViewById(R.id.iv_wc).performClick();
        waitForRows(list, R.id.tv_name, "东钱湖环湖骑行一日");

        // reset clears the chips; confirm then shows every route again
        click(a.findViewById(R.id.tv_sx));
        popupView().findViewById(R.id.iv_cz).performClick();
        View fresh = popupView();
        // Reset replaces the popup with a new one, so the fresh content view must be read instead
        // of the old reference.
        assertFalse(fresh == pop);
        fresh.findViewById(R.id.iv_wc).performClick();
        waitForRows(list, R.id.tv_name, "四明山两日慢游", "奉化桃园亲子三日", "东钱湖环湖骑行一日", "宁海茶山一日");

        // a route opens its detail; the map icon opens the travel map
        pause();
        // In score order, position 1 is route 403, which is passed to the detail screen as the
        // index extra.
        tap(list, list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(a);
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("403", detail.getStringExtra("index"));
        click(a.findViewById(R.id.gotoMap));
        assertEquals(TravelMapActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void pagesOfTenUntilAShortPageAndAnEmptySearchShowsNoData() {
        com.google.gson.JsonArray routes = backend.data().getAsJsonArray("routes");
        // Eight copies of the first route added to the four give twelve routes: a page of 10
        // followed by a short page of 2.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = routes.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "9" + i);
            copy.addProperty("routeName", "加开线路" + i);
            routes.add(copy);
        }
        RouteActivity a = openFromHome();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        // Scrolling to the last loaded row triggers the next page.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // After the short page, scrolling to the end loads nothing more, so the count stays at 12.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.et_search)).setText("没有这样的路线");
        click(a.findViewById(R.id.iv_search));
        // A search with no match shows a single placeholder row.
        waitFor("the no-data row", () -> texts(list).equals(Arrays.asList("暂无数据")));
    }
}
