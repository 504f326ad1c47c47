/*
 * Draws one good in a shop's short goods list: its name, an optional label, and a price that shows
 * only when the good can be bought.
 */
package com.quarador.sznc.ui.farmhouse.adpter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;

import java.util.List;

public class FarmHouseTcAdapter extends BaseQuickAdapter<FarmHouseListBean.RecordsBean.GoodsListBean, BaseViewHolder> {

    public FarmHouseTcAdapter(List<FarmHouseListBean.RecordsBean.GoodsListBean> data) {
        super(R.layout.item_shop_tc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmHouseListBean.RecordsBean.GoodsListBean item) {
        // Only the exact string "1" shows the price; null or any other value hides it, though its
        // text is still set on the next line.
        helper.setVisible(R.id.tv_price, "1".equals(item.getCanBuy()));
        helper.setText(R.id.tv_price, "￥" + item.getSalePrice());
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color4D4D4D));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tip, item.getLabel());
        // Hides the label view when the label is null or empty, so a reused row shows no earlier
        // label.
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabel()));
    }
}
