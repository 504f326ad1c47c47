/*
 * Binds the order items of an OrderDetailBean to the item_order_product layout for the evaluation
 * screen, showing image, optional label, name and attributes. Unlike ApplyOrderProductAdapter, it
 * writes no price or quantity text and hides the status and tv_sf views.
 */
package com.quarador.sznc.ui.order_apply.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class EvaluationOrderProductAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemListBean, BaseViewHolder> {


    public EvaluationOrderProductAdapter(List<OrderDetailBean.OrderItemListBean> data) {
        super(R.layout.item_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemListBean helperitem) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), helperitem.getProductPic());
        //标签
        helper.setText(R.id.tv_tip, helperitem.getLabelDesc());
        // The label view is hidden when the label is null or empty, and is shown again otherwise,
        // because rows are reused.
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(helperitem.getLabelDesc()));
        //套餐名称
        helper.setText(R.id.tv_tcname, helperitem.getProductName());
        //sku
        helper.setText(R.id.tv_sku, helperitem.getProductAttr());

        helper.setVisible(R.id.tv_apply_sate,false);

        helper.setVisible(R.id.tv_sf,false);


    }


}
