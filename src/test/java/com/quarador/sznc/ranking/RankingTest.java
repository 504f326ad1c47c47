/*
 * Checks two store lists that take their key from the intent: a ranking chosen by "code" and a
 * travel-calendar event chosen by "id". Each list's first entry is a header record rather than a
 * store. For a ranking, the header is a record whose name is the ranking title; the rows after it
 * are stores that open the store detail. An unknown ranking code yields only the backend's message
 * as a toast.
 */
package com.quarador.sznc.ranking;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farm_list_more.FarmTravelListActivity;
import com.quarador.sznc.ui.farm_list_more.TravelCalendarActivity;
import com.quarador.sznc.ui.farm_list_more.adapter.TListPageAdapter;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;

import org.junit.Test;

import java.util.List;

import static com.quarador.sznc.store.StoreDetailTest.click;
import static com.quarador.sznc.store.StoreDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

public class RankingTest extends AppTest {

    @Test
    public void rankingListShowsItsHeaderAndTheStoresForTheCodeAndOpensAStore() {
        FarmTravelListActivity a = open(FarmTravelListActivity.class, new Intent().putExtra("code", "2"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Code "2" yields the header plus three stores.
        waitFor("the ranked stores", () -> list.getAdapter().getItemCount() == 4);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("舌尖乡味榜"));
        assertTrue(shown.toString(), shown.contains("一口地道农家味"));
        assertTrue(shown.toString(), shown.contains("四明山云上农庄"));
        StringBuilder names = new StringBuilder();
        // The adapter data lists the header's name first, then the stores in ranked order.
        for (SearchListBean.RecordsBean r : ((TListPageAdapter) list.getAdapter()).getData()) {
            names.append(r.getMainBodyName()).append(';');
        }
        assertEquals("舌尖乡味榜;四明山云上农庄;东钱湖渔家乐;奉化桃花源果园;", names.toString());

        // Position 0 is the header, so it starts nothing, while position 1 opens store 101.
        row(list, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        row(list, 1);
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("101", store.getStringExtra("id"));
    }

    @Test
    public void unknownRankingCodeShowsTheStandInsRefusal() {
        open(FarmTravelListActivity.class, new Intent().putExtra("code", "9"));
        // Code 9 has no ranking, and the backend's refusal appears as the latest toast.
        waitFor("the message", () -> "没有这个榜单".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void travelCalendarEventShowsTheEventAndItsStoresAndLeadsToAStoreAndTheMap() {
        TravelCalendarActivity a = open(TravelCalendarActivity.class, new Intent().putExtra("id", "1203"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Event 1203 yields its header plus three stores.
        waitFor("the event's stores", () -> list.getAdapter().getItemCount() == 4);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("桃花踏青"));
        assertTrue(shown.toString(), shown.contains("3月去哪儿玩"));
        assertTrue(shown.toString(), shown.contains("奉化桃花源果园"));

        // Row 1 is the first store of the event, 103.
        row(list, 1);
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("103", store.getStringExtra("id"));

        // The map icon opens the travel map.
        click(a.findViewById(R.id.iv_gotomap));
        assertEquals(TravelMapActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
