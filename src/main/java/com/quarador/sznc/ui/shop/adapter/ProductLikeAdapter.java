/*
 * Binds recommended products with an image, name, score, price and a star bar. The bar is driven
 * from the BigDecimal score.
 */
package com.quarador.sznc.ui.shop.adapter;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.List;

public class ProductLikeAdapter extends BaseQuickAdapter<RecommendBean.RecordsBean, BaseViewHolder> {

    public ProductLikeAdapter(List<RecommendBean.RecordsBean> data) {
        super(R.layout.item_product_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.RecordsBean item) {
        RoundedImageView img = helper.getView(R.id.iv_img);
        Common.glide(img, item.getImg());
        helper.setText(R.id.tv_name, item.getName());
        // String concatenation turns the BigDecimal into text; a null score or price gives the
        // literal text null.
        helper.setText(R.id.tv_score, item.getScore() + "");
        helper.setText(R.id.tv_price, item.getSalePrice() + "");
        // The rating bar is set from the score when one exists. Otherwise it is cleared.
        if (item.getScore() != null) {
            // The score is multiplied by 20 before conversion, so a score of 4.5 becomes 90.0f of
            // star progress and 3 becomes 60.0f.
            float v = (item.getScore().multiply(new BigDecimal(20))).floatValue();
            CBRatingBar ratingBar = helper.getView(R.id.bar);
            ratingBar.setStarProgress(v);
        } else {
            CBRatingBar ratingBar = helper.getView(R.id.bar);
            // The bar is reset to zero instead of left unchanged because a recycled holder would
            // otherwise keep the previous product's stars.
            ratingBar.setStarProgress(0f);
        }
    }

}
