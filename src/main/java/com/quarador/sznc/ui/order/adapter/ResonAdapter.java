/*
 * Lists NoWantReason choices, one row each in the item_house_num_choose layout, writing only the
 * reason's name into tv_name; it keeps no selection state or click handling of its own.
 */
package com.quarador.sznc.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order.bean.NoWantReason;

import java.util.List;

public class ResonAdapter extends BaseQuickAdapter<NoWantReason, BaseViewHolder> {

    public ResonAdapter(@Nullable List<NoWantReason> data) {
        super(R.layout.item_house_num_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoWantReason item) {
        helper.setText(R.id.tv_name, item.getName());

    }
}
