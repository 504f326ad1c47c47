/*
 * Renders a list of selectable type chips, drawing each one highlighted or plain according to the
 * item's isSlecet flag.
 */
package com.quarador.sznc.ui.knock_about.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;

import java.util.List;

public class PublishJbxxAdapter extends BaseQuickAdapter<ZXFarmLdleTransTypeListBean, BaseViewHolder> {
    public PublishJbxxAdapter(List<ZXFarmLdleTransTypeListBean> list) {
        super(R.layout.item_publish_jbxx, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXFarmLdleTransTypeListBean item) {
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set the text colour and the background because rows are recycled, and a
        // chip bound earlier as selected would otherwise keep its highlight. A change to isSlecet
        // shows only after the row is rebound, for example by notifyDataSetChanged.
        if (item.isSlecet()) {
            helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.rl, R.drawable.box_shape_21d087_15dp);
        } else {
            helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color333333));
            helper.setBackgroundRes(R.id.rl, R.drawable.box_search_f5f5f5_15dp);
        }
    }
}
