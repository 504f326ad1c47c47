/*
 * Draws one package row inside a shop row: its name, its optional label, and its sale price in a
 * fixed grey, shown only when the package is marked buyable.
 */
package com.quarador.sznc.ui.farming_experience.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;

import java.util.List;

public class FarmingExperienceTcAdapter extends BaseQuickAdapter<FarmingExperienceListBean.RecordsBean.GoodsListBean, BaseViewHolder> {
    public FarmingExperienceTcAdapter(List<FarmingExperienceListBean.RecordsBean.GoodsListBean> data) {
        super(R.layout.item_shop_tc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmingExperienceListBean.RecordsBean.GoodsListBean item) {
        // Only the exact string "1" shows the price; null or any other value hides it, but the
        // text is still set.
        helper.setVisible(R.id.tv_price,"1".equals(item.getCanBuy()));
        helper.setText(R.id.tv_price,"\uffe5"+item.getSalePrice());
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color4D4D4D));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_tip,item.getLabel());
        // An empty or null label hides the tip view, so a recycled row does not keep an old tip.
        helper.setVisible(R.id.tv_tip,!TextUtils.isEmpty(item.getLabel()));
    }
}
