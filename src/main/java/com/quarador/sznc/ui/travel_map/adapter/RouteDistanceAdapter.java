/*
 * Binds each distance option to a chip whose text colour and background drawable both switch on
 * the option's isSelseted flag, giving one style when selected and another otherwise.
 */
package com.quarador.sznc.ui.travel_map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;

import java.util.List;

/**
 * Distance chips of the route filter on the travel map; the look follows the selected flag.
 */
public class RouteDistanceAdapter extends BaseQuickAdapter<TravelRoutLabelBean.TravelMapDistanceListBean, BaseViewHolder> {
    public RouteDistanceAdapter(List<TravelRoutLabelBean.TravelMapDistanceListBean> data) {
        super(R.layout.item_eatwell_drinkwell_sx_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelRoutLabelBean.TravelMapDistanceListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Each branch sets both the text colour and the background, because a reused chip would
        // otherwise keep half of its former style. The flag is only read here, so selecting a chip
        // means changing the bean and refreshing the adapter.
        if (item.isSelseted()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_21d087_8dp);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_f5f5f5_8dp);
        }
    }
}
