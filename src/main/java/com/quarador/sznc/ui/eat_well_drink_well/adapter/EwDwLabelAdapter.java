/*
 * Supplies string tags to a FlowView using one layout under view type 0. Tags at positions above
 * the constructor's cunt get gray text and a hollow box, while earlier tags keep the layout's
 * default style.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

import com.liyi.flow.adapter.BaseFlowHolder;
import com.liyi.flow.adapter.QuickFlowAdapter;
import com.quarador.sznc.R;
import com.quarador.sznc.base.MyApplication;

public class EwDwLabelAdapter extends QuickFlowAdapter<String, BaseFlowHolder> {
    private int cunt = 0;

    public EwDwLabelAdapter(int cunt) {
        this.cunt = cunt;
        this.addItemType(0, R.layout.flow_view_item_simple_text);
    }

    @Override
    public void onHandleViewHolder(BaseFlowHolder holder, int position, String item) {
        holder.getTextView(R.id.tv_flow_view_simple_text).setText(item);
        // The comparison is strict. With cunt 0, position 0 keeps its default style and positions
        // 1 and up are grayed. Only the gray style is applied here; the default style comes from
        // the layout.
        if (position > cunt) {
            holder.getTextView(R.id.tv_flow_view_simple_text).setTextColor(MyApplication.getInstance().getResources().getColor(R.color.colorb2b2b2));
            holder.getTextView(R.id.tv_flow_view_simple_text).setBackgroundResource(R.drawable.box_hollow_cccccc_3dp);
        }
    }

    @Override
    public int onHandleViewType(int position) {
        // Only type 0 is registered in the constructor, so every position must map to it.
        return 0;
    }
}
