/*
 * Binds each ListBean of a detail list into an item_eatwell_drinkwell_detail_tc row: a bulleted
 * name line, a yen price, and a label view that appears for only one recommend state.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;

import java.util.List;

public class EWDWDetailTcAdapter extends BaseQuickAdapter<EWDWDetailBean.ListBean, BaseViewHolder> {


    public EWDWDetailTcAdapter(@Nullable List<EWDWDetailBean.ListBean> data) {
        super(R.layout.item_eatwell_drinkwell_detail_tc, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EWDWDetailBean.ListBean item) {
        // When the unit name is null or empty, the quantity is dropped as well, so the row reads
        // "• Rice" and not "• Rice2". With a unit, the parts are joined without spaces: name
        // "Rice", quantity 2 and unit "kg" give "• Rice2kg".
        if (TextUtils.isEmpty(item.getUnitName())) {
            helper.setText(R.id.tv_name, "• " + item.getName());
        } else {
            helper.setText(R.id.tv_name, "• " + item.getName() + item.getQuantity() + item.getUnitName());
        }
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // tv_labe is shown only when recommendState is exactly the string "0". Null or any other
        // value hides it.
        helper.setVisible(R.id.tv_labe, "0".equals(item.getRecommendState()) ? true : false);
    }


}
