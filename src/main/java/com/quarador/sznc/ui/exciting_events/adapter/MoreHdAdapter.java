/*
 * Binds activity details to item_more_hd cards showing image, sign-up count, view count and name.
 * It toggles three spacer views by adapter position so the first and last cards get their own
 * edges.
 */
package com.quarador.sznc.ui.exciting_events.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class MoreHdAdapter extends BaseQuickAdapter<ActiveDetailBean, BaseViewHolder> {
    public MoreHdAdapter(List<ActiveDetailBean> datas) {
        super(R.layout.item_more_hd, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveDetailBean item) {
        // All spacers are hidden first because holders are reused, and each position then turns on
        // only its own.
        helper.setVisible(R.id.view_1, false);
        helper.setVisible(R.id.view_2, false);
        helper.setVisible(R.id.view_3, false);
        Common.glide((RoundedImageView) helper.getView(R.id.item_iv_bg_1), item.getImage3());
        helper.setText(R.id.like_num, item.getUserCount() + "报名").setText(R.id.ll_num, item.getScanNum() + "浏览").setText(R.id.item_tv_yf, item.getName());
        // With three items, positions 0, 1 and 2 show view_1, view_2, and view_2 plus view_3. A
        // single-item list takes only the first branch.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_1, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view_2, true);
            helper.setVisible(R.id.view_3, true);
        } else {
            helper.setVisible(R.id.view_2, true);
        }
    }
}
