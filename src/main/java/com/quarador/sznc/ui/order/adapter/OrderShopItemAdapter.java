/*
 * Binds one product row inside an order-list card, filling the picture, name, optional label,
 * price and quantity, plus a subtitle whose content is chosen by the fromType that the parent card
 * passes in.
 */
package com.quarador.sznc.ui.order.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

/**
 * 订单列表adapter
 */
public class OrderShopItemAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean.OrderItemListBean, BaseViewHolder> {

    /**
     * Replaced by the constructor with the parent record's fromType; convert switches on it, so it
     * must be non-null.
     */
    public String fromType = "0";

    public OrderShopItemAdapter(@Nullable List<OrderListBean.RecordsBean.OrderItemListBean> data, String fromType) {
        super(R.layout.item_order_list_shop, data);
        this.fromType = fromType;

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean.OrderItemListBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_shop), item.getProductPic());
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_tip, item.getLabelDesc());
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabelDesc()));
        helper.setText(R.id.tv_price, "￥" + item.getProductPrice());
        helper.setText(R.id.tv_num, "X" + item.getProductQuantity());
        String str = "";
        // "1" shows the product attributes, "3" shows the validity window as "start - end", and
        // any other type builds refund and booking tags.
        switch (fromType) {
            case "1":
                str = item.getProductAttr();
                break;
            case "3":
                str = item.getEffectiveStartTime() + " - " + item.getEffectiveEndTime();
                break;
            default:
//                "0" 随时退        "1"不可退
//                "0" 免预约  "1" 电话预约

                str = "0".equals(item.getRefundExplain()) ? "随时退 |" : "不可退 |";

                str += "0".equals(item.getSubscribe()) ? " 免预约" : " 电话预约";
                str += "0".equals(item.getRefundExplain()) ? " | 过期退 " : "";
                break;

        }
        helper.setText(R.id.tv_subtitle, str);
    }
}
