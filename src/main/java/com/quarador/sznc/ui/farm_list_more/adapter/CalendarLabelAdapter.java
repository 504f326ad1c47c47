/*
 * Renders one experience per row in item_shop_tc: the sale price prefixed with the yuan sign in a
 * fixed grey, the name, and an optional label.
 */
package com.quarador.sznc.ui.farm_list_more.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;

import java.util.List;

public class CalendarLabelAdapter extends BaseQuickAdapter<CalendarBean.RecordsBean.ExperienceListBean, BaseViewHolder> {
    public CalendarLabelAdapter( List<CalendarBean.RecordsBean.ExperienceListBean> list) {
        super(R.layout.item_shop_tc, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean.RecordsBean.ExperienceListBean item) {
        helper.setText(R.id.tv_price, "￥" + item.getSalePrice());
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color4D4D4D));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tip,item.getLabel());
        // The label view is hidden when the label is null or empty, so those rows show only the
        // name and price.
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabel()));
    }
}
