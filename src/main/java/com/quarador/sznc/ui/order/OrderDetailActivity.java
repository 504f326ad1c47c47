/*
 * Shows one order's full details, loaded by the "id" intent extra, and acts as the view that the
 * presenter calls back on success or failure. initView sets up the item list, the shared cancel
 * request and the phone-choice popup content. initData then asks for the order, and
 * getCouponCodeSuccess redraws every section: it resets visibilities to defaults, then shows the
 * parts for the current status string. For an unpaid order a countdown built from the creation
 * time reloads the order when it ends. Pay, tracking, cancel and confirm-receipt actions go back
 * through the presenter; cancel and confirm successes reload the order.
 */
package com.quarador.sznc.ui.order;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.CouponCodeContract;
import com.quarador.sznc.ui.coupon_code.mvp.presenter.CouponCodePresenter;
import com.quarador.sznc.ui.main.H5Activity;
import com.quarador.sznc.ui.order.adapter.OrderProductAdapter;
import com.quarador.sznc.ui.order.adapter.ResonAdapter;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.NoWantRequestBean;
import com.quarador.sznc.ui.order_apply.ApplyOrderActivity;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.order_apply.OrderRefundingActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateTimeUtils;
import com.quarador.sznc.util.DateUitls;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter result for this screen arrives through the CouponCodeContract.View callbacks
 * below, and most failures just show the message.
 */
