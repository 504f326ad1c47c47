/*
 * Fills each item_act_jgq grid cell from one category: its name as text and its icon loaded
 * through Common.glide, which is called only when the icon is not null. UserHomeActivity creates
 * it over the category list that the presenter returns.
 */
package com.quarador.sznc.ui.user_activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class UHJgqAdapter extends BaseQuickAdapter<UHJgqBean, BaseViewHolder> {

    public UHJgqAdapter(List<UHJgqBean> data) {
        super(R.layout.item_act_jgq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UHJgqBean item) {
        helper.setText(R.id.item_text, item.getName());
        ImageView image = helper.getView(R.id.iv);
        if (item.getIcon() != null) Common.glide(image, item.getIcon());
    }
}
