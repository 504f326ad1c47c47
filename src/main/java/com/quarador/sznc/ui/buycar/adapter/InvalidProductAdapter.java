/*
 * Binds one row for a cart product listed as invalid: image, name, attributes and a yen-prefixed
 * price, with no checkbox or quantity control. The delete icon is the only child view registered
 * for clicks, so the adapter's child-click listener only ever receives iv_del.
 */
package com.quarador.sznc.ui.buycar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class InvalidProductAdapter extends BaseQuickAdapter<InvalidProductListBean, BaseViewHolder> {

    public InvalidProductAdapter(List<InvalidProductListBean> dataList) {
        super(R.layout.item_bug_car_invalid, dataList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InvalidProductListBean data) {
        RoundedImageView roundedImageView = viewHolder.getView(R.id.iv_img);
        Common.glide(roundedImageView, data.getProductPic());
        viewHolder.setText(R.id.tv_name, data.getProductName());
        viewHolder.setText(R.id.tv_sku, data.getProductAttr());
        viewHolder.setText(R.id.tv_price, "￥" + data.getPrice());

        // Handling the delete click is left to whatever sets this adapter's child-click listener.
        viewHolder.addOnClickListener(R.id.iv_del);
    }
}
