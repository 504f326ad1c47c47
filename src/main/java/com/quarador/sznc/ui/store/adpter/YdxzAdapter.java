/*
 * Binds booking information entries into item_ydxz rows, setting one text view to the entry's
 * title and another to its content.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;

import java.util.List;

public class YdxzAdapter extends BaseQuickAdapter<BookingnIformationBean, BaseViewHolder> {

    public YdxzAdapter(List<BookingnIformationBean> data) {
        super(R.layout.item_ydxz, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BookingnIformationBean item) {
        holder.setText(R.id.tv_tittle, item.getTitle());
        holder.setText(R.id.tv_text, item.getContent());
    }
}
