/*
 * Renders CouponListBean.RecordsBean records into item_coupon_list rows. The texts are built the
 * same way as in the other coupon adapters. Receive status "0" gets a filled white button, green
 * text and the icon_coupon_1 background. Every other status gets a gray hollow button and the
 * icon_coupon_3 background.
 */
package com.quarador.sznc.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean.RecordsBean, BaseViewHolder> {

    public CouponListAdapter(List<CouponListBean.RecordsBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getCouponName());
        if ("1".equals(item.getDiscountType())) {
            helper.setText(R.id.tv_mj, "无门槛立减");
        } else {
            helper.setText(R.id.tv_mj, "满" + item.getPayAmount() + "减" + item.getCouponAmount());
        }
        if ("2".equals(item.getExpireType())) {
            helper.setText(R.id.tv_time, "永久使用");
        } else {
            helper.setText(R.id.tv_time, item.getUseStartTime() + "至" + item.getUseEndTime());
        }
        helper.setText(R.id.tv_price, "￥" + item.getCouponAmount());

        // Both branches set the same four properties (button text, button background, button and
        // price colors, row background). Recycled rows then never keep styling from a previous
        // item.
        if ("0".equals(item.getReceiveStatus())) {
            helper.setText(R.id.tv_sy, " 领 取 ");
            helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_shape_white_29dp);
            helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.color21d087));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_1);
        } else {
            helper.setText(R.id.tv_sy, " 已领取 ");
            helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_hollow_b3b3b3_29dp);
            helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.colorB3B3B3));
            helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_3);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorB3B3B3));
        }
        // Exposes tv_sy taps to item-child listeners. The receive-status check is left to the
        // listener.
        helper.addOnClickListener(R.id.tv_sy);
    }
}
