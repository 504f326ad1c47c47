/*
 * Drives the farming-experience list and detail screens against the backend's data. The list test
 * checks the three shops and narrows them with a label from the filter popup. It then opens a shop
 * and one of its packages and reads the intents those taps start. The purchase test opens the
 * detail pager on a chosen experience; buy taps its submit button and parses the order bean that
 * ConfirmOrderActivity receives, so the product id and kind can be checked.
 */
package com.quarador.sznc.experience;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.quarador.sznc.eatwell.EatWellTest.page;
import static com.quarador.sznc.eatwell.EatWellTest.shops;
import static com.quarador.sznc.store.StoreDetailTest.click;
import static com.quarador.sznc.store.StoreDetailTest.filter;
import static com.quarador.sznc.store.StoreDetailTest.noFastClick;
import static com.quarador.sznc.store.StoreDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists is laid out at once. */
@Config(qualifiers = "w400dp-h3000dp")
public class FarmingExperienceTest extends AppTest {

    @Test
    public void experienceListFiltersByLabelAndOpensTheStoreAndThePackage() {
        FarmingExperienceActivity a = open(FarmingExperienceActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Waiting on the child count, rather than for a fixed time, lets the test go on as soon as
        // all three shops are bound.
        waitFor("the list", () -> list.getChildCount() == 3);
        assertEquals("[四明山云上农庄, 奉化桃花源果园, 宁海茶香小院]", shops(list).toString());

        View filter = filter(a.findViewById(R.id.tv_sx));
        // The labels sit in a nested list inside the first group of the filter popup; position 1
        // is 采摘, and after the popup is confirmed only 奉化桃花源果园 remains.
        RecyclerView labels = ((RecyclerView) filter.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerview1);
        assertEquals("[亲子, 采摘, 手作, 可停车]", texts(labels).toString());
        row(labels, 1);
        click(filter.findViewById(R.id.iv_wc));
        waitFor("the filtered list", () -> "[奉化桃花源果园]".equals(shops(list).toString()));

        noFastClick();
        tap(list, list.getChildAt(0).findViewById(R.id.tv_shop_name));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        // The filtered shop 103 opens the store screen with index 2; the farmhouse list passes 1
        // for its shops.
        assertEquals("103", store.getStringExtra("id"));
        assertEquals(2, store.getIntExtra("index", -1));

        // Choosing the second package of the remaining shop starts the detail screen with the
        // whole package list as JSON and the chosen position, here 1 for package 323.
        row((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerview_tc), 1);
        Intent detail = only(a);
        assertEquals(FarmingExperienceDetailsActicity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("list"), detail.getStringExtra("list").contains("\"id\":\"323\""));
        assertEquals(1, detail.getIntExtra("index", -1));
    }

    /**
     * Builds a one-item package list so the pager has a single page, waits until its sale price is
     * filled in, taps submit and returns the parsed bean; it is called only after login().
     */
    private JsonObject buy(String id, String name) {
        FarmingExperienceDetailsActicity a = open(FarmingExperienceDetailsActicity.class, new Intent()
                .putExtra("list", "[{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}]").putExtra("index", 0));
        View p = page(a, id);
        waitFor("the experience", () -> ((TextView) p.findViewById(R.id.tv_sale_price)).getText().length() > 0);
        click(p.findViewById(R.id.tv_sub));
        Intent order = next(a);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        return JsonParser.parseString(order.getStringExtra("bean")).getAsJsonObject();
    }

    @Test
    public void experiencePackageShowsTheExperienceAndBuysItAsItsKind() {
        login();
        FarmingExperienceDetailsActicity a = open(FarmingExperienceDetailsActicity.class, new Intent()
                .putExtra("list", "[{\"id\":\"322\",\"name\":\"水蜜桃采摘\"},{\"id\":\"323\",\"name\":\"亲子插秧\"}]").putExtra("index", 0));
        View p = page(a, "322");
        waitFor("the experience", () -> "￥80".equals(((TextView) p.findViewById(R.id.tv_sale_price)).getText().toString()));
        assertEquals("随时退 | 免预约 | 过期退 ", ((TextView) p.findViewById(R.id.tv_tip)).getText().toString());

        // fromType follows the experience, not the screen: 322 goes out as kind 5, while 321 goes
        // out as kind 4.
        JsonObject picking = buy("322", "水蜜桃采摘");
        assertEquals("322", picking.get("productId").getAsString());
        assertEquals("5", picking.get("fromType").getAsString());
        assertEquals("4", buy("321", "手工麻糍体验").get("fromType").getAsString());
    }
}
