package com.quarador.sznc.refund;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.order.OrderAppTest;
import com.quarador.sznc.ui.order.ApplyListActicity;
import com.quarador.sznc.ui.order.OrderDetailActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.ApplyOrderActivity;
import com.quarador.sznc.ui.order_apply.OrderRefundingActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AfterSalesTest extends OrderAppTest {

    private OrderDetailActivity detail(String id) {
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("id", id));
        waitFor("the order", () -> !text(a, R.id.tv_order_no).isEmpty());
        return a;
    }

    /** The item's button on the order detail, tapped; returns the screen it opens. */
    private Intent itemButton(String orderId, int position) {
        OrderDetailActivity d = detail(orderId);
        tapIn(loaded(d.findViewById(R.id.recyclerview)), position, R.id.tv_apply_sate);
        return next(d);
    }

    private ApplyOrderActivity applyScreen(Intent intent) {
        assertEquals(ApplyOrderActivity.class.getName(), started(intent));
        ApplyOrderActivity a = open(ApplyOrderActivity.class, intent);
        waitFor("the record", () -> !text(a, R.id.tv_shop_name).isEmpty());
        return a;
    }

    private OrderRefundingActivity progress() {
        Intent intent = itemButton("812", 0);
        assertEquals(OrderRefundingActivity.class.getName(), started(intent));
        OrderRefundingActivity a = open(OrderRefundingActivity.class, intent);
        waitFor("the records", () -> !text(a, R.id.tv_order_no).isEmpty());
        return a;
    }

    private List<JsonObject> refundsOf(String itemId) {
        java.util.ArrayList<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : backend.data().getAsJsonArray("refunds")) {
            if (itemId.equals(str(e.getAsJsonObject(), "orderItemId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static void goodsState(ApplyOrderActivity a, int choice) {
        click(a.findViewById(R.id.tv_hw_zt));
        click(popup().findViewById(choice));
    }

    @Test
    public void theMyTabsAfterSalesListsOrdersInAfterSalesAndLeadsToTheirProgress() {
        Intent intent = fromMyTab(R.id.ll_5);
        assertEquals(ApplyListActicity.class.getName(), started(intent));
        ApplyListActicity a = open(ApplyListActicity.class, intent);
        RecyclerView list = loaded(a.findViewById(R.id.recyclerview));
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> row = texts(row(list, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("四明山云上农庄", "四明山高山笋干", "已完成", "取消退款")));

        tapIn(list, 0, R.id.recyclerview);
        Intent opened = next(a);
        assertEquals(OrderDetailActivity.class.getName(), started(opened));
        assertEquals("812", opened.getStringExtra("id"));
        assertEquals(OrderRefundingActivity.class.getName(), started(itemButton("812", 0)));
    }

    @Test
    public void aGoodsRefundIsAppliedForWithStateReasonAndQuantity() {
        ApplyOrderActivity a = applyScreen(itemButton("803", 0));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("四明山云上农庄", "四明山高山笋干", "陈晓", "1")));

        click(a.findViewById(R.id.tv_tk_yy));
        toastIs("请选择货物状态");
        goodsState(a, R.id.tv_camera);
        assertEquals("未收到货", text(a, R.id.tv_hw_zt));
        click(a.findViewById(R.id.tv_tk_yy));
        pick("未按约定时间发货");
        assertEquals("未按约定时间发货", text(a, R.id.tv_tk_yy));
        click(a.findViewById(R.id.iv_jia));
        toastIs("数量不能超过购买数量");
        ((TextView) a.findViewById(R.id.et_content)).setText("一直没有发货");
        assertEquals("6 / 200", text(a, R.id.tv_content_num));

        click(a.findViewById(R.id.tv_sqtk));
        toastIs("申请已提交");
        assertEquals(OrderListActicity.class.getName(), started(next(a)));
        List<JsonObject> refunds = refundsOf("8031");
        assertEquals(1, refunds.size());
        assertEquals("2", str(refunds.get(0), "receiveStatus"));
        assertEquals("12", str(refunds.get(0), "reasonId"));
        assertEquals("1", str(refunds.get(0), "productCount"));
        assertEquals("一直没有发货", str(refunds.get(0), "description"));
        assertEquals("1", str(item("803", "8031"), "returnStatus"));

        OrderDetailActivity again = detail("803");
        assertTrue(texts(row(loaded(again.findViewById(R.id.recyclerview)), 0)).contains("退款中"));
    }

    @Test
    public void theReasonsFollowTheGoodsStateAndTheQuantityStaysWithinTheItems() {
        ApplyOrderActivity a = applyScreen(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyOrderActivity.class)
                .putExtra("id", "8121"));
        goodsState(a, R.id.tv_photo);
        assertEquals("已收到货", text(a, R.id.tv_hw_zt));
        click(a.findViewById(R.id.tv_tk_yy));
        pick("商品破损");
        goodsState(a, R.id.tv_camera); // another state drops the reason chosen for the first
        assertEquals("", text(a, R.id.tv_tk_yy));

        click(a.findViewById(R.id.iv_jian));
        toastIs("数量不能小于1");
        click(a.findViewById(R.id.iv_jia));
        TextView number = ((View) a.findViewById(R.id.iv_jia).getParent()).findViewById(R.id.tv_num);
        assertEquals("2", number.getText().toString());
        click(a.findViewById(R.id.iv_jia));
        toastIs("数量不能超过购买数量");
        assertEquals("2", number.getText().toString());
    }

    @Test
    public void anOpenRefundIsEditedFromItsProgress() {
        OrderRefundingActivity p = progress();
        click(p.findViewById(R.id.tv_btn_left));
        ApplyOrderActivity a = applyScreen(next(p));
        goodsState(a, R.id.tv_photo);
        click(a.findViewById(R.id.tv_tk_yy));
        pick("商品破损");
        click(a.findViewById(R.id.iv_jia));
        click(a.findViewById(R.id.tv_sqtk));

        toastIs("申请已提交");
        List<JsonObject> refunds = refundsOf("8121");
        assertEquals(1, refunds.size());
        assertEquals("商品破损", str(refunds.get(0), "reason"));
        assertEquals("2", str(refunds.get(0), "productCount"));
        assertEquals("1", str(refunds.get(0), "status"));
    }

    @Test
    public void theRefundProgressShowsTheRecordAndTheRefundIsCancelled() {
        OrderRefundingActivity p = progress();
        assertEquals("退款中", text(p, R.id.tv_tittle));
        List<String> shown = texts(p.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("R202502250900008128121", "已收到货", "质量问题", "1",
                "2025-02-28 10:00:00", "有一袋受潮发霉", "四明山高山笋干", "修改申请", "取消退款")));

        click(p.findViewById(R.id.tv_btn_right));
        answer("取消退款", "确认");
        toastIs("已取消");
        assertEquals(OrderListActicity.class.getName(), started(next(p)));
        assertEquals("3", str(record("refunds", "1601"), "status"));
        assertEquals("3", str(item("812", "8121"), "returnStatus"));
        assertNull(str(order("812"), "refundStatus"));

        ApplyListActicity list = open(ApplyListActicity.class, new Intent());
        waitFor("no order in after-sales", () -> texts(list.findViewById(R.id.recyclerview)).contains("暂无订单"));
        OrderDetailActivity d = detail("812");
        assertTrue(texts(row(loaded(d.findViewById(R.id.recyclerview)), 0)).contains("申请售后"));
    }

    @Test
    public void photosArePickedForARefundAndTheUploadPathRuns() {
        ApplyOrderActivity a = applyScreen(itemButton("803", 0));
        RecyclerView photos = a.findViewById(R.id.recyclerview_photo);
        click(photos.getChildAt(0).findViewById(R.id.iv_add));
        click(popup().findViewById(R.id.tv_photo));
        assertTrue(started(next(a)).startsWith("com.luck.picture.lib."));

        java.io.File file = new java.io.File(a.getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.luck.picture.lib.entity.LocalMedia photo = new com.luck.picture.lib.entity.LocalMedia();
        photo.setPath(file.getAbsolutePath());
        photo.setMimeType("image/png");
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(Arrays.asList(photo)));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, photos.getAdapter().getItemCount());

        goodsState(a, R.id.tv_camera);
        click(a.findViewById(R.id.tv_tk_yy));
        pick("多拍/拍错/不想要");
        click(a.findViewById(R.id.tv_sqtk));
        // The Qiniu SDK refuses the stand-in's upload token before any network use: the upload
        // fails and the application goes without pictures.
        waitFor("the upload to end", () -> refundsOf("8031").size() == 1);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("上传失败"));
        assertEquals("", str(refundsOf("8031").get(0), "proofPics"));
    }
}
