/*
 * Binds ChooseCouponListBean items into item_choose_coupon_list rows, showing name, discount rule,
 * validity and amount. The button label depends on the receive status. Taps on tv_sy are reported
 * to whatever item-child listener the owner attaches.
 */
package com.quarador.sznc.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;

import java.util.List;

public class ChooseCouponListAdapter extends BaseQuickAdapter<ChooseCouponListBean, BaseViewHolder> {

    public ChooseCouponListAdapter(List<ChooseCouponListBean> data) {
        super(R.layout.item_choose_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseCouponListBean item) {
        helper.setText(R.id.tv_name, item.getCouponName());
        // For example, with discount type "3", pay amount 100 and coupon amount 10, the text reads
        // "满100减10". Type "1" shows a fixed label instead.
        if ("1".equals(item.getDiscountType())) {
            helper.setText(R.id.tv_mj, "无门槛立减");
        } else {
            helper.setText(R.id.tv_mj, "满" + item.getPayAmount() + "减" + item.getCouponAmount());
        }
        // Expire type "2" shows a fixed label; any other value joins the start and end times with
        // "至".
        if ("2".equals(item.getExpireType())) {
            helper.setText(R.id.tv_time, "永久使用");
        } else {
            helper.setText(R.id.tv_time, item.getUseStartTime() + "至" + item.getUseEndTime());
        }
        helper.setText(R.id.tv_price, "￥" + item.getCouponAmount());
        if ("0".equals(item.getReceiveStatus())) {
            helper.setText(R.id.tv_sy, "领取并使用");
        } else {
            helper.setText(R.id.tv_sy, "立即使用");
        }
        // Registers tv_sy so a tap on it reaches item-child listeners rather than the row's own
        // click listener.
        helper.addOnClickListener(R.id.tv_sy);
    }
}
