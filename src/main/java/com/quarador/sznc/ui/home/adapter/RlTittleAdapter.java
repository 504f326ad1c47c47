/*
 * Binds month entries to item_rl_tittle rows with a month name and an activity name. Each row is
 * styled by whether its item is marked as shown: that look uses item_iv_bg_1 and white text, and
 * the other uses item_iv_bg_0 and two grey tones. Decoration views depend on the row's position,
 * as in the sibling adapters.
 */
package com.quarador.sznc.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;

import java.util.List;

public class RlTittleAdapter extends BaseQuickAdapter<FarmTravelCalendarBean, BaseViewHolder> {
    public RlTittleAdapter(List<FarmTravelCalendarBean> data) {
        super(R.layout.item_rl_tittle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmTravelCalendarBean item) {
        helper.setText(R.id.item_tv_yf, item.getMonthName());
        helper.setText(R.id.item_tv_nr, item.getActiveName());
        // These are reset first because holders are reused. Row 0 gets view_1, the last row gets
        // view_2 and view_3, and every other row gets view_2; a one-item list gets only view_1.
        helper.setVisible(R.id.view_1, false);
        helper.setVisible(R.id.view_2, false);
        helper.setVisible(R.id.view_3, false);
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_1, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view_2, true);
            helper.setVisible(R.id.view_3, true);
        } else {
            helper.setVisible(R.id.view_2, true);
        }
        // Both backgrounds are hidden before one is shown, so exactly one is visible after each
        // bind, whatever the holder showed before.
        helper.setVisible(R.id.item_iv_bg_1, false);
        helper.setVisible(R.id.item_iv_bg_0, false);
        if (item.isShow()) {
            helper.setVisible(R.id.item_iv_bg_1, true);
            helper.setTextColor(R.id.item_tv_yf, mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_tv_nr, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setVisible(R.id.item_iv_bg_0, true);
            helper.setTextColor(R.id.item_tv_yf, mContext.getResources().getColor(R.color.color808080));
            helper.setTextColor(R.id.item_tv_nr, mContext.getResources().getColor(R.color.colorb2b2b2));
        }
    }
}
