/*
 * Drives the app's checkout screens under Robolectric against a backend whose JSON data the tests
 * read and change directly. The path runs from the screen that launches each checkout, through
 * coupon choice and order placement, to the payment page. Each test logs in, counts the existing
 * orders, opens a checkout with the intent its launching screen produced, and waits for the quotes
 * before acting. A coupon choice goes through the chooser screen, whose result is handed back to
 * the checkout with receiveResult, and the checkout then re-quotes. After submitting, the tests
 * check the orders appended past the recorded count, the coupon and cart records, and the payment
 * URL.
 */
package com.quarador.sznc.checkout;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.cart.CartTest;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.farmhouse.FarmHouseDetailsActicity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.sub_order.ConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.HouseConfimOrderActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;
import com.quarador.sznc.ui.sub_order.ShopConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.ShopCartConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmRequestBean;

import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checkout screens: from the cart, buy-now, service packages and farm stays, and payment. */
public class CheckoutTest extends AppTest {

    /**
     * Reads the current text of the view with this id; the cast throws ClassCastException if the
     * id belongs to a view that is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but looks inside a row or page view, so the id is resolved
     * only within that subtree.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        CartTest.quietTaps();
        a.findViewById(id).performClick();
        // The condition is always true, so this call is made for whatever waitFor does around its
        // check, not for the condition itself.
        waitFor("idle", () -> true);
    }

    /** On the coupon screen the checkout opened, waits for the coupons. */
    static ChooseCouponActivity coupons(Intent request, int rows) {
        ChooseCouponActivity choose = open(ChooseCouponActivity.class, request);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        // With no rows the list holds only the empty-state text, so the wait looks for that text
        // instead of counting rows.
        if (rows == 0) {
            waitFor("no coupons", () -> texts(list).contains("暂无优惠券"));
        } else {
            // Both the adapter count and the laid-out child count must match, so that callers can
            // use getChildAt(row) right after this returns.
            waitFor(rows + " coupons", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        }
        return choose;
    }

    /**
     * Opens a checkout screen and waits for both quotes it asks for (on create and on resume), so
     * a late first quote cannot undo a later step. Each quote sets the total.
     */
    static <T extends Activity> T quoted(Class<T> cls, Intent intent) {
        // The activity is only created here, so the watcher below is attached before the first
        // quote can change the total.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
        T a = controller.get();
        // A one-element array, because the anonymous watcher can only change a variable that is
        // effectively final.
        final int[] quotes = {0};
        ((TextView) a.findViewById(R.id.tv_all_price)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every change to the total text, whatever its value; a screen that quotes
                // only once leaves this at 1 and never meets the wait below.
                quotes[0]++;
            }
        });
        // Runs the rest of the lifecycle by hand, so the resume quote starts only after the
        // watcher is in place.
        controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
        waitFor("the screen's two quotes", () -> quotes[0] == 2);
        return a;
    }

    /** Taps the coupon's button and hands the coupon screen's result back to the checkout. */
    static void use(ChooseCouponActivity choose, int row, Activity checkout, Intent request) {
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        CartTest.quietTaps();
        tap(list, list.getChildAt(row).findViewById(R.id.tv_sy));
        // The chooser must have finished itself with a result before that result is forwarded.
        assertTrue(choose.isFinishing());
        // The original request intent is passed so Robolectric can match the result to the
        // startActivityForResult call that opened the chooser.
        shadowOf(checkout).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    static JsonObject bean(Intent intent) {
        // The checkout screens carry their request as JSON text in the "bean" extra, and this
        // parses it back for field checks.
        return JsonParser.parseString(intent.getStringExtra("bean")).getAsJsonObject();
    }

    /**
     * Returns the orders from index before to the end, which assumes the backend appends new
     * orders; with before = 3 and 5 orders, this returns elements 3 and 4.
     */
    List<JsonObject> newOrders(int before) {
        JsonArray orders = backend.data().getAsJsonArray("orders");
        List<JsonObject> out = new ArrayList<>();
        for (int i = before; i < orders.size(); i++) {
            out.add(orders.get(i).getAsJsonObject());
        }
        return out;
    }

    /**
     * Linear search of one collection by string id; returns null when no record matches, and the
     * tests rely on that to check that a cart row was removed.
     */
    JsonObject record(String col, String id) {
        for (JsonElement e : backend.data().getAsJsonArray(col)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cart screen's settle opens this screen with the selected cart ids as "bean". */
    private ShopCartConfirmOrderActivity cartCheckout(String... cartIds) {
        ShopCartConfirmRequestBean request = new ShopCartConfirmRequestBean();
        // The ids are serialized with Gson into the same "bean" JSON that the cart screen's settle
        // button sends.
        request.setCartIds(Arrays.asList(cartIds));
        ShopCartConfirmOrderActivity a = quoted(ShopCartConfirmOrderActivity.class,
                new Intent().putExtra("bean", new Gson().toJson(request)));
        RecyclerView shops = a.findViewById(R.id.recyclerview);
        // Expects one shop row per cart id, which holds here because each id given comes from a
        // different shop.
        waitFor("the quote", () -> shops.getChildCount() == cartIds.length);
        return a;
    }

    private View shopRow(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(i);
    }

    private Intent tapCoupon(Activity a, int shop) {
        CartTest.quietTaps();
        // The coupon row sits inside the shop's row, so the tap goes through the RecyclerView that
        // holds it.
        tap(a.findViewById(R.id.recyclerview), shopRow(a, shop).findViewById(R.id.tv_yhj_jg));
        // The chooser is started for a result; the returned intent is the request later passed to
        // coupons and use.
        Intent request = next(a);
        assertEquals(ChooseCouponActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    @Test
    public void cartCheckoutQuotesTakesACouponAndPlacesTheOrdersThenOpensPayment() {
        login();
        // Only orders added after this count belong to the test, which is why newOrders starts
        // here.
        int before = backend.data().getAsJsonArray("orders").size();
        ShopCartConfirmOrderActivity a = cartCheckout("951", "952");
        assertEquals("四明山云上农庄", text(shopRow(a, 0), R.id.tv_shop_name));
        assertTrue(texts(shopRow(a, 0)).contains("四明山高山笋干"));
        assertEquals("宁海茶香小院", text(shopRow(a, 1), R.id.tv_shop_name));
        assertEquals("陈晓", text(a, R.id.tv_sh_name));
        assertEquals("浙江省宁波市鄞州区首南街道天童南路588号", text(a, R.id.tv_full_address));
        assertEquals("共3件", text(a, R.id.tv_num_js));
        // 39 x 2 + 8 freight, 98 + 8 freight
        assertEquals("￥176.00", text(a, R.id.tv_yj_price));
        // The goods total is 78 + 98 = 176, and the payable total is (78 + 8) + (98 + 8) = 192.
        assertEquals("￥192.00", text(a, R.id.tv_all_price));

        Intent request = tapCoupon(a, 0);
        JsonObject sent = bean(request);
        assertEquals("101", sent.get("shopId").getAsString());
        // The chooser receives shop 0's goods total without freight: 39 x 2 = 78.00.
        assertEquals("78.00", sent.get("payAmount").getAsString());
        ChooseCouponActivity choose = coupons(request, 1);
        assertEquals("新人无门槛券", text(((RecyclerView) choose.findViewById(R.id.recyclerview)).getChildAt(0), R.id.tv_name));
        use(choose, 0, a, request);
        // The five-off coupon lowers the payable total from 192 to 187.
        waitFor("the new quote", () -> text(a, R.id.tv_all_price).equals("￥187.00"));
        assertEquals("- ￥5.00", text(shopRow(a, 0), R.id.tv_yhj_jg));

        ((EditText) a.findViewById(R.id.et_content)).setText("请尽快发货");
        // The remark is typed before submitting so the test can check that it reaches the order.
        click(a, R.id.tv_sub);
        Intent pay = next(a);
        assertEquals(PayWebView.class.getName(), pay.getComponent().getClassName());

        List<JsonObject> orders = newOrders(before);
        assertEquals(2, orders.size());
        assertEquals("0", orders.get(0).get("status").getAsString());
        // Shop 0's order is 78 + 8 freight - 5 coupon = 81.00, and it carries the coupon id and
        // the remark.
        assertEquals("81.00", orders.get(0).get("payAmount").getAsString());
        assertEquals("711", orders.get(0).get("couponId").getAsString());
        assertEquals("请尽快发货", orders.get(0).get("remark").getAsString());
        assertEquals("106.00", orders.get(1).get("payAmount").getAsString());
        // Both order ids are joined with a comma into one payment URL, in the order the orders
        // were created.
        assertTrue(pay.getStringExtra("url").endsWith("/payCenter?orderId=" + orders.get(0).get("id").getAsString()
                + "," + orders.get(1).get("id").getAsString()));
        // Status "1" marks coupon 711 as used once the order is placed.
        assertEquals("1", record("userCoupons", "711").get("status").getAsString());
        // The two cart rows that were checked out are removed, while row 953, which was not
        // selected, stays.
        assertEquals(null, record("cart", "951"));
        assertEquals(null, record("cart", "952"));
        assertNotNull(record("cart", "953"));
    }

    @Test
    public void aCouponOneShopUsesIsLeftOutForTheOtherShopButStaysChoosableForItsOwn() {
        login();
        ShopCartConfirmOrderActivity a = cartCheckout("951", "952");
        Intent first = tapCoupon(a, 0);
        use(coupons(first, 1), 0, a, first);
        waitFor("the coupon", () -> text(shopRow(a, 0), R.id.tv_yhj_jg).equals("- ￥5.00"));

        Intent other = tapCoupon(a, 1);
        // Once shop 0 holds coupon 711, the other shop's request lists it as taken, so its chooser
        // shows no coupons.
        assertEquals("[\"711\"]", bean(other).get("couponIdList").toString());
        coupons(other, 0);

        Intent own = tapCoupon(a, 0);
        // Shop 0's own request leaves out the coupon it already holds, so the same coupon can
        // still be chosen again there.
        assertEquals("[]", bean(own).get("couponIdList").toString());
        coupons(own, 1);
    }

    /** The product screen (opened with the product id, and isMs "1" for a flash sale). */
    private Intent buyFromProductScreen(String id, String isMs, int button) {
        Intent intent = new Intent().putExtra("id", id);
        // Without isMs the extra is left out, and the product screen treats the product as a
        // normal sale.
        if (isMs != null) {
            intent.putExtra("isMs", isMs);
        }
        ProductDetailActivity product = open(ProductDetailActivity.class, intent);
        waitFor("the product", () -> text(product, R.id.tv_name).length() > 0);
        click(product, button);
        // Buy now opens a spec picker popup first, while the flash-sale button goes straight to
        // the order screen.
        if (button == R.id.tv_ljgm) {
            // buy now opens the spec picker; its confirm goes on to the order
            android.widget.PopupWindow pop = shadowOf(product.getApplication()).getLatestPopupWindow();
            CartTest.quietTaps();
            // The picker's confirm button is what starts the order screen that next() reads below.
            pop.getContentView().findViewById(R.id.iv_sub).performClick();
        }
        Intent order = next(product);
        assertEquals(ShopConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    @Test
    public void buyNowQuotesReQuotesOnPlusTakesACouponAndPlacesTheOrder() {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        Intent intent = buyFromProductScreen("201", null, R.id.tv_ljgm);
        // isMs was not passed to the product screen, yet the product screen still sends "0" to the
        // order screen.
        assertEquals("0", intent.getStringExtra("isMs"));
        // The spec picker sends its preselected SKU, confirmed without choosing another spec.
        assertEquals("2011", bean(intent).get("productSkuId").getAsString());
        ShopConfirmOrderActivity a = quoted(ShopConfirmOrderActivity.class, intent);
        waitFor("the quote", () -> text(a, R.id.tv_name).equals("奉化水蜜桃"));
        assertEquals("6个装", text(a, R.id.tv_tip));
        assertEquals("奉化桃花源果园", text(a, R.id.tv_shop_name));
        assertEquals("￥68.00", text(a, R.id.tv_price));
        assertEquals("陈晓", text(a, R.id.tv_sh_name));
        // below the free-freight amount (99) the default freight applies
        assertEquals("￥8.00", text(a, R.id.tv_yf_jg));
        // One item: 68 + 8 freight = 76.
        assertEquals("￥76.00", text(a, R.id.tv_all_price));

        click(a, R.id.iv_jia);
        waitFor("the new quote", () -> text(a, R.id.tv_num).equals("2"));
        assertEquals("共2件", text(a, R.id.tv_num_js));
        // Two items make 2 x 68 = 136, which reaches the free-freight amount of 99, so freight
        // drops to ￥0.
        assertEquals("￥0", text(a, R.id.tv_yf_jg));
        assertEquals("￥136.00", text(a, R.id.tv_all_price));

        click(a, R.id.tv_yhj_jg);
        Intent request = next(a);
        assertEquals("103", bean(request).get("shopId").getAsString());
        // The chooser receives the requoted goods total, not the first quote.
        assertEquals("136.00", bean(request).get("payAmount").getAsString());
        // the user's own no-threshold coupon, and the shop's coupon still to be received
        ChooseCouponActivity choose = coupons(request, 2);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        assertEquals("立即使用", text(list.getChildAt(0), R.id.tv_sy));
        assertEquals("领取并使用", text(list.getChildAt(1), R.id.tv_sy));
        use(choose, 0, a, request);
        // The coupon takes 5 off 136, so the total becomes 131.
        waitFor("the coupon", () -> text(a, R.id.tv_all_price).equals("￥131.00"));
        assertEquals("- ￥5.00", text(a, R.id.tv_yhj_jg));

        ((EditText) a.findViewById(R.id.et_content)).setText("送人的");
        click(a, R.id.tv_sub);
        Intent pay = next(a);
        assertEquals(PayWebView.class.getName(), pay.getComponent().getClassName());
        List<JsonObject> orders = newOrders(before);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertTrue(pay.getStringExtra("url").endsWith("/payCenter?orderId=" + order.get("id").getAsString()));
        assertEquals("0", order.get("status").getAsString());
        assertEquals("131.00", order.get("payAmount").getAsString());
        assertEquals("送人的", order.get("remark").getAsString());
        assertEquals("陈晓", order.get("receiverName").getAsString());
        // The quantity set with the plus button, not the one from the product screen, reaches the
        // order line.
        assertEquals(2, order.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("productQuantity").getAsInt());
        assertEquals("1", record("userCoupons", "711").get("status").getAsString());
    }

    @Test
    public void flashSaleHasNoCouponNorQuantityAndGoesThroughTheFlashSaleOrder() {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        Intent intent = buyFromProductScreen("1501", "1", R.id.ll_ms_btn);
        assertEquals("1", intent.getStringExtra("isMs"));
        ShopConfirmOrderActivity a = quoted(ShopConfirmOrderActivity.class, intent);
        waitFor("the quote", () -> text(a, R.id.tv_price).equals("￥39.90"));
        // A flash sale hides the coupon row and the plus button, so only quantity 1 and no coupon
        // are possible.
        assertEquals(View.GONE, a.findViewById(R.id.ll_yhj).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_jia).getVisibility());
        // 39.90 plus the default freight of 8 (below 99) makes 47.90.
        assertEquals("￥47.90", text(a, R.id.tv_all_price));

        click(a, R.id.tv_sub);
        assertEquals(PayWebView.class.getName(), next(a).getComponent().getClassName());
        JsonObject order = newOrders(before).get(0);
        assertEquals("47.90", order.get("payAmount").getAsString());
        // The order line keeps the flash-sale id, so the order is placed as a flash-sale order.
        assertEquals("1501", order.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("spikeId").getAsString());
        // Placing the order raises the flash sale's totalSale, which reads 6 after this one order.
        assertEquals(6, record("spikes", "1501").get("totalSale").getAsInt());
    }

    @Test
    public void buyNowMinusStopsAtOneAndWithoutAnAddressTheOrderIsNotSubmitted() {
        login();
        // Replacing the user's addresses with an empty array before the screen opens leaves the
        // checkout with no default address.
        backend.data().add("addresses", new JsonArray());
        Intent intent = buyFromProductScreen("201", null, R.id.tv_ljgm);
        ShopConfirmOrderActivity a = quoted(ShopConfirmOrderActivity.class, intent);
        waitFor("the quote", () -> text(a, R.id.tv_num).equals("1"));
        assertEquals("请选择收货地址", text(a, R.id.tv_sh_name));

        // At quantity 1 the minus button leaves the count as it is and shows the minimum-count
        // message.
        click(a, R.id.iv_jian);
        waitFor("the message", () -> "最小个数不能为0".equals(ShadowToast.getTextOfLatestToast()));
        CartTest.quietTaps();
        click(a, R.id.tv_sub);
        waitFor("the message", () -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting without an address only shows the message, and no payment screen is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The eat-well package screen, opened from the package list with the package's name and id. */
    private Intent orderFromPackageScreen(String id, String name) {
        EatWellDrinkWellPackageDetailsActicity screen = open(EatWellDrinkWellPackageDetailsActicity.class,
                new Intent().putExtra("list", "[{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}]").putExtra("index", 0));
        // The package details live in the pager's first fragment, so views are looked up in its
        // view.
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // the price row shows from the start: wait for the package's own price
        waitFor("the package", () -> page.findViewById(R.id.ll_price).getVisibility() == View.VISIBLE
                && text(page, R.id.tv_sale_price).startsWith("￥"));
        CartTest.quietTaps();
        page.findViewById(R.id.tv_sub).performClick();
        Intent order = next(screen);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    @Test
    public void serviceOrderQuotesReQuotesOnPlusAndCouponAndPlacesTheOrder() {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        Intent intent = orderFromPackageScreen("301", "农家土菜四人套餐");
        JsonObject sent = bean(intent);
        assertEquals("301", sent.get("productId").getAsString());
        assertEquals(1, sent.get("quantity").getAsInt());
        // A package order is sent with fromType "2"; the farm stay below uses "3".
        assertEquals("2", sent.get("fromType").getAsString());
        ConfirmOrderActivity a = quoted(ConfirmOrderActivity.class, intent);
        waitFor("the quote", () -> text(a, R.id.tv_name).equals("农家土菜四人套餐"));
        assertEquals("随时退 | 免预约 | 过期退 ", text(a, R.id.tv_tip));
        assertEquals("￥128.00", text(a, R.id.tv_price));
        // A service package has no freight, so the total equals the unit price of 128.
        assertEquals("￥128.00", text(a, R.id.tv_all_price));
        assertEquals("未选择优惠券", text(a, R.id.tv_yhj_jg));

        click(a, R.id.iv_jia);
        waitFor("the new quote", () -> text(a, R.id.tv_num).equals("2"));
        assertEquals("共2件", text(a, R.id.tv_num_js));
        // Two packages make 2 x 128 = 256.
        assertEquals("￥256.00", text(a, R.id.tv_all_price));

        click(a, R.id.tv_yhj_jg);
        Intent request = next(a);
        assertEquals("101", bean(request).get("shopId").getAsString());
        assertEquals("256.00", bean(request).get("payAmount").getAsString());
        use(coupons(request, 1), 0, a, request);
        // The five-off coupon leaves 256 - 5 = 251.
        waitFor("the coupon", () -> text(a, R.id.tv_all_price).equals("￥251.00"));
        assertEquals("- ￥5.00", text(a, R.id.tv_yhj_jg));
        // The original price row still shows the total before the coupon.
        assertEquals("￥256.00", text(a, R.id.tv_yj_price));

        ((EditText) a.findViewById(R.id.et_content)).setText("中午到");
        click(a, R.id.tv_sub);
        Intent pay = next(a);
        assertEquals(PayWebView.class.getName(), pay.getComponent().getClassName());
        JsonObject order = newOrders(before).get(0);
        assertTrue(pay.getStringExtra("url").endsWith("/payCenter?orderId=" + order.get("id").getAsString()));
        assertEquals("0", order.get("status").getAsString());
        assertEquals("2", order.get("fromType").getAsString());
        assertEquals("251.00", order.get("payAmount").getAsString());
        assertEquals("中午到", order.get("remark").getAsString());
        // The order carries the quantity and remark set on the screen, with fromType "2".
        assertEquals(2, order.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("productQuantity").getAsInt());
    }

    @Test
    public void serviceOrderMinusStopsAtOneAndThePayRowsChangeNothing() {
        login();
        ConfirmOrderActivity a = quoted(ConfirmOrderActivity.class, orderFromPackageScreen("301", "农家土菜四人套餐"));
        waitFor("the quote", () -> text(a, R.id.tv_num).equals("1"));
        // As with buy now, the minus button stops at 1 and shows a toast.
        click(a, R.id.iv_jian);
        waitFor("the message", () -> "最小个数不能为0".equals(ShadowToast.getTextOfLatestToast()));
        // the pay rows are bound (their ids pinned for the raw ids the screen's @OnClick lists)
        assertTrue(a.findViewById(R.id.ll_pay_wx).hasOnClickListeners());
        assertTrue(a.findViewById(R.id.ll_pay_zfb).hasOnClickListeners());
        assertEquals(2131296767, R.id.ll_pay_wx);
        assertEquals(2131296768, R.id.ll_pay_zfb);
        // Tapping the Alipay row changes neither the quantity nor starts another screen.
        click(a, R.id.ll_pay_zfb);
        assertEquals("1", text(a, R.id.tv_num));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The farm-stay screen, opened from the farm-stay list with the room id and the chosen dates. */
    private Intent bookFromRoomScreen(String id, String start, String end) {
        FarmHouseDetailsActicity room = open(FarmHouseDetailsActicity.class,
                new Intent().putExtra("id", id).putExtra("startTime", start).putExtra("ednTime", end));
        // Waits for both the room name and the nights text starting with "共", so the submit below
        // sends a full quote.
        waitFor("the room", () -> text(room, R.id.tv_name).length() > 0 && text(room, R.id.tv_jw).startsWith("共"));
        click(room, R.id.tv_sub);
        Intent order = next(room);
        assertEquals(HouseConfimOrderActivity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    @Test
    public void farmStayOrderPicksRoomsTakesTheGuestAndPlacesTheOrder() {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        Intent intent = bookFromRoomScreen("311", "2030-03-08", "2030-03-10");
        JsonObject sent = bean(intent);
        assertEquals("311", sent.get("productId").getAsString());
        assertEquals("3", sent.get("fromType").getAsString());
        // The chosen start date goes on in the bean, next to the product id and fromType "3".
        assertEquals("2030-03-08", sent.get("startDate").getAsString());
        // Opened with open rather than quoted, so the test waits only for the room name.
        HouseConfimOrderActivity a = open(HouseConfimOrderActivity.class, intent);
        // The stay text is built from the dates in the bean: two nights between check-in and
        // check-out.
        assertEquals("03-08 周五入住 - 03-10 周日离店  共2晚", text(a, R.id.tv_time));
        waitFor("the quote", () -> text(a, R.id.tv_name).equals("云上观景大床房"));
        assertEquals("1间", text(a, R.id.tv_house_num));
        // 398 a night for 2 nights
        assertEquals("￥796.00", text(a, R.id.tv_all_price));
        // The guest mobile is filled in from the logged-in user's mobile, while the guest name
        // starts empty.
        assertEquals("13800138000", text(a, R.id.tv_person_mobile));

        click(a, R.id.tv_house_num);
        RecyclerView counts = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // The room-count popup offers 1 to 5 rooms, and row 1 stands for 2 rooms.
        waitFor("the room counts", () -> counts.getChildCount() == 5);
        assertEquals("5间", text(counts.getChildAt(4), R.id.tv_name));
        tap(counts, counts.getChildAt(1));
        // 398 a night x 2 nights x 2 rooms = 1592.
        waitFor("the new quote", () -> text(a, R.id.tv_all_price).equals("￥1592.00"));
        assertEquals("2间", text(a, R.id.tv_house_num));
        assertEquals("￥1592.00", text(a, R.id.tv_yj_price));

        click(a, R.id.tv_yhj_jg);
        Intent request = next(a);
        assertEquals("3", bean(request).get("fromType").getAsString());
        use(coupons(request, 1), 0, a, request);
        // The five-off coupon leaves 1592 - 5 = 1587.
        waitFor("the coupon", () -> text(a, R.id.tv_all_price).equals("￥1587.00"));

        ((EditText) a.findViewById(R.id.tv_person_name)).setText("陈晓");
        ((EditText) a.findViewById(R.id.et_content)).setText("晚到");
        click(a, R.id.tv_sub);
        Intent pay = next(a);
        assertEquals(PayWebView.class.getName(), pay.getComponent().getClassName());
        JsonObject order = newOrders(before).get(0);
        assertTrue(pay.getStringExtra("url").endsWith("/payCenter?orderId=" + order.get("id").getAsString()));
        assertEquals("3", order.get("fromType").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("1587.00", order.get("payAmount").getAsString());
        // The guest name and mobile reach the order as concatName and concatPhone, next to the
        // stay dates and the room count.
        assertEquals("陈晓", order.get("concatName").getAsString());
        assertEquals("13800138000", order.get("concatPhone").getAsString());
        assertEquals("2030-03-08", order.get("startDate").getAsString());
        assertEquals("2030-03-10", order.get("endDate").getAsString());
        assertEquals("晚到", order.get("remark").getAsString());
        assertEquals(2, order.getAsJsonArray("orderItemList").get(0).getAsJsonObject().get("productQuantity").getAsInt());
    }

    @Test
    public void farmStayOrderNeedsTheGuestNameAndAValidMobile() {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        HouseConfimOrderActivity a = open(HouseConfimOrderActivity.class, bookFromRoomScreen("311", "2030-03-08", "2030-03-10"));
        waitFor("the quote", () -> text(a, R.id.tv_name).equals("云上观景大床房"));
        // The first submit has an empty guest name, so it is refused before the mobile is checked.
        click(a, R.id.tv_sub);
        waitFor("the message", () -> "请输入入住人姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.tv_person_name)).setText("陈晓");
        ((EditText) a.findViewById(R.id.tv_person_mobile)).setText("1380013");
        click(a, R.id.tv_sub);
        waitFor("the message", () -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Neither refusal sends an order, so the order count stays as recorded.
        assertEquals(before, backend.data().getAsJsonArray("orders").size());
    }

    /** Places a package order as the service checkout does and opens the payment screen it starts. */
    private PayWebView payScreen() {
        ConfirmOrderActivity a = quoted(ConfirmOrderActivity.class,
                new Intent().putExtra("bean", "{\"productId\":\"301\",\"quantity\":1,\"fromType\":\"2\"}"));
        waitFor("the quote", () -> text(a, R.id.tv_name).equals("农家土菜四人套餐"));
        click(a, R.id.tv_sub);
        // The intent the submit started opens the payment screen, so its web view loads the
        // payment URL.
        return open(PayWebView.class, next(a));
    }

    /** The page the web view shows, as the stand-in serves it. */
    private static String page(String url) throws java.io.IOException {
        // A synchronous OkHttp call; try-with-resources closes the response after its body is
        // read.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static String link(String html, String text) {
        // The link text goes into the regex as it is, so it must not hold regex special
        // characters; the first matching anchor wins.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a href=\"([^\"]+)\">" + text + "</a>").matcher(html);
        // Fails with the link text as message when the page has no such anchor.
        assertTrue(text, m.find());
        return m.group(1);
    }

    @Test
    public void paymentShowsTheCashierPageTheOrderStaysUnpaidAndItsLinkOpensTheOrders() throws Exception {
        login();
        int before = backend.data().getAsJsonArray("orders").size();
        PayWebView pay = payScreen();
        android.webkit.WebView web = pay.findViewById(R.id.webview);
        // Robolectric records the URL the payment screen loaded, and it must point at the new
        // order.
        String url = shadowOf(web).getLastLoadedUrl();
        JsonObject order = newOrders(before).get(0);
        assertTrue(url.endsWith("/payCenter?orderId=" + order.get("id").getAsString()));
        String html = page(url);
        assertTrue(html.contains(order.get("orderSn").getAsString()));
        assertTrue(html.contains("应付 ￥128.00"));
        assertTrue(html.contains("订单保持待支付"));
        // Showing the payment page does not change the order, which stays at status "0".
        assertEquals("0", record("orders", order.get("id").getAsString()).get("status").getAsString());

        // Passing the link to the web view client directly acts like a tap on it; the client opens
        // the order list and finishes the payment screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(html, "查看订单"));
        assertEquals(OrderListActicity.class.getName(), next(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void paymentHomeLinkOpensTheHomeTabAndBackOpensTheOrders() throws Exception {
        login();
        PayWebView pay = payScreen();
        android.webkit.WebView web = pay.findViewById(R.id.webview);
        List<RxBusEvent> events = new ArrayList<>();
        // Subscribes before the link is followed, so the event the payment screen posts is caught.
        RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(events::add);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(page(shadowOf(web).getLastLoadedUrl()), "返回首页"));
        assertEquals(MainActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals(1, events.size());
        // The one event has type 1 and position 0, next to starting MainActivity.
        assertEquals(1, events.get(0).getType());
        assertEquals(0, events.get(0).getPosition1());
        assertTrue(pay.isFinishing());

        PayWebView again = payScreen();
        // A back key-up on the payment screen also opens the order list and finishes the screen.
        again.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(OrderListActicity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
