package com.quarador.sznc.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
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
        for (androidx.fragment.app.Fragment f : shop.getChildFragmentManager().getFragments()) {
            if (f instanceof ShopSortFragment && categoryId.equals(f.getArguments().getString("id"))) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page for category " + categoryId);
    }

    @Test
    public void shopTabShowsCategoriesProductsAndFlashSaleAndSortsAndOpensProducts() {
        MainActivity main = mainOnTab(1);
        ShopFragment shop = fragment(main, ShopFragment.class);
        View root = shop.getView();
        waitFor("the first category's products", () -> texts(categoryList(shop, "21")).contains("奉化水蜜桃"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("新鲜水果", "山珍土货", "湖鲜水产", "高山茗茶")));
        // the flash sale: the seeded running sale of the peaches at 39.9
        assertEquals("奉化水蜜桃", ((android.widget.TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥39.9", ((android.widget.TextView) root.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("去抢购", ((android.widget.TextView) root.findViewById(R.id.tv_go_ms)).getText().toString());

        // the second category, sorted by price, lowest first
        click(withText(root, "山珍土货"));
        click(root.findViewById(R.id.tv_jg));
        waitFor("the price order", () -> firstTexts(categoryList(shop, "22"))
                .equals(Arrays.asList("四明山高山笋干", "桃花酿米酒", "散养土鸡蛋")));
        click(root.findViewById(R.id.tv_xl));
        waitFor("the sales order", () -> firstTexts(categoryList(shop, "22"))
                .equals(Arrays.asList("散养土鸡蛋", "四明山高山笋干", "桃花酿米酒")));

        RecyclerView list = categoryList(shop, "22");
        tap(list, row(list, "散养土鸡蛋"));
        Intent product = next(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("205", product.getStringExtra("id"));

        click(root.findViewById(R.id.tv_go_ms));
        Intent sale = next(main);
        assertEquals(ProductDetailActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("1501", sale.getStringExtra("id"));
        assertEquals("1", sale.getStringExtra("isMs"));
    }
}
