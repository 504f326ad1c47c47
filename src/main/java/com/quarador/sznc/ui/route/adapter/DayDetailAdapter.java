package com.quarador.sznc.ui.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.util.RichTextUtils;

import java.util.List;

/**
 * One row per day of a route: the day number, that day's title and its rich-text plan.
 */
public class DayDetailAdapter extends BaseQuickAdapter<RouteDetailBean.FarmTravelRouteDayVOSBean, BaseViewHolder> {
    /**
     * The context the host passes is not needed: rows are bound after the adapter is attached.
     */
    public DayDetailAdapter(List<RouteDetailBean.FarmTravelRouteDayVOSBean> data, Context context) {
        super(R.layout.item_route_day_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteDetailBean.FarmTravelRouteDayVOSBean item) {
        helper.setText(R.id.tv_day, "第" + item.getDayNum() + "天");
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setVisible(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
        TextView content = helper.getView(R.id.tv_content);
        if (TextUtils.isEmpty(item.getContent())) {
            content.setText("");
        } else {
            RichTextUtils.showRichHtmlWithImageUrl(content, item.getContent());
        }
    }
}
