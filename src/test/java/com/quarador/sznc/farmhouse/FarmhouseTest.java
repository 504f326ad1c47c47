/*
 * Exercises the farm-stay list and room screens against the backend's data, with dates given as
 * day offsets from today through day(n). pickDates opens the date popup from an anchor view, taps
 * the two days and confirms with the button whose label carries the night count. The tests then
 * check that the chosen dates reach the list header, the intents to the store and room screens,
 * the room price and the order bean. Booking first asks the user to sign in, and a room with zero
 * stock has its submit button disabled.
 */
package com.quarador.sznc.farmhouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farmhouse.FarmHouseDetailsActicity;
import com.quarador.sznc.ui.farmhouse.FarmhouseActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.HouseConfimOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.quarador.sznc.eatwell.EatWellTest.shops;
import static com.quarador.sznc.store.StoreDetailTest.click;
import static com.quarador.sznc.store.StoreDetailTest.day;
import static com.quarador.sznc.store.StoreDetailTest.popup;
import static com.quarador.sznc.store.StoreDetailTest.noFastClick;
import static com.quarador.sznc.store.StoreDetailTest.row;
import static com.quarador.sznc.store.StoreDetailTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists is laid out at once. */
@Config(qualifiers = "w400dp-h3000dp")
public class FarmhouseTest extends AppTest {

    /**
     * The confirm label counts nights as to minus from: days 3 and 5 look for 确定（共2晚）, so from
     * must be smaller than to for the label to match.
     */
    private static void pickDates(View anchor, int from, int to) {
        click(anchor);
        View picker = popup();
        click(picker.findViewWithTag(day(from)));
        click(picker.findViewWithTag(day(to)));
        click(withText(picker, "确定（共" + (to - from) + "晚）"));
    }

    @Test
    public void farmStaysForChosenDatesOpenTheStoreAndTheRoomWithThoseDates() {
        FarmhouseActivity a = open(FarmhouseActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the list", () -> list.getChildCount() == 3);
        assertEquals("[四明山云上农庄, 东钱湖渔家乐, 宁海茶香小院]", shops(list).toString());
        // The header shows the default stay, today and tomorrow, as day(n) without its first five
        // characters.
        assertTrue(texts(a.getWindow().getDecorView()).contains(day(0).substring(5)));
        assertTrue(texts(a.getWindow().getDecorView()).contains(day(1).substring(5)));

        pickDates(a.findViewById(R.id.ll_time), 3, 5);
        waitFor("the list for the dates", () -> list.getChildCount() == 3);
        assertTrue(texts(a.getWindow().getDecorView()).contains(day(3).substring(5)));

        noFastClick();
        tap(list, list.getChildAt(1).findViewById(R.id.tv_shop_name));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        // The second shop, 102, opens the store screen with index 1 and carries the picked dates
        // as startTime and endTime.
        assertEquals("102", store.getStringExtra("id"));
        assertEquals(1, store.getIntExtra("index", -1));
        assertEquals(day(3), store.getStringExtra("startTime"));
        assertEquals(day(5), store.getStringExtra("endTime"));

        row((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerview_tc), 1);
        Intent room = only(a);
        assertEquals(FarmHouseDetailsActicity.class.getName(), room.getComponent().getClassName());
        assertEquals("312", room.getStringExtra("id"));
        assertEquals(day(3), room.getStringExtra("startTime"));
        // The room screen gets its end date under the key ednTime, unlike the store screen's
        // endTime, and openRoom passes it under that same key.
        assertEquals(day(5), room.getStringExtra("ednTime"));
    }

    /**
     * Opens a room for day 1 to day 3 and returns only once both the price and the name texts are
     * non-empty, so the callers can assert on either.
     */
    private FarmHouseDetailsActicity openRoom(String id) {
        FarmHouseDetailsActicity a = open(FarmHouseDetailsActicity.class, new Intent().putExtra("id", id)
                .putExtra("startTime", day(1)).putExtra("ednTime", day(3)));
        // the room's price and its name come in two answers
        waitFor("the stay", () -> ((TextView) a.findViewById(R.id.tv_sale_price)).getText().length() > 0
                && ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    @Test
    public void roomIsPricedForTheDatesRepricedForNewOnesAndBookedAfterSignIn() {
        FarmHouseDetailsActicity a = openRoom("311");
        assertEquals("云上观景大床房", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // 796.0 covers two nights, so the nightly rate is 398.0; after picking days 2 to 5, the
        // three nights give 3 × 398.0 = 1194.0.
        assertEquals("￥796.0", ((TextView) a.findViewById(R.id.tv_sale_price)).getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).contains("共2晚"));

        pickDates(a.findViewById(R.id.ll_choose_time), 2, 5);
        waitFor("the new price", () -> "￥1194.0".equals(((TextView) a.findViewById(R.id.tv_sale_price)).getText().toString()));

        // The first submit, while signed out, starts ThirdLoginActivity; after login() the same
        // button leads to HouseConfimOrderActivity.
        click(a.findViewById(R.id.tv_sub));
        assertEquals(ThirdLoginActivity.class.getName(), next(a).getComponent().getClassName());
        login();
        click(a.findViewById(R.id.tv_sub));
        Intent order = next(a);
        assertEquals(HouseConfimOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject bean = JsonParser.parseString(order.getStringExtra("bean")).getAsJsonObject();
        assertEquals("311", bean.get("productId").getAsString());
        assertEquals("3", bean.get("fromType").getAsString());
        assertEquals(day(2), bean.get("startDate").getAsString());
        assertEquals(day(5), bean.get("endDate").getAsString());
    }

    @Test
    public void soldOutRoomCannotBeBooked() {
        // The eighth services record gets stockNum 0 before room 314 opens, and the test expects
        // submit to be disabled as a result.
        backend.data().getAsJsonArray("services").get(7).getAsJsonObject().addProperty("stockNum", 0);
        FarmHouseDetailsActicity a = openRoom("314");
        assertFalse(a.findViewById(R.id.tv_sub).isEnabled());
    }
}
