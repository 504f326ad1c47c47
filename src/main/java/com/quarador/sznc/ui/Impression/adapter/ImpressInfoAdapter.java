/*
 * Binds impression detail entries to one of two row layouts chosen by each item's view type. Type
 * 1 shows a description above a vertical list of images, and type 2 shows one image, a shop name,
 * a description and a single row of labels. Each bind builds a fresh child adapter
 * (ImpressZdyAdapter or ImpressLabelAdapter) from the item's data and attaches it to the row's
 * inner view. The only state kept between binds is the context passed on to the image adapter.
 */
package com.quarador.sznc.ui.Impression.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.util.Common;

import java.util.ArrayList;
import java.util.List;

public class ImpressInfoAdapter extends BaseMultiItemQuickAdapter<ImpressDetailBean.FarmCountryImpressDetailVOSBean, BaseViewHolder> {
    /**
     * Used only to construct ImpressZdyAdapter for type 1 rows.
     */
    private Context mcontext;

    public ImpressInfoAdapter(List<ImpressDetailBean.FarmCountryImpressDetailVOSBean> data, Context context) {
        super(data);
        addItemType(1, R.layout.activity_impress_zdy);
        addItemType(2, R.layout.item_impress_info);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImpressDetailBean.FarmCountryImpressDetailVOSBean item) {
        // Items whose type is neither 1 nor 2 fall through the switch and are left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                if(item.getDescription()==null){
                    helper.setVisible(R.id.title,false);
                }else{
                    helper.setVisible(R.id.title,true);
                }
                // Concatenating with an empty string turns a null description into the text
                // "null", but the title was hidden just above in that case.
                helper.setText(R.id.title,item.getDescription()+"");

                if(item.getImgUrl()==null||TextUtils.isEmpty(item.getImgUrl())){
                    helper.setVisible(R.id.gv_ady,false);
                }else{
                    helper.setVisible(R.id.gv_ady,true);
                    List<String> mlist = new ArrayList<>();
                    // The image field is a comma-separated string, so "a.jpg,b.jpg" yields two
                    // entries; split drops trailing empty pieces.
                    for(String image : item.getImgUrl().split(",")){
                        mlist.add(image);}

                    ImpressZdyAdapter zdyAdapter = new ImpressZdyAdapter(mcontext,mlist);
                    ListView gridView = (ListView)helper.getView(R.id.gv_ady);
                    gridView.setAdapter(zdyAdapter);
                }
                break;
            case 2:
                Common.glide(((RoundedImageView)helper.getView(R.id.iv_show)), item.getImgUrl());
                if(item.getShopName()==null){
                    helper.setVisible(R.id.title,false);
                }else{
                    helper.setVisible(R.id.title,true);
                }
                helper.setText(R.id.info_tv, item.getDescription()).setText(R.id.title,item.getShopName());
                List<String> mflist = new ArrayList<>();
                if(item.getFarmLabelDataVOS()!=null){
                    for(ImpressDetailBean.FarmLabelDataBean bean : item.getFarmLabelDataVOS()){
                        mflist.add(bean.getLabelName());}}
                FlowView flowVi = (FlowView) helper.getView(R.id.flowVi);
                // A threshold of -1 puts every position above it, so all labels get the white text
                // and the hollow white box style.
                ImpressLabelAdapter adapter = new ImpressLabelAdapter(-1);
                adapter.setData(mflist);
                flowVi.setMaxRow(1);
                flowVi.setAdapter(adapter);
                break;
        }
    }

}
