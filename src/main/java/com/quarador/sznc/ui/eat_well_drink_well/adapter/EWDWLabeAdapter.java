/*
 * Renders the label filter groups. Each LabelTypesBean row shows its type name above a nested
 * RecyclerView with a flow layout, which lists that type's labels through EWDWLabeItemAdapter.
 * Tapping a nested label flips the selected flag on the FarmLabelDataVOSBean itself and redraws
 * that nested list. Because the choice is stored in the bean objects, it survives later rebinds of
 * the outer row.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.util.DensityUtil;

import java.util.List;

public class EWDWLabeAdapter extends BaseQuickAdapter<EWDWLabelBean.LabelTypesBean, BaseViewHolder> {


    public EWDWLabeAdapter(@Nullable List<EWDWLabelBean.LabelTypesBean> data) {
        super(R.layout.item_eatwell_drinkwell_sx_label, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EWDWLabelBean.LabelTypesBean item) {
        helper.setText(R.id.tv_name, item.getLabelTypeName());

        RecyclerView recyclerView1 = helper.getView(R.id.recyclerview1);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // A decoration count of zero marks a row view that has never been bound. A reused view
        // already carries the spacing decoration and the touch listener, so adding them again
        // would stack the spacing and attach a second toggling listener.
        boolean firstBind = recyclerView1.getItemDecorationCount() == 0;
        if (firstBind) recyclerView1.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(3.0F)));
        recyclerView1.setLayoutManager(flowLayoutManager);
        // A fresh inner adapter is built on every bind, while the listener is attached only once.
        // The listener therefore works on the adapter handed to the callback, not on one captured
        // at the first bind.
        EWDWLabeItemAdapter mAdapter = new EWDWLabeItemAdapter(item.getFarmLabelDataVOS());
        recyclerView1.setAdapter(mAdapter);
        if (firstBind) recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                EWDWLabeItemAdapter itemAdapter = (EWDWLabeItemAdapter) adapter;
                // The flag flips, so true becomes false and false becomes true.
                // notifyDataSetChanged redraws the whole group, which lets EWDWLabeItemAdapter
                // recolor the tapped label.
                itemAdapter.getData().get(i).setSelseted(!itemAdapter.getData().get(i).isSelseted());
                itemAdapter.notifyDataSetChanged();
            }
        });
    }


}
