/*
 * Binds each order record into an order-list card: the shop name, the paid amount, a nested list
 * of the order's products, a status label and two action buttons. The buttons' text, color and
 * visibility depend on the status code and the refund fields. Because rows are recycled, convert
 * first resets every view it may change to a default look, then lets the status branch override
 * it. Unpaid orders ("0") get a countdown timer per row, kept in countDownCounters and keyed by
 * the row view, so a later bind of that view cancels the earlier timer. Taps are only registered
 * here and are reported through the base adapter's child-click callback.
 */
package com.quarador.sznc.ui.order.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.util.DateTimeUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 订单列表adapter
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    /**
     * Running payment countdowns, keyed by the hash code of the row's root view rather than by
     * position, so a recycled view finds the timer it was left with; entries are overwritten,
     * never removed.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();

    public OrderListAdapter(@Nullable List<OrderListBean.RecordsBean> data) {
        super(R.layout.item_order_list, data);

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_price, "￥" + item.getPayAmount());
        //订单内容列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A fresh layout manager and product adapter are made on every bind, so the nested list
        // always shows this record's items and the fromType that picks their subtitles.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new OrderShopItemAdapter(item.getOrderItemList(), item.getFromType()));

        //订单状态
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorFF7F00));
        //按钮
        helper.setVisible(R.id.tv_btn_right, true);
        // Defaults for every status: both buttons shown, and the countdown, its label and the
        // remaining-codes count hidden; the branches below only change what differs.
        helper.setVisible(R.id.tv_btn_left, true);
        helper.setVisible(R.id.tv_time, false);
        helper.setVisible(R.id.tv_sy, false);
        helper.setVisible(R.id.tv_synum, false);

        TextView tv = helper.getView(R.id.tv_btn_right);
        // The right button's white text and gradient background are restored here because the "1",
        // "4" and "5" branches change them, and the view may next show another status.
        helper.setTextColor(R.id.tv_btn_right, mContext.getResources().getColor(R.color.colorWhite));
        tv.setBackgroundResource(R.drawable.box_shape_fbbb40_fa9826_19dp);
        // Cancels any countdown still tied to this row view; otherwise its onTick and onFinish
        // would keep writing an older order's time and closed state into this row.
        CountDownTimer oldTimer = countDownCounters.get(helper.convertView.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Switches on the status string, so the record's status must not be null.
        switch (item.getStatus()) {
            case "0":
                //待支付
                helper.setVisible(R.id.tv_time, true);
                helper.setVisible(R.id.tv_sy, true);
                helper.setText(R.id.tv_state, "自动关闭");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorb2b2b2));

                helper.setText(R.id.tv_btn_left, "不想要了");
                helper.setText(R.id.tv_btn_right, "付款");


                CountDownTimer countDownTimer = countDownCounters.get(helper.convertView.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                try {
                    // The deadline is compared with epoch seconds, so the parsed creation time is
                    // taken as seconds and 3600 / 4 adds 900 of them. Example: created at 10:00:00
                    // and now 10:05:00 leaves 600 seconds, so a 600000 ms timer ticks once per
                    // second.
                    long tiemfinsh = DateTimeUtils.stringToLong(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + 3600 / 4;
                    long tiemnow = System.currentTimeMillis() / 1000L;
                    // At or past the deadline no timer starts and the row keeps the
                    // pending-payment look set above.
                    if (tiemnow < tiemfinsh) {
                        countDownTimer = new CountDownTimer((tiemfinsh - tiemnow) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                // Shows whole seconds left; the cast drops the sub-second part of
                                // the remaining milliseconds.
                                helper.setText(R.id.tv_time, DateTimeUtils.timeConversion((int) (millisUntilFinished / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the row switches to the closed look in
                                // place, without reloading the record.
                                helper.setText(R.id.tv_state, "已关闭");
                                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorb2b2b2));
                                helper.setVisible(R.id.tv_btn_left, false);
                                helper.setVisible(R.id.tv_btn_right, false);
                                helper.setVisible(R.id.tv_time, false);
                                helper.setVisible(R.id.tv_sy, false);
                            }
                        };
                        countDownTimer.start();
                        // Stored so that the next bind of this same view can cancel it.
                        countDownCounters.put(helper.convertView.hashCode(), countDownTimer);
                    }
                } catch (
                        ParseException e) {
                    // An unparsable creation time only prints the trace, and no countdown is
                    // started for the row.
                    e.printStackTrace();
                }

                break;
            case "1":
                //待使用

                helper.setText(R.id.tv_state, "待使用");
                // The count shows only once some codes are used. Example: 2 of 3 left shows
                // "剩余2张", while 3 of 3 stays hidden.
                helper.setText(R.id.tv_synum, "剩余" + item.getUserCodeCount() + "张");
                helper.setVisible(R.id.tv_synum, item.getUserCodeCount() != item.getUserCodeTotal());

                helper.setText(R.id.tv_btn_left, "不想要了");
                helper.setVisible(R.id.tv_btn_left, true);
                // Hidden for fromType "3", and otherwise when the first product is marked
                // non-refundable, so outside fromType "3" the item list must hold at least one
                // entry.
                if ("3".equals(item.getFromType())) {
                    helper.setVisible(R.id.tv_btn_left, false);
                } else if ("1".equals(item.getOrderItemList().get(0).getRefundExplain())) {
                    helper.setVisible(R.id.tv_btn_left, false);//不可退
                }
                helper.setText(R.id.tv_btn_right, "查看券码");
                // Green background for the view-codes button; the top of the next bind restores
                // the default.
                tv.setBackgroundResource(R.drawable.box_shape_26e8ac_1ec57b_19dp);
                break;
            case "2":
                //待发货
                helper.setText(R.id.tv_state, "待发货");

                // The refund status picks the left button: none or an unknown value offers
                // cancellation, "1" offers cancelling the refund, and "2" hides the button.
                if (TextUtils.isEmpty(item.getRefundStatus())) {
                    helper.setText(R.id.tv_btn_left, "不想要了");
                } else {
                    switch (item.getRefundStatus()) {
                        case "1":
                            helper.setText(R.id.tv_btn_left, "取消退款");
                            break;
                        case "2":
                            helper.setVisible(R.id.tv_btn_left, false);
                            break;
                        default:
                            helper.setText(R.id.tv_btn_left, "不想要了");
                    }
                }
                // Checked after the refund switch, so an active after-sales flag hides the button
                // whatever that switch chose.
                if ("1".equals(item.getAfterSalesFlag())) {
                    helper.setVisible(R.id.tv_btn_left, false);
                    //售后中已禁用
                }
                // Orders awaiting shipment have no right-hand action.
                helper.setVisible(R.id.tv_btn_right, false);
                break;
            case "3":
                //待收货
                helper.setText(R.id.tv_state, "待收货");
                /*"0":快递      "1":无需物流*/
                helper.setVisible(R.id.tv_btn_left, "0".equals(item.getDeliveryType()));
                // Only delivery type "0" shows the tracking button; other types keep it hidden,
                // though it still gets its label.
                helper.setText(R.id.tv_btn_left, "查看物流");
                helper.setText(R.id.tv_btn_right, "确认收货");

                break;
            case "4":
                //已完成
                helper.setText(R.id.tv_state, "已完成");
                helper.setText(R.id.tv_btn_right, "评价");
                // The after-sales button is shown only for fromType "1"; for other types it stays
                // hidden, because the switch below only sets its text or hides it.
                helper.setVisible(R.id.tv_btn_left, "1".equals(item.getFromType()));

