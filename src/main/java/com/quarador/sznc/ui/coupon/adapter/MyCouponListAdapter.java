/*
 * Renders the user's own coupons (MyCouponListBean.RecordsBean) into item_choose_coupon_list rows.
 * The name, rule, validity and price texts match the other adapters. The button and colours follow
 * the item's status string instead of a receive flag. No child click is registered, so the rows
 * only display.
 */
package com.quarador.sznc.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;

import java.util.List;

public class MyCouponListAdapter extends BaseQuickAdapter<MyCouponListBean.RecordsBean, BaseViewHolder> {

    public MyCouponListAdapter(List<MyCouponListBean.RecordsBean> data) {
        // Reuses the layout of ChooseCouponListAdapter, but the tv_y and ll views styled below
        // must exist in it.
        super(R.layout.item_choose_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.RecordsBean item) {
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


        // status must not be null, because a switch on a null String throws NullPointerException.
        String status = item.getStatus();
        // Status "0" gets the filled white style. Statuses "1" and "2" share the gray style and
        // differ only in their label. Any other value sets none of these texts, colours or
        // backgrounds.
        switch (status) {
            case "0":
                helper.setText(R.id.tv_sy, " 已领取 ");
                helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_shape_white_29dp);
                helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.color21d087));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorWhite));
                helper.setTextColor(R.id.tv_y, mContext.getResources().getColor(R.color.colorWhite));
                helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_1);
                break;
            case "1":
                helper.setText(R.id.tv_sy, " 已使用 ");
                helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_hollow_b3b3b3_29dp);
                helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.colorB3B3B3));
                helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_3);
                helper.setTextColor(R.id.tv_y, mContext.getResources().getColor(R.color.colorB3B3B3));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorB3B3B3));
                break;
            case "2":
                helper.setText(R.id.tv_sy, " 已过期 ");
                helper.setBackgroundRes(R.id.tv_sy, R.drawable.box_hollow_b3b3b3_29dp);
                helper.setTextColor(R.id.tv_sy, mContext.getResources().getColor(R.color.colorB3B3B3));
                helper.setBackgroundRes(R.id.ll, R.mipmap.icon_coupon_3);
                helper.setTextColor(R.id.tv_y, mContext.getResources().getColor(R.color.colorB3B3B3));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorB3B3B3));
                break;
            default:
                break;
        }
    }
}
