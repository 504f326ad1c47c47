/*
 * Tests coupon claiming and use through the app's screens, checking both the rows shown and the
 * backend's userCoupons and couponRules records. Coupons are claimed from a product's coupon
 * screen and from the coupon centre on the home tab, chosen at checkout, and listed under my
 * coupons. Screens are opened with the intents that their launching screens produced, so each step
 * also checks what the previous screen sent. Row buttons are read through shown, which trims the
 * padded button texts before comparing.
 */
package com.quarador.sznc.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.R;
import com.quarador.sznc.shop.ShopScreens;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.coupon.CouponActivity;
import com.quarador.sznc.ui.coupon.MyCouponActivity;
import com.quarador.sznc.ui.coupon.ReceiveCouponActivity;
import com.quarador.sznc.ui.home.fragment.HomeFragment;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.fragment.MyFragment;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.sub_order.ShopConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Claiming coupons (from a product, in the coupon centre), choosing one at checkout, my coupons. */
public class CouponTest extends ShopScreens {

    /** The texts under the view, trimmed (the buttons pad theirs with spaces). */
    static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        for (String t : texts(v)) {
            out.add(t.trim());
        }
        return out;
    }

    /** A tap on the row's button (领取 / 立即使用 / 领取并使用). */
    static void tapButton(RecyclerView list, int row) {
        // Each row's action button has id tv_sy, and its text shows whether it claims, uses, or
        // claims and uses.
        tap(list, list.getChildAt(row).findViewById(R.id.tv_sy));
    }

    /** The user's coupons of this rule in the stand-in. */
    private int taken(String ruleId) {
        // Counts the records held by userId "1" for this rule; in a test where userId "1" holds no
        // coupon of rule 703, a successful claim makes this 1.
        int n = 0;
        for (com.google.gson.JsonElement e : backend.data().getAsJsonArray("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (ruleId.equals(c.get("couponRuleId").getAsString()) && "1".equals(c.get("userId").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private static Intent claimScreenOfProduct(String productId) {
        ProductDetailActivity product = open(ProductDetailActivity.class, new Intent().putExtra("id", productId));
        // The product's first coupon label fills in only when the product has loaded, so the claim
        // link is tapped after that.
        waitFor("the product", () -> ((TextView) product.findViewById(R.id.tv_yhj_lx_1)).getText().length() > 0);
        click(product.findViewById(R.id.tv_lj));
        Intent intent = next(product);
        assertEquals(ReceiveCouponActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView myCoupons() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The coupon row of the my tab starts the my-coupons screen, which is then opened from
        // that intent.
        click(fragment(main, MyFragment.class).getView().findViewById(R.id.ll_yhj));
        Intent intent = next(main);
        assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
        MyCouponActivity mine = open(MyCouponActivity.class, intent);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // Waits for any row only; callers wait again for the exact rows they expect.
        waitFor("my coupons", () -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void productCouponScreenListsTheShopsCouponsAndClaimsOneIntoMyCoupons() {
        login();
        Intent intent = claimScreenOfProduct("201");
        JsonObject request = JsonParser.parseString(intent.getStringExtra("bean")).getAsJsonObject();
        // Product 201 belongs to shop 103, and the claim screen asks for that shop's coupons.
        assertEquals("103", request.get("shopId").getAsString());

        ReceiveCouponActivity claim = open(ReceiveCouponActivity.class, intent);
        RecyclerView list = claim.findViewById(R.id.recyclerview);
        waitFor("the shop's coupons", () -> list.getChildCount() == 2);
        // Row 0 is a coupon the user already holds, so it shows 已领取 instead of a claim button.
        assertTrue(shown(list.getChildAt(0)).containsAll(Arrays.asList("新人无门槛券", "无门槛立减", "永久使用", "已领取")));
        assertTrue(shown(list.getChildAt(1)).containsAll(Arrays.asList("桃花源满60减10", "满60减10", "2024-01-01至2030-12-31", "￥10", "领 取")));

        tapButton(list, 1);
        waitFor("the claimed coupon", () -> shown(list.getChildAt(1)).contains("已领取"));
        assertEquals(1, taken("703"));
        // The claim also lowers the rule's remaining count, which reads 49 afterwards.
        assertEquals(49, record("couponRules", "id", "703").get("remainNum").getAsInt());

        RecyclerView mine = myCoupons();
        // The claimed coupon appears in my coupons without any other step.
        waitFor("the new coupon", () -> shown(mine).contains("桃花源满60减10"));
    }

    @Test
    public void productCouponScreenShowsARefusedClaimAndIgnoresTakenCoupons() {
        login();
        // the fishing farm's coupon is all given out
        ReceiveCouponActivity claim = open(ReceiveCouponActivity.class, claimScreenOfProduct("203"));
        RecyclerView list = claim.findViewById(R.id.recyclerview);
        waitFor("the shop's coupons", () -> shown(list).contains("渔家乐满150减20"));
        tapButton(list, 0);
        // Tapping a held coupon's button leaves the row as 已领取 at once.
        assertTrue(shown(list.getChildAt(0)).contains("已领取"));
        tapButton(list, 1);
        waitFor("the refusal", () -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        // Rule 705 has none left, so the claim is refused with a toast and no coupon is added.
        assertEquals(0, taken("705"));
        // The tap on the held coupon did not add a second one, so the user still has exactly one
        // of rule 701.
        assertEquals(1, taken("701"));
    }

    @Test
    public void couponCentreFromTheHomeTileListsAllCouponsAndClaims() {
        login();
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView tiles = fragment(main, HomeFragment.class).getView().findViewById(R.id.jgq_recyclerview);
        waitFor("the tiles", () -> shown(tiles).contains("领券中心"));
        tapRow(tiles, "领券中心");
        Intent intent = next(main);
        assertEquals(CouponActivity.class.getName(), intent.getComponent().getClassName());

        CouponActivity centre = open(CouponActivity.class, intent);
        RecyclerView list = centre.findViewById(R.id.recyclerview);
        waitFor("the coupons", () -> list.getChildCount() == 5);
        // The centre lists every shop's coupons, not just one shop's, in this order.
        assertEquals(Arrays.asList("新人无门槛券", "全场满100减15", "桃花源满60减10", "云上农庄满200减30", "渔家乐满150减20"), firstTexts(list));
        assertTrue(shown(list.getChildAt(0)).contains("已领取"));
        assertTrue(shown(list.getChildAt(2)).contains("领 取"));

        tapButton(list, 2);
        // Also checks that the list is full again, since the row is read by position after the
        // reload.
        waitFor("the claimed coupon", () -> list.getChildCount() == 5 && shown(list.getChildAt(2)).contains("已领取"));
        assertEquals(1, taken("703"));

        tapButton(list, 4);
        waitFor("the refusal", () -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, taken("705"));
    }

    @Test
    public void checkoutCouponChoiceUsesAHeldCouponOrClaimsOneAndTheOrderIsRequoted() {
        login();
        // Opens the checkout directly with a buy-now bean, and waits for the first quote by the
        // coupon row's default text.
        ShopConfirmOrderActivity order = open(ShopConfirmOrderActivity.class, new Intent()
                .putExtra("bean", "{\"productId\":\"201\",\"shopId\":\"103\",\"quantity\":1,\"productSkuId\":\"2011\",\"productAttr\":\"6个装\"}")
                .putExtra("isMs", "0"));
        TextView coupon = order.findViewById(R.id.tv_yhj_jg);
        waitFor("the quote", () -> coupon.getText().toString().equals("未选择优惠券"));

        click(coupon);
        Intent choose = next(order);
        assertEquals(ChooseCouponActivity.class.getName(), choose.getComponent().getClassName());
        JsonObject request = JsonParser.parseString(choose.getStringExtra("bean")).getAsJsonObject();
        assertEquals("103", request.get("shopId").getAsString());

        ChooseCouponActivity first = open(ChooseCouponActivity.class, choose);
        RecyclerView list = first.findViewById(R.id.recyclerview);
        waitFor("the usable coupons", () -> list.getChildCount() == 2);
        assertTrue(shown(list.getChildAt(0)).containsAll(Arrays.asList("新人无门槛券", "立即使用")));
        assertTrue(shown(list.getChildAt(1)).containsAll(Arrays.asList("桃花源满60减10", "领取并使用")));
        tapButton(list, 0);
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        // Using a held coupon returns RESULT_OK with the coupon's id in the "id" extra.
        assertEquals("711", shadowOf(first).getResultIntent().getStringExtra("id"));
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(first).getResultIntent());
        waitFor("the quote with the coupon", () -> coupon.getText().toString().equals("- ￥5.00"));

        ChooseCouponActivity second = open(ChooseCouponActivity.class, choose);
        RecyclerView again = second.findViewById(R.id.recyclerview);
        waitFor("the usable coupons", () -> again.getChildCount() == 2);
        // Row 1 is a coupon not yet held, so its button claims the coupon first and then finishes
        // with it.
        tapButton(again, 1);
        waitFor("the claim", () -> second.isFinishing());
        String claimed = shadowOf(second).getResultIntent().getStringExtra("id");
        // The returned id is the new userCoupons record made by the claim, held by userId "1" for
        // rule 703.
        JsonObject held = record("userCoupons", "id", claimed);
        assertEquals("703", held.get("couponRuleId").getAsString());
        assertEquals("1", held.get("userId").getAsString());
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        // The checkout re-quotes with the claimed coupon, which takes 10 off.
        waitFor("the quote with the claimed coupon", () -> coupon.getText().toString().equals("- ￥10.00"));
    }

    @Test
    public void myCouponsFromTheMyTabShowEachCouponsState() {
        MainActivity out = open(MainActivity.class, new Intent());
        click(fragment(out, MyFragment.class).getView().findViewById(R.id.ll_yhj));
        // Without a login, the my-coupons row opens the login screen instead.
        assertEquals(ThirdLoginActivity.class.getName(), next(out).getComponent().getClassName());

        login();
        RecyclerView list = myCoupons();
        waitFor("the coupons", () -> list.getChildCount() == 3);
        // Each coupon's row shows its state: held, used or expired.
        assertTrue(shown(list.getChildAt(0)).containsAll(Arrays.asList("新人无门槛券", "永久使用", "￥5", "已领取")));
        assertTrue(shown(list.getChildAt(1)).containsAll(Arrays.asList("全场满100减15", "满100减15", "已使用")));
        assertTrue(shown(list.getChildAt(2)).containsAll(Arrays.asList("云上农庄满200减30", "已过期")));
    }
}
