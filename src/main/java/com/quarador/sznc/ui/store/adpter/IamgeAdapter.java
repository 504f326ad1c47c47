/*
 * Shows a list of image URL strings, one per item_image cell, loading each through Common.glide
 * into a rounded image view. PlListAdapter uses it for the photo grid under a comment and passes
 * it at most five URLs.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.util.Common;

import java.util.List;

public class IamgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IamgeAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item);
    }
}
