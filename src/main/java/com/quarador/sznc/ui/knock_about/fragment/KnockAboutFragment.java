/*
 * Shows one category of listings as a two-column staggered grid with pull-to-refresh and
 * incremental paging. Requests go to KAFragmentPresenter, and results come back through the
 * KAFragmentContract.View callbacks. The fragment owns mList and the page counter current; the
 * adapter wraps that same list, so each change to mList is followed by notifyDataSetChanged. Every
 * request sends the id from the arguments, the page number and model, which stays empty here.
 * Refresh resets to page 1, load-more advances the page, and the success or failure callback
 * settles the list and the paging state.
 */
package com.quarador.sznc.ui.knock_about.fragment;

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
import com.quarador.sznc.ui.knock_about.KnockAboutDetailsActivity;
import com.quarador.sznc.ui.knock_about.adapter.KnockAboutListAdapter;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAFragmentContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KAFragmentPresenter;
import com.quarador.sznc.util.Common;

import java.util.ArrayList;
import java.util.List;

public class KnockAboutFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, KAFragmentContract.View{

    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private KnockAboutListAdapter mAdapter;
    /**
     * Stores the id in the arguments bundle so that it survives fragment recreation; getID reads
     * it back on every request.
     */
    public static KnockAboutFragment newInstance(String id) {
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        KnockAboutFragment fragment = new KnockAboutFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Depends on the fragment having been built by newInstance, since getArguments() returns null
     * when no arguments were set.
     */
    private String getID() {
        return getArguments().getString("id");
    }

    private List<XZFarmLdleTransInfoPageBean.RecordsBean> mList = new ArrayList<>();
    private KAFragmentPresenter mPresenter;
    /**
     * One-based number of the last page requested. While it is 1, the next success replaces the
     * list instead of appending to it.
     */
    private int current = 1;
    private String model = "";

    @Override
    protected void initView() {
        // Created here because initData and every later request call through it.
        mPresenter = new KAFragmentPresenter(this);

        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        // The adapter keeps a reference to mList, so the fragment changes that list and then only
        // notifies the adapter.
        mAdapter = new KnockAboutListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        mPresenter.getXZFarmLdleTransInfoPage(getID(), current, model);
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_knock_about;
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mSrFresh.setOnRefreshListener(this);

        // The click position indexes mList directly to read the record id that is passed to the
        // details screen.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early whenever Common.isFastClick() reports false, so the details screen
                // opens only when it reports true.
                if (!Common.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(),KnockAboutDetailsActivity.class).putExtra("id",mList.get(position).getId()));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the grid at once. The page then resets to 1 so the
        // success callback treats the response as a fresh first page.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        mPresenter.getXZFarmLdleTransInfoPage(getID(), current, model);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request and is rolled back when the failure
        // callback runs.
        ++current;

        mPresenter.getXZFarmLdleTransInfoPage(getID(), current, model);
    }

    @Override
    public void getXZFarmLdleTransInfoPageSuccess(XZFarmLdleTransInfoPageBean bean) {
        // Views are already unbound; nothing to update
        if (mSrFresh == null) {

        } else {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
            // A page-1 response replaces the list, so a refresh result never doubles the old
            // items.
            if (current == 1) {
                mList.clear();
            }

            mList.addAll(bean.getRecords());
            mAdapter.notifyDataSetChanged();

            // The empty view is set only when the whole list is empty, which means a page-1
            // response with no records.
            if (mList.size() == 0) {
                View emptyView = View.inflate(getActivity(), R.layout.empty_data_layout, null);
                TextView tv_describe = emptyView.findViewById(R.id.tv_describe);
                tv_describe.setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(emptyView);
            }

            // Fewer than 10 records in a response ends paging: 7 records call loadMoreEnd, while
            // exactly 10 call loadMoreComplete, so reaching the bottom requests the next page. The
            // load-more listener is attached here, so paging can start only after the first
            // successful response.
            if (10 > bean.getRecords().size()) {
                mAdapter.setOnLoadMoreListener(this);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setOnLoadMoreListener(this);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getXZFarmLdleTransInfoPageListFail(String msg) {
        showMsg(msg);
        // Undoes the increment made in onLoadMoreRequested so that a retry asks for the same page.
        // A failure on page 1 leaves the counter at 1.
        if (current > 1) {
            --current;
        }
        // Skipped once the binding has cleared the views. Otherwise it stops the refresh spinner
        // and marks the load-more footer as failed.
        if (mSrFresh != null) {
            mSrFresh.setRefreshing(false);
            mAdapter.loadMoreFail();
        }
    }
}
