/*
 * Inflates one item_comment row per string in the supplied list through the quick-adapter base
 * class, while convert binds nothing into the row views.
 */
package com.quarador.sznc.ui.exciting_events.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentListAdapter(List<String> datas) {
        super(R.layout.item_comment, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
