/*
 * Binds the same ShopBean product records as ShopPubuAdapter with the same image, name, SKU and
 * price logic, but into the item_shop_sort layout.
 */
package com.quarador.sznc.ui.shop.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class ShopSortAdapter extends BaseQuickAdapter<ShopBean.RecordsBean, BaseViewHolder> {

    public ShopSortAdapter(List<ShopBean.RecordsBean> data) {
        super(R.layout.item_shop_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.RecordsBean item) {
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        Common.glide(iv_img, item.getImg());
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getName());

        // Starts empty and grows to "A | B" for names A and B; an emptiness check rather than an
        // index decides the separator, so blank leading names add nothing.
        String sku = "";
        for (ShopBean.RecordsBean.SkuNameListBean recordsBean : item.getSkuNameList()) {
            if (TextUtils.isEmpty(sku)) {
                sku = recordsBean.getName();
            } else {
                sku =sku + " | " + recordsBean.getName();
            }
        }
        // Only the visibility depends on sku; the text is still set, to an empty string when
        // nothing was joined.
        helper.setVisible(R.id.tv_sku, !TextUtils.isEmpty(sku));
        ((TextView)helper.getView(R.id.tv_sku)).setText(sku);
        ((TextView)helper.getView(R.id.tv_price)).setText("￥" + item.getSalePrice());
    }
}
