/*
 * Lets the user pick codes from an order to refund and one or more refund reasons, then submits
 * the request after a confirmation dialog. The code list arrives as JSON in the launching Intent's
 * "list" extra and feeds the first RecyclerView. The reasons are requested from
 * ApplyRefundPresenter and arrive in getCodeRefundReasonSuccess, which feeds the second. Tapping a
 * row flips that bean's selected flag. On submit, mList and mReasonList are read again to build an
 * ApplyRefundRequsetBean, which is sent as JSON. Presenter results return through the
 * ApplyRefundContract.View callbacks, which close the loading dialog and show the outcome.
 */
package com.quarador.sznc.ui.coupon_code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon_code.adapter.ApplyMaAdapter;
import com.quarador.sznc.ui.coupon_code.adapter.ApplyReasonAdapter;
import com.quarador.sznc.ui.coupon_code.bean.ApplyRefundRequsetBean;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.ApplyRefundContract;
import com.quarador.sznc.ui.coupon_code.mvp.presenter.ApplyRefundPresenter;
import com.quarador.sznc.ui.order.ApplyListActicity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity implements ApplyRefundContract.View{

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.recyclerview_ma)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_tkyy)
    RecyclerView mTkyyRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_content)
    EditText mEtContent;


    /**
     * The adapter is built on this same list instance, so changing a bean's flag here and calling
     * notifyDataSetChanged is how the rows refresh.
     */
    private List<OrderDetailBean.UserCodeListBean> mList =new ArrayList<>();

    private ApplyMaAdapter mAdapter;
    /**
     * Filled only by getCodeRefundReasonSuccess; until the presenter answers it is empty, so a
     * submit fails the reason check.
     */
    private List<CodeRefundReasonBean> mReasonList = new ArrayList<>();
    private ApplyReasonAdapter mApplyResonAdapter;
    /**
     * Sum of the amounts of the selected codes, rebuilt from zero after every code tap.
     */
    private BigDecimal totalPrice;
    private ApplyRefundRequsetBean mRequestBean;
    private ApplyRefundPresenter mPresenter;


    /**
     * The TypeToken keeps the generic element type through erasure, so Gson builds
     * UserCodeListBean elements rather than maps.
     */
    private List<OrderDetailBean.UserCodeListBean> getList() {
        Gson gson = new Gson();
        List<OrderDetailBean.UserCodeListBean> userCodeListBeans = gson
                .fromJson(getIntent().getStringExtra("list"), new TypeToken<List<OrderDetailBean.UserCodeListBean>>() {}.getType());
        return userCodeListBeans;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0,  Common.getStatusBarHeight());
        // Created here because initData calls it to load the reasons.
        mPresenter = new ApplyRefundPresenter(this);
        // Copies into the existing list rather than replacing it, so the adapter built below and
        // the click handlers share one instance.
        mList.addAll(getList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplyMaAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mTkyyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mApplyResonAdapter = new ApplyReasonAdapter(mReasonList);
        mTkyyRecyclerView.setAdapter(mApplyResonAdapter);




    }

    @Override
    protected void initData() {

        mPresenter.getCodeRefundReason();
    }

    @Override
    protected void initEvent() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A toggle, so a second tap deselects the code; the total is then recomputed over
                // all selections.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                mAdapter.notifyDataSetChanged();
                TotalPrice();
            }
        });
        mTkyyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reasons toggle independently, so several can be selected at once; they are
                // joined on submit.
                mReasonList.get(position).setSelected(!mReasonList.get(position).isSelected());
                mApplyResonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses BigDecimal addition, which avoids binary rounding; e.g. selected amounts 9.90 and 10.10
     * display as ￥20.00, and no selection displays ￥0.
     */
    private void TotalPrice() {
        totalPrice = new BigDecimal("0");
        for (OrderDetailBean.UserCodeListBean userCodeListBean : mList) {
            if (userCodeListBean.isSelected()) {
                totalPrice = totalPrice.add(userCodeListBean.getAmount());
            }
        }
        mTvPrice.setText("￥" + totalPrice);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_sqtk})
    public void OnClick(View view) {
        // When Common.isFastClick returns false the tap is dropped.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sqtk:
                // A new bean on each submit, so ids from an earlier attempt are not carried over.
                mRequestBean = new ApplyRefundRequsetBean();
                for (OrderDetailBean.UserCodeListBean bean : mList) {
                    if (bean.isSelected()) {
                        mRequestBean.getCodeIds().add(bean.getId());
                    }
                }
                mRequestBean.setDescription(mEtContent.getText().toString());
                String reasonId = "";
                String reason = "";
                // Joins the selected reasons in list order, ids with commas and names with "|";
                // e.g. reasons (3, "A") and (5, "B") give reasonId "3,5" and reason "A|B".
                for (CodeRefundReasonBean bean : mReasonList) {
                    if (bean.isSelected()) {
                        if (TextUtils.isEmpty(reasonId)) {
                            reasonId = bean.getId();
                            reason = bean.getName();
                        } else {
                            reasonId += "," + bean.getId();
                            reason += "|" + bean.getName();
                        }
                    }
                }
                mRequestBean.setReasonId(reasonId);
                mRequestBean.setReason(reason);
                // Checks run after the bean is built, so nothing is sent unless at least one code
                // is selected and the joined reason text is non-empty.
                if (mRequestBean.getCodeIds().size() == 0) {
                    showMsg("请选择要退款的劵码");
                    return;
                }
                if (TextUtils.isEmpty(mRequestBean.getReason())) {
                    showMsg("请选择退款的原因");
                    return;
                }
                // The request is sent only if the user confirms this dialog.
                Dialog_Apply(new Gson().toJson(mRequestBean));
                break;
        }
    }


    @Override
    public void getCodeRefundReasonSuccess(List<CodeRefundReasonBean> list) {
        // Clear plus addAll keeps the adapter's list instance; any earlier reason selections are
        // discarded.
        mReasonList.clear();
        mReasonList.addAll(list);
        mApplyResonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCodeRefundReasonFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doCodeRefundSuccess(String object) {
        // Closes the loading dialog opened in Dialog_Apply before showing the result.
        LoadingDialogDis();
        new DialogBuilder(ApplyRefundActivity.this)
                .message("申请已提交")
                .sureText("确认")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // Confirming opens ApplyListActicity; this activity is not finished here.
                        startActivity(new Intent(ApplyRefundActivity.this, ApplyListActicity.class));

                    }
                })
                .build().show();

    }

    @Override
    public void doCodeRefundFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }


    /**
     * Confirming shows a loading dialog and passes the JSON to the presenter, whose reply arrives
     * in doCodeRefundSuccess or doCodeRefundFail. The cancel listener adds no action of its own.
     */
    private void Dialog_Apply(String bean) {
        new DialogBuilder(ApplyRefundActivity.this)
                .title("申请退款")
                .message("支付的金额会原路退回")
                .cancelText("取消")
                .sureText("确认")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Common.isFastClick()) {
                            return;
                        }
                        LoadingDialogShow("请求退款中");
                        mPresenter.doCodeRefund(bean);

                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })

                .build().show();
    }

}
