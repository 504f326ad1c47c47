/*
 * Tests the order evaluation screen: reaching it from the completed-orders tab, rating and writing
 * a review, and what that changes in the backend data and the shop page. evaluate checks that an
 * intent targets the evaluation activity, opens it and waits for the order to load. star taps a
 * rating bar at a chosen star, and evaluationOf looks up a saved evaluation by order id. The
 * second test checks that an empty review is refused and that the text is capped.
 */
package com.quarador.sznc.evaluation;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.order.OrderAppTest;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EvaluationTest extends OrderAppTest {

    private EvaluationOrderActivity evaluate(Intent intent) {
        // The target is checked before opening, so a wrong navigation fails here rather than
        // later.
        assertEquals(EvaluationOrderActivity.class.getName(), started(intent));
        EvaluationOrderActivity a = open(EvaluationOrderActivity.class, intent);
        // The shop name stays empty until the order has loaded.
        waitFor("the order", () -> !text(a, R.id.tv_shop_name).isEmpty());
        return a;
    }

    /** Touches the bar at its nth star (1-5). */
    private static void star(View bar, int n) {
        // This is the x of the middle of star n when five stars span the width: for a 500 px bar
        // and n = 3, 500 * 2.5 / 5 = 250.
        float x = bar.getWidth() * (n - 0.5f) / 5f;
        float y = bar.getHeight() / 2f;
        // A down and then an up at the same point, 50 ms apart, make a tap with no movement.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the first evaluation in the backend data whose orderId matches, or null when none
     * does.
     */
    private JsonObject evaluationOf(String orderId) {
        for (JsonElement e : backend.data().getAsJsonArray("evaluations")) {
            if (orderId.equals(str(e.getAsJsonObject(), "orderId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aCompletedOrderIsEvaluatedAndTheEvaluationShowsInTheShop() {
        // Index 4 opens the list on the tab that tab(list, 4) reads back.
        OrderListActicity list = open(OrderListActicity.class, new Intent().putExtra("index", 4));
        RecyclerView done = tab(list, 4);
        assertTrue(texts(row(done, 1)).containsAll(Arrays.asList("奉化水蜜桃", "评价")));
        // Row 1's right button is the 评价 button checked just above.
        tapIn(done, 1, R.id.tv_btn_right);
        EvaluationOrderActivity a = evaluate(next(list));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("奉化桃花源果园", "奉化水蜜桃", "很好")));

        // Three stars set the first bar's label to 一般. The second bar is never touched, and the
        // saved serviceScore of 5 reflects that.
        star(a.findViewById(R.id.store_bar_1), 3);
        assertEquals("一般", text(a, R.id.tv_score_1));
        ((EditText) a.findViewById(R.id.et_content)).setText("桃子很甜，个头也大");
        click(a.findViewById(R.id.tv_sqtk));

        toastIs("评价成功");
        assertEquals(OrderListActicity.class.getName(), started(next(a)));
        JsonObject v = evaluationOf("805");
        assertEquals("桃子很甜，个头也大", str(v, "content"));
        assertEquals("3", str(v, "descriptionScore"));
        assertEquals("5", str(v, "serviceScore"));
        // The evaluation is saved against shop 103 with relationType 3.
        assertEquals("103", str(v, "mainBodyId"));
        assertEquals("3", str(v, "relationType"));
        // Order 805 moves from status 4, as the second test shows, to 5.
        assertEquals("5", str(order("805"), "status"));

        // Opening shop 103 shows the new comment, so the shop page reads the saved evaluation
        // back.
        StoreDetialActivity shop = open(StoreDetialActivity.class, new Intent().putExtra("id", "103"));
        waitFor("the comment in the shop", () -> texts(shop.getWindow().getDecorView()).contains("桃子很甜，个头也大"));
    }

    @Test
    public void theTextIsNeededAndKeptToAHundredCharacters() {
        // The order id is passed directly, which skips the order list.
        EvaluationOrderActivity a = evaluate(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                EvaluationOrderActivity.class).putExtra("id", "805"));
        click(a.findViewById(R.id.tv_sqtk));
        toastIs("请输入评价内容");
        // The refused submit leaves the order at status 4.
        assertEquals("4", str(order("805"), "status"));

        EditText content = a.findViewById(R.id.et_content);
        // 120 copies of one character: the field keeps the first 100 and the counter shows 100 /
        // 100.
        content.setText(new String(new char[120]).replace('\0', '好'));
        assertEquals(100, content.getText().length());
        assertEquals("100 / 100", text(a, R.id.tv_content_num));
    }
}
