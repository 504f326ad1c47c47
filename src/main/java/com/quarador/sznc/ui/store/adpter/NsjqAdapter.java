/*
 * Binds holiday entries from the store detail into item_chwh_nsjq rows. The festival name and its
 * date string go into two text views as the bean returns them.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;

import java.util.List;

public class NsjqAdapter extends BaseQuickAdapter<StoreDetailBean.HolidayListBean, BaseViewHolder> {

    public NsjqAdapter(List<StoreDetailBean.HolidayListBean> data) {
        super(R.layout.item_chwh_nsjq, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreDetailBean.HolidayListBean item) {
        holder.setText(R.id.tv_name,item.getFestivalName());
        holder.setText(R.id.tv_date,item.getFestivalDate());
    }
}
