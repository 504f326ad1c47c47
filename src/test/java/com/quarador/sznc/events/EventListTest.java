/*
 * Tests the event list screen in two modes: the user's own events, reached from the My tab, and
 * all events, reached from an event's 更多. The second test first grows the backend's events to
 * twelve by copying one. It then checks paging by ten, the load of the next page when the last row
 * binds, and a pull-to-refresh that reloads the first page after an event is removed.
 */
package com.quarador.sznc.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EventListTest extends ScreenTest {

    @Test
    public void myEventsFromTheMyTabListTheEventsTheUserJoinedAndARowOpensItsDetail() {
        login();
        Intent intent = fromMyTab(R.id.ll_my_hd);
        assertEquals(ExcitingEventsActivity.class.getName(), started(intent));
        ExcitingEventsActivity mine = open(ExcitingEventsActivity.class, intent);
        assertEquals("我的活动", text(mine, R.id.title));
        RecyclerView list = loaded(mine.findViewById(R.id.recyclerview));
        // In the starting data, event 603 is the only event the signed-in user has joined.
        assertEquals(Arrays.asList("鄞州区东钱湖|东钱湖龙舟赛|2023-06-22 09:00|活动结束"), rows(list));

        tapRow(list, "东钱湖龙舟赛");
        Intent detail = next(mine);
        assertEquals(ExcitingEventsDetailActivity.class.getName(), started(detail));
        assertEquals("603", detail.getStringExtra("id"));
    }

    @Test
    public void moreOnAnEventListsAllEventsPagingByTenAndAPullReloads() {
        JsonArray events = backend.data().getAsJsonArray("events");
        // Nine copies of the event at index 1, with ids 700 to 708 and names 活动0 to 活动8, bring the
        // list to 12, more than one page.
        for (int i = 0; i < 9; i++) {
            // deepCopy keeps each copy from sharing nested objects with the original.
            JsonObject copy = events.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(700 + i));
            copy.addProperty("name", "活动" + i);
            events.add(copy);
        }
        ExcitingEventsDetailActivity detail = open(ExcitingEventsDetailActivity.class, new Intent().putExtra("id", "601"));
        click(detail.findViewById(R.id.tv_more));
        Intent intent = next(detail);
        // Without a status extra, the list shows all events rather than the user's own.
        assertNull(intent.getStringExtra("status"));
        ExcitingEventsActivity all = open(ExcitingEventsActivity.class, intent);
        assertEquals("精彩活动", text(all, R.id.title));
        RecyclerView list = loaded(all.findViewById(R.id.recyclerview));
        // The first page holds 10 of the 12 events.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1人报名", "四明山红枫节", "2030-10-20 09:00", "报名中"), texts(row(list, 0)));
        assertEquals(Arrays.asList("1人报名", "东钱湖龙舟赛", "2023-06-22 09:00", "活动结束"), texts(row(list, 2)));
        // The end of the list asks for the next page.
        row(list, 9);
        // 12 is the 10 already shown plus the 2 left over.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Row 11, the last row, is the final copy, 活动8.
        assertEquals("活动8", texts(row(list, 11)).get(1));

        // With the first event gone, 11 remain, so the reload shows 10 rows starting with the next
        // event.
        events.remove(0);
        pullDown(all.findViewById(R.id.sr_fresh));
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 10
                && "奉化桃花节亲子游".equals(texts(row(list, 0)).get(1)));
        // The refresh spinner has stopped once the reload completes.
        assertEquals(false, ((SwipeRefreshLayout) all.findViewById(R.id.sr_fresh)).isRefreshing());
    }
}
