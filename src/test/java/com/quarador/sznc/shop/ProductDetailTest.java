/*
 * Checks the product page under Robolectric: its loaded content, the screens its taps start, the
 * spec popup that adds to the cart or buys, the live video, and the flash-sale mode chosen by the
 * isMs extra. The helpers below open a page and wait for loaded text before returning. Taps go
 * through click(), which clears the tap and toast throttles and idles the main looper. Started
 * screens are read with next() and compared by component class. Cart changes are checked in the
 * backend's data through record(). Tests that add or buy call login() first, since signed out the
 * add button leads to the login screen.
 */
package com.quarador.sznc.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.fragment.BuyCarFragment;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.BigIamgeActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.adpter.MsTjAdapter;
import com.quarador.sznc.ui.sub_order.ShopConfirmOrderActivity;
import com.quarador.sznc.util.MSPUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page: what it shows, where it leads, adding to the cart and buying. */
public class ProductDetailTest extends ShopScreens {

    /**
     * Throws ClassCastException if the id names a non-text view, and NullPointerException if
     * nothing under root has it.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The product page as the shop list opens it, once its detail has come. */
    static ProductDetailActivity product(String id) {
        // Names the activity explicitly on the intent, together with the id extra the page reads.
        ProductDetailActivity a = open(ProductDetailActivity.class,
                new Intent().setClassName("com.quarador.sznc", ProductDetailActivity.class.getName()).putExtra("id", id));
        // An empty tv_name means the detail has not come yet, so waitFor keeps going until it has
        // text.
        waitFor("the product", () -> text(a.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return a;
    }

    /** The flash-sale page as the shop tab's "去抢购" opens it. */
    static ProductDetailActivity flashSale(String spikeId) {
        ProductDetailActivity a = open(ProductDetailActivity.class, new Intent()
                .putExtra("id", spikeId).putExtra("isMs", "1"));
        // The page counts as loaded only once the button shows a text other than 立即秒杀. The tests
        // then expect one of 立即抢购, 等待开始, 已抢完 or 已结束.
        waitFor("the flash sale", () -> text(a.getWindow().getDecorView(), R.id.tv_ms_name).length() > 0
                && !"立即秒杀".equals(text(a.getWindow().getDecorView(), R.id.tv_ms_name)));
        return a;
    }

    /** The "猜你喜欢" list (its id is also used inside the farming records' rows). */
    static RecyclerView suggestions(View v) {
        // Matching on the MsTjAdapter type rather than the id skips same-id lists nested in other
        // rows. The search is depth-first in child order and returns null when nothing matches.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MsTjAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = suggestions(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only class names are compared, so the intent must carry an explicit component. An implicit
     * one makes getComponent() null and this throws.
     */
    static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * The main screen is opened first so that the cart tap at the end has a MainActivity whose tab
     * and fragment can be checked.
     */
    @Test
    public void productPageShowsTheProductItsOriginAndSuggestionsAndLeadsToShopImagesCallAndCart() {
        MainActivity main = mainOnTab(1);
        ProductDetailActivity a = product("201");
        View root = a.getWindow().getDecorView();
        assertEquals("奉化桃花源果园", text(root, R.id.tv_store_name));
        assertEquals("6个装  |  12个装", text(root, R.id.tv_sku));
        assertEquals("￥68", text(root, R.id.tv_vip_price));
        assertEquals("满99包邮", text(root, R.id.tv_by));
        assertEquals("全场优惠券", text(root, R.id.tv_yhj_lx_1));
        assertEquals("店铺优惠券", text(root, R.id.tv_yhj_lx_2));
        // The origin text is waited for on its own, apart from tv_name, before the signature and
        // the records are read.
        waitFor("the traceability", () -> text(root, R.id.tv_cd).equals("产地：宁波市奉化区萧王庙街道林家村"));
        assertEquals("生产者签名：李师傅", text(root, R.id.tv_qm));
        RecyclerView records = a.findViewById(R.id.recyclerview_pzsy);
        // The second text of row 0 is checked, so the records' row layout must keep that text
        // second among its texts.
        assertEquals("施肥", rows(records).get(0).get(1));
        RecyclerView honours = a.findViewById(R.id.recyclerview_spyb);
        assertEquals(2, honours.getAdapter().getItemCount());

        // Tapping the first honour starts the big-image screen with that image's url extra.
        click(honours.getChildAt(0));
        Intent image = next(a);
        assertOpens(image, BigIamgeActivity.class);
        assertEquals("http://appapi.example/img/honor_1.png", image.getStringExtra("url"));

        // tv_dp opens the shop's page with the product's shop id, which is 103 for product 201.
        click(a.findViewById(R.id.tv_dp));
        Intent shop = next(a);
        assertOpens(shop, StoreDetialActivity.class);
        assertEquals("103", shop.getStringExtra("id"));

        click(a.findViewById(R.id.tv_lxkf));
        // The call button asks first in a dialog. Only its 拨打 button starts ACTION_DIAL, with the
        // number as a tel: URI.
        click(withText(dialog(), "拨打"));
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0574-88950003", dial.getDataString());

        // The list is looked up once and reused, and its rows are waited for by a product name
        // before the tap.
        RecyclerView suggestions = suggestions(a.getWindow().getDecorView());
        waitFor("the suggestions", () -> texts(suggestions).contains("东钱湖醉虾"));
        // Picking a suggestion reloads this same page with product 203: tv_name and the store name
        // change under the same root, with no next(a).
        tapRow(suggestions, "东钱湖醉虾");
        waitFor("the suggested product", () -> text(root, R.id.tv_name).equals("东钱湖醉虾"));
        assertEquals("东钱湖渔家乐", text(root, R.id.tv_store_name));
        // a share now shares the product on show
        MSPUtils.put("initUmeng", true);
        click(a.findViewById(R.id.iv_fx));
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_wechat) != null);
        click(dialog().findViewById(R.id.dialog_tv_wechat));
        List<ShareAction> shared = ShareAction.getShared();
        assertEquals("http://appapi.example/share?type=2&id=203", shared.get(shared.size() - 1).getWeb().toUrl());

        // The checks read the main screen made at the start, so they pass only if that instance
        // ends up on its cart tab with BuyCarFragment visible.
        click(a.findViewById(R.id.tv_go_gwc));
        assertOpens(next(a), MainActivity.class);
        assertEquals(2, ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
        assertTrue(fragment(main, BuyCarFragment.class).isVisible());
    }

    @Test
    public void liveBannerPlaysTheShopsCameraStream() {
        // Counting the players handed out so far lets the wait below notice the one made for this
        // page.
        int before = HikVideoPlayerFactory.getProvidedPlayers().size();
        ProductDetailActivity a = product("203");
        assertEquals(View.VISIBLE, a.findViewById(R.id.texture_view).getVisibility());
        waitFor("a player", () -> HikVideoPlayerFactory.getProvidedPlayers().size() > before);
        // Advances the main looper by one second so that work posted with a delay runs before the
        // url is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<HikVideoPlayer> players = HikVideoPlayerFactory.getProvidedPlayers();
        // The newest player belongs to this page, and it must have been asked for product 203's
        // stream.
        assertEquals("http://appapi.example/live/CAM10201.m3u8", players.get(players.size() - 1).getRequestedUrl());
    }

    /**
     * Signed out, the add tap starts ThirdLoginActivity instead of the popup. Signed in, it opens
     * the spec popup with 6个装 already selected.
     */
    @Test
    public void addToCartAsksToSignInThenAddsTheChosenSpecAndQuantity() {
        ProductDetailActivity out = product("201");
        click(out.findViewById(R.id.tv_jrgwc));
        assertOpens(next(out), ThirdLoginActivity.class);

        login();
        ProductDetailActivity a = product("201");
        click(a.findViewById(R.id.tv_jrgwc));
        View pop = popup();
        assertEquals("6个装", text(pop, R.id.tv_selected));
        RecyclerView specs = pop.findViewById(R.id.recyclerview_lb);
        // Choosing the second spec updates the popup's price to that spec's price.
        click(row(specs, "12个装"));
        assertEquals("￥128", text(pop, R.id.tv_sale_price));
        // iv_jia raises the count from 1 to 2. iv_sub is the popup's confirm, shown by the cart
        // confirmation that follows it.
        click(pop.findViewById(R.id.iv_jia));
        assertEquals("2", text(pop, R.id.tv_num));
        click(pop.findViewById(R.id.iv_sub));
        waitFor("the confirmation", () -> texts(dialog()).contains("已添加到购物车"));

        // The cart row is found by sku 2012, the second spec of 201. userId 1 is the signed-in
        // user and quantity 2 is the popup's count.
        JsonObject line = record("cart", "productSkuId", "2012");
        assertEquals("1", line.get("userId").getAsString());
        assertEquals(2, line.get("quantity").getAsInt());
        assertEquals("201", line.get("productId").getAsString());

        // The cart tab must list the new line by spec and product name once its load arrives.
        MainActivity main = mainOnTab(2);
        View cart = fragment(main, BuyCarFragment.class).getView();
        waitFor("the cart line", () -> texts(cart).contains("12个装"));
        assertTrue(texts(cart).contains("奉化水蜜桃"));
    }

    /**
     * A count typed into tv_num is what the confirm sends. With no spec tapped, the line goes to
     * the first spec, sku 2011.
     */
    @Test
    public void aQuantityTypedIntoThePopupGoesToTheCart() {
        login();
        ProductDetailActivity a = product("201");
        click(a.findViewById(R.id.tv_jrgwc));
        View pop = popup();
        ((TextView) pop.findViewById(R.id.tv_num)).setText("3");
        click(pop.findViewById(R.id.iv_sub));
        waitFor("the confirmation", () -> texts(dialog()).contains("已添加到购物车"));
        assertEquals(3, record("cart", "productSkuId", "2011").get("quantity").getAsInt());
    }

    @Test
    public void specPopupKeepsTheQuantityBetweenOneAndTheStockAndShowsTheShopsRefusal() {
        login();
        ProductDetailActivity a = product("201");
        click(a.findViewById(R.id.tv_jrgwc));
        View pop = popup();
        // At count 1 the minus button refuses with a toast and keeps 1. click() resets the toast
        // throttle first, so this toast is the newest.
        click(pop.findViewById(R.id.iv_jian));
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(pop, R.id.tv_num));
        ((TextView) pop.findViewById(R.id.tv_num)).setText("50");
        // With 50 typed, the plus button shows the other refusal toast and leaves the count
        // unchanged.
        click(pop.findViewById(R.id.iv_jia));
        assertEquals("数量不能大于库存", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(pop, R.id.tv_num));
        // iv_close hides the popup. isShowing() turns popup()'s IllegalStateException into false.
        click(pop.findViewById(R.id.iv_close));
        assertFalse(isShowing());

        // the eggs are out of stock: the shop refuses one more and the cart keeps its line as it was
        ProductDetailActivity eggs = product("205");
        // The record for sku 2051 must already exist, or get() below fails on null. Its quantity
        // stays 1 after the refusal toast.
        click(eggs.findViewById(R.id.tv_jrgwc));
        click(popup().findViewById(R.id.iv_sub));
        waitFor("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("cart", "productSkuId", "2051").get("quantity").getAsInt());
    }

    /**
     * Checks once without waiting: true while a popup window is showing, false when popup()
     * throws.
     */
    private static boolean isShowing() {
        try {
            popup();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Buying uses the same popup but starts order confirmation. The flash sale skips the popup and
     * orders the sale's sku directly.
     */
    @Test
    public void buyNowAndFlashSaleGoToOrderConfirmationWithTheChosenSpec() {
        login();
        ProductDetailActivity a = product("201");
        // tv_ljgm opens the spec popup, and its confirm starts ShopConfirmOrderActivity instead of
        // adding to the cart.
        click(a.findViewById(R.id.tv_ljgm));
        View pop = popup();
        click(row(pop.findViewById(R.id.recyclerview_lb), "12个装"));
        click(pop.findViewById(R.id.iv_sub));
        Intent order = next(a);
        assertOpens(order, ShopConfirmOrderActivity.class);
        // isMs is "0" for an ordinary purchase and "1" for the sale below. The bean extra is JSON
        // text holding the sku, quantity and shop id.
        assertEquals("0", order.getStringExtra("isMs"));
        JsonObject bean = com.google.gson.JsonParser.parseString(order.getStringExtra("bean")).getAsJsonObject();
        assertEquals("2012", bean.get("productSkuId").getAsString());
        assertEquals(1, bean.get("quantity").getAsInt());
        assertEquals("103", bean.get("shopId").getAsString());

        ProductDetailActivity sale = flashSale("1501");
        View root = sale.getWindow().getDecorView();
        // A running sale shows 立即抢购 and the sale price after a ¥ sign, and hides the add-to-cart
        // button.
        assertEquals("立即抢购", text(root, R.id.tv_ms_name));
        assertEquals("\u00A539.9", text(root, R.id.tv_ms_price));
        assertEquals(View.GONE, sale.findViewById(R.id.tv_jrgwc).getVisibility());
        // The sale button starts confirmation with sku 2011 and quantity 1, with no popup in
        // between.
        click(sale.findViewById(R.id.ll_ms_btn));
        Intent msOrder = next(sale);
        assertOpens(msOrder, ShopConfirmOrderActivity.class);
        assertEquals("1", msOrder.getStringExtra("isMs"));
        JsonObject msBean = com.google.gson.JsonParser.parseString(msOrder.getStringExtra("bean")).getAsJsonObject();
        assertEquals("2011", msBean.get("productSkuId").getAsString());
        assertEquals(1, msBean.get("quantity").getAsInt());
    }

    /**
     * The backend's spike record is edited between openings, and each fresh page reads the edit.
     * Only a running sale starts a screen.
     */
    @Test
    public void flashSaleButtonOrdersOnlyWhileTheSaleRuns() {
        login();
        // 1502 starts in 2030
        ProductDetailActivity waiting = flashSale("1502");
        // A sale not yet begun shows 等待开始, and its button starts nothing.
        assertEquals("等待开始", text(waiting.getWindow().getDecorView(), R.id.tv_ms_name));
        click(waiting.findViewById(R.id.ll_ms_btn));
        assertNull(shadowOf(waiting).getNextStartedActivity());

        // record() returns the object held in the backend's data, so addProperty changes what the
        // next page load receives.
        JsonObject spike = record("spikes", "id", "1501");
        // totalSale 20 makes the page show 已抢完. Setting it back to 5 lets the end time decide the
        // state.
        spike.addProperty("totalSale", 20);
        ProductDetailActivity soldOut = flashSale("1501");
        assertEquals("已抢完", text(soldOut.getWindow().getDecorView(), R.id.tv_ms_name));
        click(soldOut.findViewById(R.id.ll_ms_btn));
        assertNull(shadowOf(soldOut).getNextStartedActivity());

        spike.addProperty("totalSale", 5);
        // An end time already past makes the page show 已结束, and the button again starts nothing.
        spike.addProperty("endTime", "2024-06-30 23:59:59");
        ProductDetailActivity ended = flashSale("1501");
        assertEquals("已结束", text(ended.getWindow().getDecorView(), R.id.tv_ms_name));
        click(ended.findViewById(R.id.ll_ms_btn));
        assertNull(shadowOf(ended).getNextStartedActivity());
    }
}
