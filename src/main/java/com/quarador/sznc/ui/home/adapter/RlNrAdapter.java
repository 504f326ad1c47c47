/*
 * Binds calendar content items to item_rl_nr rows: an activity title, a background image loaded as
 * a bitmap into the ll layout, and up to three store rows, each with a name and subtitle.
 * Decoration views follow the same first, middle and last rule as the sibling list adapters. The
 * bitmap arrives asynchronously, so each bind tags the layout with a fresh token, and the callback
 * applies its bitmap only if the tag still matches.
 */
package com.quarador.sznc.ui.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.home.bean.RlNrBean;

import java.util.List;

public class RlNrAdapter extends BaseQuickAdapter<RlNrBean, BaseViewHolder> {
    public RlNrAdapter(List<RlNrBean> data) {
        super(R.layout.item_rl_nr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RlNrBean item) {
        // These are hidden first because holders are reused. Position 0 shows view_1, the last
        // position shows view_2 and view_3, and every other position shows view_2.
        helper.setVisible(R.id.view_1, false);
        helper.setVisible(R.id.view_2, false);
        helper.setVisible(R.id.view_3, false);
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_1, true);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view_2, true);
            helper.setVisible(R.id.view_3, true);
        } else {
            helper.setVisible(R.id.view_2, true);
        }
        helper.setText(R.id.tv_name, item.getActivityTitle());
        LinearLayout ll = helper.getView(R.id.ll);
        // A new object is made per bind. A later bind of the same recycled holder replaces the
        // tag, so callbacks from older binds see a different token.
        Object loadToken = new Object();
        ll.setTag(R.id.ll, loadToken);
        // The default background is set right away, so a reused row does not keep the previous
        // item's image while the new one loads.
        ll.setBackgroundResource(R.mipmap.icon_rl_nr_bg);
        // SimpleTarget is not bound to a view, so Glide does not cancel an earlier request for
        // this layout on its own. The token check is what stops a slow old load from overwriting a
        // newer row.
        Glide.with(mContext).asBitmap().load(item.getActivityBackgroundUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (ll.getTag(R.id.ll) != loadToken) {
                            return;
                        }

                        if (resource != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                            ll.setBackground(bitmapDrawable);
                        } else {
                            ll.setBackgroundResource(R.mipmap.icon_rl_nr_bg);
                        }
                    }
                });
        // All three store rows are hidden before the switch shows only as many as there are
        // stores, so a reused row drops extra rows from its earlier item.
        helper.setVisible(R.id.ll_1, false);
        helper.setVisible(R.id.ll_2, false);
        helper.setVisible(R.id.ll_3, false);
        // A null store list throws here. Four stores go to the default branch, which shows ll_1 to
        // ll_3 with entries 0 to 2 only.
        int size = item.getFarmTravelCalendarStoreVOS().size();
        switch (size) {
            case 0:
                break;
            case 1:
                helper.setVisible(R.id.ll_1, true);
                helper.setText(R.id.tv_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getStoreName());
                helper.setText(R.id.tv_sub_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getSubTile());
                break;
            case 2:
                helper.setVisible(R.id.ll_1, true);
                helper.setVisible(R.id.ll_2, true);
                helper.setText(R.id.tv_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getStoreName());
                helper.setText(R.id.tv_sub_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getSubTile());
                helper.setText(R.id.tv_tittle_2, item.getFarmTravelCalendarStoreVOS().get(1).getStoreName());
                helper.setText(R.id.tv_sub_tittle_2, item.getFarmTravelCalendarStoreVOS().get(1).getSubTile());
                break;
            default:
                helper.setVisible(R.id.ll_1, true);
                helper.setVisible(R.id.ll_2, true);
                helper.setVisible(R.id.ll_3, true);
                helper.setText(R.id.tv_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getStoreName());
                helper.setText(R.id.tv_sub_tittle_1, item.getFarmTravelCalendarStoreVOS().get(0).getSubTile());
                helper.setText(R.id.tv_tittle_2, item.getFarmTravelCalendarStoreVOS().get(1).getStoreName());
                helper.setText(R.id.tv_sub_tittle_2, item.getFarmTravelCalendarStoreVOS().get(1).getSubTile());
                helper.setText(R.id.tv_tittle_3, item.getFarmTravelCalendarStoreVOS().get(2).getStoreName());
                helper.setText(R.id.tv_sub_tittle_3, item.getFarmTravelCalendarStoreVOS().get(2).getSubTile());
                break;
        }
        // The store rows and the title report clicks to the base adapter's child click listener.
        helper.addOnClickListener(R.id.ll_1).addOnClickListener(R.id.ll_2).addOnClickListener(R.id.ll_3).addOnClickListener(R.id.tv_name);
    }
}
