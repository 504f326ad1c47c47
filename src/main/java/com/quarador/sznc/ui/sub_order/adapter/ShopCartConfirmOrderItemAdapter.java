/*
 * Binds one product row inside a shop group on the cart confirmation screen, copying the image,
 * name, SKU attribute text, unit price and quantity straight from the bean.
 */
package com.quarador.sznc.ui.sub_order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.util.Common;

import java.util.List;

/**
 * 购物车确认订单适配器
 */
public class ShopCartConfirmOrderItemAdapter extends BaseQuickAdapter<ShopCartConfirmBean.ShopItemListBean.ProductItemListBean, BaseViewHolder> {

    public ShopCartConfirmOrderItemAdapter(@Nullable List<ShopCartConfirmBean.ShopItemListBean.ProductItemListBean> data) {
        super(R.layout.item_shop_cart_confirm_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartConfirmBean.ShopItemListBean.ProductItemListBean item) {
        // The cast fails at runtime unless the layout declares iv_img as a RoundedImageView.
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), item.getProductImg());
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_tip, item.getProductSkuAttr());
        helper.setText(R.id.tv_price, "￥" + item.getProductPrice());
        // Quantity gets an X prefix, so 3 shows as X3; the price above is shown unformatted after
        // the yuan sign.
        helper.setText(R.id.tv_num, "X" + item.getProductQuantity());
    }
}
