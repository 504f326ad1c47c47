/*
 * Shows each LoginTypeBean as one item_login_type row, with its name written into tv_name.
 */
package com.quarador.sznc.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.login.bean.LoginTypeBean;

import java.util.List;

/**
 * One cell per third-party login type, showing its name.
 */
public class LoginTypeAdapter extends BaseQuickAdapter<LoginTypeBean, BaseViewHolder> {
    public LoginTypeAdapter(List<LoginTypeBean> data) {
        // BaseQuickAdapter inflates this layout for every row and then calls convert to fill it.
        super(R.layout.item_login_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
