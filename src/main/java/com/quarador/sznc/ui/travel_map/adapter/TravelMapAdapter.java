package com.quarador.sznc.ui.travel_map.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.util.Common;

import java.util.List;

/**
 * The point types down the side of the travel map: icon and name, the shown type highlighted.
 */
public class TravelMapAdapter extends BaseQuickAdapter<MapListIconBean.DataBean, BaseViewHolder> {
    public TravelMapAdapter(List<MapListIconBean.DataBean> data) {
        super(R.layout.item_travel_map_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapListIconBean.DataBean item) {
        Common.glide((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the color, because a recycled row keeps the previous style.
        if (item.isShow()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color21d087));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
        }
    }
}
