/*
 * Binds one shop's group on the cart order-confirmation list: shop name, freight, coupon line,
 * subtotal and a nested list of that shop's products. The coupon text is a child click target for
 * the hosting screen.
 */
package com.quarador.sznc.ui.sub_order.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车确认订单适配器
 */
public class ShopCartConfirmOrderAdapter extends BaseQuickAdapter<ShopCartConfirmBean.ShopItemListBean, BaseViewHolder> {

    public ShopCartConfirmOrderAdapter(@Nullable List<ShopCartConfirmBean.ShopItemListBean> data) {
        super(R.layout.item_shop_cart_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartConfirmBean.ShopItemListBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        helper.setText(R.id.tv_yf_jg, "￥" + item.getFreightAmount());
        // compareTo ignores scale, so a coupon amount of 0.00 counts as zero and shows the
        // no-coupon text, where equals would not.
        if (item.getCouponAmount().compareTo(BigDecimal.ZERO) == 0) {
            helper.setText(R.id.tv_yhj_jg, "未选择优惠券");
        } else {
            helper.setText(R.id.tv_yhj_jg, "- ￥" + item.getCouponAmount());
        }
        helper.setText(R.id.tv_xj_price, "￥" + item.getShopTotalAmount());


        // The layout manager and item adapter are set again on every bind, because a recycled
        // holder may still show another shop's products.
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_sp);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ShopCartConfirmOrderItemAdapter(item.getProductItemList()));

        helper.addOnClickListener(R.id.tv_yhj_jg);
    }
}
