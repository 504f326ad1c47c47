/*
 * Binds recommended records into item_msnf_like cards showing the image, the name, the main body
 * name and the sale price.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class MsTjAdapter  extends BaseQuickAdapter<RecommendBean.RecordsBean, BaseViewHolder> {

    public MsTjAdapter(List<RecommendBean.RecordsBean> data) {
        super(R.layout.item_msnf_like, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendBean.RecordsBean item) {
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getImg());
        holder.setText(R.id.tv_name,item.getName());
        // The tv_score view receives the main body name.
        holder.setText(R.id.tv_score,item.getMainBodyName());
        // Concatenating onto an empty string turns the price into text, so it never reaches
        // setText as a number. Unlike the booking adapters, no currency sign is added.
        holder.setText(R.id.tv_price,""+item.getSalePrice());
    }
}
