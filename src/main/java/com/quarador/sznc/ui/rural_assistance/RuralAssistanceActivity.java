/*
 * Displays a paginated list of records in a RecyclerView, with swipe-to-refresh and load-more at
 * the bottom, and opens a detail screen for a tapped row. Requests go from the activity to
 * RuralAssistantPresenter, which calls the model and reports back through
 * getRuralAssistanceListSuccess or getRuralAssistanceListFail. mList is the list handed to the
 * adapter, and page is the last page requested. Refresh resets both, load-more advances page, and
 * a failed load-more steps it back.
 */
package com.quarador.sznc.ui.rural_assistance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.news_detail.NewsDetailActivity;
import com.quarador.sznc.ui.rural_assistance.adapter.RuralAssistanceAdapter;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.ui.rural_assistance.mvp.contract.RuralAssistanceContract;
import com.quarador.sznc.ui.rural_assistance.mvp.presenter.RuralAssistantPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class RuralAssistanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, RuralAssistanceContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private RuralAssistanceAdapter mAdapter;
    private List<RuralAssistantBean.RecordsBean> mList = new ArrayList<>();
    /**
     * One-based number of the most recent page requested, passed unchanged to the presenter.
     */
    private int page = 1;

    private RuralAssistantPresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_rural_assistance;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        int statusBarHeight = Common.getStatusBarHeight();
        WidgetController.setViewSize(mViewStatus, 0, statusBarHeight);

        // The presenter and adapter are created here, so initData and the listeners set up in
        // initEvent need initView to have run first.
        mPresenter = new RuralAssistantPresenter(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RuralAssistanceAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getRuralAssistanceList(page);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);

        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Common.isFastClick()) {
                    // Serializes the record at the tapped position of mList to JSON and passes it
                    // under the "bean" extra. The detail screen opens only when
                    // Common.isFastClick() returns true.
                    startActivity(new Intent(RuralAssistanceActivity.this, NewsDetailActivity.class)
                            .putExtra("bean", new Gson().toJson(mList.get(position))));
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
    public void getRuralAssistanceListSuccess(RuralAssistantBean bean) {
        // The binding's unbind sets mSrFresh to null, so a response that arrives after that is
        // dropped instead of touching released views.
        if(mSrFresh == null) return;
        if(mSrFresh.isRefreshing()){
            mSrFresh.setRefreshing(false);
        }
        // Results are appended to the list. onRefresh clears mList before it requests page 1, so a
        // reload replaces the rows instead of duplicating them.
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty placeholder is set only when the whole list has no rows, not just the latest
        // page.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_data_layout, null);
            TextView textView = emptyView.findViewById(R.id.tv_describe);
            textView.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }

        // The model asks for 10 records per page, so a short page marks the end. For example, page
        // 3 returning 4 records calls loadMoreEnd, while a full page of 10 keeps load-more
        // enabled. The load-more listener is attached here in both branches, after the first
        // response arrives.
        if (10 > bean.getRecords().size()) {
            //没有下一页数据啦！！！
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            //开启上拉加载
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getRuralAssistanceListFail(String msg) {
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Steps page back so the next load-more asks for the same page again. If page 3 fails,
        // page returns to 2 and the retry increments it back to 3. A failed first page leaves page
        // unchanged.
        if (page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Empties the list and notifies the adapter before the request, so stale rows do not stay
        // on screen while page 1 reloads.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        page = 1;
        mPresenter.getRuralAssistanceList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        mPresenter.getRuralAssistanceList(page);
    }
}
