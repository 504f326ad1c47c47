/*
 * Binds each paged listing record into a grid cell of item_knock_about_search. The cell shows the
 * first image from a comma-separated URL field, the description as its title, either a price or a
 * fixed text label, and a view count followed by a fixed suffix.
 */
package com.quarador.sznc.ui.knock_about.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class KnockAboutListAdapter extends BaseQuickAdapter<XZFarmLdleTransInfoPageBean.RecordsBean, BaseViewHolder> {
    public KnockAboutListAdapter(List<XZFarmLdleTransInfoPageBean.RecordsBean> list) {
        super(R.layout.item_knock_about_search, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZFarmLdleTransInfoPageBean.RecordsBean item) {
        RoundedImageView img = helper.getView(R.id.img);
        // An empty or null URL is handed to Common.glide unchanged. Otherwise only the part before
        // the first comma is loaded, so "a.jpg,b.jpg" shows a.jpg.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            Common.glide(img, item.getImgUrl());
        } else {
            Common.glide(img, item.getImgUrl().split(",")[0]);
        }
        helper.setText(R.id.tv_tittle,item.getDescription());
        // Only the exact string "0" shows the price with its prefix character. Any other flag,
        // including null, shows the fixed label instead of a price.
        if ("0".equals(item.getDiscussionFalg())) {
            helper.setText(R.id.tv_price, "\uffe5" + item.getPrice());
        } else {
            helper.setText(R.id.tv_price, "面议");
        }
        helper.setText(R.id.tv_want, item.getViewsNum() + "人想要");

    }
}
