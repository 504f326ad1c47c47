/*
 * Binds each farm marker to a search-suggestion row, writing its name and its distance string into
 * the two text views of the item_godsearch layout.
 */
package com.quarador.sznc.ui.travel_map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;

import java.util.List;

/**
 * Search suggestions on the digital farm map: the farm's name and its distance.
 */
public class FarmSearchAdapter extends BaseQuickAdapter<FarmMarkerBean, BaseViewHolder> {
    public FarmSearchAdapter(List<FarmMarkerBean> data) {
        super(R.layout.item_godsearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmMarkerBean item) {
        // setText returns the holder, which lets the two calls chain. The distance string is shown
        // as it arrived, with no formatting.
        helper.setText(R.id.item_tv_address, item.getName())
                .setText(R.id.item_tv_address_details, item.getDistance());
    }
}
