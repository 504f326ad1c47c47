/*
 * Fills each row of a farm house list with an image, a name, a score, a distance, a star rating,
 * up to two goods in a nested list, and one row of labels. A tap on a good opens the details
 * screen with that good's id and the startTime and endTime values set through the setters. Taps on
 * the nested list are also reported to the outer adapter's child-click listener.
 */
package com.quarador.sznc.ui.farmhouse.adpter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.farmhouse.FarmHouseDetailsActicity;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FarmHouseListAdapter extends BaseQuickAdapter<FarmHouseListBean.RecordsBean, BaseViewHolder> {

    /**
     * These values are read only when a good is tapped, not when a row is drawn, so a new value
     * also applies to rows already on screen.
     */
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public FarmHouseListAdapter(List<FarmHouseListBean.RecordsBean> data) {
        super(R.layout.item_eatwell_drinkwell_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmHouseListBean.RecordsBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv);
        Common.glide(imageView, item.getBannerUrl());
        helper.setText(R.id.tv_shop_name, item.getMainBodyName());
        // Appending an empty string turns the values into text, so the CharSequence overload of
        // setText is used.
        helper.setText(R.id.tv_score, item.getScore() + "");
        helper.setText(R.id.tv_jl, item.getShopDistance() + "");
        CBRatingBar cbRatingBar = helper.getView(R.id.tv_xydj);

        // Scales the score by 20, so a score of 4.5 becomes a star progress of 90.0.
        Float numberFloat = item.getScore().multiply(new BigDecimal(20)).floatValue();
        cbRatingBar.setStarProgress(numberFloat);// 评分


        RecyclerView recyclerViewTc = helper.getView(R.id.recyclerview_tc);

        FarmHouseTcAdapter tcAdapter = null;
        // A new layout manager and adapter are set on every bind because the nested list belongs
        // to a row view that gets reused.
        recyclerViewTc.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the first two goods are shown: five goods give indexes 0 and 1, while two or fewer
        // are shown as they are.
        if (item.getGoodsList().size() > 2) {
            tcAdapter = new FarmHouseTcAdapter(item.getGoodsList().subList(0, 2));
        } else {
            tcAdapter = new FarmHouseTcAdapter(item.getGoodsList());
        }

        recyclerViewTc.setAdapter(tcAdapter);

        // A null or empty label string hides the label view, so a reused row shows no labels from
        // an earlier item.
        if (TextUtils.isEmpty(item.getShopLabel())) {
            helper.setVisible(R.id.flowVi,false);
        } else {
            helper.setVisible(R.id.flowVi,true);
            FlowView flowView = helper.getView(R.id.flowVi);
            // Labels arrive as one comma-separated string, so "a,b,c" becomes three labels, and
            // setMaxRow(1) keeps them to one row.
            String[] shopLabel=item.getShopLabel().split(",");
            EwDwLabelAdapter labelAdapter = new EwDwLabelAdapter(0);
            labelAdapter.setData(new ArrayList<>(Arrays.asList(shopLabel)));
            flowView.setMaxRow(1);
            flowView.setAdapter(labelAdapter);
        }

        // Copied into a local that is effectively final, since tcAdapter is assigned in two
        // branches and the listener must capture it.
        FarmHouseTcAdapter finalTcAdapter = tcAdapter;
        // A reused row keeps one listener: the previous draw's one is removed first.
        recyclerViewTc.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerViewTc.getTag(R.id.recyclerview_tc));
        // The listener is kept in the view's tag under the nested list's id so the next bind can
        // find and remove it; position indexes the goods shown, which are at most two.
        recyclerViewTc.setTag(R.id.recyclerview_tc, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The end time is sent under the key "ednTime", so the details screen must read
                // that exact key.
                mContext.startActivity(new Intent(mContext, FarmHouseDetailsActicity.class)
                        .putExtra("id",finalTcAdapter.getData().get(position).getId())
                        .putExtra("startTime", getStartTime())
                        .putExtra("ednTime", getEndTime()));
            }
        });
        recyclerViewTc.addOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerViewTc.getTag(R.id.recyclerview_tc));

        // Also reports taps on the nested list to the outer adapter's child-click listener, in
        // addition to the per-good touch listener.
        helper.addOnClickListener(R.id.recyclerview_tc);
    }
}
