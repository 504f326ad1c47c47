/*
 * Binds impression records to item_xcyx rows with a rounded image from getImage3(), the name in
 * tv_name and the like count in tv_num.
 */
package com.quarador.sznc.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class XcyxAdapter extends BaseQuickAdapter<FarmCountryImpressBean.RecordsBean, BaseViewHolder> {
    public XcyxAdapter(List<FarmCountryImpressBean.RecordsBean> data) {
        super(R.layout.item_xcyx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmCountryImpressBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv_img), item.getImage3());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num,item.getName());
        // Concatenating with "" turns whatever getLikeNum returns into text, so the CharSequence
        // overload of setText is chosen; a bare int would be taken as a string resource id. Since
        // this call comes last, it sets the value tv_num keeps.
        helper.setText(R.id.tv_num,item.getLikeNum()+"");
    }
}
