/*
 * Shows the shopping cart as a list of shops with their items, plus a separate list of invalid
 * products, and keeps selection, totals and quantities in step with the server through
 * ShopCartPresenter. Each load goes through the presenter, whose success callbacks replace mList
 * or mSxList and redraw the adapters. Selection lives in the shop and item beans themselves, and
 * every selection change ends in isChooseAll, which reruns TotalPrice and redraws the select-all
 * icon. RxBus events drive item toggles, quantity changes and refreshes. Quantity updates and
 * checkout store the pending item id or request bean in fields, and the matching callbacks read
 * them back later. initView creates the presenter and both adapters, so it must run before
 * initData, initEvent or onResume use them.
 */
package com.quarador.sznc.ui.buycar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.buycar.adapter.CarAdapter;
import com.quarador.sznc.ui.buycar.adapter.InvalidProductAdapter;
import com.quarador.sznc.ui.buycar.bean.DeleteCartRequestBean;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.buycar.bean.StockCartRequestBean;
import com.quarador.sznc.ui.buycar.bean.UpdateCartQuantityBean;
import com.quarador.sznc.ui.buycar.mvp.contract.ShopCartContract;
import com.quarador.sznc.ui.buycar.mvp.presenter.ShopCartPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.ShopCartConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmRequestBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MapUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BuyCarFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ShopCartContract.View {

    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sx_recyclerview)
    RecyclerView mSxRecyclerView;
    @BindView(R.id.iv_choose_all)
    ImageView mIvChooseAll;
    @BindView(R.id.iv_describe)
    ImageView ivDescribe;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_dl_bg)
    LinearLayout llDlBg;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_cz)
    TextView mTvCZ;
    @BindView(R.id.tv_del)
    ImageView mTvDel;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.tv_hjje)
    TextView mTvhjjg;
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.ll_sx)
    LinearLayout mLlSx;
    @BindView(R.id.tv_sx)
    TextView mTvSx;
    @BindView(R.id.ll_bottom)
    LinearLayout mLLBottom;

    /**
     * Scratch list of cart ids, rebuilt on each checkout, delete or invalid-item delete rather
     * than kept in step with the selection.
     */
    private List<String> ids;
    private ShopCartPresenter mPresenter;
    private InvalidProductAdapter mInvalidProductAdapter;
    private DeleteCartRequestBean mDeleteCartRequestBean;
    private StockCartRequestBean mStockCartRequestBean;
    /**
     * Set on checkout before checkStock and read back in checkStockSuccess, so the confirm screen
     * gets the ids from the most recent checkout click.
     */
    private ShopCartConfirmRequestBean mRequestBean;
    private CarAdapter mCarAdapter;
    /**
     * Edit-mode flag: when true the total panel is hidden and the delete icon is shown instead.
     */
    private boolean isDel = false;
    private List<ShopCartListBean> mList = new ArrayList<>();
    private List<InvalidProductListBean> mSxList = new ArrayList<>();
    private BigDecimal totalPrice;
    /**
     * Counts selected line items, not units; recomputed from scratch by TotalPrice.
     */
    private int choseNum;
    private Subscription rxSbscription;
    /**
     * Id of the item whose quantity change is in flight; doUpdateCartQuantitySuccess uses it to
     * find which items get the server's quantity.
     */
    private String id;
    /**
     * True when every shop is selected; the select-all click sets every flag to the opposite of
     * this value.
     */
    private boolean ischooseall = false;
    private int mNum = 0;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static BuyCarFragment newInstance() {
        Bundle bundle = new Bundle();
        BuyCarFragment mBarterFragment = new BuyCarFragment();
        mBarterFragment.setArguments(bundle);
        return mBarterFragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_buy_car;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the content starts below it.
        WidgetController.setViewSize(mViewStatus,0,Common.getStatusBarHeight());
        mPresenter = new ShopCartPresenter((ShopCartContract.View) this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCarAdapter = new CarAdapter(mList);
        mRecyclerView.setAdapter(mCarAdapter);
        mSxRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; getInvalidProductListSuccess fills it later through setNewData.
        mInvalidProductAdapter = new InvalidProductAdapter(null);
        mSxRecyclerView.setAdapter(mInvalidProductAdapter);

        // Enlarges the tap areas of the edit label and the select-all icon through MapUtils.
        MapUtils.setTouchDelegate(mTvCZ,50);
        MapUtils.setTouchDelegate(mIvChooseAll,80);
    }

    @Override
    protected void initData() {
        // Logged in: request both lists, and the callbacks fill the screen. Logged out: clear the
        // cart and turn the empty-state panel into a login prompt.
        if(isLogin()){
            mPresenter.getShopCartList();
            mPresenter.getInvalidProductList();
        }else {
            //去登录
            mList.clear();
            mCarAdapter.notifyDataSetChanged();
            llDlBg.setVisibility(View.VISIBLE);
            ivDescribe.setImageResource(R.mipmap.icon_order_qdl);
            tvDescribe.setText("去登录");
            tvDescribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),ThirdLoginActivity.class));
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        //设置下拉刷新监听
        mSrFresh.setOnRefreshListener(this);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the click when Common.isFastClick() returns false.
                if (!Common.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // The shop checkbox gives the shop and all of its items the same new
                        // value, so a shop with mixed selections becomes fully selected when it
                        // was unselected.
                        if (mList.get(position).getShopInfo().isSelected()) {
                            mList.get(position).getShopInfo().setSelected(false);
                            for (ShopCartListBean.ItemListBean bean : mList.get(position).getItemList()) {
                                bean.setSelected(false);
                            }
                        } else {
                            mList.get(position).getShopInfo().setSelected(true);
                            for (ShopCartListBean.ItemListBean bean : mList.get(position).getItemList()) {
                                bean.setSelected(true);
                            }
                        }
                        mCarAdapter.notifyDataSetChanged();
                        isChooseAll();
                        break;
                    case R.id.tv_name:
                        // Opens the shop page with the shop's id as the "id" extra.
                        startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id",mList.get(position).getShopInfo().getId()));
                        break;
                }
            }
        });

        // Event codes: type 0 refreshes only when position1 is 2, and type 1 always refreshes.
        // Type 2 toggles item (position1, position2). Types 3 and 4 step that item's quantity down
        // or up. Type 5 sets the item named by code to quantity position1.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(new Action1<RxBusEvent>() {
            @Override
            public void call(RxBusEvent rxBusEvent) {
                if (rxBusEvent.getType() == 0) {
                    if (rxBusEvent.getPosition1() == 2) {
                        onRefresh();
                    }
                } else if(rxBusEvent.getType() == 1){
                    onRefresh();
                }else if (rxBusEvent.getType() == 2){
                    // Flips the item, then recomputes the shop flag as true only if every item is
                    // selected. Example: items [selected, unselected], toggling the second one
                    // gives [selected, selected], so the shop becomes selected.
                    if (mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).isSelected()){
                        mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).setSelected(false);
                    }else {
                        mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).setSelected(true);
                    }
                    boolean chooseall= true;
                    for (ShopCartListBean.ItemListBean bean:mList.get(rxBusEvent.getPosition1()).getItemList()) {
                        if (!bean.isSelected()){
                            chooseall= false;
                        }
                    }
                    mList.get(rxBusEvent.getPosition1()).getShopInfo().setSelected(chooseall);
                    mCarAdapter.notifyDataSetChanged();
                    isChooseAll();
                } else if (rxBusEvent.getType() == 3) {
                    mNum = mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).getQuantity();
                    id = mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).getId();
                    // Quantity 1 is the floor: a message is shown and no request is sent.
                    if (mNum == 1) {
                        showMsg("数量不能小于1");
                        return;
                    }
                    // Only the request carries the new quantity; the bean in mList changes when
                    // doUpdateCartQuantitySuccess writes back the server's value.
                    mNum -= 1;
                    mPresenter.doUpdateCartQuantity(id, mNum);
                }else if (rxBusEvent.getType() == 4) {
                    mNum = mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).getQuantity();
                    id = mList.get(rxBusEvent.getPosition1()).getItemList().get(rxBusEvent.getPosition2()).getId();
                    mNum += 1;
                    mPresenter.doUpdateCartQuantity(id, mNum);
                }else if (rxBusEvent.getType() == 5) {
                    // Type 5 takes the item id from the event's code and the target quantity from
                    // position1, with no lower-bound check here.
                    id = rxBusEvent.getCode();
                    mNum = rxBusEvent.getPosition1();
                    mPresenter.doUpdateCartQuantity(rxBusEvent.getCode(), rxBusEvent.getPosition1());
                }
            }
        });

        mSxRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_del:
                        // Deletes just the tapped invalid product, sent in the same id-list
                        // request shape as a normal cart delete.
                        ids = new ArrayList<>();
                        ids.add(mInvalidProductAdapter.getData().get(position).getId());
                        DeleteCartRequestBean bean = new DeleteCartRequestBean();
                        bean.setIds(ids);
                        mPresenter.doDeleteCart(new Gson().toJson(bean));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_settlement, R.id.tv_cz, R.id.tv_del, R.id.iv_choose_all, R.id.tv_choose_all})
    public void OnClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_settlement: //结算
                // Collects the ids of every selected item across all shops; with none selected a
                // message is shown and nothing is sent.
                ids = new ArrayList<>();
                for (ShopCartListBean bean : mList) {
                    for (ShopCartListBean.ItemListBean itemBean:bean.getItemList()){
                        if (itemBean.isSelected()){
                            ids.add(itemBean.getId());
                        }
                    }
                }
                if (ids.size() == 0) {
                    showMsg("没有选择商品");
                    return;
                }
                // Both beans share the same ids list; mRequestBean is kept for checkStockSuccess
                // while the stock bean is sent now.
                mRequestBean = new ShopCartConfirmRequestBean();
                mRequestBean.setCartIds(ids);
                mStockCartRequestBean = new StockCartRequestBean();
                mStockCartRequestBean.setIds(ids);
                mPresenter.checkStock(new Gson().toJson(mStockCartRequestBean));
                break;
            case R.id.tv_cz: // 编辑
                // Toggles edit mode, swapping the total panel for the delete icon and the label
                // text between its two states.
                if (isDel) {
                    isDel = false;
                    mTvCZ.setText("编辑");
                    ll_hj.setVisibility(View.VISIBLE);
                    mTvDel.setVisibility(View.GONE);
                } else {
                    isDel = true;
                    mTvCZ.setText("完成");
                    ll_hj.setVisibility(View.GONE);
                    mTvDel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_del: // 删除
                // Gathers the selected item ids the same way checkout does; doDeleteCartSuccess
                // and doDeleteCartFail both reload the cart afterwards.
                ids = new ArrayList<>();
                for (ShopCartListBean bean : mList) {
                    for(ShopCartListBean.ItemListBean itemBean:bean.getItemList()){
                        if (itemBean.isSelected()){
                            ids.add(itemBean.getId());
                        }
                    }
                }
                if (ids.size() == 0) {
                    showMsg("没有选择商品");
                    return;
                }
                mDeleteCartRequestBean = new DeleteCartRequestBean();
                mDeleteCartRequestBean.setIds(ids);
                mPresenter.doDeleteCart(new Gson().toJson(mDeleteCartRequestBean));
                break;
            case R.id.iv_choose_all: // 全选
            case R.id.tv_choose_all: // 全选
                // Every shop and item gets !ischooseall. Example: with everything selected,
                // ischooseall is true, so all flags become false; isChooseAll then recomputes
                // ischooseall from the shop flags.
                for (ShopCartListBean bean : mList) {
                    bean.getShopInfo().setSelected(!ischooseall);
                    for (ShopCartListBean.ItemListBean item:bean.getItemList()){
                        item.setSelected(!ischooseall);
                    }
                }

                mCarAdapter.notifyDataSetChanged();
                isChooseAll();
                break;
        }
    }

    /**
     * Refreshes the totals first, then sets ischooseall true only when every shop's flag is
     * selected and draws the matching icon. An empty list has no shops to check, so the flag is
     * flipped instead: getShopCartListSuccess sets it true before calling here, so an empty cart
     * ends with it false and the unselected icon.
     */
    private void isChooseAll() {
        // 判断 全选按钮
        TotalPrice();
        if (mList.size() == 0) {
            ischooseall = !ischooseall ? true : false;
            mIvChooseAll.setImageResource(!ischooseall ? R.mipmap.icon_shop_car_choose_0 : R.mipmap.icon_shop_car_choose_1);
            return;
        }
        ischooseall = true;
        for (ShopCartListBean bean : mList) {
            if (!bean.getShopInfo().isSelected()) {
                ischooseall = false;
            }
        }
        mIvChooseAll.setImageResource(!ischooseall ? R.mipmap.icon_shop_car_choose_0 : R.mipmap.icon_shop_car_choose_1);

    }

    /**
     * Sums price times quantity over the selected items with BigDecimal. Example: one item at
     * 12.50 with quantity 3 plus one at 2 with quantity 1 gives 39.50 and a count of 2.
     */
    private void TotalPrice() {
        choseNum = 0;
        totalPrice = new BigDecimal("0");
        for (ShopCartListBean bean : mList) {
            for (ShopCartListBean.ItemListBean item:bean.getItemList()){
                if (item.isSelected()) {
                    // Quantity goes through its decimal string so the product stays exact.
                    BigDecimal weight = new BigDecimal("" + item.getQuantity());
                    totalPrice = totalPrice.add(item.getPrice().multiply(weight));
                    choseNum++;
                }
            }

        }
        // Shows BigDecimal's own string form, so the decimals shown follow the prices' scale
        // rather than a fixed format.
        mTvhjjg.setText("￥" + totalPrice);
        mTvSettlement.setText("去支付(" + choseNum + ")");
    }

    //下拉刷新触发当前方法
    @Override
    public void onRefresh() {
        // When logged in, the refresh spinner is stopped in getShopCartListSuccess or
        // getShopCartListFail. Only the
        // logged-out path stops it here.
        if(isLogin()){
            mPresenter.getShopCartList();
            mPresenter.getInvalidProductList();
            llDlBg.setVisibility(View.GONE);
        }else {
            llDlBg.setVisibility(View.VISIBLE);
            mList.clear();
            mCarAdapter.notifyDataSetChanged();
            ivDescribe.setImageResource(R.mipmap.icon_order_qdl);
            tvDescribe.setText("去登录");
            tvDescribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),ThirdLoginActivity.class));
                }
            });
            // With the refresh view already null there is nothing to stop.
            if(mSrFresh == null) return;
            if(mSrFresh != null && mSrFresh.isRefreshing()){
                mSrFresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void getShopCartListSuccess(List<ShopCartListBean> list) {
        // If the bound refresh view is null the whole result is dropped, so mList keeps its old
        // contents.
        if(mSrFresh == null) return;
        if(mSrFresh != null && mSrFresh.isRefreshing()){
            mSrFresh.setRefreshing(false);
        }
        // Replaced in place because mCarAdapter was built on this same list object.
        mList.clear();
        mList.addAll(list);
        mCarAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        llDlBg.setVisibility(View.GONE);
        // Empty-cart state. The main list is hidden only when invalid products exist;
        // getInvalidProductListSuccess applies the same rule, so whichever response arrives last
        // sets the final visibility.
        if(mList.size() == 0){
            llDlBg.setVisibility(View.VISIBLE);
            ivDescribe.setImageResource(R.mipmap.icon_empty_gwc);
            tvDescribe.setText("暂无商品");
            if (mSxList.size() != 0){
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        // Forces the flag to true so isChooseAll's empty-list flip ends at false; for a non-empty
        // list it is recomputed anyway.
        ischooseall = true;
        isChooseAll();
    }

    @Override
    public void getShopCartListFail(String msg) {
        showMsg(msg);
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
    }

    @Override
    public void getInvalidProductListSuccess(List<InvalidProductListBean> list) {
        // A null header view means the view is gone, so the response is ignored.
        if (mLlSx == null) return;
        mSxList.clear();
        mSxList.addAll(list);
        // The invalid-products header appears only when the list is non-empty, and shows its
        // count.
        mLlSx.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        mTvSx.setText("失效宝贝" + list.size() + "件");
        // The adapter gets mSxList itself, so later clears and refills of that list are what it
        // displays.
        mInvalidProductAdapter.setNewData(mSxList);
        mRecyclerView.setVisibility(View.VISIBLE);
       if (mList.size() == 0 && mSxList.size() != 0){
            mRecyclerView.setVisibility(View.GONE);
       }
    }

    @Override
    public void getInvalidProductListFail(String msg) {
        if (mLlSx != null)
            mLlSx.setVisibility(View.GONE);
    }

    @Override
    public void doUpdateCartQuantitySuccess(UpdateCartQuantityBean bean) {
        // Writes the server's quantity into every item whose id matches the pending id; that id
        // was set by event types 3, 4 or 5.
        for (ShopCartListBean entity : mList) {
            for (ShopCartListBean.ItemListBean item:entity.getItemList()){
                if (id.equals(item.getId())) {
                    item.setQuantity(bean.getQuantity());
                }
            }
        }
        mCarAdapter.notifyDataSetChanged();
        // Only the totals need redrawing here, since selection did not change.
        TotalPrice();
        // The server may attach a note to a successful update; it is shown only when non-empty.
        if (!TextUtils.isEmpty(bean.getMsg())) {
            showMsg(bean.getMsg());
        }
    }

    @Override
    public void doUpdateCartQuantityFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doDeleteCartSuccess(String msg) {
        // Reloads both lists after a delete instead of removing rows locally.
        onRefresh();
    }

    @Override
    public void doDeleteCartFail(String msg) {
        showMsg(msg);
        // Reloads even on failure so the screen matches the server again.
        onRefresh();
    }

    @Override
    public void checkStockSuccess(String msg) {
        //验证库存 成功
        startActivity(new Intent(getActivity(), ShopCartConfirmOrderActivity.class).putExtra("bean", new Gson().toJson(mRequestBean)));
    }

    @Override
    public void checkStockFail(String msg) {
        //验证库存 失败
        showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RxBus delivery so events no longer reach this destroyed fragment; the subscription
        // is created in initEvent.
        if (!rxSbscription.isUnsubscribed()){
            rxSbscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isLogin()){
            mPresenter.getShopCartList();
            mPresenter.getInvalidProductList();
            llDlBg.setVisibility(View.GONE);
        }else {
            mList.clear();
            mCarAdapter.notifyDataSetChanged();
            llDlBg.setVisibility(View.VISIBLE);
            ivDescribe.setImageResource(R.mipmap.icon_order_qdl);
            tvDescribe.setText("去登录");
            tvDescribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),ThirdLoginActivity.class));
                }
            });
        }
    }

}
