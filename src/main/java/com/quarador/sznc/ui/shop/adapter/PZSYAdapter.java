/*
 * Binds farming records as timeline rows with a date, a type name, an optional comment and an
 * optional row of thumbnails. The first row shows the img1 marker and green text, and every later
 * row shows img2 and dark grey text. Images arrive as one comma-separated string, which is split,
 * cut to four and handed to a nested PZSYPicAdapter in a four-column grid.
 */
package com.quarador.sznc.ui.shop.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.shop.bean.SPYBBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PZSYAdapter extends BaseQuickAdapter<SPYBBean.FarmingVOBean, BaseViewHolder> {

    public PZSYAdapter(List<SPYBBean.FarmingVOBean> data) {
        super(R.layout.item_product_pzsy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPYBBean.FarmingVOBean item) {
        helper.setText(R.id.tv_time, item.getOperateDate());
        helper.setText(R.id.tv_name, item.getTypeName());
        helper.setText(R.id.tv_content, item.getComment());

        helper.setVisible(R.id.tv_content, !TextUtils.isEmpty(item.getComment()));
        helper.setVisible(R.id.recyclerview, !TextUtils.isEmpty(item.getImages()));
        // Both branches set every marker and color because holders are recycled; without the else,
        // a holder reused from row 0 would keep its green text.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.img1, true);
            helper.setVisible(R.id.img2, false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color21d087));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color21d087));
        } else {
            helper.setVisible(R.id.img1, false);
            helper.setVisible(R.id.img2, true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color4D4D4D));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color4D4D4D));
        }

        // With no images the nested list was hidden above, so its old adapter is left in place and
        // not rebuilt.
        if (TextUtils.isEmpty(item.getImages())) return;
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // For example, "a,b,c,d,e" splits into five entries and is cut to a, b, c, d. The copy is
        // needed because Arrays.asList is fixed-size.
        List<String> pics = Arrays.asList(item.getImages().split(","));
        List<String> newPics = new ArrayList<>(pics);
        // at most four pictures per row
        if (newPics.size() > 4) {
            newPics = newPics.subList(0, 4);
        }
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // shows the previous record's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        PZSYPicAdapter pzsyPicAdapter = new PZSYPicAdapter(newPics);
        recyclerView.setAdapter(pzsyPicAdapter);

    }
}
