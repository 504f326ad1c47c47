/*
 * Exercises the order detail screen against the fake backend shared through OrderAppTest. Each
 * test opens the screen for one order id and waits for the order number to fill in. It then drives
 * the buttons for that order's state and checks two things: the intent each button starts, and the
 * status the backend records afterwards. Orders 801, 803, 804 and 812 stand for unpaid, to-ship,
 * shipped and completed orders.
 */
package com.quarador.sznc.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.H5Activity;
import com.quarador.sznc.ui.order.OrderDetailActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.ApplyOrderActivity;
import com.quarador.sznc.ui.order_apply.OrderRefundingActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailTest extends OrderAppTest {

    /**
     * Opens the detail for the given id and returns only once the order number view holds text, so
     * the checks that follow see a loaded order.
     */
    private OrderDetailActivity detail(String id) {
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("id", id));
        waitFor("the order", () -> id.equals(null) || !text(a, R.id.tv_order_no).isEmpty());
        return a;
    }

    private static RecyclerView items(OrderDetailActivity a) {
        // The detail's item list, passed through loaded before rows are read or tapped in it.
        return loaded(a.findViewById(R.id.recyclerview));
    }

    @Test
    public void aShippedOrderOpenedFromItsRowIsConfirmedReceived() {
        // The My tab's shipped entry gives the list intent; its "index" extra is the tab the list
        // opens on, so the same value picks the tab read here.
        Intent intent = fromMyTab(R.id.ll_4);
        OrderListActicity list = open(OrderListActicity.class, intent);
        RecyclerView shipped = tab(list, intent.getIntExtra("index", -1));
        // Tapping the nested item list of row 0 is what opens that order's detail.
        tapIn(shipped, 0, R.id.recyclerview);
        Intent opened = next(list);
        assertEquals(OrderDetailActivity.class.getName(), started(opened));

        OrderDetailActivity a = detail(opened.getStringExtra("id"));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("待收货", "陈晓", "13800138000",
                "宁海望海茶", "申请售后", "宁海茶香小院", "20250304150000804", " ￥98", "确认收货", "查看物流")));
        // A shipped order offers confirm and logistics but no pay button.
        assertFalse(shown.contains("去支付"));

        click(a.findViewById(R.id.tv_qrsh));
        // Confirming goes through a dialog titled with the action, answered with its positive
        // button.
        answer("确认收货", "确认");

        toastIs("操作成功");
        // The backend records status "4" for the received order, and the screen reloads into the
        // completed state below.
        assertEquals("4", str(order("804"), "status"));
        waitFor("the completed order", () -> "已完成".equals(text(a, R.id.tv_state)));
        // Once completed, the evaluate button appears and the confirm button is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pjdd).getVisibility());
        assertFalse(a.findViewById(R.id.tv_qrsh).isShown());
    }

    @Test
    public void logisticsShopPhoneAndCopyOfAShippedOrder() {
        // an order that fails to load: the shop row and copy do nothing
        OrderDetailActivity missing = open(OrderDetailActivity.class, new Intent().putExtra("id", "999"));
        // Id 999 is not in the backend, so loading fails with this toast and the order fields stay
        // empty.
        toastIs("订单不存在");
        click(missing.findViewById(R.id.ll_dp));
        click(missing.findViewById(R.id.tv_copy));
        // With no loaded order, neither the shop row nor copy starts anything.
        assertEquals(null, shadowOf(missing).getNextStartedActivity());

        OrderDetailActivity a = detail("804");
        click(a.findViewById(R.id.tv_look_wl_1));
        Intent express = next(a);
        assertEquals(H5Activity.class.getName(), started(express));
        // The logistics page is a web page keyed by the order sn shown on screen, not by the order
        // id.
        assertTrue(express.getStringExtra("url"), express.getStringExtra("url").endsWith("/h5/express?orderSn=20250304150000804"));

        click(a.findViewById(R.id.ll_dp));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), started(store));
        // The shop row opens the order's store by its store id, 104 here.
        assertEquals("104", store.getStringExtra("id"));

        click(a.findViewById(R.id.rl_lxkf)); // one number: straight to the dial question
        answer("拨打电话", "拨打");
        // Dialing goes out as a tel: URI built from the shop's single number.
        assertEquals("tel:0574-65560004", next(a).getData().toString());

        click(a.findViewById(R.id.tv_copy));
        toastIs("已复制到剪贴板中");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order id "804" on the clipboard.
        assertEquals("804", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelledFromItsDetail() {
        // Order 801 is unpaid, so the pay button shows and confirm-received does not.
        OrderDetailActivity a = detail("801");
        assertEquals("待付款", text(a, R.id.tv_state));
        assertTrue(a.findViewById(R.id.tv_go_pay).isShown());
        assertFalse(a.findViewById(R.id.tv_qrsh).isShown());

        click(a.findViewById(R.id.tv_go_pay));
        Intent pay = next(a);
        assertEquals(PayWebView.class.getName(), started(pay));
        // Pay opens the cashier web view with the order id in the URL.
        assertTrue(pay.getStringExtra("url").endsWith("/payCenter?orderId=801"));

        RecyclerView items = items(a);
        // On an unpaid order, the item row's button cancels rather than asking for a refund.
        assertTrue(texts(row(items, 0)).contains("取消订单"));
        tapIn(items, 0, R.id.tv_apply_sate);
        // Cancelling asks for a reason from a list before the request goes out.
        pick("不想买了");
        toastIs("操作成功");
        // Status "6" is the closed state; the screen then shows closed and drops the pay button.
        assertEquals("6", str(order("801"), "status"));
        waitFor("the closed order", () -> "已关闭".equals(text(a, R.id.tv_state)));
        assertFalse(a.findViewById(R.id.tv_go_pay).isShown());
    }

    @Test
    public void eachItemOpensItsRefundByItsReturnStatus() {
        OrderDetailActivity toShip = detail("803");
        assertEquals("待发货", text(toShip, R.id.tv_state));
        RecyclerView items = items(toShip);
        // Row 1 of to-ship order 803 has no refund yet, so its button applies for one.
        assertTrue(texts(row(items, 1)).contains("申请退款"));
        tapIn(items, 1, R.id.tv_apply_sate);
        Intent apply = next(toShip);
        assertEquals(ApplyOrderActivity.class.getName(), started(apply));
        // The apply screen is keyed by the order item id (8032), not the order id.
        assertEquals("8032", apply.getStringExtra("id"));

        OrderDetailActivity refunding = detail("812");
        RecyclerView refundingItems = items(refunding);
        // Row 0 of 812 already has a refund in progress, so the same button opens the progress
        // screen for item 8121.
        assertTrue(texts(row(refundingItems, 0)).contains("退款中"));
        tapIn(refundingItems, 0, R.id.tv_apply_sate);
        Intent progress = next(refunding);
        assertEquals(OrderRefundingActivity.class.getName(), started(progress));
        assertEquals("8121", progress.getStringExtra("id"));
    }

    @Test
    public void aShopWithTwoNumbersOffersThemToChooseFrom() {
        OrderDetailActivity a = detail("812");
        // Order 812's shop has two numbers, so a list to pick from comes before the dial question.
        click(a.findViewById(R.id.rl_lxkf));
        pick("13805740001");
        answer("拨打电话", "拨打");
        assertEquals("tel:13805740001", next(a).getData().toString());
    }
}
