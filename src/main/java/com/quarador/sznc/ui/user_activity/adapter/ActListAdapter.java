/*
 * Fills each item_act_list row from one activity record: a rounded cover image, the name, and a
 * participant count in tv_num.
 */
package com.quarador.sznc.ui.user_activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class ActListAdapter extends BaseQuickAdapter<ActListBean.ActBean, BaseViewHolder> {

    public ActListAdapter(List<ActListBean.ActBean> data) {
        super(R.layout.item_act_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActListBean.ActBean item) {

        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        // The image is loaded only when a URL is present, so a record without one never reaches
        // Common.glide.
        if (item.getImgUrl() != null) Common.glide(iv_img, item.getImgUrl());

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getName());
        // String.valueOf makes the count text, so setText treats it as display text rather than as
        // a string resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getUserCount()));
    }
}
