/*
 * Builds each shop row: banner image, name, score, distance, a star bar, a nested list of up to
 * two goods, and a one-row strip of shop labels. Tapping a previewed good opens
 * EatWellDrinkWellPackageDetailsActicity with all of the shop's goods, as a JSON list of ids and
 * names, plus the tapped index. The nested RecyclerView keeps its current touch listener as a view
 * tag keyed by R.id.recyclerview_tc. That lets each rebind swap the listener rather than add
 * another.
 */
package com.quarador.sznc.ui.eat_well_drink_well.adapter;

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
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EWDWListAdapter extends BaseQuickAdapter<EatWellDrinkWellListBean.RecordsBean, BaseViewHolder> {


    public EWDWListAdapter(@Nullable List<EatWellDrinkWellListBean.RecordsBean> data) {
        super(R.layout.item_eatwell_drinkwell_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EatWellDrinkWellListBean.RecordsBean item) {
        Common.glide((RoundedImageView) helper.getView(R.id.iv), item.getBannerUrl());
        helper.setText(R.id.tv_shop_name, item.getMainBodyName());
        helper.setText(R.id.tv_score, item.getScore() + "");
        helper.setText(R.id.tv_jl, item.getShopDistance() + "");
        ((CBRatingBar) helper.getView(R.id.tv_xydj)).setStarProgress(item.getScore().multiply(new BigDecimal(20)).floatValue());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_tc);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only lists with more than two goods are cut. subList(0, 2) keeps positions 0 and 1, so 5
        // goods show the first two. Lists of two or fewer, empty included, are passed whole.
        if (item.getGoodsList().size() > 2) {
            recyclerView.setAdapter(new EWDWTcAdapter(item.getGoodsList().subList(0, 2)));
        } else {
            recyclerView.setAdapter(new EWDWTcAdapter(item.getGoodsList()));
        }

        //店铺标签
        if (TextUtils.isEmpty(item.getShopLabel())) {
            helper.setVisible(R.id.flowVi, false);
        } else {
            helper.setVisible(R.id.flowVi, true);
            FlowView flowVi = (FlowView) helper.getView(R.id.flowVi);
            String[] labs = item.getShopLabel().split(",");
            // A count of 0 means every tag after position 0 gets the gray, hollow style. With
            // "A,B,C", only A keeps the layout's default look.
            EwDwLabelAdapter tabAdapter = new EwDwLabelAdapter(0);
            tabAdapter.setData(new ArrayList<>(Arrays.asList(labs)));
            // The strip is capped at one row.
            flowVi.setMaxRow(1);
            flowVi.setAdapter(tabAdapter);
        }
        // Only the first two goods are displayed, but the full goods list is sent as JSON ids and
        // names. The preview starts at 0, so the tapped index i is also that good's position in
        // the full list.
        // A reused row keeps one listener: the previous draw's one is removed first.
        recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag(R.id.recyclerview_tc));
        // The new listener captures this bind's item, so after view reuse a tap resolves against
        // the shop now shown and not the one bound earlier.
        recyclerView.setTag(R.id.recyclerview_tc, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The id and name list is rebuilt on every tap from the full goods list, not from
                // the two-item preview.
                List<NameIdBean> list = new ArrayList<>();
                for (EatWellDrinkWellListBean.RecordsBean.GoodsListBean goodsListBean : item.getGoodsList()) {
                    NameIdBean bean = new NameIdBean();
                    bean.setId(goodsListBean.getId());
                    bean.setName(goodsListBean.getName());
                    list.add(bean);
                }
                // The receiving activity has to read the extras under the keys "list" (a JSON
                // string) and "index" (an int).
                mContext.startActivity(new Intent(mContext, EatWellDrinkWellPackageDetailsActicity.class).putExtra("list", new Gson().toJson(list)).putExtra("index", i));
            }
        });
        // The listener is read back from the tag so that the registered object is the same one the
        // next rebind removes.
        recyclerView.addOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag(R.id.recyclerview_tc));

        // The nested list's id is registered for child clicks on this outer adapter, so an outer
        // item-child click listener, when one is set, also sees taps on it.
        helper.addOnClickListener(R.id.recyclerview_tc);
    }


}
