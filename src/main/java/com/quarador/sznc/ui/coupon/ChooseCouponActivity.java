/*
 * Shows one unpaged list of coupons, fetched with the JSON string from the launching Intent's
 * "bean" extra, and returns a chosen coupon's id to the caller through setResult. The presenter
 * loads the list in initData and again on each pull-to-refresh, and its callbacks refill mList,
 * which the adapter shares. Tapping tv_sy on a row either asks the presenter to claim that coupon
 * or returns the row's id at once. A successful claim returns the id from the claim response
 * instead.
 */
package com.quarador.sznc.ui.coupon;

import android.content.Intent;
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
import com.quarador.sznc.ui.coupon.adapter.ChooseCouponListAdapter;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.ChooseCouponContract;
import com.quarador.sznc.ui.coupon.mvp.presenter.ChooseCouponPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ChooseCouponContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ChooseCouponListAdapter mAdapter;
    /**
     * This is the same list instance the adapter receives in initView, so it is only cleared and
     * refilled, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<ChooseCouponListBean> mList = new ArrayList<>();


    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        // The click is handled only when Common.isFastClick() returns true; otherwise it is
        // ignored.
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    private String getJson() {
        // Returns null if the launcher set no "bean" extra; the value goes to the presenter
        // unchanged on both the first load and every refresh.
        return getIntent().getStringExtra("bean");
    }

    private ChooseCouponPresenter mPresenter;

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // The presenter must exist before initData runs, because initData calls it straight away.
        mPresenter = new ChooseCouponPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseCouponListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getChooseCouponList(getJson());
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sy:
                        //使用立即领取
                        if ("0".equals(mList.get(position).getReceiveStatus())) {
                            mPresenter.doCoupon(mList.get(position).getCouponRuleId());
                        } else {
                            Intent intent = new Intent();
                            // The caller reads the coupon id from the result Intent under the "id"
                            // key.
                            intent.putExtra("id", mList.get(position).getId());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getChooseCouponListSuccess(List<ChooseCouponListBean> records) {
        // unbind sets mSrFresh to null, so a response that arrives after the views are released is
        // dropped here.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // The whole list is replaced on every success, since this screen has no paging.
        mList.clear();
        mList.addAll(records);
        mAdapter.notifyDataSetChanged();
        // The empty view is attached only when no records come back; a non-empty result leaves the
        // adapter to show the rows.
        if (mList.size() == 0) {
            View view = View.inflate(ChooseCouponActivity.this, R.layout.empty_data_layout, null);
            TextView text = (TextView) view.findViewById(R.id.tv_describe);
            ImageView iv_describe = (ImageView) view.findViewById(R.id.iv_describe);
            text.setText("暂无优惠券");
            iv_describe.setImageResource(R.mipmap.icon_no_coupon);
            mAdapter.setEmptyView(view);
        }
    }

    @Override
    public void getChooseCouponListFail(String msg) {
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // On failure the old rows stay on screen; only the spinner stops and the message is shown.
        showMsg(msg);
    }

    @Override
    public void doCouponSuccess(ReceiveCouponBean bean) {
        Intent intent = new Intent();
        // Returns the id from the claim response rather than the row's id, under the same "id" key
        // used for rows that were already claimed.
        intent.putExtra("id", bean.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void doCouponFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void onRefresh() {
        // A refresh sends the same Intent extra again, and mList keeps its rows until
        // getChooseCouponListSuccess replaces them.
        mPresenter.getChooseCouponList(getJson());
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }
}
