/*
 * Binds each related-route record to one row of item_impress_more. It loads the banner through
 * Common.glide, fills in the like count, read count and route name, and marks the row by its
 * position.
 */
package com.quarador.sznc.ui.route.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class RouteMoreAdapter extends BaseQuickAdapter<RouteMoreBean.RecordsBean, BaseViewHolder> {
    public RouteMoreAdapter(List<RouteMoreBean.RecordsBean> data) {
        super(R.layout.item_impress_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteMoreBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_show), item.getBannerUrl());
        helper.setText(R.id.like_num, item.getLikeCount() + "喜欢")
                .setText(R.id.ll_num, item.getReadCount() + "浏览")
                .setText(R.id.title, item.getRouteName());
        // All three markers are reset first because rows are recycled, so a row reused from
        // position 0 would otherwise keep view_1 showing.
        helper.setVisible(R.id.view_1, false);
        helper.setVisible(R.id.view_2, false);
        helper.setVisible(R.id.view_3, false);
        // Position 0 shows view_1, any other position shows view_2, and view_3 stays hidden.
        if (helper.getAdapterPosition() == 0)
            helper.setVisible(R.id.view_1, true);
        else
            helper.setVisible(R.id.view_2, true);
    }
}
