/*
 * Binds each order item of an apply-order detail to one row of the shared item_order_product
 * layout: image, optional label, name, attributes, both prices and quantity. BaseQuickAdapter
 * calls convert once for each row it shows, passing the item for that position.
 */
package com.quarador.sznc.ui.order_apply.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class ApplyOrderProductAdapter extends BaseQuickAdapter<ApplyOrderDetailBean.OrderInfoBean.OrderItemListBean, BaseViewHolder> {



    public ApplyOrderProductAdapter(List<ApplyOrderDetailBean.OrderInfoBean.OrderItemListBean> data) {
        super(R.layout.item_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrderDetailBean.OrderInfoBean.OrderItemListBean helperitem) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), helperitem.getProductPic());
        //标签
        helper.setText(R.id.tv_tip, helperitem.getLabelDesc());
        // TextUtils.isEmpty is true for both null and "", so the label view shows only when the
        // item has a non-empty label; visibility is set on every bind because rows are recycled.
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(helperitem.getLabelDesc()));
        //套餐名称
        helper.setText(R.id.tv_tcname, helperitem.getProductName());
        //sku
        helper.setText(R.id.tv_sku, helperitem.getProductAttr());
        //价格
        helper.setText(R.id.tv_price, "￥" + helperitem.getProductPrice());
        helper.setText(R.id.tv_price_sf, "￥" + helperitem.getProductRealPrice());
        //数量
        helper.setText(R.id.tv_num, "X" + helperitem.getProductQuantity() + "");

        helper.setVisible(R.id.tv_apply_sate,false);

    }


}