public class OrderDetailActivity extends BaseActivity implements CouponCodeContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;


    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_sh_name)
    TextView mTvShName;
    @BindView(R.id.tv_sh_phone)
    TextView mTvShPhone;
    @BindView(R.id.tv_full_address)
    TextView mTvShAddre;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_yhj_jg)
    TextView mTvYhjPrice;
    @BindView(R.id.tv_sf_jg)
    TextView mTvSFPrice;
    @BindView(R.id.tv_bz)
    TextView mTvBz;
    @BindView(R.id.tv_order_no)
    TextView mTvOederNo;
    @BindView(R.id.tv_order_xd_time)
    TextView mTvXdTime;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvPayTime;

    @BindView(R.id.tv_order_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_sub_state)
    TextView mTvSubState;
    @BindView(R.id.tv_pjdd)
    TextView mTvPjdd;

    @BindView(R.id.tv_go_pay)
    TextView mTvGoPay;

    @BindView(R.id.ll_order_pay_time)
    LinearLayout mLLPayTime;
    @BindView(R.id.ll_order_pay_type)
    LinearLayout mLLPayType;
    @BindView(R.id.ll_dsh)
    LinearLayout mLlDsk;

    @BindView(R.id.ll_ywc)
    LinearLayout mLlYwc;
    @BindView(R.id.tv_look_wl_1)
    TextView mTvLookWl1;
    @BindView(R.id.tv_look_wl_2)
    TextView mTvLookWl2;

    private OrderProductAdapter mAdapter;
    /**
     * The item adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<OrderDetailBean.OrderItemListBean> mList = new ArrayList<>();
    private CouponCodePresenter mPresenter;
    private OrderDetailBean mBean;
    /**
     * Shared in the same way with mPhoneAdapter; it holds the non-empty pieces of the order's
     * comma-separated contact phone field.
     */
    private List<String> mPhoneList = new ArrayList<>();
    /**
     * Only set while an unpaid order is still inside its payment window; it is cancelled at the
     * start of each reload and in onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * If the server still reports status "0" after the window has passed, each load would request
     * another load; this flag allows that extra reload only once per activity instance.
     */
    private boolean mExpiredReloaded;


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_order_detail;
    }

    /**
     * Every request on this screen uses this extra, except payment and copy, which use the loaded
     * bean's own id.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The placeholder view is given the status bar's height so the header content starts below
        // the system bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mPresenter = new CouponCodePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Built once with the order id; each cancel submission only changes the reason before
        // serialising it.
        mNoWantRequestBean = new NoWantRequestBean();
        mNoWantRequestBean.setOrderId(getID());

        // The phone popup content is inflated once here and reused each time the popup is shown,
        // unlike the reason popup, which is rebuilt each time reasons arrive.
        contentPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        handlePhoneListView(contentPhoneView);
    }

    private void handlePhoneListView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList);
        recyclerView.setAdapter(mPhoneAdapter);

        // mPhonePopWindow is only assigned in OnClick when there are two or more numbers, and this
        // list is only visible inside that popup, so the window exists when a row is tapped.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });
        // Tapping the dimmed background or the cancel text both just close the popup without
        // dialling.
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

    @Override
    protected void initData() {
        // The only initial request; its result drives everything through getCouponCodeSuccess.
        mPresenter.getCouponCode(getID());
    }

    @Override
    protected void initEvent() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Colours change only when the 250 px mark is crossed, for example a scroll from
                // 240 to 260 turns the bar white with a dark back icon, while 260 to 300 changes
                // nothing.
                if (scrollY >= 250 && oldScrollY < 250) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_black);
                    mTvTittle.setTextColor(getResources().getColor(R.color.color4D4D4D));
                } else if (scrollY < 250 && oldScrollY >= 250) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_white);
                    mTvTittle.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });


        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever Common.isFastClick() reports false.
                if (!Common.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_apply_sate:
                        //跳转申请售后
                        if ("0".equals(mAdapter.getShow())) {
                            mPresenter.getNoWantReason();
                        } else {
                            // A null return status means no after-sales request yet; "1" and "2"
                            // open the progress screen, and any other value opens the apply screen
                            // again.
                            if (mList.get(position).getReturnStatus() == null) {
                                //去申请退款
                                startActivity(new Intent(OrderDetailActivity.this, ApplyOrderActivity.class).putExtra("id", mList.get(position).getId()));
                            } else {
                                switch (mList.get(position).getReturnStatus()) {
                                    case "1"://售后处理中
                                    case "2":
                                        startActivity(new Intent(OrderDetailActivity.this, OrderRefundingActivity.class).putExtra("id", mList.get(position).getId()));
                                        break;
                                    default:
                                        startActivity(new Intent(OrderDetailActivity.this, ApplyOrderActivity.class).putExtra("id", mList.get(position).getId()));
                                        break;
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getCouponCodeSuccess(OrderDetailBean mBean) {
        // Cancelling the old timer first stops a second countdown from running, and stops an old
        // onFinish from firing another reload.
        this.mBean = mBean;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // A reload can follow a status change on the same views, so every optional section is
        // reset to its default here and each status case below only turns on what it needs.
        mLLPayType.setVisibility(View.VISIBLE);
        mLLPayTime.setVisibility(View.VISIBLE);
        mTvGoPay.setVisibility(View.GONE);//不显示
        mLlDsk.setVisibility(View.GONE);//不显示
        mLlYwc.setVisibility(View.GONE);//不显示

        //物流
        if ("0".equals(mBean.getDeliveryType())) {
            mTvLookWl1.setVisibility(View.VISIBLE);
            mTvLookWl2.setVisibility(View.VISIBLE);
        } else {
            mTvLookWl1.setVisibility(View.GONE);
            mTvLookWl2.setVisibility(View.GONE);
        }

        // Cleared before refilling so a reload does not duplicate numbers; a value like "a,,b"
        // yields two entries because empty pieces are skipped.
        mPhoneList.clear();
        mPhoneAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(this.mBean.getNewLinkPhone())) {
            String[] split = this.mBean.getNewLinkPhone().split(",");
            for (String value : split) {
                if (!TextUtils.isEmpty(value))
                    mPhoneList.add(value);
            }
            mPhoneAdapter.notifyDataSetChanged();
        }


        //订单状态
        switch (mBean.getStatus()) {
            case "0":
                mAdapter.setShow("0");
                mTvState.setText("待付款");
                mTvSubState.setText("剩余 自动关闭");
                mLLPayType.setVisibility(View.GONE);//不显示
                mLLPayTime.setVisibility(View.GONE);//不显示
                mTvGoPay.setVisibility(View.VISIBLE);
                try {
                    // The parsed time is compared with the clock in seconds, and 15 * 60 adds a
                    // 15-minute payment window. For example, an order created at 10:00:00 viewed
                    // at 10:05:00 gets a 600-second timer that ticks every second.
                    long long_xd = DateTimeUtils.stringToLong(mBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                    long long_xd_15 = long_xd + 15 * 60;
                    long nowT = System.currentTimeMillis() / 1000;
                    if (nowT < long_xd_15) {
                        mTimer = new CountDownTimer((long_xd_15 - nowT) * 1000, 1000) {
                            @Override
                            public void onTick(long l) {
                                // l is the remaining milliseconds, converted to whole seconds for
                                // the displayed text.
                                mTvSubState.setText("剩余 " + DateTimeUtils.timeConversion((int) (l / 1000)) + " 自动关闭");
                            }

                            @Override
                            public void onFinish() {
                                // Reloading when the countdown ends picks up whatever status the
                                // server now reports.
                                mPresenter.getCouponCode(getID());
                            }
                        };
                        mTimer.start();
                    } else {
                        // The window has already passed, so no timer is started and the order is
                        // reloaded once straight away.
                        if (!mExpiredReloaded) {
                            mExpiredReloaded = true;
                            mPresenter.getCouponCode(getID());
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "2":
                mAdapter.setShow("2");
                mTvState.setText("待发货");
                mTvSubState.setText("等待商家发货");
                break;
            case "3":
                mAdapter.setShow("3");
                mTvState.setText("待收货");
                // Minutes remaining until automatic receipt. 90 gives "1小时30分", exactly 60 stays
                // "60分", and 1570 gives 26 hours, which is over 24, so it shows "1天2小时" and drops
                // the minutes.
                int gapMinutes = DateUitls.getGapMinutes(mBean.getAutoConfirmTime());
                String timeStr;
                if (gapMinutes > 60) {
                    int hours = gapMinutes / 60;
                    int minutes = gapMinutes % 60;
                    if (hours > 24) {
                        int days = hours / 24;
                        int restHours = hours % 24;
                        timeStr = days + "天" + restHours + "小时";
                    } else {
                        timeStr = hours + "小时" + minutes + "分";
                    }
                } else {
                    timeStr = gapMinutes + "分";
                }
                mTvSubState.setText("还剩 " + timeStr + " 自动收货");
                mLlDsk.setVisibility(View.VISIBLE);

                break;
            case "4":
                mAdapter.setShow("4");
                mTvState.setText("已完成");
                mTvSubState.setText("订单关闭");
                mLlYwc.setVisibility(View.VISIBLE);
                break;
            // Same as "4" except that the evaluate button is hidden.
            case "5":
                mAdapter.setShow("5");
                mTvState.setText("已完成");
                mTvSubState.setText("订单关闭");
                mLlYwc.setVisibility(View.VISIBLE);
                mTvPjdd.setVisibility(View.GONE);//不显示
                break;
            case "6":
                mAdapter.setShow("6");
                mTvState.setText("已关闭");
                mTvSubState.setText("订单关闭");
                break;
        }
        Common.glide(mIvBg, mBean.getOrderImage3Url());
        mTvShName.setText(mBean.getReceiverName());
        mTvShPhone.setText(mBean.getReceiverPhone());
        mTvShAddre.setText(mBean.getReceiverDetailAddress());

        mTvShopName.setText(mBean.getShopName());
        mList.clear();
        // The items are copied into the shared list so the existing adapter sees them on notify.
        mList.addAll(mBean.getOrderItemList());
        mAdapter.notifyDataSetChanged();
        mTvYhjPrice.setText("- \uffe5" + mBean.getCouponAmount());
        mTvSFPrice.setText(" \uffe5" + mBean.getPayAmount());

        mTvBz.setText(TextUtils.isEmpty(mBean.getRemark()) ? "" : mBean.getRemark());
        mTvOederNo.setText(mBean.getOrderSn());
        mTvXdTime.setText(mBean.getCreateTime());
        mTvPayTime.setText(mBean.getPaymentTime());

        // "1" shows 支付宝 and any other non-empty value shows 微信; an empty value hides the whole
        // row.
        if (!TextUtils.isEmpty(mBean.getPayType())) {
            mTvPayType.setText("1".equals(mBean.getPayType()) ? "支付宝" : "微信");
        } else {
            mLLPayType.setVisibility(View.GONE);
        }
        // This runs after the status switch, so the pay-time row stays hidden whenever there is no
        // payment time, even in statuses that leave it visible.
        if (TextUtils.isEmpty(mBean.getPaymentTime())) {
            mLLPayTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCouponCodeFail(String msg) {
        showMsg(msg);

    }

    @Override
    public void doConfirmReceiveOrderSuccess(String msg) {
        showMsg("操作成功");
        // Reloaded so the new status and buttons appear.
        mPresenter.getCouponCode(getID());
    }

    @Override
    public void doConfirmReceiveOrderFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void paySuccess(SubOrderBean bean) {
        // The payment page is opened with the returned URL; the order is not reloaded here.
        startActivity(new Intent(this, PayWebView.class).putExtra("url", bean.getPayResult()));

    }

    @Override
    public void payReasonFail(String msg) {
        showMsg(msg);

    }

    @Override
    public void doNoWantSuccess(String msg) {
        showMsg("操作成功");
        // Reloaded after a cancel succeeds so the closed state is shown.
        mPresenter.getCouponCode(getID());
    }

    @Override
    public void doNoWantFail(String msg) {
        showMsg(msg);
    }

    /**
     * Content of the cancel-reason popup, inflated again each time reasons are loaded.
     */
    private View contentView;
    private View contentPhoneView;
    private CustomPopWindow mPopWindow;
    private CustomPopWindow mPhonePopWindow;
    private ResonAdapter mResonAdapter;
    private HouseNumChooseAdapter mPhoneAdapter;

    @Override
    public void getNoWantReasonSuccess(List<NoWantReason> list) {
        // A new popup is built on each load because the reason list is passed straight into its
        // adapter.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        handleListView(contentView, list);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setAnimationStyle(R.style.MyPopWindowAnim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getNoWantReasonFail(String msg) {
        showMsg(msg);
    }

    private NoWantRequestBean mNoWantRequestBean;

    private void handleListView(View contentView, List<NoWantReason> list) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResonAdapter = new ResonAdapter(list);
        recyclerView.setAdapter(mResonAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen reason's id is set on the shared request, which is sent as JSON; the
                // popup closes at once without waiting for the result.
                mNoWantRequestBean.setReason(list.get(position).getId());
                mPresenter.doNoWant(new Gson().toJson(mNoWantRequestBean));
                mPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    @Override
    public void getExpressUrlSuccess(KdnUrlBean bean) {
        startActivity(new Intent(this, H5Activity.class).putExtra("url", bean.getKdnUrl()));
    }

    @Override
    public void getExpressUrlFail(String msg) {
        showMsg(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_look_wl_1, R.id.ll_dp, R.id.rl_lxkf, R.id.tv_look_wl_2, R.id.tv_go_pay, R.id.tv_qrsh, R.id.tv_pjdd, R.id.tv_copy})
    public void OnClick(View button) {
        if (!Common.isFastClick()) return;
        switch (button.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_look_wl_1:
            case R.id.tv_look_wl_2:
                // The tracking URL is requested by order id and opens in H5Activity on success.
                mPresenter.getExpressUrl(getID());
                break;
            case R.id.ll_dp:
                // The shop id is only known once the order has loaded, so taps before that do
                // nothing.
                if (mBean == null) break;
                startActivity(new Intent(OrderDetailActivity.this, StoreDetialActivity.class).putExtra("id", mBean.getShopId()));
                break;
            case R.id.rl_lxkf:
                // With no numbers a message is shown, with one it is dialled directly, and with
                // two or more the popup reuses contentPhoneView from initView.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                    return;
                }
                if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                    return;
                }
                mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentPhoneView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create().showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_go_pay:
                // Uses the loaded bean's own id rather than the intent extra.
                mPresenter.pay(mBean.getId());
                break;
            case R.id.tv_qrsh:
                Dialog_ConfirmReceipt();
                break;
            case R.id.tv_pjdd:
                startActivity(new Intent(this, EvaluationOrderActivity.class).putExtra("id", getID()));
                break;
            case R.id.tv_copy:
                // The confirmation message appears only when Common.copy reports success.
                if (mBean != null && Common.copy(mBean.getId()))
                    showMsg("已复制到剪贴板中");
                break;
        }
    }

    /**
     * Only the sure button sends the confirm request; the cancel listener is empty, and a
     * successful confirm reloads the order.
     */
    private void Dialog_ConfirmReceipt() {
        new DialogBuilder(this)
                .message("确认收货")
                .cancelText("取消")
                .sureText("确认")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated sure taps are filtered the same way, so one dialog does not
                        // send several confirm requests.
                        if (!Common.isFastClick()) return;
                        mPresenter.doConfirmReceiveOrder(getID());
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build().show();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown from reloading through the presenter after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int setTittleColor() {
        // Transparent matches the initial header state that the scroll listener restores below 250
        // px.
        return R.color.transparent;
    }
}
