/*
 * Robolectric tests drive the eat-well list, its package detail screen and the order that buying
 * leads to, against the data the base test sets up. Each test opens an activity and waits until
 * its RecyclerView has laid out the expected rows. It then acts on views by id and checks the
 * Intent the activity starts next. The tall-screen qualifier matters because shops reads only the
 * list's attached children, so rows laid out off screen would be missing. The package test calls
 * login between its two buy taps, so the first tap sees a signed-out user and the second sees a
 * signed-in one.
 */
package com.quarador.sznc.eatwell;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellActivity;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.ConfirmOrderActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.quarador.sznc.store.StoreDetailTest.click;
import static com.quarador.sznc.store.StoreDetailTest.filter;
import static com.quarador.sznc.store.StoreDetailTest.noFastClick;
import static com.quarador.sznc.store.StoreDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists is laid out at once. */
@Config(qualifiers = "w400dp-h3000dp")
public class EatWellTest extends AppTest {

    /**
     * Collects the shop name of each child currently attached to the list, in display order. It
     * walks children rather than the adapter, so it reflects only laid-out rows.
     */
    public static List<String> shops(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_shop_name)).getText().toString());
        }
        return out;
    }

    /** The list as the store tab's "more" opens it (no extras). */
    private EatWellDrinkWellActivity openList() {
        EatWellDrinkWellActivity a = open(EatWellDrinkWellActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Three rows is the full list from the test data, so waiting for exactly 3 also ensures
        // the first load has finished before callers read shops.
        waitFor("the list", () -> list.getChildCount() == 3);
        return a;
    }

    @Test
    public void searchingTheListFindsTheStoreAndItsRowOpensTheStore() {
        EatWellDrinkWellActivity a = openList();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals("[四明山云上农庄, 东钱湖渔家乐, 奉化桃花源果园]", shops(list).toString());

        ((EditText) a.findViewById(R.id.et_search)).setText("湖鲜");
        // The search runs on the icon tap rather than on text change, so the text must be set
        // before the tap.
        click(a.findViewById(R.id.iv_search));
        // Waiting for exactly one row tells the search result apart from the three-row list that
        // was shown before it.
        waitFor("the search result", () -> list.getChildCount() == 1);
        assertEquals("[东钱湖渔家乐]", shops(list).toString());
        // texts covers the row's nested views, so this shows the matching package is listed under
        // the shop.
        assertTrue(texts(list).contains("湖鲜双人餐"));

        noFastClick();
        tap(list, list.getChildAt(0).findViewById(R.id.tv_shop_name));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        // The store screen receives the tapped row's shop id and tab index 0.
        assertEquals("102", store.getStringExtra("id"));
        assertEquals(0, store.getIntExtra("index", -1));
    }

    @Test
    public void sortAndLabelFilterReorderAndNarrowTheListAndPackagesAndMapOpenTheirScreens() {
        EatWellDrinkWellActivity a = openList();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The count stays at 3 after sorting by rating, so the wait compares the whole order
        // instead of the row count.
        click(a.findViewById(R.id.tv_pf));
        waitFor("the list by rating", () -> "[四明山云上农庄, 奉化桃花源果园, 东钱湖渔家乐]".equals(shops(list).toString()));

        View filter = filter(a.findViewById(R.id.tv_sx));
        // The label chips sit in a nested list inside the first child of the filter popup's own
        // list.
        RecyclerView labels = ((RecyclerView) filter.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerview1);
        assertEquals("[亲子, 农家菜, 湖景, 可停车]", texts(labels).toString());
        // Row 2 is the third label, 湖景, which only one shop carries, so confirming the filter
        // narrows the list to that shop.
        row(labels, 2);
        click(filter.findViewById(R.id.iv_wc));
        waitFor("the filtered list", () -> "[东钱湖渔家乐]".equals(shops(list).toString()));

        // The packages are a list nested in the shop row; with one shop left, child 0 is that
        // shop.
        RecyclerView packages = list.getChildAt(0).findViewById(R.id.recyclerview_tc);
        row(packages, 1);
        // only takes the single intent started from a.
        Intent detail = only(a);
        assertEquals(EatWellDrinkWellPackageDetailsActicity.class.getName(), detail.getComponent().getClassName());
        // The shop's whole package list is passed as JSON, and index 1 selects the tapped package;
        // the package screen test below starts from these same extras.
        assertEquals("[{\"id\":\"302\",\"name\":\"湖鲜双人餐\"},{\"id\":\"303\",\"name\":\"渔家八大碗十人桌\"}]", detail.getStringExtra("list"));
        assertEquals(1, detail.getIntExtra("index", -1));

        click(a.findViewById(R.id.iv_gotomap));
        Intent map = next(a);
        assertEquals(TravelMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(4, map.getIntExtra("sidebar", -1));
    }

    /**
     * Returns the view of the fragment whose arguments carry this id, skipping fragments without
     * arguments. If no fragment matches, it fails the test with an AssertionError instead of
     * returning null.
     */
    public static View page(FragmentActivity a, String id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && id.equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + id);
    }

    @Test
    public void packageScreenShowsThePackageAndBuyingSignsInFirstThenConfirmsTheOrder() {
        EatWellDrinkWellPackageDetailsActicity a = open(EatWellDrinkWellPackageDetailsActicity.class, new Intent()
                .putExtra("list", "[{\"id\":\"302\",\"name\":\"湖鲜双人餐\"},{\"id\":\"303\",\"name\":\"渔家八大碗十人桌\"}]")
                .putExtra("index", 1));
        // The indicator tabs follow the order of the list extra.
        assertEquals("[湖鲜双人餐, 渔家八大碗十人桌]", texts(a.findViewById(R.id.magic_indicator)).toString());
        // The index extra of 1 selects the second package.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_pager)).getCurrentItem());
        View p = page(a, "303");
        // The page fills its details after opening, so the price reaching its expected text marks
        // the load as done.
        waitFor("the package", () -> "￥688".equals(((TextView) p.findViewById(R.id.tv_sale_price)).getText().toString()));
        assertEquals("不可退 | 电话预约", ((TextView) p.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("• 2024-01-01 - 2030-12-31 (周一至周日可用)", ((TextView) p.findViewById(R.id.tv_yxq)).getText().toString());

        // While signed out, buying opens the sign-in screen instead of the order.
        click(p.findViewById(R.id.tv_sub));
        assertEquals(ThirdLoginActivity.class.getName(), next(a).getComponent().getClassName());

        login();
        click(p.findViewById(R.id.tv_sub));
        Intent order = next(a);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The bean extra is parsed as JSON so that each field is checked on its own, whatever the
        // key order.
        com.google.gson.JsonObject bean = com.google.gson.JsonParser.parseString(order.getStringExtra("bean")).getAsJsonObject();
        assertEquals("303", bean.get("productId").getAsString());
        assertEquals("2", bean.get("fromType").getAsString());
        // Nothing changed the amount, so the order goes out with a quantity of 1.
        assertEquals(1, bean.get("quantity").getAsInt());
    }
}
