/*
 * Binds each label to a chip showing its labelName, styled as selected or unselected from the
 * bean's isSelseted flag, with the same layout and drawables as the distance chips.
 */
package com.quarador.sznc.ui.travel_map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;

import java.util.List;

/**
 * Label chips of the route filter on the travel map; several may be selected.
 */
public class RouteLabelAdapter extends BaseQuickAdapter<TravelRoutLabelBean.TravelMapLabelListBean.FarmLabelDataVOListBean, BaseViewHolder> {
    public RouteLabelAdapter(List<TravelRoutLabelBean.TravelMapLabelListBean.FarmLabelDataVOListBean> data) {
        super(R.layout.item_eatwell_drinkwell_sx_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelRoutLabelBean.TravelMapLabelListBean.FarmLabelDataVOListBean item) {
        helper.setText(R.id.tv_name, item.getLabelName());
        // The adapter keeps no selection of its own: each bean's flag decides its chip, so any
        // number of chips can show as selected at once. Both colour and background are reset in
        // each branch for reused views.
        if (item.isSelseted()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_21d087_8dp);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_f5f5f5_8dp);
        }
    }
}
