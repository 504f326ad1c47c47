/*
 * Binds each map place to a search-suggestion row. It uses the same item_godsearch layout as the
 * farm search, so both lists look alike.
 */
package com.quarador.sznc.ui.travel_map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;

import java.util.List;

/**
 * Search suggestions on the travel map: the point's name and its distance.
 */
public class MapSearchAdapter extends BaseQuickAdapter<MarkerIconLatlng, BaseViewHolder> {
    public MapSearchAdapter(List<MarkerIconLatlng> data) {
        super(R.layout.item_godsearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerIconLatlng item) {
        // The distance string goes straight into the detail text view, with no unit or rounding
        // added.
        helper.setText(R.id.item_tv_address, item.getName())
                .setText(R.id.item_tv_address_details, item.getDistance());
    }
}
