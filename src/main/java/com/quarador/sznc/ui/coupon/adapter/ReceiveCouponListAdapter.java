/*
 * Draws ChooseCouponListBean items in the item_coupon_list layout for ReceiveCouponActivity. Which
 * of two styles a row gets depends on its receive status. The activity's child-click listener
 * repeats the same "0" check, so only the rows styled as receivable send a receive request.
 */
package com.quarador.sznc.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;

import java.util.List;

public class ReceiveCouponListAdapter extends BaseQuickAdapter<ChooseCouponListBean, BaseViewHolder> {

    public ReceiveCouponListAdapter(List<ChooseCouponListBean> data) {
        // Shares its layout with CouponListAdapter but takes ChooseCouponListBean items, the type
        // the receive screen's presenter returns.
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseCouponListBean item) {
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

        // Unlike CouponListAdapter, this also recolours tv_y, keeping it the same colour as the
        // price in both branches.
        if ("0".equals(item.getReceiveStatus())) {
            helper.setText(R.id.tv_sy, " 领 取 ");
            helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_shape_white_29dp);
            helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.color21d087));
            helper.setTextColor(R.id.tv_y, mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_1);
        } else {
            helper.setText(R.id.tv_sy, " 已领取 ");
            helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_hollow_b3b3b3_29dp);
            helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.colorB3B3B3));
            helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_3);
            helper.setTextColor(R.id.tv_y, mContext.getResources().getColor(R.color.colorB3B3B3));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorB3B3B3));
        }
        // Without this registration, the OnItemChildClickListener in ReceiveCouponActivity would
        // never see taps on tv_sy.
        helper.addOnClickListener(R.id.tv_sy);
    }
}
