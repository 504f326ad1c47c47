/*
 * Binds a list of JgqBean items to rows of the item_jgq layout. For each row it puts the item's
 * name into item_text and passes the iv image view and the item's getImage3() value to
 * Common.glide. The base adapter holds the list given to the constructor.
 */
package com.quarador.sznc.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class JgqAdapter extends BaseQuickAdapter<JgqBean, BaseViewHolder> {
    public JgqAdapter(List<JgqBean> data) {
        super(R.layout.item_jgq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JgqBean item) {
        helper.setText(R.id.item_text,item.getName());
        Common.glide((ImageView) helper.getView(R.id.iv),item.getImage3());
    }
}
