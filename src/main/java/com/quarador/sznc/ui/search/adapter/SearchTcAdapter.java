/*
 * Renders one package line: its name, an optional label, and a price prefixed with ￥ that is
 * visible only when canBuy is "1". The check is written as "1".equals(...), so a null canBuy hides
 * the price instead of throwing. The label is hidden when it is null or empty.
 */
package com.quarador.sznc.ui.search.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.search.bean.SearchListBean;

import java.util.List;

public class SearchTcAdapter extends BaseQuickAdapter<SearchListBean.RecordsBean.GoodsListBean, BaseViewHolder> {

    public SearchTcAdapter(@Nullable List<SearchListBean.RecordsBean.GoodsListBean> data) {
        super(R.layout.item_shop_tc, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchListBean.RecordsBean.GoodsListBean item) {
        helper.setVisible(R.id.tv_price,"1".equals(item.getCanBuy()));
        helper.setText(R.id.tv_price, "￥"+item.getSalePrice());
        helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.color4D4D4D));

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tip, item.getLabel());
        helper.setVisible(R.id.tv_tip, !TextUtils.isEmpty(item.getLabel()));
    }


}
