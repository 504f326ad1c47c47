/*
 * Draws each label of one group as a tag whose look follows its selected flag: white text on one
 * background when selected, 4D4D4D text on another when not. EWDWLabeAdapter owns the list, flips
 * the flag on a tap, then calls notifyDataSetChanged so this convert runs again.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;

import java.util.List;

public class EWDWLabeItemAdapter extends BaseQuickAdapter<EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean, BaseViewHolder> {


    public EWDWLabeItemAdapter(@Nullable List<EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean> data) {
        super(R.layout.item_eatwell_drinkwell_sx_label_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean item) {
        helper.setText(R.id.tv_name, item.getLabelName());
        // Both branches set the text color and the background. A recycled view keeps whatever the
        // previously bound label gave it, so skipping either branch would leave stale colors.
        if (item.isSelseted()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_21d087_8dp);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_f5f5f5_8dp);
        }
    }
}
