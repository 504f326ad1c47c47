/*
 * Renders a list of label strings as simple text chips in a flow layout, with a single view type
 * for every item.
 */
package com.quarador.sznc.ui.Impression.adapter;

import com.liyi.flow.adapter.BaseFlowHolder;
import com.liyi.flow.adapter.QuickFlowAdapter;
import com.quarador.sznc.R;
import com.quarador.sznc.base.MyApplication;

public class ImpressLabelAdapter extends QuickFlowAdapter<String, BaseFlowHolder> {


    /**
     * Positions greater than this value are restyled white, so -1 restyles every label because all
     * positions are at least 0, while a larger value leaves the first labels in the layout's own
     * style.
     */
    private int cunt = 0;

    public ImpressLabelAdapter(int cunt) {
        this.cunt = cunt;
        addItemType(0, R.layout.flow_view_item_simple_text);
    }

    @Override
    public void onHandleViewHolder(BaseFlowHolder baseFlowHolder, int position, String s) {
        baseFlowHolder.getTextView(R.id.tv_flow_view_simple_text).setText(s);
        if (position > cunt) {
            baseFlowHolder.getTextView(R.id.tv_flow_view_simple_text).
                    setTextColor(MyApplication.getInstance().getResources().getColor(R.color.colorWhite));
            baseFlowHolder.getTextView(R.id.tv_flow_view_simple_text).setBackgroundResource(R.drawable.box_hollow_white_3dp);
        }
    }

    @Override
    public int onHandleViewType(int position) {
        return 0;
    }
}
