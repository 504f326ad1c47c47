package com.quarador.sznc.ui.route.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;

import java.util.List;

/**
 * Day-count chips of the route filter. The look follows only the bean's selected flag.
 */
public class DayAdapter extends BaseQuickAdapter<RouteLabelBean.DayNumListBean, BaseViewHolder> {
    public DayAdapter(List<RouteLabelBean.DayNumListBean> data) {
        super(R.layout.item_eatwell_drinkwell_sx_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteLabelBean.DayNumListBean item) {
        helper.setText(R.id.tv_name, item.getDayNumName());
        // Both branches set color and background, because a recycled chip keeps the old style.
        if (item.isSelseted()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_21d087_8dp);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.box_shape_f5f5f5_8dp);
        }
    }
}
