/*
 * Binds each farming goods entry from the store detail into the shared item_chwh_yd row layout.
 * Each row shows the image, the name, a refund and booking summary line and, when purchasable, a
 * yuan-prefixed sale price.
 */
package com.quarador.sznc.ui.store.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class NstyYdAdapter  extends BaseQuickAdapter<StoreDetailBean.FarmingGoodsBean.ListBeanX, BaseViewHolder> {

    public NstyYdAdapter(List<StoreDetailBean.FarmingGoodsBean.ListBeanX> data) {
        super(R.layout.item_chwh_yd, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreDetailBean.FarmingGoodsBean.ListBeanX item) {
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getImg());
        holder.setText(R.id.tv_name,item.getName());
        //是否可退（0-随时退，其他-不可退）
        String tip = "0".equals(item.getRefundExplain())?"随时退 |":"不可退 |";
        //0-免预约，1-电话预约
        tip += "0".equals(item.getSubscribe())?" 免预约":" 电话预约";
        //过期退
        tip += "0".equals(item.getRefundExplain())?" | 过期退 ":"";
        // Refund code "0" with booking code "0" gives "随时退 | 免预约 | 过期退 ". Refund code "1" with
        // booking code "1" gives "不可退 | 电话预约", because the trailing part appears only for refund
        // code "0".
        holder.setText(R.id.tv_tip,tip);

        // The price block appears only when canBuy equals the string "1"; null or any other value
        // hides it.
        holder.setVisible(R.id.ll_price,"1".equals(item.getCanBuy()));

        holder.setText(R.id.tv_xj,"￥"+item.getSalePrice());
    }
}
