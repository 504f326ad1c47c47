/*
 * Renders the travel calendar list with two row layouts, chosen by each record's item type. Type 1
 * is a store card, and type 2 is a banner row, which is the type TravelCalendarActivity gives its
 * header. A store card shows an image, name, distance and score, a one-row strip of
 * comma-separated labels, and a nested list of up to two experiences drawn by
 * CalendarLabelAdapter.
 */
package com.quarador.sznc.ui.farm_list_more.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarTcAdapter extends BaseMultiItemQuickAdapter<CalendarBean.RecordsBean, BaseViewHolder> {

    public CalendarTcAdapter( List<CalendarBean.RecordsBean> list) {
        super(list);
        addItemType(1, R.layout.item_farm_travel);
        addItemType(2, R.layout.item_impress_image);

    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean.RecordsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
                helper.setText(R.id.tv_shop_name, item.getStoreName());
                helper.setText(R.id.tv_wz, item.getShopDistance());
                helper.setText(R.id.tv_score, item.getScore()+"");
                ((CBRatingBar) helper.getView(R.id.tv_xydj)).setStarProgress(item.getScore().multiply(new BigDecimal(20)).floatValue());
                if (!TextUtils.isEmpty(item.getShopLabel())) {
                    FlowView flowVi = helper.getView(R.id.flowVi);
                    // 设置数据
                    String[] s = item.getShopLabel().split(",");
                    EwDwLabelAdapter adapterTga = new EwDwLabelAdapter(0);
                    adapterTga.setData(new ArrayList<>(Arrays.asList(s)));
                    // 流动view设置一行，一个adapter
                    flowVi.setMaxRow(1);
                    flowVi.setAdapter(adapterTga);
                    flowVi.setVisibility(View.VISIBLE);
                } else {
                    // Rows are recycled, so the label strip must be hidden explicitly when this
                    // store has no labels.
                    helper.getView(R.id.flowVi).setVisibility(View.GONE);
                }

                RecyclerView recyclerview_tc = helper.getView(R.id.recyclerview_tc);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerview_tc.setLayoutManager(linearLayoutManager);
                CalendarLabelAdapter calendarLabelAdapter = null;
                // At most two experiences are shown: with five, the nested list gets a subList
                // view of the first two. A new layout manager and a new adapter are set on every
                // bind.
                if (item.getExperienceList().size() > 2) {
                    calendarLabelAdapter = new CalendarLabelAdapter(item.getExperienceList().subList(0, 2));
                } else {
                    calendarLabelAdapter = new CalendarLabelAdapter(item.getExperienceList());
                }
                recyclerview_tc.setAdapter(calendarLabelAdapter);

                break;
            case 2:
                // For the header row, storeName and shopLabel hold the activity title and subtitle
                // placed there by TravelCalendarActivity.
                Common.glide((ImageView) helper.getView(R.id.iv_show), item.getBannerUrl());
                helper.setText(R.id.tv_title, item.getStoreName())
                        .setText(R.id.tv_ms, item.getShopLabel());
                break;
        }
    }
}
