/*
 * Shows one category of search results as a paged, pull-to-refresh list and opens a detail screen
 * when a row is tapped. The category id comes from the arguments set by newInstance. initView
 * creates the presenter and adapter, initData asks for page 1, and the presenter answers through
 * getSearchListSuccess or getSearchListFail. The page counter and mList are shared by refresh,
 * load-more and both callbacks: refresh and load-more change page before requesting, the success
 * callback replaces or appends rows depending on page, and the fail callback rolls page back.
 */
package com.quarador.sznc.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.search.adapter.SearchListAdapter;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchStoreContract;
import com.quarador.sznc.ui.search.mvp.presenter.SearchStorePresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;

import java.util.ArrayList;
import java.util.List;

public class SearchSortFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, SearchStoreContract.View {

    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private SearchStorePresenter mPresenter;
    /**
     * Backing list handed to the adapter in initView; it is only changed in place (clear, addAll),
     * and each change is followed by notifyDataSetChanged.
     */
    private List<SearchListBean.RecordsBean> mList = new ArrayList<>();
    private SearchListAdapter mAdapter;
    /**
     * Number of the page last requested, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Stores the category id under "id" so getID can read it back, including after the system
     * recreates the fragment with its arguments.
     */
    public static SearchSortFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        SearchSortFragment fragment = new SearchSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the fragment to be built through newInstance: without arguments getArguments()
     * returns null and this throws a NullPointerException.
     */
    private String getID() {
        return getArguments().getString("id");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_shop_sort;
    }

    @Override
    protected void initView() {
        // The presenter reports back to this fragment through the SearchStoreContract.View
        // callbacks further down.
        mPresenter = new SearchStorePresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // First load, with page still 1. Longitude and latitude are read from MSPUtils under "log"
        // and "lat", with fixed defaults when nothing is stored, and are made into strings by
        // concatenating with an empty string.
        mPresenter.getSearchList(getID(), page, "" + MSPUtils.get("log", "121.546107"),
                "" + MSPUtils.get("lat", "29.805616"));
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) return;
                int id = view.getId();
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the tap whenever Common.isFastClick() returns false.
                if (!Common.isFastClick()) return;
                // position indexes mList directly because the adapter displays that list; the
                // store id and a fixed index of 0 are passed to StoreDetialActivity.
                startActivity(new Intent(getActivity(), StoreDetialActivity.class).
                        putExtra("id", mList.get(position).getId()).
                        putExtra("index", 0));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Emptying the list and notifying at once removes the old rows while the new first page
        // loads; getSearchListSuccess clears the list again for page 1.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Resetting page before the request makes the success callback treat the answer as a fresh
        // first page.
        page = 1;
        mPresenter.getSearchList(getID(), page, "" + MSPUtils.get("log", "121.546107"),
                "" + MSPUtils.get("lat", "29.805616"));
        // Every refresh also posts an RxBusEvent with code 6, in addition to reloading.
        RxBus.getDefault().post(new RxBusEvent(6, "", 0, 0));
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request; if the request fails, getSearchListFail moves it
        // back, so the next load-more asks for the same page again.
        page++;
        mPresenter.getSearchList(getID(), page, "" + MSPUtils.get("log", "121.546107"),
                "" + MSPUtils.get("lat", "29.805616"));
    }

    @Override
    public void getSearchListSuccess(SearchListBean bean) {
        // The ButterKnife unbinder sets the views to null, so a response that arrives after the
        // view is gone is dropped here.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Page 1 replaces the list and any later page appends. Example: a refresh answered with 10
        // records gives 10 rows, and the next load-more with page 2 adds its records after them.
        if (page == 1) mList.clear();
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        //如果接口数据未获取到，则显示暂无数据页面
        if (mList.size() == 0) {
            // The empty view is built only when the list is still empty after this response; its
            // text and icon are set before it is handed to the adapter.
            View emptyView = View.inflate(getActivity(), R.layout.empty_data_layout, null);
            TextView tvDescribe = emptyView.findViewById(R.id.tv_describe);
            ImageView ivDescribe = emptyView.findViewById(R.id.iv_describe);
            tvDescribe.setText("暂无搜索类表");
            ivDescribe.setImageResource(R.mipmap.icon_search_no_data);
            mAdapter.setEmptyView(emptyView);
        }
        // Fewer than 10 records in this response marks the end. A page of 10 gives
        // loadMoreComplete, so another load-more can fire; a page of 4 gives loadMoreEnd. The
        // listener is set in both branches, so load-more becomes active only after the first
        // successful response.
        if (10 > (bean.getRecords()).size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getSearchListFail(String msg) {
        // The message is shown before the null check, so it still appears after the views are
        // unbound.
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Only a load-more failure rolls page back; a failed first load or refresh leaves page at
        // 1 and just stops the spinner.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
