/*
 * Draws one good of a shop's preview in item_shop_tc: its name, a sale price in 4D4D4D, and an
 * optional tip label. EWDWListAdapter feeds it at most two goods per shop.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;

import java.util.List;

public class EWDWTcAdapter extends BaseQuickAdapter<EatWellDrinkWellListBean.RecordsBean.GoodsListBean, BaseViewHolder> {


    public EWDWTcAdapter(@Nullable List<EatWellDrinkWellListBean.RecordsBean.GoodsListBean> data) {
        super(R.layout.item_shop_tc, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EatWellDrinkWellListBean.RecordsBean.GoodsListBean item) {
        // The price is visible only when canBuy is exactly "1". Its text and color are still set
        // in every case, so a reused view never shows another good's price.
        helper.setVisible(R.id.tv_price, "1".equals(item.getCanBuy()) ? true : false);
        helper.setText(R.id.tv_price, "￥" + item.getSalePrice());
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color4D4D4D));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tip, item.getLabel());
        // The tip is hidden when its label is null or empty, and shown otherwise.
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabel()));
    }


}
