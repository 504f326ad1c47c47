/*
 * Binds each farm category group to a row. The row's image view and the group's icon value are
 * passed to Common.glide, and the name text is coloured by the group's show flag.
 */
package com.quarador.sznc.ui.travel_map.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

/**
 * The farm category groups down the side of the digital farm map, the chosen one highlighted.
 */
public class DigitalFarmAdapter extends BaseQuickAdapter<FarmListBean, BaseViewHolder> {
    public DigitalFarmAdapter(List<FarmListBean> data) {
        super(R.layout.item_travel_map_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmListBean item) {
        Common.glide((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
        // The adapter only reads show, so moving the highlight means calling setShow on the beans
        // and then refreshing the adapter. The else branch is needed too, since a reused row would
        // otherwise keep the selected colour.
        if (item.isShow()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color21d087));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
        }
    }
}
