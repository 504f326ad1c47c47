/*
 * Binds each record to an item_rural_assistance row. The record's name goes into tv_name, and its
 * create time is shown as relative text produced by TimeChangeUtil.getTimeAgo. Its image URL is
 * loaded into the rounded image view through Common.glide.
 */
package com.quarador.sznc.ui.rural_assistance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.TimeChangeUtil;

import java.util.List;

public class RuralAssistanceAdapter extends BaseQuickAdapter<RuralAssistantBean.RecordsBean,BaseViewHolder> {

    public RuralAssistanceAdapter(List<RuralAssistantBean.RecordsBean> data) {
        super(R.layout.item_rural_assistance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuralAssistantBean.RecordsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_time, TimeChangeUtil.getTimeAgo(item.getCreateTime()));
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img),item.getImgUrl());
    }
}
