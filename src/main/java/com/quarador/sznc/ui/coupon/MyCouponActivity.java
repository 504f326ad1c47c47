/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more, and has no item
 * actions. page holds the last page requested. Refresh resets it to 1, load-more increments it
 * before the request, and the presenter's callbacks use it to replace or append rows and to roll
 * back after a failed load.
 */
package com.quarador.sznc.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon.adapter.MyCouponListAdapter;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;
import com.quarador.sznc.ui.coupon.mvp.contract.MyCouponContract;
import com.quarador.sznc.ui.coupon.mvp.presenter.MyCouponPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyCouponContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private MyCouponListAdapter mAdapter;
    /**
     * Shared with the adapter created in initView; it is cleared and refilled in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<MyCouponListBean.RecordsBean> mList = new ArrayList<>();
    private int page = 1;


    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        // Back-button clicks are handled only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private MyCouponPresenter mPresenter;

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new MyCouponPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCouponListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getMyCouponList(page);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // The rows are cleared before the request, so the list shows empty until page 1 returns.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getMyCouponList(1);
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page and keeps page at that number; for example, 1 becomes 2.
        mPresenter.getMyCouponList(++page);
    }

    @Override
    public void getMyCouponListSuccess(MyCouponListBean bean) {
        // A response that arrives after unbind has nulled the views stops here.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Only page 1 replaces the rows; every other page is appended.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            View view = View.inflate(MyCouponActivity.this, R.layout.empty_data_layout, null);
            TextView text = (TextView) view.findViewById(R.id.tv_describe);
            ImageView iv_describe=(ImageView)view.findViewById(R.id.iv_describe);
            text.setText("暂无优惠券");
            iv_describe.setImageResource(R.mipmap.icon_no_coupon);
            mAdapter.setEmptyView(view);
        }
        // Fewer than 10 records marks the end: a page of 6 calls loadMoreEnd, while a page of 10
        // allows another load-more.
        if (bean.getRecords().size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getMyCouponListFail(String msg) {
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // A failed load-more steps page back, for example from 3 to 2, so the next request retries
        // page 3; a failed page-1 load changes nothing here.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_coupon_my;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }
}