//              申请售后
                if (TextUtils.isEmpty(item.getRefundStatus())) {
                    helper.setText(R.id.tv_btn_left, "申请售后");
                } else {
                    switch (item.getRefundStatus()) {
                        case "1":
                            helper.setText(R.id.tv_btn_left, "取消退款");
                            break;
                        case "2":
                            helper.setVisible(R.id.tv_btn_left, false);
                            break;
                        default:
                            helper.setText(R.id.tv_btn_left, "申请售后");
                    }
                }
                if ("1".equals(item.getAfterSalesFlag())) {
                    helper.setVisible(R.id.tv_btn_left, false);
                    //售后中已禁用
                }
                // Gray text on a hollow outline marks the review button as secondary; the defaults
                // at the top undo this on the next bind.
                helper.setTextColor(R.id.tv_btn_right, mContext.getResources().getColor(R.color.colorb2b2b2));
                tv.setBackgroundResource(R.drawable.box_hollow_cccccc_19dp);
                break;
            case "5":
                //已完成
                helper.setText(R.id.tv_state, "已完成");
                helper.setVisible(R.id.tv_btn_left, false);
                // The same refund rules as status "4", applied to the right button, which appears
                // only for fromType "1"; the left button is always hidden here.
                helper.setVisible(R.id.tv_btn_right, "1".equals(item.getFromType()));
//                "1":退款中      "2":退款成功
                if (TextUtils.isEmpty(item.getRefundStatus())) {
                    helper.setText(R.id.tv_btn_right, "申请售后");
                } else {
                    switch (item.getRefundStatus()) {
                        case "1":
                            helper.setText(R.id.tv_btn_right, "取消退款");
                            break;
                        case "2":
                            helper.setVisible(R.id.tv_btn_right, false);
                            break;
                        default:
                            helper.setText(R.id.tv_btn_right, "申请售后");
                    }
                }
                if ("1".equals(item.getAfterSalesFlag())) {
                    helper.setVisible(R.id.tv_btn_right, false);
                    //售后中已禁用
                }
                helper.setTextColor(R.id.tv_btn_right, mContext.getResources().getColor(R.color.colorb2b2b2));
                tv.setBackgroundResource(R.drawable.box_hollow_cccccc_19dp);
                break;
            case "6":
                //已取消、已关闭
                helper.setText(R.id.tv_state, "已关闭");
                // Closed or cancelled orders show gray status text and no actions.
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorb2b2b2));
                helper.setVisible(R.id.tv_btn_left, false);
                helper.setVisible(R.id.tv_btn_right, false);
                break;
            default:
                // Unknown status codes keep the defaults set above, and no status text is written.
                break;
        }
        // Registers these ids with the adapter's OnItemChildClickListener, which receives the
        // tapped view and its position.
        helper.addOnClickListener(R.id.tv_btn_left)
                .addOnClickListener(R.id.tv_btn_right)
                .addOnClickListener(R.id.ll_shop)
                .addOnClickListener(R.id.recyclerview);
    }
}
