/*
 * Drives the order list opened from the My tab, with one tab per order state: 0 all, 1 unpaid, 2
 * to use, 4 completed. Tests cancel and pay unpaid orders and watch the unpaid countdown close a
 * row. They also search across tabs and follow each row button to the screen it opens. Every
 * action is checked against the fake backend's order records or the intent it starts.
 */
package com.quarador.sznc.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon_code.HouseCouponCodeActivity;
import com.quarador.sznc.ui.coupon_code.OtherCouponCodeActivity;
import com.quarador.sznc.ui.order.OrderDetailActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderListTest extends OrderAppTest {

    /**
     * Checks that the given My tab entry starts the order list, then opens the list with that same
     * intent so its tab index is kept.
     */
    private OrderListActicity openFromMyTab(int entryId) {
        Intent intent = fromMyTab(entryId);
        assertEquals(OrderListActicity.class.getName(), started(intent));
        return open(OrderListActicity.class, intent);
    }

    @Test
    public void unpaidOrderIsCancelledWithAReasonFromTheMyTabsUnpaidEntry() {
        OrderListActicity list = openFromMyTab(R.id.ll_1);
        RecyclerView unpaid = tab(list, 1);
        // Only order 801 is unpaid in the backend data.
        assertEquals(1, unpaid.getAdapter().getItemCount());
        List<String> row = texts(row(unpaid, 0));
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("奉化桃花源果园", "奉化水蜜桃", "自动关闭", "不想要了", "付款")));

        // The left button cancels; the reason picked here is stored as code "3".
        tapIn(unpaid, 0, R.id.tv_btn_left);
        pick("计划有变");

        toastIs("操作成功");
        assertEquals("6", str(order("801"), "status"));
        assertEquals("3", str(order("801"), "cancelReason"));
        // With its only order closed, the unpaid tab reloads to its empty message.
        waitFor("the empty list", () -> texts(unpaid).contains("暂无订单"));
    }

    @Test
    public void payOnAnUnpaidRowOpensTheCashierPage() {
        OrderListActicity list = open(OrderListActicity.class, new Intent().putExtra("index", 1));
        // The right button of an unpaid row pays.
        tapIn(tab(list, 1), 0, R.id.tv_btn_right);

        Intent pay = next(list);
        assertEquals(PayWebView.class.getName(), started(pay));
        assertTrue(pay.getStringExtra("url"), pay.getStringExtra("url").endsWith("/payCenter?orderId=801"));
    }

    @Test
    public void anUnpaidRowCountsDownFifteenMinutesFromItsCreationThenCloses() {
        // Backdating creation by one minute leaves about fourteen minutes of the fifteen-minute
        // window, so the row shows 14:xx, or 13:xx if a second has passed.
        order("801").addProperty("createTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60_000)));
        OrderListActicity list = open(OrderListActicity.class, new Intent().putExtra("index", 1));
        RecyclerView unpaid = tab(list, 1);
        waitFor("the countdown", () -> texts(row(unpaid, 0)).stream().anyMatch(t -> t.matches("1[34]:\\d\\d")));
        assertTrue(texts(row(unpaid, 0)).contains("剩余"));
        settle(); // the tab's second first-page load, still on its way

        // Advancing the main looper clock fifteen minutes runs the countdown past zero.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(15));
        List<String> closed = texts(row(unpaid, 0));
        // A row that has timed out shows closed and loses both its pay and cancel buttons.
        assertTrue(closed.toString(), closed.contains("已关闭") && !closed.contains("付款") && !closed.contains("不想要了"));
    }

    @Test
    public void searchReloadsEveryTabWithTheKeyword() {
        OrderListActicity list = openFromMyTab(R.id.tv_order_all);
        // The all tab holds ten orders before any search.
        assertEquals(10, tab(list, 0).getAdapter().getItemCount());
        settle(); // the tab's second first-page load, still on its way

        EditText search = list.findViewById(R.id.et_search);
        search.setText("笋干");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView all = tab(list, 0);
        // The keyword narrows the all tab to the four orders with that product.
        waitFor("the found orders", () -> all.getAdapter().getItemCount() == 4);
        for (String row : rows(all)) {
            assertTrue(row, row.contains("四明山高山笋干"));
        }
        // The search reaches the other tabs too: no unpaid order contains the keyword.
        waitFor("no unpaid order found", () -> texts(tab(list, 1)).contains("暂无订单"));

        click(list.findViewById(R.id.iv_close));
        // The close icon empties the field and reloads every order.
        assertEquals("", search.getText().toString());
        waitFor("every order again", () -> tab(list, 0).getAdapter().getItemCount() == 10);
    }

    @Test
    public void rowButtonsOpenTheVouchersTheEvaluationTheDetailAndTheStore() {
        OrderListActicity list = open(OrderListActicity.class, new Intent().putExtra("index", 2));
        RecyclerView toUse = tab(list, 2);
        // Three orders await use.
        assertEquals(3, toUse.getAdapter().getItemCount());

        tapIn(toUse, 0, R.id.tv_btn_right); // 809 亲子插秧, a farming experience
        Intent vouchers = next(list);
        assertEquals(OtherCouponCodeActivity.class.getName(), started(vouchers));
        assertEquals("809", vouchers.getStringExtra("id"));
        tapIn(toUse, 1, R.id.tv_btn_right); // 808 湖景亲子房, a farm stay
        Intent stay = next(list);
        assertEquals(HouseCouponCodeActivity.class.getName(), started(stay));
        assertEquals("808", stay.getStringExtra("id"));

        RecyclerView done = tab(list, 4);
        // The completed tab's right button opens the evaluation for order 812.
        tapIn(done, 0, R.id.tv_btn_right);
        Intent evaluate = next(list);
        assertEquals(EvaluationOrderActivity.class.getName(), started(evaluate));
        assertEquals("812", evaluate.getStringExtra("id"));
        // The row's item list opens the detail, and the shop header opens the store, 101 for this
        // order.
        tapIn(done, 0, R.id.recyclerview);
        Intent detail = next(list);
        assertEquals(OrderDetailActivity.class.getName(), started(detail));
        assertEquals("812", detail.getStringExtra("id"));
        tapIn(done, 0, R.id.ll_shop);
        Intent store = next(list);
        assertEquals(StoreDetialActivity.class.getName(), started(store));
        assertEquals("101", store.getStringExtra("id"));
    }
}
