package com.quarador.sznc.ui.sub_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;

import java.util.List;

/**
 * A plain list of texts to pick from: room counts on the house order, phone numbers elsewhere.
 */
public class HouseNumChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseNumChooseAdapter(List<String> data) {
        super(R.layout.item_house_num_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
