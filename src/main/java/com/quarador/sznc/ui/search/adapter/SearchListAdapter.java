/*
 * Draws one search result row per store record: image, name, score, distance, star rating, a
 * nested list of package rows and an optional one-row strip of labels. Tapping a package opens the
 * package details screen with the store's packages as id/name pairs and the tapped index. Rows are
 * recycled, so each bind builds a new nested adapter and swaps the nested touch listener kept in
 * the view's tag.
 */
package com.quarador.sznc.ui.search.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchListBean.RecordsBean, BaseViewHolder> {

    public SearchListAdapter(@Nullable List<SearchListBean.RecordsBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchListBean.RecordsBean item) {

        Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
        helper.setText(R.id.tv_shop_name, item.getMainBodyName());
        helper.setText(R.id.tv_score, item.getScore() + "");
        helper.setText(R.id.tv_jl, item.getShopDistance() +"");
        CBRatingBar cbRatingBar = helper.getView(R.id.tv_xydj);
        // The BigDecimal score is scaled by 20 for the star bar; for example, a score of 4.5 gives
        // progress 90.0.
        cbRatingBar.setStarProgress(item.getScore().multiply(new BigDecimal(20)).floatValue());

        RecyclerView recyclerviewtc = helper.getView(R.id.recyclerview_tc);
        // The nested list gets a new layout manager and adapter on each bind, so a recycled row
        // never shows the previous store's packages.
        recyclerviewtc.setLayoutManager(new LinearLayoutManager(mContext));
        // Show at most the first two packages
        SearchTcAdapter tcAdpater;
        if(item.getGoodsList().size() > 2){
            // subList is a view over the record's list, not a copy; with 5 packages it holds
            // indexes 0 and 1.
            tcAdpater = new SearchTcAdapter(item.getGoodsList().subList(0,2));
        }else{
            tcAdpater = new SearchTcAdapter(item.getGoodsList());
        }

        recyclerviewtc.setAdapter(tcAdpater);

        if(TextUtils.isEmpty(item.getShopLabel())){
            helper.setVisible(R.id.flowVi,false);
        }else{
            helper.setVisible(R.id.flowVi,true);
            FlowView flowView = helper.getView(R.id.flowVi);
            // Labels are comma-separated, so "a,b" gives two chips, and setMaxRow(1) limits the
            // strip to one row.
            String[] split = item.getShopLabel().split(",");
            EwDwLabelAdapter labelAdapter = new EwDwLabelAdapter(0);
            labelAdapter.setData(new ArrayList<>(Arrays.asList(split)));
            flowView.setMaxRow(1);
            flowView.setAdapter(labelAdapter);
        }
        // A reused row keeps one listener: the previous draw's one is removed first.
        recyclerviewtc.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerviewtc.getTag(R.id.recyclerview_tc));
        // The listener is stored in the tag under the nested list's own id, so the next bind of
        // this row can find and remove it.
        recyclerviewtc.setTag(R.id.recyclerview_tc, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Built from the full goods list rather than the two rows shown, so the details
                // screen gets every package. A tapped position of 0 or 1 points to the same entry
                // in both lists.
                List<NameIdBean>  list = new ArrayList<>();
              for(SearchListBean.RecordsBean.GoodsListBean b : item.getGoodsList()){
                  NameIdBean nameIdBean = new NameIdBean();
                  nameIdBean.setId(b.getId());
                  nameIdBean.setName(b.getName());
                  list.add(nameIdBean);
              }
                // The id/name pairs go to the details screen as a Gson JSON string, together with
                // the tapped index.
                mContext.startActivity(new Intent(mContext, EatWellDrinkWellPackageDetailsActicity.class).putExtra("list",new Gson().toJson(list)).putExtra("index",position));
            }
        });
        recyclerviewtc.addOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerviewtc.getTag(R.id.recyclerview_tc));
        // Also registers the nested list as a child click target of the row.
        helper.addOnClickListener(R.id.recyclerview_tc);
    }
}
