/*
 * Binds comment records to item_pl rows showing avatar, nickname, text and a relative time. A
 * comma-separated image field feeds a nested four-column photo grid. Each bind builds a new grid
 * adapter for the inner RecyclerView, and text-only comments detach it so a reused row shows no
 * old photos.
 */
package com.quarador.sznc.ui.exciting_events.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.adpter.IamgeAdapter;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.TimeChangeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopPlListAdapter extends BaseQuickAdapter<PLBean.RecordsBean, BaseViewHolder> {
    public PopPlListAdapter(List<PLBean.RecordsBean> datas) {
        super(R.layout.item_pl, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PLBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), item.getHeadImg());
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_time, TimeChangeUtil.getTimeAgo(item.getCreateDate()));
        // Comments without images clear the photo list and stop after the text fields.
        if (TextUtils.isEmpty(item.getImg())) {
            ((RecyclerView) helper.getView(R.id.recyclerview_photo)).setAdapter(null);
            return;
        }
        //图片
        RecyclerView recyclerviewPhoto = helper.getView(R.id.recyclerview_photo);
        // Splitting on commas keeps empty pieces between commas, so "a,,b" yields three entries,
        // the middle one empty.
        String[] split = item.getImg().split(",");
        List<String> imageList = new ArrayList<>(Arrays.asList(split));
        List<String> newImageList = new ArrayList<>();
        // Lists of up to five images are kept whole. With six or more, only the first four are
        // kept, so 5 stays 5 but 7 becomes 4. The trimmed list is a subList view backed by
        // imageList.
        if (imageList.size() > 5) {
            newImageList = imageList.subList(0, 4);
        } else {
            newImageList.addAll(imageList);
        }
        // With four columns, a five-image comment wraps its fifth photo onto a second row.
        recyclerviewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        IamgeAdapter adapter = new IamgeAdapter(newImageList);
        recyclerviewPhoto.setAdapter(adapter);
    }
}
