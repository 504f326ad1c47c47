/*
 * Fills each item_xcyx row from a FarmCountryImpressBean record, showing its third image in a
 * rounded view, its name, and its like count in tv_num.
 */
package com.quarador.sznc.ui.user_activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class UserHomeAdapter extends BaseQuickAdapter<FarmCountryImpressBean.RecordsBean, BaseViewHolder> {

    public UserHomeAdapter(List<FarmCountryImpressBean.RecordsBean> data) {
        super(R.layout.item_xcyx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmCountryImpressBean.RecordsBean item) {

        // The cast gives Common.glide the rounded image view type that it expects.
        Common.glide((RoundedImageView)helper.getView(R.id.iv_img), item.getImage3());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getName());
        // String concatenation turns the like count into text, so setText shows the number itself
        // and doesn't treat it as a resource id.
        helper.setText(R.id.tv_num,  item.getLikeNum() + "");
    }
}
