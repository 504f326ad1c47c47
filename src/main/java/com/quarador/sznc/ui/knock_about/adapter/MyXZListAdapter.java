/*
 * Binds listing records into rows of item_my_knock_about using the same image, title, price and
 * count rules as KnockAboutListAdapter. It also exposes two child views whose taps go to the
 * hosting screen.
 */
package com.quarador.sznc.ui.knock_about.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class MyXZListAdapter extends BaseQuickAdapter<MyXZListBean, BaseViewHolder> {
    public MyXZListAdapter(List<MyXZListBean> list) {
        super(R.layout.item_my_knock_about, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyXZListBean item) {
        RoundedImageView img = helper.getView(R.id.img);

        // Empty URLs pass through as they are; a comma-separated list loads only its first entry.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            Common.glide(img, item.getImgUrl());
        } else {
            Common.glide(img, item.getImgUrl().split(",")[0]);
        }

        helper.setText(R.id.tv_tittle,item.getDescription());
        if ("0".equals(item.getDiscussionFalg())) {
            helper.setText(R.id.tv_price, "\uffe5" + item.getPrice());
        } else {
            helper.setText(R.id.tv_price, "面议");
        }
        helper.setText(R.id.tv_want, item.getViewsNum() + "人想要");
        // Registering ll_bj and ll_del routes their taps to the adapter's item-child click
        // listener with this row's position, separate from the whole-row item click.
        helper.addOnClickListener(R.id.ll_bj)
                .addOnClickListener(R.id.ll_del);

    }
}
