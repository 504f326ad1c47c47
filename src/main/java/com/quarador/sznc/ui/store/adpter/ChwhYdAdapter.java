/*
 * Binds each agricultural goods entry from the store detail into an item_chwh_yd row. Each row
 * shows the image, the name, a refund and booking summary line and, for purchasable items only, a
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

public class ChwhYdAdapter  extends BaseQuickAdapter<StoreDetailBean.AgriGoodsBean.ListBean, BaseViewHolder> {

    public ChwhYdAdapter(List<StoreDetailBean.AgriGoodsBean.ListBean> data) {
        super(R.layout.item_chwh_yd, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreDetailBean.AgriGoodsBean.ListBean item) {
        Common.glide((RoundedImageView) holder.getView(R.id.iv_img),item.getImg());
        holder.setText(R.id.tv_name,item.getName());
        //是否可退（0-随时退，其他-不可退）
        String tip = "0".equals(item.getRefundExplain())?"随时退 |":"不可退 |";
        //0-免预约，1-电话预约
        tip += "0".equals(item.getSubscribe())?" 免预约":" 电话预约";
        //过期退
        tip += "0".equals(item.getRefundExplain())?" | 过期退 ":"";
        // With refund code "0" and booking code "0" the line reads "随时退 | 免预约 | 过期退 ". Any other
        // refund code drops the last part, and any booking code other than "0" gives 电话预约, e.g.
        // "不可退 | 电话预约".
        holder.setText(R.id.tv_tip,tip);

        // The price block shows only when canBuy is exactly the string "1"; any other value, null
        // included, hides it.
        holder.setVisible(R.id.ll_price,"1".equals(item.getCanBuy()));

        holder.setText(R.id.tv_xj,"￥"+item.getSalePrice());


    }
}
