/*
 * Shows each image URL string as a rounded thumbnail through Common.glide. A tap opens
 * BigIamgeActivity, passing that same string as the "url" extra.
 */
package com.quarador.sznc.ui.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.shop.BigIamgeActivity;
import com.quarador.sznc.util.Common;

import java.util.List;

public class PZSYPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PZSYPicAdapter(List<String> data) {
        super(R.layout.item_product_pzsy_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img = helper.getView(R.id.img);
        Common.glide(img, item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on each bind and captures this row's string, so a
                // recycled holder opens its current image, not the one it showed before.
                mContext.startActivity(new Intent(mContext, BigIamgeActivity.class).putExtra("url", item));
            }
        });
    }
}
