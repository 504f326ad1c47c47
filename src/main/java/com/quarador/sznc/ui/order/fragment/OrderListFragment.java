/*
 * Shows a paged list of orders for the id passed to newInstance, loaded through
 * OrderListPresenter, which reports back through the getOrderList, pay and no-want callbacks
 * below. Swipe refresh, adapter load-more, onResume and search events all reset or advance the
 * shared page counter and list. The mLoadingMore and mRefreshPending flags work together so that a
 * refresh asked for during a load-more waits for that response. Tapping the left button on a
 * status "0" order starts a two-step flow: the reasons are fetched, a popup lists them, and the
 * chosen reason is sent with the stored request bean.
 */
package com.quarador.sznc.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.coupon_code.HouseCouponCodeActivity;
import com.quarador.sznc.ui.coupon_code.OtherCouponCodeActivity;
import com.quarador.sznc.ui.order.OrderDetailActivity;
import com.quarador.sznc.ui.order.adapter.OrderListAdapter;
import com.quarador.sznc.ui.order.adapter.ResonAdapter;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.NoWantRequestBean;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.ui.order.mvp.contract.OrderListContract;
import com.quarador.sznc.ui.order.mvp.presenter.OrderListPresenter;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.View {


    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * The adapter wraps this same list, so rows change only through clear/addAll followed by
     * notifyDataSetChanged.
     */
    private List<OrderListBean.RecordsBean> mList = new ArrayList<>();
    private OrderListAdapter mAdapter;
    private OrderListPresenter mPresenter;
    /**
     * One-based page number: reset to 1 on refresh, raised on load-more and lowered again if that
     * load-more fails.
     */
    private int page = 1;
    /**
     * True from onLoadMoreRequested until the success or failure callback for that page arrives.
     */
    private boolean mLoadingMore;
    /**
     * Set by onRefresh while a load-more is in flight; the callbacks clear it and run the refresh
     * then.
     */
    private boolean mRefreshPending;
    /**
     * Search code sent with every list request; null until a type 7 RxBus event sets it.
     */
    private String mSearchString=null;
    private View contentView;
    private CustomPopWindow mPopWindow;
    private ResonAdapter mResonAdapter;
    /**
     * Created when the left button is tapped on an unpaid order; the popup's reason click adds the
     * reason and sends it.
     */
    private NoWantRequestBean mNoWantRequestBean;
    private Subscription rxSbscription;


    /**
     * Stores the id under "id", which getID reads back for every list request.
     */
    public static OrderListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Depends on the fragment having been made by newInstance; without arguments getArguments
     * returns null.
     */
    private String getID() {
        return getArguments().getString("id");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // The presenter is given this fragment as its view, so results arrive in the callbacks
        // below.
        mPresenter = new OrderListPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // First load, page 1 with no search code.
        mPresenter.getOrderList(page, getID(),mSearchString);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);

        // Routes taps on row child views by view id, then by the order's status string; statuses
        // not listed do nothing.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()) {

                    // Left button: "0" starts the no-want flow, "1" opens the code page for the
                    // order type, "2" to "4" open details.
                    case R.id.tv_btn_left:
                        switch (mList.get(position).getStatus()) {
                            case "0":
                                // The bean must exist before the reasons arrive, because the
                                // popup's click handler completes and sends it.
                                mNoWantRequestBean = new NoWantRequestBean();
                                mNoWantRequestBean.setOrderId(mList.get(position).getId());
                                Dialog_NoWant();
                                break;
                            case "1":
                                // 判断订单类型 fromeType 3 为房屋订单   带看码页面和 其他订单的界面 不一样
                                if ("3".equals(mList.get(position).getFromType())){
                                    startActivity(new Intent(getActivity(), HouseCouponCodeActivity.class)
                                    .putExtra("id", mList.get(position).getId()));
                                }else{
                                    startActivity(new Intent(getActivity(), OtherCouponCodeActivity.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }
                                break;
                            case "2":
                                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                            case "3":
                                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                            case "4":
                                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;

                        }
                        break;
                    // Right button: "0" pays, "1" opens the code page, "3" and "5" open details,
                    // "4" opens evaluation; "2" has no action here.
                    case R.id.tv_btn_right:
                        switch (mList.get(position).getStatus()) {
                            case "0":
                                mPresenter.pay(mList.get(position).getId());
                                break;
                            case "1":
                                if ("3".equals(mList.get(position).getFromType())){
                                    startActivity(new Intent(getActivity(), HouseCouponCodeActivity.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }else{
                                    startActivity(new Intent(getActivity(), OtherCouponCodeActivity.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }
                                break;
                            case "3":
                                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                            case "4":
                                startActivity(new Intent(getActivity(), EvaluationOrderActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                            case "5":
                                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                        }


                        break;
                    case R.id.ll_shop:
                        // Uses the row's shop id, not the order id.
                        startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mList.get(position).getShopId()));
                        break;
                    case R.id.recyclerview:
                        //根据类型跳转  详情=1 ，核销=2,3房屋
                        // 核销页面    房屋的和其他订单的界面不一样
                        if ("1".equals(mList.get(position).getFromType())) {
                            startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                    .putExtra("id", mList.get(position).getId()));
                        } else {
                            if ("3".equals(mList.get(position).getFromType())){
                                startActivity(new Intent(getActivity(), HouseCouponCodeActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                            }else{
                                startActivity(new Intent(getActivity(), OtherCouponCodeActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                            }
                        }
                        break;

                }
            }
        });

        // The subscription lives for the whole fragment and is released in onDestroy.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(new Action1<RxBusEvent>() {
            @Override
            public void call(RxBusEvent event) {
                if (event.getType() == 7) {
                    // Skips the reload when there was no search and the event brings none. A
                    // non-empty old search with an empty new code still refreshes, so clearing a
                    // search reloads the unfiltered list.
                    if (TextUtils.isEmpty(mSearchString) && TextUtils.isEmpty(event.getCode())) {

                    } else {
                        mSearchString=event.getCode();
                        onRefresh();
                    }
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        // Clearing and notifying before the request means stale rows cannot be tapped while the
        // reload is in flight.
        // A refresh asked for while a later page is loading waits for that response.
        if (mLoadingMore) {
            mRefreshPending = true;
            return;
        }
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Resetting page to 1 makes getOrderListSuccess treat the response as a first page, and
        // load-more counts on from it.
        page = 1;
        mPresenter.getOrderList(1, getID(),mSearchString);
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the request so the callbacks can tell that the response belongs to a later
        // page.
        mLoadingMore = true;
        // Example: with pages 1 and 2 loaded, page becomes 3 here; if that fails it drops back to
        // 2, so the next load-more asks for 3 again.
        page += 1;
        mPresenter.getOrderList(page, getID(),mSearchString);
    }

    @Override
    public void getOrderListSuccess(OrderListBean bean) {

        // When a refresh was queued, this load-more response is dropped and the refresh runs
        // instead, because the refresh clears the list and starts again from page 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mRefreshPending) {
                mRefreshPending = false;
                onRefresh();
                return;
            }
        }

        // mSrFresh is nulled when the view bindings are cleared, so a response arriving after that
        // is ignored.
        if (null == mSrFresh) {
            return;
        } else {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }



        // Every page-1 response replaces the list. initData and onResume can both ask for page 1,
        // and without this their rows would be doubled.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when the merged list is empty, not whenever one page comes
        // back empty.
        if (mList.size() == 0) {
            View view2 = View.inflate(getActivity(), R.layout.empty_data_layout, null);
            TextView tv_describe = (TextView) view2.findViewById(R.id.tv_describe);
            ImageView iv_describe = (ImageView) view2.findViewById(R.id.iv_describe);
            tv_describe.setText("暂无订单");
            iv_describe.setImageResource(R.mipmap.icon_no_order);
            mAdapter.setEmptyView(view2);
        }

        // A page with fewer than 10 records is taken as the last one. For example, 7 records call
        // loadMoreEnd and stop further requests, while 10 call loadMoreComplete and allow another.
        if (10 > bean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();

        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();

        }


    }

    @Override
    public void getOrderListFail(String message) {
        // Undoes the page advance from onLoadMoreRequested and lets the adapter offer a retry. A
        // queued refresh starts here, and the error is still shown below.
        if (mLoadingMore) {
            mLoadingMore = false;
            page -= 1;
            mAdapter.loadMoreFail();
            if (mRefreshPending) {
                mRefreshPending = false;
                onRefresh();
            }
        }
        // Same guard against a cleared binding as in the success path.
        if (null != mSrFresh &&mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }

        showMsg(message);
    }

    @Override
    public void doNoWantSuccess(String s) {
        showMsg("操作成功");
        // Reloads from page 1 so the order's changed status shows.
        onRefresh();
    }

    @Override
    public void doNoWantFail(String message) {
        showMsg(message);
    }

    @Override
    public void getNoWantReasonSuccess(List<NoWantReason> noWantReasons) {
        // A new popup is built each time reasons arrive. The handlers are wired before it is shown
        // full size at the bottom of mSrFresh, and it does not close on outside touches.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_fj_choose, null);
        handleListView(contentView, noWantReasons);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setAnimationStyle(R.style.MyPopWindowAnim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mSrFresh, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void getNoWantReasonFail(String message) {
        showMsg(message);
    }

    @Override
    public void paySuccess(SubOrderBean subOrderBean) {

        // The pay result string is handed to PayWebView as its "url" extra.
        startActivity(new Intent(getActivity(), PayWebView.class).putExtra("url",subOrderBean.getPayResult()));
    }

    @Override
    public void payReasonFail(String message) {
        showMsg(message);
    }

    //放弃预约
    private void handleListView(View contentView, List<NoWantReason> noWantReasons) {

        RecyclerView mRecyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResonAdapter = new ResonAdapter(noWantReasons);
        mRecyclerview.setAdapter(mResonAdapter);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the request bean from the most recent left-button tap.
                mNoWantRequestBean.setReason(noWantReasons.get(position).getId());
                mPresenter.doNoWant(new Gson().toJson(mNoWantRequestBean));
                mPopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });


    }

    /**
     * Only asks for the reasons; the popup opens later in getNoWantReasonSuccess.
     */
    private void Dialog_NoWant() {
        mPresenter.getNoWantReason();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, including when coming back from the
        // activities opened above.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RxBus events from reaching this fragment once it is destroyed.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }
}
