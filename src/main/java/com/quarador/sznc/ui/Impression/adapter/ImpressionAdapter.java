/*
 * Binds farm country impression records to one of two row layouts chosen by each record's view
 * type. Type 1 is a card with an image, a name, a like count and a flow of labels, and type 2 is
 * an image tile with a name and an address. The label flow gets a fresh ImpressLabelAdapter on
 * every bind.
 */
package com.quarador.sznc.ui.Impression.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.util.Common;

import java.util.ArrayList;
import java.util.List;

public class ImpressionAdapter extends BaseMultiItemQuickAdapter<FarmCountryImpressBean.RecordsBean, BaseViewHolder> {


    public ImpressionAdapter(List<FarmCountryImpressBean.RecordsBean> data) {
        super(data);

        addItemType(1, R.layout.item_country_impression);
        addItemType(2, R.layout.item_impress_image);

    }

    @Override
    protected void convert(BaseViewHolder helper, FarmCountryImpressBean.RecordsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                Common.glide(((RoundedImageView)helper.getView(R.id.iv_show)), item.getImage3());
                helper.setText(R.id.title, item.getName()+"");
                helper.setText(R.id.love_num,item.getLikeNum()+"人喜欢");
                List<String> mlist = new ArrayList<>();
                // getFarmLabelDataVOS() must return a non-null list here. Empty or null label
                // names are skipped, so labels "A", "" and "B" yield the list A, B.
                for(int i = 0 ; i < item.getFarmLabelDataVOS().size();i++){
                    if(!TextUtils.isEmpty(item.getFarmLabelDataVOS().get(i).getLabelName())){
                        mlist.add(item.getFarmLabelDataVOS().get(i).getLabelName());
                    }
                }

                FlowView flowVi = (FlowView) helper.getView(R.id.flowVi);
                // With no usable labels the flow is set to GONE so it takes no space. VISIBLE must
                // be set back explicitly because holders are reused.
                if(mlist.size()<1){
                    flowVi.setVisibility(View.GONE);
                }else{
                    flowVi.setVisibility(View.VISIBLE);
                    ImpressLabelAdapter adapter = new ImpressLabelAdapter(-1);
                    adapter.setData(mlist);
                    flowVi.setAdapter(adapter);
                }
                break;
            case 2:
                Common.glide(((ImageView)helper.getView(R.id.iv_show)), item.getShowImg());
                helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_ms,item.getAddress());
                break;
        }
    }
}
