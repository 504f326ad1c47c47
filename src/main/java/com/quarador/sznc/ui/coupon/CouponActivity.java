/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, and lets the user claim an
 * unclaimed coupon. page tracks the last page requested. onRefresh and onResume reset it to 1,
 * onLoadMoreRequested increments it before calling the presenter, and the list callbacks read it
 * to decide whether to replace or append rows and whether to roll back after a failure. A
 * successful claim triggers a full refresh so the row's status updates.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon.adapter.CouponListAdapter;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.CouponContract;
import com.quarador.sznc.ui.coupon.mvp.presenter.CouponPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CouponContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CouponListAdapter mAdapter;
    private List<CouponListBean.RecordsBean> mList = new ArrayList<>();
    /**
     * This 1-based page number of the latest request assumes that each success or failure callback
     * answers the most recent request.
     */
    private int page = 1;
    /**
     * Stays false until the first onResume, so the first load comes only from initData and every
     * later resume reloads page 1.
     */
    private boolean mHasResumed;


    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private CouponPresenter mPresenter;

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new CouponPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCouponList(page);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sy:
                        // Only rows whose receive status is exactly "0" react to tv_sy; a tap on
                        // any other row does nothing.
                        if ("0".equals(mList.get(position).getReceiveStatus())) {
                            mPresenter.doCoupon(mList.get(position).getCouponRuleId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request, so it stays blank until page 1 arrives.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getCouponList(1);
    }


    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 1 has loaded, this asks for page 2 and leaves page at 2.
        mPresenter.getCouponList(++page);
    }

    @Override
    public void getCouponListSuccess(CouponListBean bean) {
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Page 1 replaces the rows, which also covers the onResume reload that does not clear
        // first; any later page is appended.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            View view = View.inflate(CouponActivity.this, R.layout.empty_data_layout, null);
            TextView text = (TextView) view.findViewById(R.id.tv_describe);
            ImageView iv_describe=(ImageView)view.findViewById(R.id.iv_describe);
            text.setText("暂无优惠券");
            iv_describe.setImageResource(R.mipmap.icon_no_coupon);
            mAdapter.setEmptyView(view);
        }
        // A page with fewer than 10 records counts as the last. For example, pages of 10, 10 and
        // then 4 records call loadMoreEnd after the third page, while a full page of 10 leaves
        // load-more enabled.
        if (bean.getRecords().size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getCouponListFail(String msg) {
        // The message is shown even when the views have already been released.
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Rolls back the increment from onLoadMoreRequested: a failed request for page 3 sets page
        // back to 2, so the next load-more asks for page 3 again. A failed page-1 load leaves page
        // at 1.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void doCouponSuccess(ReceiveCouponBean bean) {
        // Reloads from page 1 so the claimed coupon's new status is shown.
        onRefresh();
    }

    @Override
    public void doCouponFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasResumed) {
            page = 1;
            mPresenter.getCouponList(page);
        }
        mHasResumed = true;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }
}
