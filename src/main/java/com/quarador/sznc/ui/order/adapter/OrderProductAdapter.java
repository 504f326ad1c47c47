/*
 * Binds one product of an order-detail page: picture, optional label, name, attributes, list and
 * paid prices, quantity, and one action label, tv_apply_sate. The label's text and visibility
 * depend on the page mode held in show, plus the item's return status and after-sales flag. The
 * mode is set from outside through setShow and read on every bind, so after it changes the list
 * must be rebound to update rows already on screen.
 */
package com.quarador.sznc.ui.order.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemListBean, BaseViewHolder> {

    /**
     * The page mode that convert matches against: "0" offers order cancellation, "6" shows only
     * completed refunds, "2" offers a refund, and any other value offers after-sales.
     */
    public String show="0";
    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public OrderProductAdapter(@Nullable List<OrderDetailBean.OrderItemListBean> data) {
        super(R.layout.item_order_product, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemListBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), item.getProductPic());

        helper.setText(R.id.tv_tip, item.getLabelDesc());
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabelDesc()));
        helper.setText(R.id.tv_tcname, item.getProductName());
        helper.setText(R.id.tv_sku, item.getProductAttr());
        helper.setText(R.id.tv_price,"￥" +  item.getProductPrice());
        helper.setText(R.id.tv_price_sf, "￥" + item.getProductRealPrice());
        helper.setText(R.id.tv_num, "X" + item.getProductQuantity());

        // The action label is registered for child clicks on every row, even when it is hidden
        // below.
        helper.addOnClickListener(R.id.tv_apply_sate);
        Log.e(TAG, "convert: "+getShow() );
        if ("0".equals(getShow())) {
            helper.setVisible(R.id.tv_apply_sate, true);
            helper.setText(R.id.tv_apply_sate, "取消订单");

        } else if ("6".equals(getShow()) && "2".equals(item.getReturnStatus())) {
            helper.setVisible(R.id.tv_apply_sate, true);
            helper.setText(R.id.tv_apply_sate, "退款成功");
        } else if ("6".equals(getShow())) {
            helper.setVisible(R.id.tv_apply_sate, false);
        } else {
            helper.setVisible(R.id.tv_apply_sate, true);
            //退款状态 "1":退款中      "2":退款成功
            if (item.getReturnStatus() == null) {
                if("1".equals(item.getAfterSalesFlag())){
                    helper.setVisible(R.id.tv_apply_sate,false);
                }else if("2".equals(show)){
                    helper.setText(R.id.tv_apply_sate, "申请退款");
                }else {
                    helper.setText(R.id.tv_apply_sate, "申请售后");
                }
            } else {

                switch (item.getReturnStatus()) {
                    case "1":
                        helper.setText(R.id.tv_apply_sate, "退款中");
                        break;
                    case "2":
                        helper.setText(R.id.tv_apply_sate, "退款成功");
                        break;
                    default:
                        if("1".equals(item.getAfterSalesFlag())){
                            helper.setVisible(R.id.tv_apply_sate,false);
                        }else if("2".equals(show)){
                            helper.setText(R.id.tv_apply_sate, "申请退款");
                        }else {
                            helper.setText(R.id.tv_apply_sate, "申请售后");
                        }
                }
            }

        }

    }
}
