/*
 * Binds AMap PoiItem search results to item_godsearch rows, with each item's toString() as the
 * address line and its city, district and snippet as the detail line.
 */
package com.quarador.sznc.ui.map.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;

import java.util.List;

public class GodSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public GodSearchAdapter(List<PoiItem> data) {
        super(R.layout.item_godsearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The three detail parts are joined with no separator between them.
        helper
                .setText(R.id.item_tv_address, item.toString())
                .setText(R.id.item_tv_address_details, item.getCityName() + item.getAdName()  + item.getSnippet());
    }
}
