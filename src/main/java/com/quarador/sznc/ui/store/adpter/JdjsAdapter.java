/*
 * Binds monitor entries into item_chwh_jdjs rows, loading each monitor image and choosing which of
 * three views to show from the row's place in the list.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class JdjsAdapter  extends BaseQuickAdapter<BaseMonitorListBean, BaseViewHolder> {

    public JdjsAdapter(List<BaseMonitorListBean> data) {
        super(R.layout.item_chwh_jdjs, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseMonitorListBean item) {

        // All three views are hidden first because a recycled holder keeps the visibility from its
        // previous row. Position 0 shows view_1, the last position shows view_2 and view_3, and
        // each middle row shows view_2. A single-item list is both first and last but takes the
        // first branch, so it shows only view_1.
        holder.setVisible(R.id.view_1,false);
        holder.setVisible(R.id.view_2,false);
        holder.setVisible(R.id.view_3,false);
        if (holder.getAdapterPosition()==0){
            holder.setVisible(R.id.view_1,true);
        }else if (holder.getAdapterPosition()==getItemCount()-1){
            holder.setVisible(R.id.view_2,true);
            holder.setVisible(R.id.view_3,true);
        }else {
            holder.setVisible(R.id.view_2,true);
        }
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getMonitorImg());
    }
}
