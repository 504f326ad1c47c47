/*
 * Binds a single-layout list of related impressions, showing each item's image, its name, and its
 * like and view counts with their unit text appended.
 */
package com.quarador.sznc.ui.Impression.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class ImpressMoreAdapter extends BaseQuickAdapter<ImpressMoreBean, BaseViewHolder> {

    public ImpressMoreAdapter(List<ImpressMoreBean> data) {
        super(R.layout.item_impress_more, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ImpressMoreBean item) {
        Common.glide(((RoundedImageView)helper.getView(R.id.iv_show)), item.getImage3());
        helper.setText(R.id.like_num, item.getLikeNum()+"喜欢").setText(R.id.ll_num,item.getScanNum()+"浏览")
                .setText(R.id.title,item.getName());
        // All three marker views are hidden first because holders are reused; then position 0
        // shows view_1 and every later position shows view_2, and view_3 is never shown here. For
        // example, a holder first bound at position 0 and later at position 2 ends with only
        // view_2 visible.
        helper.setVisible(R.id.view_1,false);
        helper.setVisible(R.id.view_2,false);
        helper.setVisible(R.id.view_3,false);
        if(helper.getAdapterPosition()==0){
            helper.setVisible(R.id.view_1,true);
        }else{
            helper.setVisible(R.id.view_2,true);
        }
    }
}
