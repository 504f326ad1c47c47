/*
 * Shows one facility per list item as an icon, loaded by Common.glide from the item's icon value,
 * and the item's farmhouse label as text.
 */
package com.quarador.sznc.ui.farmhouse.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.bean.SheShiListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class SheShiAdapter extends BaseQuickAdapter<SheShiListBean, BaseViewHolder> {
    public SheShiAdapter(List<SheShiListBean> data) {
        super(R.layout.item_ggss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheShiListBean item) {
        ImageView imageView=helper.getView(R.id.img);
        Common.glide(imageView,item.getIcon());
        helper.setText(R.id.item_text,item.getFarmhouseLabel());

    }
}
