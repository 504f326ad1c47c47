/*
 * Binds recommended records to item_nsty rows, each with a rounded image, a name, and a price
 * prefixed by the yuan sign. Three decoration views are switched by the row's place in the list,
 * so the first, middle and last rows look different.
 */
package com.quarador.sznc.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class NstyAdapter extends BaseQuickAdapter<RecommendBean.RecordsBean, BaseViewHolder> {
    public NstyAdapter(List<RecommendBean.RecordsBean> data) {
        super(R.layout.item_nsty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.RecordsBean item) {
        // All three views are hidden first because holders are reused; the branch below then shows
        // only the ones for this position. With 3 items, row 0 shows view_1, row 1 shows view_2,
        // and row 2 shows view_2 and view_3. A single item takes only the first branch.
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
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img),item.getImg());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_price,"¥"+item.getSalePrice());
    }
}
