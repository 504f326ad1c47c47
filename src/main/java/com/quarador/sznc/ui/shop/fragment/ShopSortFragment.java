/*
 * Shows the products for one id in a two-column staggered grid with pull-to-refresh and paging.
 * Pages are fetched through ShopStorePresenter, which reports back through getSortListSuccess or
 * getSortListFail. The id and the first model value come from the arguments set by newInstance.
 * RxBus events of type 9 replace the model and reload from page 1. The current field carries the
 * page number between the request methods and the callbacks, and initData relies on the presenter
 * that initView creates.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.adapter.ShopPubuAdapter;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopSortContract;
import com.quarador.sznc.ui.shop.mvp.presenter.ShopStorePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ShopSortFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ShopSortContract.View {

    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ShopStorePresenter mPresenter;
    private List<ShopBean.RecordsBean> mList = new ArrayList<>();
    private ShopPubuAdapter mAdapter;
    /**
     * Page that the next response belongs to. It starts at 1, is reset by onRefresh, is raised by
     * onLoadMoreRequested and is lowered again when that page fails.
     */
    private int current = 1;
    private Subscription rxSbscription;
    private String model = "";

    public static ShopSortFragment newInstance(String id,String model) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("model",model);
        ShopSortFragment fragment = new ShopSortFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private String getID() {
        return getArguments().getString("id");
    }

    @Override
    protected void initView() {
        mPresenter = new ShopStorePresenter(this);
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ShopPubuAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);

        // The subscription is kept so onDestroy can end it. A type-9 event swaps in the event's
        // code as model and reloads from page 1.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class).subscribe(new Action1<RxBusEvent>() {
            @Override
            public void call(RxBusEvent event) {
                if (event.getType() == 9) {
                    model = event.getCode();
                    onRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        model = getArguments().getString("model");
        mPresenter.getSortList(current, getID(), model);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when Common.isFastClick() returns true. The
                // position indexes mList to get the product id.
                if (!Common.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                        .putExtra("id", mList.get(position).getId()));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the grid at once, before page 1 is requested with
        // the current model.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        mPresenter.getSortList(1, getID(), model);
    }

    @Override
    public void onLoadMoreRequested() {
        // current is raised before the request. getSortListFail lowers it again so the same page
        // is asked for next time.
        current++;
        mPresenter.getSortList(current, getID(), model);
    }

    @Override
    public void getSortListSuccess(ShopBean shopBean) {
        // mSrFresh is null once the bindings are cleared, so a response that arrives after that is
        // dropped.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Page 1 replaces the list and later pages append to it; for example, a second page of 10
        // after a first page of 10 gives 20 items.
        if (current == 1) {
            mList.clear();
        }
        mList.addAll(shopBean.getRecords());
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            View emptyView = View.inflate(getActivity(), R.layout.empty_data_layout, null);
            TextView tv_describe = emptyView.findViewById(R.id.tv_describe);
            tv_describe.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }

        // A response with fewer than 10 records ends paging; otherwise the load-more footer is
        // reset for the next page. The listener is first registered here, so no load-more request
        // can start before the first page arrives.
        if (10 > shopBean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getSortListFail(String msg) {
        showMsg(msg);
        if (mSrFresh == null) return;
        mSrFresh.setRefreshing(false);
        // A failed page above 1 rolls current back; for example, page 3 fails, current becomes 2,
        // and the next load-more requests page 3 again. A failed page 1 leaves current at 1.
        if (current > 1) {
            current--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_shop_sort;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }
}
