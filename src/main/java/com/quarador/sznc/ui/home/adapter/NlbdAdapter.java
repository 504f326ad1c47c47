/*
 * Binds TourismListBean items to item_nlbd rows: a background image, a title, a home title, and up
 * to three names taken from the first entries of the item's list. Each bind first clears and hides
 * the three name slots, then fills as many as the list has entries, so a recycled row never keeps
 * names from an earlier item.
 */
package com.quarador.sznc.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class NlbdAdapter extends BaseQuickAdapter<TourismListBean, BaseViewHolder> {
    public NlbdAdapter(List<TourismListBean> data) {
        super(R.layout.item_nlbd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourismListBean item) {
        Common.glide((ImageView) helper.getView(R.id.iv_bg), item.getImage2());
        helper.setText(R.id.tv_tittle, item.getTitle());
        helper.setText(R.id.tv_home_tittle, item.getHomeTitle());
        // A null list throws here. An empty list leaves all three slots blank and invisible.
        int size = item.getList().size();
        helper.setText(R.id.tv_1, "").setText(R.id.tv_2, "").setText(R.id.tv_3, "");
        // INVISIBLE rather than GONE keeps each slot's space, so the filled slots stay in the same
        // place whatever the count.
        helper.getView(R.id.tv_1).setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.tv_2).setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.tv_3).setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);
        switch (size) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tv_1, item.getList().get(0).getMainBodyName());
                break;
            case 2:
                helper.setText(R.id.tv_1, item.getList().get(0).getMainBodyName());
                helper.setText(R.id.tv_2, item.getList().get(1).getMainBodyName());
                break;
            // Any size of three or more lands here. For example, a list of 5 shows entries 0 to 2
            // and ignores the other two.
            default:
                helper.setText(R.id.tv_1, item.getList().get(0).getMainBodyName());
                helper.setText(R.id.tv_2, item.getList().get(1).getMainBodyName());
                helper.setText(R.id.tv_3, item.getList().get(2).getMainBodyName());
                break;
        }
        // The name slots the list fills and the home title report clicks to the adapter's child
        // click listener; unfilled slots are hidden.
        helper.addOnClickListener(R.id.tv_1).addOnClickListener(R.id.tv_2).addOnClickListener(R.id.tv_3).addOnClickListener(R.id.tv_home_tittle);

    }
}
