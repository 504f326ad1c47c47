/*
 * Keeps one list, mList, that the adapter shares, and one page counter. Every request asks for the
 * current page with a size of 10. A reply for page 1 replaces the list, and any later page appends
 * to it. Refresh resets page to 1 and load-more increments it. A failed load-more decrements page
 * again, so the same page is requested next time. The status extra sets the title and is passed to
 * both the adapter and the presenter.
 */
package com.quarador.sznc.ui.exciting_events;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.exciting_events.adapter.ExcitingEventsListAdapter;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveListContract;
import com.quarador.sznc.ui.exciting_events.mvp.presenter.ActivePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of events. With the "status" extra "1" it lists the events the user signed up for;
 * without it, all events. Swipe-down reloads from page 1, the list end asks for the next page, and
 * a row opens the event's detail.
 */
public class ExcitingEventsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ActiveListContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;

    private ExcitingEventsListAdapter mAdapter;
    /**
     * The adapter is built on this same list object. It must only be cleared and refilled, never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<ActiveListBean.RecordsBean> mList = new ArrayList<>();
    /**
     * The page last requested, counted from 1.
     */
    private int page = 1;
    private ActivePresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_exciting_events;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    private String getStatus() {
        return getIntent().getStringExtra("status");
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // An empty or missing status gives the all-events title; any other value gives the
        // user's-events title.
        title.setText(TextUtils.isEmpty(getStatus()) ? "精彩活动" : "我的活动");
        mPresenter = new ActivePresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExcitingEventsListAdapter(mList, getStatus());
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Page 1 loads when the screen starts.
        mPresenter.getActiveList(getStatus(), page, 10);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's detail opens only when Common.isFastClick() returns true. The id of
                // the record at that position goes in the "id" extra.
                if (Common.isFastClick()) {
                    startActivity(new Intent(ExcitingEventsActivity.this, ExcitingEventsDetailActivity.class)
                            .putExtra("id", mList.get(position).getId()));
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getActiveListSuccess(ActiveListBean bean) {
        // A reply after unbind finds the views gone and is dropped.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // On page 1 the old rows are removed first, so a refresh replaces the rows rather than
        // appending to them.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty view is set only when no rows remain after the merge, for example when page 1
        // returns zero records.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_data_layout, null);
            TextView textView = emptyView.findViewById(R.id.tv_describe);
            textView.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }
        // The page size is 10, so a shorter page is the last one.
        mAdapter.setOnLoadMoreListener(this);
        // For example, 10 records give loadMoreComplete and page 2 may be requested next. 7
        // records give loadMoreEnd and no further requests. A final page of exactly 10 still
        // allows one more request, which then returns fewer.
        if (10 > bean.getRecords().size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getActiveListFail(String error) {
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Only a failed later page rolls back. If page 3 fails, page becomes 2, so the next
        // load-more asks for 3 again. A failed page 1 leaves page at 1.
        if (page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
        showMsg(error);
    }

    @Override
    public void onRefresh() {
        // The rows are cleared at once, before any reply arrives, so the list is empty while it
        // reloads.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getActiveList(getStatus(), page, 10);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request is sent, and getActiveListFail undoes the
        // increment if the request fails.
        page += 1;
        mPresenter.getActiveList(getStatus(), page, 10);
    }
}
