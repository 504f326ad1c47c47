/*
 * Binds route records to item_nllx rows: a banner image in a rounded view, the route name, and a
 * one-row flow of labels built from a comma-separated label string. When that string is null or
 * empty, the flow view is hidden instead.
 */
package com.quarador.sznc.ui.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.util.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NllxAdapter extends BaseQuickAdapter<FarmTravelRouteListBean.RecordsBean, BaseViewHolder> {
    public NllxAdapter(List<FarmTravelRouteListBean.RecordsBean> data) {
        super(R.layout.item_nllx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmTravelRouteListBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
        helper.setText(R.id.tv_name,item.getRouteName());
        if(TextUtils.isEmpty(item.getRouteLabelName())){
            helper.setVisible(R.id.flowVi,false);
        }else{
            helper.setVisible(R.id.flowVi,true);
            FlowView flowViVi = helper.getView(R.id.flowVi);
            // String.split keeps empty inner pieces but drops trailing ones. So "a,,b" gives three
            // labels with an empty middle one, and "a,b," gives two.
            String[] strings = item.getRouteLabelName().split(",");
            // A new label adapter is built on every bind, so a recycled row does not reuse the
            // label list of the record it showed before.
            EwDwLabelAdapter ewDwLabelAdapter = new EwDwLabelAdapter(0);
            ewDwLabelAdapter.setData(new ArrayList<String>(Arrays.asList(strings)));
            flowViVi.setMaxRow(1);
            flowViVi.setAdapter(ewDwLabelAdapter);
        }
    }
}
