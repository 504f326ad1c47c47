package com.quarador.sznc.cart;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.ToastUtils;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.fragment.BuyCarFragment;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.sub_order.ShopCartConfirmOrderActivity;
import com.quarador.sznc.util.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab: the cart by shop, selection and its total, quantities, deleting and settling. */
public class CartTest extends AppTest {

    /**
     * Common.isFastClick drops a tap within 500 ms of the last one and the toast helper drops a
     * toast within 1.5 s of the last one: a user's steps are further apart.
     */
    public static void quietTaps() {
        try {
            Field f = Common.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
            f = ToastUtils.class.getDeclaredField("lastToastTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private MainActivity main;
    private View cart;

    /** Opens the app's main screen and its cart tab (tab 2), and waits for the cart to load. */
    private void openCart(final int shops) {
        // The cart tab loads the cart three times: when its view is made, when it resumes and when
        // the tab is chosen. Each load replaces the rows (and their selection), so the test counts
        // the loads from the first one on and acts only once all three have come back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent())
                .create().start();
        main = controller.get();
        cart = cartView();
        final int[] loads = {0};
        shops().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        controller.postCreate(null).resume().visible().windowFocusChanged(true);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(2)).performClick();
        waitFor("the cart's three loads", () -> loads[0] == 3
                && shops().getAdapter().getItemCount() == shops && shops().getChildCount() == shops);
    }

    private View cartView() {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyCarFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private RecyclerView shops() {
        return cart.findViewById(R.id.recyclerview);
    }

    private View shopRow(int i) {
        return shops().getChildAt(i);
    }

    /** The goods list of the shop row. */
    private RecyclerView goods(int shop) {
        return shopRow(shop).findViewById(R.id.recyclerview);
    }

    private View goodsRow(int shop, int i) {
        return goods(shop).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        quietTaps();
        cart.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        waitFor("idle", () -> true);
    }

    private JsonObject cartItem(String id) {
        for (com.google.gson.JsonElement e : backend.data().getAsJsonArray("cart")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void cartShowsShopsSelectsChangesQuantityAndSettlesToConfirmOrder() {
        login();
        openCart(2);
        assertEquals("四明山云上农庄", ((TextView) shopRow(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(texts(goodsRow(0, 0)).contains("四明山高山笋干"));
        assertEquals("2", ((TextView) goodsRow(0, 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("宁海茶香小院", ((TextView) shopRow(1).findViewById(R.id.tv_name)).getText().toString());
        waitFor("the invalid items", () -> text(R.id.tv_sx).equals("失效宝贝2件"));
        RecyclerView invalid = cart.findViewById(R.id.sx_recyclerview);
        assertEquals(2, invalid.getAdapter().getItemCount());

        // the item is selected and the total follows
        quietTaps();
        tap(goods(0), goodsRow(0, 0).findViewById(R.id.iv_choose));
        assertEquals("￥78", text(R.id.tv_hjje));
        assertEquals("去支付(1)", text(R.id.tv_settlement));

        // + asks the stand-in for one more; the list and the total take its answer
        quietTaps();
        tap(goods(0), goodsRow(0, 0).findViewById(R.id.iv_jia));
        waitFor("the new total", () -> text(R.id.tv_hjje).equals("￥117"));
        assertEquals(3, cartItem("951").get("quantity").getAsInt());
        waitFor("the new quantity", () -> ((TextView) goodsRow(0, 0).findViewById(R.id.tv_num)).getText().toString().equals("3"));

        click(R.id.tv_settlement);
        Intent order = next(main);
        assertEquals(ShopCartConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject bean = JsonParser.parseString(order.getStringExtra("bean")).getAsJsonObject();
        assertEquals("[\"951\"]", bean.get("cartIds").toString());
    }

    @Test
    public void selectingAllTotalsEveryItemAndUnselectingOneItemUnselectsItsShop() {
        login();
        openCart(2);
        click(R.id.tv_choose_all);
        // 39 x 2 + 98 x 1
        assertEquals("￥176", text(R.id.tv_hjje));
        assertEquals("去支付(2)", text(R.id.tv_settlement));

        quietTaps();
        tap(goods(1), goodsRow(1, 0).findViewById(R.id.iv_choose));
        assertEquals("￥78", text(R.id.tv_hjje));
        assertEquals("去支付(1)", text(R.id.tv_settlement));
        // the shop of the unselected item is no longer selected, so select-all selects everything again
        click(R.id.tv_choose_all);
        assertEquals("￥176", text(R.id.tv_hjje));
        click(R.id.tv_choose_all);
        assertEquals("￥0", text(R.id.tv_hjje));

        // selecting a shop selects its items
        quietTaps();
        tap(shops(), shopRow(1).findViewById(R.id.iv_choose));
        assertEquals("￥98", text(R.id.tv_hjje));
    }

    @Test
    public void quantityRulesTypedAboveStockIsCappedAndBelowOneIsRefused() {
        login();
        openCart(2);
        quietTaps();
        tap(goods(1), goodsRow(1, 0).findViewById(R.id.iv_choose));
        assertEquals("￥98", text(R.id.tv_hjje));
        // typed: the stand-in keeps it within the stock and says so; the total takes its answer
        EditText num = goodsRow(1, 0).findViewById(R.id.tv_num);
        num.setText("50");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the capped quantity", () -> text(R.id.tv_hjje).equals("￥3920")
                && "库存不足，最多可购买40件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(40, cartItem("952").get("quantity").getAsInt());

        // - at 1 sends nothing
        EditText one = goodsRow(1, 0).findViewById(R.id.tv_num);
        one.setText("1");
        one.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("quantity 1", () -> text(R.id.tv_hjje).equals("￥98"));
        waitFor("the row", () -> goods(1).getChildCount() == 1 && !goods(1).isLayoutRequested());
        quietTaps();
        tap(goods(1), goodsRow(1, 0).findViewById(R.id.iv_jian));
        waitFor("the refusal", () -> "数量不能小于1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartItem("952").get("quantity").getAsInt());

        // nothing selected: settling asks for a choice
        quietTaps();
        tap(goods(1), goodsRow(1, 0).findViewById(R.id.iv_choose));
        assertEquals("￥0", text(R.id.tv_hjje));
        click(R.id.tv_settlement);
        waitFor("the message", () -> "没有选择商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editModeDeletesTheSelectedItemsAndAnInvalidItemIsDeletedByItsButton() {
        login();
        openCart(2);
        click(R.id.tv_cz);
        assertEquals("完成", text(R.id.tv_cz));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.ll_hj).getVisibility());

        quietTaps();
        tap(shops(), shopRow(0).findViewById(R.id.iv_choose));
        click(R.id.tv_del);
        waitFor("one shop left", () -> shops().getAdapter().getItemCount() == 1 && shops().getChildCount() == 1);
        assertNull(cartItem("951"));
        assertEquals("宁海茶香小院", ((TextView) shopRow(0).findViewById(R.id.tv_name)).getText().toString());
        // the redrawn row's item opens its own product, once
        quietTaps();
        tap(goods(0), goodsRow(0, 0).findViewById(R.id.iv_img));
        Intent product = only(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("204", product.getStringExtra("id"));

        RecyclerView invalid = cart.findViewById(R.id.sx_recyclerview);
        waitFor("the invalid rows", () -> invalid.getChildCount() == 2);
        tap(invalid, invalid.getChildAt(0).findViewById(R.id.iv_del));
        waitFor("one invalid item left", () -> text(R.id.tv_sx).equals("失效宝贝1件"));
        assertNull(cartItem("953"));
        assertEquals(2, backend.data().getAsJsonArray("cart").size());
    }

    @Test
    public void loggedOutTheCartOffersTheLoginScreen() {
        main = open(MainActivity.class, new Intent());
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(2)).performClick();
        idle();
        cart = cartView();
        assertEquals("去登录", text(R.id.tv_describe));
        quietTaps();
        cart.findViewById(R.id.tv_describe).performClick();
        assertEquals(ThirdLoginActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
