/*
 * Shows each company honor entry's image in a row. Tapping the row opens BigIamgeActivity with the
 * same image URL under the "url" extra.
 */
package com.quarador.sznc.ui.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.shop.BigIamgeActivity;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class SPYBAdapter extends BaseQuickAdapter<SPYBBean.CompanyHonorVOBean, BaseViewHolder> {

    public SPYBAdapter(List<SPYBBean.CompanyHonorVOBean> data) {
        super(R.layout.item_product_spyb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPYBBean.CompanyHonorVOBean item) {
        ImageView img = helper.getView(R.id.img);
        Common.glide(img, item.getImg());

        // The listener is set again on each bind and captures this item, so a recycled row opens
        // the image it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, BigIamgeActivity.class).putExtra("url", item.getImg()));
            }
        });
    }
}
