/*
 * Binds native specialty goods into the item_chwh_yd row layout. The tip line is filled with the
 * goods' SKU names instead of refund and booking terms, and the price block appears only when
 * canBuy is "1".
 */
package com.quarador.sznc.ui.store.adpter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class SpecialtyYdAdapter extends BaseQuickAdapter<StoreDetailBean.NativeGoodsBean.ListBeanXXX, BaseViewHolder> {

    public SpecialtyYdAdapter(List<StoreDetailBean.NativeGoodsBean.ListBeanXXX> data) {
        super(R.layout.item_chwh_yd, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreDetailBean.NativeGoodsBean.ListBeanXXX item) {
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getImg());
        holder.setText(R.id.tv_name,item.getName());
        //规格
        String tip = "";
        // Names are joined with " | ", so A, B and C give "A | B | C", and an empty list leaves
        // the tip empty. While the tip is still empty the next name replaces it rather than being
        // appended. The SKU list must not be null.
        for (StoreDetailBean.NativeGoodsBean.ListBeanXXX.SkuNameListBean bean : item.getSkuNameList()) {
            if (TextUtils.isEmpty(tip)){
                tip = bean.getName();
            }else {
                tip += " | "+bean.getName();
            }
        }
        holder.setText(R.id.tv_tip,tip);
        holder.setVisible(R.id.ll_price,"1".equals(item.getCanBuy()));

        holder.setText(R.id.tv_xj,"￥"+item.getSalePrice());
    }
}
