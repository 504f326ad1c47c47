/*
 * Renders each experience record as a shop row: a banner image, name, score, distance, a star bar,
 * up to two nested package rows and a one-line strip of labels. A tap on a package row starts
 * FarmingExperienceDetailsActicity with every package of that shop and the tapped index. Because
 * rows are recycled, the touch listener for the nested list is kept as a tag on that RecyclerView
 * so each redraw can replace it.
 */
package com.quarador.sznc.ui.farming_experience.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds one FarmingExperienceListBean.RecordsBean per row and owns no state beyond what
 * BaseQuickAdapter keeps.
 */
public class FarmingExperienceListAdapter extends BaseQuickAdapter<FarmingExperienceListBean.RecordsBean, BaseViewHolder> {
    public FarmingExperienceListAdapter(List<FarmingExperienceListBean.RecordsBean> data) {
        // Every record is drawn with the same row layout, and each convert call overwrites all of
        // its views, so nothing leaks from a recycled row.
        super(R.layout.item_eatwell_drinkwell_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmingExperienceListBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv),item.getBannerUrl());
        helper.setText(R.id.tv_shop_name,item.getMainBodyName());
        // The score is concatenated with an empty string because setText with a number would be
        // read as a resource id.
        helper.setText(R.id.tv_score,item.getScore()+"");
        helper.setText(R.id.tv_jl,item.getShopDistance()+"");
        ((CBRatingBar)helper.getView(R.id.tv_xydj)).setStarProgress(item.getScore().multiply(new BigDecimal(20)).floatValue());
        RecyclerView recyclerview_tc=helper.getView(R.id.recyclerview_tc);
        recyclerview_tc.setLayoutManager(new LinearLayoutManager(mContext));
        FarmingExperienceTcAdapter shopTcListAdapter;
        // Only the first two packages are shown; subList returns a view of the same list rather
        // than a copy. A null goods list throws on size().
        if(item.getGoodsList().size()>2){
            shopTcListAdapter=new FarmingExperienceTcAdapter(item.getGoodsList().subList(0,2));
        }else{
            shopTcListAdapter=new FarmingExperienceTcAdapter(item.getGoodsList());
        }
        recyclerview_tc.setAdapter(shopTcListAdapter);
        if(!TextUtils.isEmpty(item.getShopLabel())){
            helper.setVisible(R.id.flowVi, true);
            FlowView flowLayout = helper.getView(R.id.flowVi);
            // The labels are one comma-separated string: "a,b" gives two chips, and split drops
            // trailing empty pieces.
            String[] arr = item.getShopLabel().split(",");
            EwDwLabelAdapter adapter=new EwDwLabelAdapter(0);
            adapter.setData(new ArrayList<>(Arrays.asList(arr)));
            // With one row the flow view shows only as many labels as fit; hiding it when the
            // string is empty keeps an old row's labels from showing.
            flowLayout.setMaxRow(1);
            flowLayout.setAdapter(adapter);
        }else{
            helper.setVisible(R.id.flowVi, false);
        }
        // The id/name list is built from all of the shop's packages, not just the two shown. The
        // tapped position therefore matches entries 0 and 1 of the full list.
        // A reused row keeps one listener: the previous draw's one is removed first.
        recyclerview_tc.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerview_tc.getTag(R.id.recyclerview_tc));
        // The listener is stored under the nested list's own id as the tag key, and the casts
        // around it rely on OnItemClickListener being usable as a
        // RecyclerView.OnItemTouchListener.
        recyclerview_tc.setTag(R.id.recyclerview_tc, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<NameIdBean> list=new ArrayList<>();
                for(FarmingExperienceListBean.RecordsBean.GoodsListBean bean:item.getGoodsList()) {
                    NameIdBean nameIdBean = new NameIdBean();
                    nameIdBean.setId(bean.getId());
                    nameIdBean.setName(bean.getName());
                    list.add(nameIdBean);
                }
                // The details screen receives the packages as a JSON array of id/name pairs plus
                // the starting index.
                mContext.startActivity(new Intent(mContext,FarmingExperienceDetailsActicity.class)
                        .putExtra("list",new Gson().toJson(list))
                        .putExtra("index",position)
                );
            }
        });
        recyclerview_tc.addOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerview_tc.getTag(R.id.recyclerview_tc));
        helper.addOnClickListener(R.id.recyclerview_tc);
    }
}
