/*
 * Checks the voucher screens of paid orders against the seeded backend data, through the order
 * test base's helpers. The tests reach the voucher screen from the order list or open it straight
 * by order id, and they wait until the order number shows. The refund screen gets its codes from
 * the voucher screen's intent and writes the refund into backend.data(), where the tests read the
 * order, its codes and the refund record back. The last test checks a farm stay and a completed
 * order, which offer no refund button.
 */
package com.quarador.sznc.voucher;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quarador.sznc.R;
import com.quarador.sznc.order.OrderAppTest;
import com.quarador.sznc.ui.coupon_code.ApplyRefundActivity;
import com.quarador.sznc.ui.coupon_code.HouseCouponCodeActivity;
import com.quarador.sznc.ui.coupon_code.OtherCouponCodeActivity;
import com.quarador.sznc.ui.order.ApplyListActicity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VoucherTest extends OrderAppTest {

    private OtherCouponCodeActivity vouchers(String id) {
        OtherCouponCodeActivity a = open(OtherCouponCodeActivity.class, new Intent().putExtra("id", id));
        // The order number shows only once the order has loaded, so an empty label means the
        // screen is still waiting.
        waitFor("the order", () -> !text(a, R.id.tv_order_no).isEmpty());
        return a;
    }

    /** The 待使用 tab's "查看券码" on the eat-well order 802, as the user opens it. */
    private Intent fromTheToUseTab() {
        OrderListActicity list = open(OrderListActicity.class, fromMyTab(R.id.ll_2));
        // Tab 2 of the order list is the 待使用 tab, and order 802 is its row 2.
        RecyclerView toUse = tab(list, 2);
        assertTrue(texts(row(toUse, 2)).contains("农家土菜四人套餐"));
        tapIn(toUse, 2, R.id.tv_btn_right);
        Intent intent = next(list);
        assertEquals(OtherCouponCodeActivity.class.getName(), started(intent));
        return intent;
    }

    @Test
    public void theVouchersOfAnEatWellOrderShowTheirCodesAndOfferARefund() {
        Intent intent = fromTheToUseTab();
        OtherCouponCodeActivity a = vouchers(intent.getStringExtra("id"));

        List<String> shown = texts(a.getWindow().getDecorView());
        // The codes are shown in groups split by " - "; the used second code stays listed next to
        // the one still to use.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待使用", "0000 - 0080 - 2000", "0000 - 0080 - 2001", "已使用",
                "2024-01-01 ~ 2030-12-31", "农家土菜四人套餐", "随时退 | 免预约 | 过期退 ", "￥128", "￥256", "X2", "- ￥0",
                "四明山云上农庄", "20250302110000802", "支付宝", "申请退款")));
        assertTrue(a.findViewById(R.id.iv_img_ma).isShown());

        click(a.findViewById(R.id.tv_btn_right));
        Intent refund = next(a);
        assertEquals(ApplyRefundActivity.class.getName(), started(refund));
        // The refund screen gets the order's codes as a JSON array; both codes come along, even
        // though one has been used.
        JsonArray codes = JsonParser.parseString(refund.getStringExtra("list")).getAsJsonArray();
        assertEquals(2, codes.size());
        assertEquals("802C0", codes.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void codesAreRefundedWithReasonsAndTheOrderMovesToAfterSales() {
        OtherCouponCodeActivity voucher = vouchers("802");
        click(voucher.findViewById(R.id.tv_btn_right));
        ApplyRefundActivity a = open(ApplyRefundActivity.class, next(voucher));
        RecyclerView codes = loaded(a.findViewById(R.id.recyclerview_ma));
        RecyclerView reasons = loaded(a.findViewById(R.id.recyclerview_tkyy));

        // Pressing the button with nothing ticked only shows a toast; a code must be ticked first,
        // and then a reason.
        click(a.findViewById(R.id.tv_sqtk));
        toastIs("请选择要退款的劵码");
        tapRow(codes, "0000 - 0080 - 2000");
        assertEquals("￥128", text(a, R.id.tv_price));
        click(a.findViewById(R.id.tv_sqtk));
        toastIs("请选择退款的原因");

        tapRow(reasons, "计划有变");
        tapRow(reasons, "其他");
        ((TextView) a.findViewById(R.id.et_content)).setText("改天再去");
        click(a.findViewById(R.id.tv_sqtk));
        answer("支付的金额会原路退回", "确认");

        // Status 2 on the code in the backend means the refund has gone through; only then does
        // the second dialog appear.
        waitFor("the refund to go through", () -> "2".equals(str(codeOf("802", "802C0"), "status")));
        answer("申请已提交", "确认");
        Intent applyList = next(a);
        assertEquals(ApplyListActicity.class.getName(), started(applyList));
        assertEquals("4", str(order("802"), "status")); // the other code was used
        // Index 1 is the record this refund added after the one already stored; the reason ids are
        // joined by commas and the reason texts by "|", in the order they were tapped.
        com.google.gson.JsonObject refund = backend.data().getAsJsonArray("refunds").get(1).getAsJsonObject();
        assertEquals("31,33", str(refund, "reasonId"));
        assertEquals("计划有变|其他", str(refund, "reason"));
        assertEquals("改天再去", str(refund, "description"));

        ApplyListActicity list = open(ApplyListActicity.class, applyList);
        RecyclerView rows = loaded(list.findViewById(R.id.recyclerview));
        assertTrue(rows(rows).toString(), rows(rows).stream().anyMatch(r -> r.contains("农家土菜四人套餐")));

        // Reopened after the refund, the order shows as completed, and its right button now leads
        // to the evaluation screen instead of a refund.
        OtherCouponCodeActivity after = vouchers("802");
        List<String> shown = texts(after.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已完成", "已退款", "已使用", "评价")));
        click(after.findViewById(R.id.tv_btn_right));
        Intent evaluate = next(after);
        assertEquals(EvaluationOrderActivity.class.getName(), started(evaluate));
        assertEquals("802", evaluate.getStringExtra("id"));
    }

    @Test
    public void theTotalFollowsTheTickedCodes() {
        OtherCouponCodeActivity voucher = vouchers("802");
        click(voucher.findViewById(R.id.tv_btn_right));
        ApplyRefundActivity a = open(ApplyRefundActivity.class, next(voucher));
        RecyclerView codes = loaded(a.findViewById(R.id.recyclerview_ma));
        tapRow(codes, "0000 - 0080 - 2000");
        assertEquals("￥128", text(a, R.id.tv_price));
        // Tapping a ticked code again unticks it, so the total falls back to zero.
        tapRow(codes, "0000 - 0080 - 2000");
        assertEquals("￥0", text(a, R.id.tv_price));
    }

    @Test
    public void aFarmStayShowsItsGuestAndNoRefundAndACompletedOrderNoAction() {
        // Order 808 is a farm stay; its screen shows the guest and the stay's dates, and no refund
        // button.
        HouseCouponCodeActivity stay = open(HouseCouponCodeActivity.class, new Intent().putExtra("id", "808"));
        waitFor("the stay", () -> !text(stay, R.id.tv_order_no).isEmpty());
        List<String> shown = texts(stay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("待使用", "湖景亲子房", "陈晓", "2030-05-01 ~ 2030-05-02")));
        assertFalse(stay.findViewById(R.id.tv_btn_right).isShown());

        OtherCouponCodeActivity done = vouchers("811");
        assertEquals("已完成", text(done, R.id.tv_tittle));
        assertFalse(done.findViewById(R.id.tv_btn_right).isShown());
    }

    /**
     * Looks up one code in the order's userCodeList by its id and fails the test with that id when
     * the order has no such code.
     */
    private com.google.gson.JsonObject codeOf(String orderId, String codeId) {
        for (com.google.gson.JsonElement e : order(orderId).getAsJsonArray("userCodeList")) {
            if (codeId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(codeId);
    }
}
