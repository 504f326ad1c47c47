/*
 * Binds each saved route into one item_nllx row: the banner goes to a rounded image through
 * Common.glide, the name is set as text, and the label string is split into a single-row FlowView.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package com.quarador.sznc.ui.route.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.route.bean.MyRouteBean;
import com.quarador.sznc.util.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's saved routes: banner, route name and one row of its labels.
 */
public class MyLXAdapter extends BaseQuickAdapter<MyRouteBean, BaseViewHolder> {
    public MyLXAdapter(List<MyRouteBean> data) {
        super(R.layout.item_nllx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRouteBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
        helper.setText(R.id.tv_name, item.getRouteName());
        // Labels come as one comma-separated string; an empty one hides the label row.
        if (TextUtils.isEmpty(item.getOtherLabelName())) {
            helper.setVisible(R.id.flowVi, false);
        } else {
            helper.setVisible(R.id.flowVi, true);
            FlowView flowView = helper.getView(R.id.flowVi);
            // A fresh label adapter for each bind keeps a reused row from showing the labels of
            // the route it held before.
            EwDwLabelAdapter labelAdapter = new EwDwLabelAdapter(0);
            // "farm,fishing" gives two labels; String.split drops trailing empties, so "farm,"
            // gives one. The ArrayList copy is resizable, unlike the Arrays.asList view.
            labelAdapter.setData(new ArrayList<String>(Arrays.asList(item.getOtherLabelName().split(","))));
            flowView.setMaxRow(1);
            flowView.setAdapter(labelAdapter);
        }
    }
}
