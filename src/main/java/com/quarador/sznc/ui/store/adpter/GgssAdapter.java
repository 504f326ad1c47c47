/*
 * Binds each farmhouse label from the store's home goods data into an item_ggss cell. It loads the
 * label icon through Common.glide into the image view and puts the label text beside it. Every
 * bind sets both views from the item alone, so a recycled cell keeps nothing from its previous
 * label.
 */
package com.quarador.sznc.ui.store.adpter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class GgssAdapter extends BaseQuickAdapter<StoreDetailBean.HomeGoodsBean.FarmhouseLabelList, BaseViewHolder> {

    public GgssAdapter(List<StoreDetailBean.HomeGoodsBean.FarmhouseLabelList> data) {
        super(R.layout.item_ggss, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreDetailBean.HomeGoodsBean.FarmhouseLabelList item) {

        Common.glide((ImageView) holder.getView(R.id.img),item.getIcon());
        holder.setText(R.id.item_text,item.getFarmhouseLabel());
    }
}
