/*
 * Shows a pull-to-refresh list of coupons and lets the user receive one by tapping its button. The
 * JSON string passed in the "bean" intent extra is sent unchanged to ChooseCouponPresenter on the
 * first load and on every refresh. The presenter answers through the ChooseCouponContract.View
 * callbacks, which refill the shared mList that ReceiveCouponListAdapter draws from. A successful
 * receive triggers onRefresh, so the list is reloaded with the new status.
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
import com.quarador.sznc.ui.coupon.adapter.ReceiveCouponListAdapter;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.ChooseCouponContract;
import com.quarador.sznc.ui.coupon.mvp.presenter.ChooseCouponPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ChooseCouponContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTittle;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Backing list handed to the adapter by reference, so it must be changed in place (clear,
     * addAll) and then followed by notifyDataSetChanged.
     */
    private List<ChooseCouponListBean> mList = new ArrayList<>();
    private ReceiveCouponListAdapter mAdapter;
    private ChooseCouponPresenter mPresenter;

    /**
     * Read fresh from the intent on every request, so the initial load and each refresh send the
     * same query.
     */
    private String getJson() {
        return getIntent().getStringExtra("bean");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Sets the placeholder view's height to the status bar height.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mTvTittle.setText("领取优惠券");
        mPresenter = new ChooseCouponPresenter(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReceiveCouponListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getChooseCouponList(getJson());
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);

        // Only taps on the tv_sy button of an item whose receive status is "0" send a receive
        // request; the same button on other items does nothing here.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_sy) {
                    if ("0".equals(mList.get(position).getReceiveStatus())) {
                        mPresenter.doCoupon(mList.get(position).getCouponRuleId());
                    }
                }
            }
        });
    }

    @Override
    public void getChooseCouponListSuccess(List<ChooseCouponListBean> data) {
        // The binding sets mSrFresh to null on unbind, so a list result that arrives after that is
        // dropped.
        if (mSrFresh == null) {
            return;
        }
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }

        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();

        TextView tvDescribe;
        ImageView ivDescribe;
        // The empty view is attached only when the result is empty; once set, the adapter keeps it
        // for any later empty list.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_data_layout, null);
            tvDescribe = emptyView.findViewById(R.id.tv_describe);
            ivDescribe = emptyView.findViewById(R.id.iv_describe);
            tvDescribe.setText("暂无优惠券");
            ivDescribe.setImageResource(R.mipmap.icon_no_coupon);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void getChooseCouponListFail(String message) {
        // On failure the old list stays on screen; only the spinner is stopped and the message is
        // shown.
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        showMsg(message);
    }


    @Override
    public void doCouponSuccess(ReceiveCouponBean data) {
        // Reloads the whole list, so the received item is redrawn with its new status and label.
        onRefresh();
    }

    @Override
    public void doCouponFail(String message) {
        showMsg(message);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as initData. The spinner is turned off in the success and
        // failure callbacks.
        mPresenter.getChooseCouponList(getJson());
    }

    @OnClick({
            R.id.iv_back,
    })
    public void OnClick(View v) {
        // The click is handled only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
