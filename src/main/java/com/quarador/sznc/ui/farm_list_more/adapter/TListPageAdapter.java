/*
 * Renders search-result records with the same two layouts as the travel calendar list: type 1 is a
 * ranked store card and type 2 is an image row. Store cards show the main body name, distance,
 * score and comma-separated labels. Image rows show the show image, the name and the distance.
 */
package com.quarador.sznc.ui.farm_list_more.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TListPageAdapter extends BaseMultiItemQuickAdapter<SearchListBean.RecordsBean, BaseViewHolder> {


    public TListPageAdapter(List<SearchListBean.RecordsBean> datas) {
        super(datas);
        addItemType(1, R.layout.item_farm_travel);
        addItemType(2, R.layout.item_impress_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.RecordsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
                helper.setText(R.id.tv_shop_name, item.getMainBodyName())
                        .setText(R.id.tv_wz, item.getShopDistance())
                        .setVisible(R.id.icon_iv, true)
                        .setVisible(R.id.icon_tv, true)
                        .setText(R.id.icon_tv, "NO." + helper.getAdapterPosition());
                helper.setText(R.id.tv_score, item.getScore() + "");
                ((CBRatingBar) helper.getView(R.id.tv_xydj)).setStarProgress(item.getScore().multiply(new BigDecimal(20)).floatValue());
                // Visibility is set on every bind, so recycled rows without labels hide the strip.
                // The strip's adapter is rebuilt only when labels exist.
                helper.setVisible(R.id.flowVi, !TextUtils.isEmpty(item.getShopLabel()));
                if (!TextUtils.isEmpty(item.getShopLabel())) {
                    FlowView flowVi = helper.getView(R.id.flowVi);
                    // 设置数据
                    String[] s = item.getShopLabel().split(",");
                    EwDwLabelAdapter adapterTga = new EwDwLabelAdapter(0);
                    adapterTga.setData(new ArrayList<>(Arrays.asList(s)));
                    // 流动view设置一行，一个adapter
                    flowVi.setMaxRow(1);
                    flowVi.setAdapter(adapterTga);
                }
                break;
            case 2:
                Common.glide((ImageView) helper.getView(R.id.iv_show), item.getShowImage());

                helper.setText(R.id.tv_title, item.getMainBodyName())
                        .setText(R.id.tv_ms, item.getShopDistance());

                break;
        }
    }
}
