/*
 * Exercises the main screen's shop tab: its category pages, their sort buttons, its banner and its
 * flash-sale block, plus the category list screen a banner opens. Each test starts from
 * mainOnTab(1), which returns only after the tab's categories and flash sale have loaded twice.
 * The tests then wait for given product names before acting, since a late load could undo a sort.
 * Started screens are read with next() and checked by component class and extras. The flash-sale
 * test edits the backend's spike records in place and reloads the tab by way of the home tab, so
 * each answer reflects the edit.
 */
package com.quarador.sznc.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.ShopTypeActivity;
import com.quarador.sznc.ui.shop.fragment.ShopFragment;
import com.quarador.sznc.ui.shop.fragment.ShopSortFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop tab: categories, their product pages, sorting, banners and the flash sale. */
public class ShopTabTest extends ShopScreens {

    /** The product list of the category page with this id. */
    static RecyclerView categoryList(ShopFragment shop, String categoryId) {
        // Looks through the shop fragment's child fragments for the ShopSortFragment whose
        // arguments carry this id. Each such page must have arguments, and an AssertionError is
        // thrown when no page has been made for the id.
        for (androidx.fragment.app.Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (f instanceof ShopSortFragment && categoryId.equals(f.getArguments().getString("id"))) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page for category " + categoryId);
    }

    /** The banner's page at this position (the pages are made in order). */
    static View bannerPage(View root, int position) {
        // The banner's first child is taken as its pager, whose children are the pages in creation
        // order. getChildAt returns null for a page not yet made, which the banner test waits on.
        ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner_shop)).getChildAt(0);
        return pager.getChildAt(position);
    }

    @Test
    public void shopTabShowsCategoriesProductsAndFlashSaleAndSortsAndOpensProducts() {
        MainActivity main = mainOnTab(1);
        ShopFragment shop = fragment(main, ShopFragment.class);
        View root = shop.getView();
        // Category 21 is the first page. Waiting for one of its products ensures its list has
        // loaded before the tab's texts are read.
        waitFor("the first category's products", () -> texts(categoryList(shop, "21")).contains("奉化水蜜桃"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("新鲜水果", "山珍土货", "湖鲜水产", "高山茗茶")));
        // the flash sale: the seeded running sale of the peaches at 39.9
        assertEquals("奉化水蜜桃", ((android.widget.TextView) root.findViewById(R.id.tv_name)).getText().toString());
        // While the sale runs, the price has a ¥ sign and the button reads 去抢购.
        assertEquals("¥39.9", ((android.widget.TextView) root.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("去抢购", ((android.widget.TextView) root.findViewById(R.id.tv_go_ms)).getText().toString());

        // the second category, sorted by price, lowest first
        click(withText(root, "山珍土货"));
        // the page's own first load comes before the user sorts it (a late one would undo the sort)
        waitFor("the second category's products", () -> firstTexts(categoryList(shop, "22"))
                .equals(Arrays.asList("四明山高山笋干", "散养土鸡蛋", "桃花酿米酒")));
        // tv_jg sorts by price, lowest first, moving 散养土鸡蛋 from second to last.
        click(root.findViewById(R.id.tv_jg));
        waitFor("the price order", () -> firstTexts(categoryList(shop, "22"))
                .equals(Arrays.asList("四明山高山笋干", "桃花酿米酒", "散养土鸡蛋")));
        // tv_xl sorts by sales, which puts 散养土鸡蛋 first.
        click(root.findViewById(R.id.tv_xl));
        waitFor("the sales order", () -> firstTexts(categoryList(shop, "22"))
                .equals(Arrays.asList("散养土鸡蛋", "四明山高山笋干", "桃花酿米酒")));

        // After the sorts the eggs' row starts their product page with id 205.
        RecyclerView list = categoryList(shop, "22");
        tapRow(list, "散养土鸡蛋");
        Intent product = next(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("205", product.getStringExtra("id"));

        // Banner page 0 links to product 201.
        click(bannerPage(root, 0));
        Intent banner = next(main);
        assertEquals(ProductDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("201", banner.getStringExtra("id"));

        // tv_go_ms opens the running sale as a flash-sale product page: id 1501 with isMs "1".
        click(root.findViewById(R.id.tv_go_ms));
        Intent sale = next(main);
        assertEquals(ProductDetailActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("1501", sale.getStringExtra("id"));
        assertEquals("1", sale.getStringExtra("isMs"));
    }

    @Test
    public void categoryBannerOpensTheCategoryListWhichSearchesByNameAndSorts() {
        MainActivity main = mainOnTab(1);
        View root = fragment(main, ShopFragment.class).getView();
        // The second banner page may not exist until the banner data arrives, so the wait checks
        // for a non-null child.
        waitFor("the banners", () -> bannerPage(root, 1) != null);
        click(bannerPage(root, 1));
        Intent intent = next(main);
        assertEquals(ShopTypeActivity.class.getName(), intent.getComponent().getClassName());
        // The category banner passes start index 0 and the category list as JSON containing id 22.
        assertEquals(0, intent.getIntExtra("index", -1));
        assertTrue(intent.getStringExtra("list").contains("\"id\":\"22\""));

        // The intent is replayed into a ShopTypeActivity, so the screen is tested with exactly
        // what the banner sent.
        ShopTypeActivity type = open(ShopTypeActivity.class, intent);
        RecyclerView list = type.findViewById(R.id.recyclerview);
        waitFor("the category's products", () -> firstTexts(list)
                .equals(Arrays.asList("四明山高山笋干", "散养土鸡蛋", "桃花酿米酒")));

        EditText search = type.findViewById(R.id.et_search);
        search.setText("鸡蛋");
        // The search runs from the keyboard's search action, not on text change, and leaves only
        // 散养土鸡蛋.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> firstTexts(list).equals(Arrays.asList("散养土鸡蛋")));

        // After iv_close the list must show all three products again before sorting.
        click(type.findViewById(R.id.iv_close));
        waitFor("the whole category", () -> list.getChildCount() == 3);
        click(type.findViewById(R.id.tv_xl));
        waitFor("the sales order", () -> firstTexts(list)
                .equals(Arrays.asList("散养土鸡蛋", "四明山高山笋干", "桃花酿米酒")));
        click(type.findViewById(R.id.tv_jg));
        waitFor("the price order", () -> firstTexts(list)
                .equals(Arrays.asList("四明山高山笋干", "桃花酿米酒", "散养土鸡蛋")));

        // The rice wine's row starts its product page with id 206.
        tapRow(list, "桃花酿米酒");
        Intent product = next(type);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("206", product.getStringExtra("id"));

        // A term with no match, run with the iv_search button this time, shows 暂无数据 inside the
        // list.
        search.setText("咖啡");
        click(type.findViewById(R.id.iv_search));
        waitFor("the empty result", () -> texts(list).contains("暂无数据"));
    }

    @Test
    public void flashSaleBlockShowsSoldOutWaitingAndEndedSalesAndHidesWhenThereIsNone() {
        MainActivity main = mainOnTab(1);
        View root = fragment(main, ShopFragment.class).getView();
        TextView go = root.findViewById(R.id.tv_go_ms);
        // The test starts from the running state. Sale 1501 is then edited, and each reload
        // receives the edit.
        waitFor("the running sale", () -> go.getText().toString().equals("去抢购"));
        JsonObject spike = record("spikes", "id", "1501");

        // totalSale 20 makes the block show 已抢完 with tv_hour at 00.
        spike.addProperty("totalSale", 20);
        reopenShopTab(main);
        waitFor("the sold-out sale", () -> go.getText().toString().equals("已抢完"));
        assertEquals("00", ((TextView) root.findViewById(R.id.tv_hour)).getText().toString());

        spike.addProperty("totalSale", 5);
        // A begin time still to come gives 等待开始.
        spike.addProperty("beginTime", "2030-01-01 00:00:00");
        reopenShopTab(main);
        waitFor("the coming sale", () -> go.getText().toString().equals("等待开始"));

        // A begin and end both already past give 已结束.
        spike.addProperty("beginTime", "2024-01-01 00:00:00");
        spike.addProperty("endTime", "2024-06-30 23:59:59");
        reopenShopTab(main);
        waitFor("the ended sale", () -> go.getText().toString().equals("已结束"));

        // Removes the edited sale, then the array's first remaining entry. After that reload the
        // ll_ms block must be hidden.
        backend.data().getAsJsonArray("spikes").remove(spike);
        backend.data().getAsJsonArray("spikes").remove(0);
        reopenShopTab(main);
        waitFor("no sale", () -> root.findViewById(R.id.ll_ms).getVisibility() == View.GONE);
    }

    /** The user goes to the home tab and back to the shop tab, which reloads it. */
    private static void reopenShopTab(MainActivity main) {
        // Uses performClick directly, without click()'s pause and idle, so the two switches happen
        // back to back and the reload's result is left to the caller's wait.
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(0)).performClick();
        ((RadioButton) tabs.getChildAt(1)).performClick();
    }
}
