/*
 * Binds one shopping-cart row per shop: the shop's checkbox and name, plus a nested list of its
 * goods drawn by CarGoodsAdapter. Clicks on goods inside that nested list are caught by a listener
 * stored in the nested RecyclerView's tag. They become RxBus events or open a product-detail
 * screen. Shop-level clicks on the name and the checkbox go to this adapter's own child-click
 * handling.
 */
package com.quarador.sznc.ui.buycar.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MapUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<ShopCartListBean, BaseViewHolder> {

    public CarAdapter(List<ShopCartListBean> dataList) {
        super(R.layout.item_bug_car, dataList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShopCartListBean itemMpl) {
        RecyclerView mRecyclerView = viewHolder.getView(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new CarGoodsAdapter is built on every bind, holding that shop's own item list.
        mRecyclerView.setAdapter(new CarGoodsAdapter(itemMpl.getItemList()));
        viewHolder.setImageResource(R.id.iv_choose, itemMpl.getShopInfo().isSelected() ? R.mipmap.icon_shop_car_choose_1 : R.mipmap.icon_shop_car_choose_0);
        viewHolder.setText(R.id.tv_name,itemMpl.getShopInfo().getMainBodyName());
        viewHolder.addOnClickListener(R.id.tv_name).addOnClickListener(R.id.iv_choose);

        MapUtils.setTouchDelegate(viewHolder.getView(R.id.iv_choose),50);


        // A reused row keeps one listener: the previous draw's one is removed first.
        mRecyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) mRecyclerView.getTag(R.id.recyclerview));
        mRecyclerView.setTag(R.id.recyclerview, new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Work continues only when Common.isFastClick() returns true; otherwise the click
                // is ignored.
                if (!Common.isFastClick()) {
                    return;
                }
                switch (view.getId()){
                    case R.id.iv_choose:
                        // The event carries the shop's current position, read at click time
                        // through the captured holder, and the position of the goods row inside
                        // the shop; for example, the checkbox of the third goods row in the second
                        // shop posts RxBusEvent(2, "", 1, 2).
                        RxBus.getDefault().post(new RxBusEvent(2,"",viewHolder.getAdapterPosition(),position));
                        break;
                    case R.id.iv_img:
                    case R.id.ll:
                        // itemMpl is the shop that was bound when this listener was made, and it
                        // still matches because the listener is replaced on every bind.
                        mContext.startActivity(new Intent(mContext, ProductDetailActivity.class)
                                .putExtra("id",itemMpl.getItemList().get(position).getProductId()));

                        break;
                    case R.id.iv_jia:
                        RxBus.getDefault().post(new RxBusEvent(4,"",viewHolder.getAdapterPosition(),position));
                        break;
                    case R.id.iv_jian:
                        RxBus.getDefault().post(new RxBusEvent(3,"",viewHolder.getAdapterPosition(),position));
                        break;
                }
            }
        });
        mRecyclerView.addOnItemTouchListener((RecyclerView.OnItemTouchListener) mRecyclerView.getTag(R.id.recyclerview));


    }
}
