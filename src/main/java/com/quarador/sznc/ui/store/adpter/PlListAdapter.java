/*
 * Binds comment records into item_pl rows with the avatar, the nickname, the text and a relative
 * time from TimeChangeUtil.getTimeAgo. Each row also gets a nested four-column photo grid built
 * from the comma-separated image field, with a new IamgeAdapter on every bind.
 */
package com.quarador.sznc.ui.store.adpter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.TimeChangeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlListAdapter extends BaseQuickAdapter<PLBean.RecordsBean, BaseViewHolder> {

    public PlListAdapter(List<PLBean.RecordsBean> data) {
        super(R.layout.item_pl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PLBean.RecordsBean item) {
        // A null or empty avatar clears the drawable instead of loading, so a recycled row does
        // not keep the previous commenter's picture.
        if (item.getHeadImg() != null && !TextUtils.isEmpty(item.getHeadImg()))
            Common.glide((RoundedImageView) holder.getView(R.id.iv_img), item.getHeadImg());
        else
            ((RoundedImageView) holder.getView(R.id.iv_img)).setImageDrawable(null);
        holder.setText(R.id.tv_nick_name, item.getNickname());
        holder.setText(R.id.tv_comment, item.getContent());
        holder.setText(R.id.tv_time, TimeChangeUtil.getTimeAgo(item.getCreateDate()));
        // With no images the nested adapter is removed, so a recycled row shows no leftover
        // photos.
        if (!TextUtils.isEmpty(item.getImg())) {
            RecyclerView mRvNewGoodsTab = (RecyclerView) holder.getView(R.id.recyclerview_photo);
            String[] strs = item.getImg().split(",");
            List<String> list = new ArrayList<>(Arrays.asList(strs));
            List<String> subList = new ArrayList<>();
            // Seven URLs are cut to the first four. Five or fewer are all kept, so "a,b,c,d,e"
            // gives five images over two grid rows.
            if(list.size()>5){
                subList = list.subList(0,4);
            }else {
                subList.addAll(list);
            }
            mRvNewGoodsTab.setLayoutManager(new GridLayoutManager(mContext, 4));
            IamgeAdapter imageAdapter = new IamgeAdapter(subList);
            mRvNewGoodsTab.setAdapter(imageAdapter);
        } else {
            ((RecyclerView) holder.getView(R.id.recyclerview_photo)).setAdapter(null);
        }
    }
}
