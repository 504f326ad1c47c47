/*
 * Binds each address entry to the item layout, filling the name, phone and address texts, and
 * makes the delete and change views clickable so the host can react through the adapter's
 * child-click listener.
 */
package com.quarador.sznc.ui.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.address.bean.AddressListBean;

import java.util.List;

/**
 *地址适配器
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    public AddressListAdapter(List<AddressListBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean bean) {
        helper.setText(R.id.tv_name,bean.getContactName());
        helper.setText(R.id.tv_phone,bean.getContactMobile());
        helper.setText(R.id.tv_address,bean.getAddress());
        // Only these two child views report child clicks; the row's own click is handled
        // separately.
        helper.addOnClickListener(R.id.tv_del).addOnClickListener(R.id.tv_change);

    }
}
