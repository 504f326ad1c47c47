/*
 * Shows one refund request. The order id comes in as the intent extra "id". The presenter fetches
 * the request's detail, and getApplyOrderDetailSuccess fills the receiver, shop, item list, refund
 * records, remark and order-info views, then caches the result in mBean. OnClick reads mBean for
 * the shop and copy actions. It can also call a contact number or open a chooser that lists the
 * comma-separated link phones, reopen the apply screen with the same id, or confirm a refund
 * cancel through the presenter. The contract's refund-submit and reason callbacks are left empty
 * here.
 */
package com.quarador.sznc.ui.order_apply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.adapter.ApplyOrderProductAdapter;
import com.quarador.sznc.ui.order_apply.adapter.ApplyOrderSHAdapter;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.ApplyOrderContract;
import com.quarador.sznc.ui.order_apply.mvp.presenter.ApplyOrderPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundingActivity extends BaseActivity implements ApplyOrderContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_tittle)
    TextView mTvTittle;

    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;


    //收货人信息
    @BindView(R.id.tv_sh_name)
    TextView mTvShName;

    @BindView(R.id.tv_sh_phone)
    TextView mTvShPhone;
    @BindView(R.id.tv_full_address)
    TextView mTvShAddre;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    //--售后商品信息
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    //--售后信息
    @BindView(R.id.sh_recyclerview)
    RecyclerView mSHRecyclerView;

    /**
     * mList is given to mAdapter once; the detail callback refills it in place with clear and
     * addAll, then notifies the adapter.
     */
    private ApplyOrderProductAdapter mAdapter;
    private ApplyOrderSHAdapter mSHAdapter;
    private List<ApplyOrderDetailBean.OrderInfoBean.OrderItemListBean> mList = new ArrayList<>();


    //--备注信息
    @BindView(R.id.tv_bz)
    TextView mTvBz;

    //--订单信息
    @BindView(R.id.tv_order_no)
    TextView mTvOederNo;

    @BindView(R.id.tv_order_xd_time)
    TextView mTvXdTime;

    @BindView(R.id.tv_order_pay_time)
    TextView mTvPayTime;


    @BindView(R.id.ll_order_pay_type)
    LinearLayout mLlOrderPayType;

    @BindView(R.id.tv_order_pay_type)
    TextView mTvPayType;


    private ApplyOrderPresenter mPresenter;
    /**
     * Null until the first successful detail load; the click cases that read it return early while
     * it is null.
     */
    private ApplyOrderDetailBean mBean;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_apply_order_refunding;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    /**
     * Returns null when the intent carries no "id" extra, and that null is passed on unchanged to
     * the presenter and the apply screen.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ApplyOrderPresenter(this);

        //--初始化售后商品信息
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplyOrderProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        //--初始化售后信息
        mSHRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; each detail load replaces its rows through setNewData.
        mSHAdapter = new ApplyOrderSHAdapter(null);
        mSHRecyclerView.setAdapter(mSHAdapter);

        // The chooser content is inflated once here and reused each time the chooser opens; its
        // list adapter is bound to mPhoneList.
        contentPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        handlePhoneListView(contentPhoneView);
    }

    private CustomPopWindow mPhonePopWindow;
    private HouseNumChooseAdapter mPhoneAdapter;
    private View contentPhoneView;

    /**
     * Row taps call the number at that position, and taps on the background or the cancel view
     * only dismiss. mPhonePopWindow is assigned only when OnClick shows the chooser, so these
     * handlers are meant to run after that.
     */
    private void handlePhoneListView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList);
        recyclerView.setAdapter(mPhoneAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhonePopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhonePopWindow.dissmiss();
            }
        });
    }

    /**
     * Although declared after initView, this field is initialised at construction, before any
     * lifecycle method runs, so it is already non-null when handlePhoneListView uses it.
     */
    private List<String> mPhoneList = new ArrayList<>();


    @Override
    protected void initData() {
        mPresenter.getApplyOrderDetail(getID());
    }

    @Override
    protected void initEvent() {
        // Each refund row has two copy buttons: one copies the refund order number of the row's
        // handling record, the other copies that of its application record. The message appears
        // only when Common.copy reports success.
        mSHRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_result_copy:
                        if (Common.copy(mSHAdapter.getData().get(position).getRefundHandleVO().getRefundOrderSn())) {
                            showMsg("已复制到剪贴板中");
                        }
                        break;
                    case R.id.tv_sh_copy:
                        if (Common.copy(mSHAdapter.getData().get(position).getRefundApplyVO().getRefundOrderSn())) {
                            showMsg("已复制到剪贴板中");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume refreshes the screen when the user comes back, for
        // example from the apply screen opened by tv_btn_left.
        mPresenter.getApplyOrderDetail(getID());
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.rl_lxkf, R.id.tv_btn_left, R.id.tv_btn_right, R.id.ll_dp})
    public void OnClick(View view) {
        // When Common.isFastClick returns false the click is dropped; the dialog's confirm button
        // applies the same check.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_dp:
                if (mBean == null) return;
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getOrderInfo().getShopId()));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                if (mBean == null) return;
                if (Common.copy(mBean.getOrderInfo().getId())) {
                    showMsg("已复制到剪贴板中");
                }
                break;
            case R.id.rl_lxkf:
                // Zero numbers shows a message and one number is called directly; for two or more
                // the chooser is shown. For example, "111,222" gives two entries and opens the
                // chooser.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                    return;
                }
                if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                    return;
                }
                // The popup fills the screen and is not outside-touchable, so the view_bg and
                // cancel handlers set in handlePhoneListView are the ways it gets dismissed.
                mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentPhoneView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_btn_left:
                startActivity(new Intent(this, ApplyOrderActivity.class).putExtra("id", getID()));
                break;
            case R.id.tv_btn_right:
                // Confirming sends the cancel request for the current id. The cancel listener does
                // nothing itself, so closing the dialog is left to DialogBuilder.
                new DialogBuilder(this).message("取消退款")
                        .cancelText("取消").sureText("确认")
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Common.isFastClick()) return;
                                mPresenter.doCancelGoodsRefund(getID());
                            }
                        })
                        .setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .build()
                        .show();
                break;
        }
    }


    @Override
    public void getApplyOrderDetailSuccess(ApplyOrderDetailBean mBean) {
        // A status of "2" shows the refund-succeeded title and hides the action buttons. Any other
        // status, null included, shows the in-progress title with the buttons; calling equals on
        // the literal keeps a null status from throwing.
        if ("2".equals(mBean.getRefundInfo().getStatus())) {
            mTvTittle.setText("退款成功");
            mLlBtn.setVisibility(View.GONE);
        } else {
            mTvTittle.setText("退款中");
            mLlBtn.setVisibility(View.VISIBLE);
        }
        // The parameter shadows the field, so this.mBean is needed to cache the loaded detail for
        // OnClick.
        this.mBean = mBean;
        //收货人
        mTvShName.setText(mBean.getOrderInfo().getReceiverName());
        mTvShPhone.setText(mBean.getOrderInfo().getReceiverPhone());
        mTvShAddre.setText(mBean.getOrderInfo().getReceiverDetailAddress());

        //店铺信息
        mTvShopName.setText(mBean.getOrderInfo().getShopName());

        //订单信息
        mList.clear();
        mList.addAll(mBean.getOrderInfo().getOrderItemList());
        mAdapter.notifyDataSetChanged();

        mSHAdapter.setNewData(mBean.getRefundInfoList());

        //备注
        mTvBz.setText(TextUtils.isEmpty(mBean.getOrderInfo().getRemark()) ? "" : mBean.getOrderInfo().getRemark());

        mTvOederNo.setText(mBean.getOrderInfo().getOrderSn());
        mTvXdTime.setText(mBean.getOrderInfo().getCreateTime());
        mTvPayTime.setText(mBean.getOrderInfo().getPaymentTime());
        // An empty pay type hides the whole pay-type row. A value of "1" selects the first label,
        // and any other non-empty value selects the second.
        if (TextUtils.isEmpty(mBean.getOrderInfo().getPayType())) {
            mLlOrderPayType.setVisibility(View.GONE);
        } else {
            mLlOrderPayType.setVisibility(View.VISIBLE);
            mTvPayType.setText("1".equals(mBean.getOrderInfo().getPayType()) ? "支付宝" : "微信");
        }
        // The number list is cleared and the adapter notified on every load, so that repeated
        // fetches from initData and onResume do not pile up duplicate numbers.
        mPhoneList.clear();
        mPhoneAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(this.mBean.getOrderInfo().getNewLinkPhone())) {
            // Empty pieces are skipped, so "111,,222" yields two numbers. A null or empty field
            // leaves the list empty, and OnClick then reports that there is no number.
            String[] mArray = this.mBean.getOrderInfo().getNewLinkPhone().split(",");
            for (String s : mArray) {
                if (!TextUtils.isEmpty(s)) {
                    mPhoneList.add(s);
                }
            }
            mPhoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getApplyOrderDetailFail(String msg) {
        showMsg(msg);
    }

    /**
     * After a successful cancel the order list is opened; this activity is not finished here.
     */
    @Override
    public void doCancelGoodsRefundSuccess(String msg) {
        showMsg("已取消");
        startActivity(new Intent(this, OrderListActicity.class));
    }

    @Override
    public void doCancelGoodsRefundFail(String msg) {
        showMsg(msg);
    }

    /**
     * The contract also requires refund-submit and reason callbacks, which this screen never
     * triggers, so they stay empty.
     */
    @Override
    public void doGoodsRefundSuccess(String msg) {

    }

    @Override
    public void doGoodsRefundFail(String msg) {

    }

    @Override
    public void getResonSuccess(List<NoWantReason> list) {

    }

    @Override
    public void getResonFail(String msg) {

    }
}
