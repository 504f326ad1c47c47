/*
 * Tests the search screen reached from the home search bar, and the results screen it opens. The
 * UI is compared with the backend's searchHistory records for the signed-in user. Unlike
 * RouteListTest, pause here resets the app's static last-click and last-toast times through
 * reflection, so taps and toasts pass the throttles without sleeping. The tests cover history
 * labels, refusing empty input, searching by text or by label, deleting history, recording a
 * search, and opening a store or a package.
 */
package com.quarador.sznc.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.search.SearchActivity;
import com.quarador.sznc.ui.search.SearchResultActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen (from the home search bar) and its results. */
public class SearchTest extends AppTest {

    /** The user pauses: the next tap passes the app's double-tap guard and the next toast shows. */
    private static void pause() {
        // Zero timestamps make the next tap and toast look far from the previous ones.
        ReflectionHelpers.setStaticField(Common.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.ToastUtils.class, "lastToastTime", 0L);
    }

    /** The user taps the home tab's search bar and the search screen opens. */
    private static SearchActivity openSearch() {
        MainActivity main = open(MainActivity.class, new Intent());
        pause();
        main.findViewById(R.id.ll_search).performClick();
        Intent intent = next(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = open(SearchActivity.class, intent);
        // The screen is ready once four type tabs are shown and the first page's hot list has at
        // least one item.
        waitFor("the type tabs and the first hot list", () -> texts(search.findViewById(R.id.magic_indicator)).size() == 4
                && ((RecyclerView) search.findViewById(R.id.vp_pager).findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        return search;
    }

    /**
     * Returns the search texts recorded for the user, in backend order.
     */
    private List<String> history(String userId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.data().getAsJsonArray("searchHistory")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                out.add(e.getAsJsonObject().get("searchContent").getAsString());
            }
        }
        return out;
    }

    /**
     * Fires the search action on the field and drains the looper, then returns the next started
     * intent, or null when nothing was started.
     */
    private static Intent submit(Activity a, String text) {
        EditText field = a.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void searchShowsHistoryTypeTabsAndHotListsAndOpensResults() {
        login();
        SearchActivity search = openSearch();
        RecyclerView labels = search.findViewById(R.id.recyclerview_ls);
        waitFor("the history labels", () -> Arrays.asList("民宿", "水蜜桃").equals(texts(labels)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals("水蜜桃", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        assertEquals(Arrays.asList("乡愁农品", "吃好喝好", "特色民宿", "农事体验"), texts(search.findViewById(R.id.magic_indicator)));

        pause();
        // Empty text starts nothing and shows the prompt toast.
        assertNull(submit(search, ""));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        Intent result = submit(search, "云上");
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("云上", result.getStringExtra("searchString"));

        // Tapping a history label searches for that label's text.
        labels.findViewHolderForAdapterPosition(0).itemView.performClick();
        result = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("民宿", result.getStringExtra("searchString"));

        pause();
        // Deleting hides the history section and removes every backend record for user 1.
        search.findViewById(R.id.iv_del).performClick();
        waitFor("the history to go", () -> search.findViewById(R.id.ll_history).getVisibility() == View.GONE);
        assertEquals("历史搜索记录删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), history("1"));
    }

    @Test
    public void signedOutTheSearchScreenShowsNoHistory() {
        SearchActivity search = openSearch();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        // Signed out, the history adapter stays empty and the section stays hidden.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerview_ls)).getAdapter().getItemCount());
    }

    @Test
    public void resultsListTheMatchingStoresRecordTheSearchAndOpenAStore() {
        login();
        SearchResultActivity result = open(SearchResultActivity.class, new Intent().putExtra("searchString", "云上"));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        waitFor("the results", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("四明山云上农庄"));
        // Opening the results appends the search after the user's two earlier ones, so backend
        // order is oldest first while the search screen lists newest first.
        assertEquals(Arrays.asList("水蜜桃", "民宿", "云上"), history("1"));

        pause();
        // Tapping the shop name opens the store detail with that store's id.
        tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_name));
        Intent store = next(result);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("101", store.getStringExtra("id"));

        // the search screen, opened again, shows the new search first
        SearchActivity search = openSearch();
        waitFor("the new label", () -> Arrays.asList("云上", "民宿", "水蜜桃").equals(texts(search.findViewById(R.id.recyclerview_ls))));

        // a search with no match shows the empty view
        EditText field = result.findViewById(R.id.et_search);
        field.setText("火星");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty view", () -> texts(list).contains("没有搜到相关内容\n换一个试试"));
    }

    @Test
    public void afterTheSearchIsClearedOneTapOnAPackageOpensThatPackageOnly() {
        SearchResultActivity result = open(SearchResultActivity.class, new Intent().putExtra("searchString", "云上"));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        waitFor("the results", () -> list.getAdapter().getItemCount() == 1);
        pause();
        // Clearing the search lists every store. The wait also requires layout to settle, so the
        // child views read next are current.
        result.findViewById(R.id.iv_close).performClick();
        waitFor("every store", () -> list.getAdapter().getItemCount() > 1 && !list.isLayoutRequested());

        RecyclerView packages = list.getChildAt(0).findViewById(R.id.recyclerview_tc);
        pause();
        // Taps the second package of the first store. The detail gets the store's package list as
        // JSON and the tapped position, 1.
        tap(packages, packages.getChildAt(1));
        Intent detail = only(result);
        assertEquals(EatWellDrinkWellPackageDetailsActicity.class.getName(), detail.getComponent().getClassName());
        assertTrue(texts(packages.getChildAt(1)).contains("手工麻糍体验"));
        assertTrue(detail.getStringExtra("list").startsWith("[{\"id\":\"301\",\"name\":\"农家土菜四人套餐\"},{\"id\":\"321\","));
        assertEquals(1, detail.getIntExtra("index", -1));
    }
}
