/*
 * Binds shop products for this list layout with an image, a name, a line of joined SKU names and a
 * price with a yuan sign.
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

public class ShopPubuAdapter extends BaseQuickAdapter<ShopBean.RecordsBean, BaseViewHolder> {

    public ShopPubuAdapter(List<ShopBean.RecordsBean> data) {
        super(R.layout.item_shop_pubu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.RecordsBean item) {
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        Common.glide(iv_img, item.getImg());
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getName());

        // The names are joined with " | ": A, B, C give "A | B | C". A first name that is empty or
        // null leaves sku empty, so the next name is set without a leading separator. A null SKU
        // list throws in the loop.
        String sku = "";
        for (ShopBean.RecordsBean.SkuNameListBean recordsBean : item.getSkuNameList()) {
            if (TextUtils.isEmpty(sku)) {
                sku = recordsBean.getName();
            } else {
                sku =sku + " | " + recordsBean.getName();
            }
        }
        // The SKU line is hidden when no name was added, including when the list is empty.
        helper.setVisible(R.id.tv_sku, !TextUtils.isEmpty(sku));
        ((TextView)helper.getView(R.id.tv_sku)).setText(sku);
        ((TextView)helper.getView(R.id.tv_price)).setText("￥" + item.getSalePrice());
    }
}
