/*
 * Shows the detail screen for one coupon-code order. initView creates the presenter, the code list
 * and a reusable phone-picker view, and initData then asks the presenter for the order named by
 * the intent's "id" extra. The presenter answers through the CouponCodeContract.View callbacks.
 * getCouponCodeSuccess stores the order in mBean, fills each section and rebuilds mPhoneList, and
 * OnClick reads that same state to decide what the left and right buttons do. Until a success
 * arrives mBean is null, so the copy, shop and right-button taps do nothing and the left button
 * reports that there are no numbers.
 */
package com.quarador.sznc.ui.coupon_code;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon_code.adapter.CouponCodeMaAdapter;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.CouponCodeContract;
import com.quarador.sznc.ui.coupon_code.mvp.presenter.CouponCodePresenter;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.sub_order.PayWebView;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class OtherCouponCodeActivity extends BaseActivity implements CouponCodeContract.View {


    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_tittle)
    TextView mTVTittle;
    @BindView(R.id.tv_btn_left)
    TextView mTvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView mTvBtnRight;
    @BindView(R.id.iv_img_ma)
    ImageView mIvMA;
    @BindView(R.id.recyclerview_ma)
    RecyclerView mMaRecyclerView;
    @BindView(R.id.tv_yxq)
    TextView mTvYxq;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_img)
    RoundedImageView mIvImg;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_tcname)
    TextView mTvTcName;
    @BindView(R.id.tv_sku)
    TextView mTvSku;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_sf)
    TextView mTvSfPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_yhj_jg)
    TextView mTvYhjJg;
    @BindView(R.id.tv_sf_jg)
    TextView mTvSFJg;
    @BindView(R.id.tv_bz)
    TextView mTvBZ;
    @BindView(R.id.tv_order_no)
    TextView mTvOederNo;
    @BindView(R.id.tv_order_xd_time)
    TextView mTvXdTime;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_order_pay_type)
    TextView mTvPayType;
    @BindView(R.id.ll_order_pay_time)
    LinearLayout mLLPayTime;
    @BindView(R.id.ll_order_pay_type)
    LinearLayout mLLPayType;

    /**
     * Created in initView before initData runs, so the load call always has a presenter.
     */
    private CouponCodePresenter mPresenter;
    /**
     * Null until getCouponCodeSuccess runs; OnClick checks it before any use.
     */
    private OrderDetailBean mBean;
    private CouponCodeMaAdapter mAdapter;

    private HouseNumChooseAdapter mPhoneAdapter;
    /**
     * Built only when the left button is tapped with two or more numbers. The popup's own
     * listeners dismiss it, and they can only be reached while it is showing.
     */
    private CustomPopWindow mPhonePopWindow;
    /**
     * Backs mPhoneAdapter directly and is cleared and refilled in place on each load, so the
     * adapter always shows the current numbers.
     */
    private List<String> mPhoneList = new ArrayList<>();
    /**
     * Inflated once in initView and set as the content of each new popup the left button builds.
     */
    private View contentPhoneView;


    /**
     * Read on each call; the same id is used to load the order, to pay, and as the extra for the
     * evaluation screen.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_other_coupon_code;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Gives the status placeholder the status bar's height.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new CouponCodePresenter(this);

        mMaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getCouponCodeSuccess supplies the order's user codes through
        // setNewData.
        mAdapter = new CouponCodeMaAdapter(null);
        mMaRecyclerView.setAdapter(mAdapter);


        /**
         * 拨打电话界面
         */
        contentPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        // Wired here, before any order arrives, so mPhoneAdapter exists when getCouponCodeSuccess
        // notifies it.
        handlePhoneListView(contentPhoneView);

    }

    private void handlePhoneListView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList);
        recyclerView.setAdapter(mPhoneAdapter);
        // A tap dials the number and closes the popup. position indexes mPhoneList because the
        // adapter was given that same list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });
        // The background area and the cancel text both just close the popup without dialing.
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
        // The result comes back through getCouponCodeSuccess or getCouponCodeFail.
        mPresenter.getCouponCode(getID());
    }

    @Override
    protected void initEvent() {
    }


    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.ll_dp, R.id.tv_btn_left, R.id.tv_btn_right})
    public void OnClick(View v) {
        // A click is dropped whenever Common.isFastClick() returns false, before its view id is
        // checked.
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                // Copies the order id, not the order number shown in mTvOederNo. The message
                // appears only if the copy reports success.
                if (mBean != null && Common.copy(mBean.getId())) {
                    showMsg("已复制到剪贴板中");
                }
                break;

            case R.id.ll_dp:
                if (mBean == null)
                    break;
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getShopId()));
                break;
            case R.id.tv_btn_left:
                // The choice depends on the count. With no numbers a message is shown, with one
                // the number is dialed at once, and with two or more the picker popup opens.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                    return;
                }

                if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                    return;
                }

                // The popup fills the screen and is neither focusable nor touchable outside, with
                // the background dimmed to 0.7. It is anchored at the bottom, relative to the
                // status view.
                mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentPhoneView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_btn_right:
                if (mBean == null)
                    break;
                // The action follows the loaded status. "0" asks the presenter to pay, "1" opens
                // the refund screen with the user codes as JSON, and "4" opens evaluation with the
                // order id. Any other status does nothing.
                if ("0".equals(mBean.getStatus())) {
                    mPresenter.pay(getID());
                } else if ("1".equals(mBean.getStatus())) {
                    startActivity(new Intent(this, ApplyRefundActivity.class).putExtra("list", new Gson().toJson(mBean.getUserCodeList())));
                } else if ("4".equals(mBean.getStatus())) {
                    startActivity(new Intent(this, EvaluationOrderActivity.class).putExtra("id", getID()));
                }
                break;
        }
    }


    /**
     * 服务器返回数据
     */
    @Override
    public void getCouponCodeSuccess(OrderDetailBean bean) {
        // Each section is made visible first, so a reload after a status "0" order does not leave
        // the codes and payment rows hidden.
        this.mBean = bean;
        mIvMA.setVisibility(View.VISIBLE);
        mMaRecyclerView.setVisibility(View.VISIBLE);
        mLLPayType.setVisibility(View.VISIBLE);
        mLLPayTime.setVisibility(View.VISIBLE);
        // A status code with no case below leaves the title, state and button text as they were.
        switch (mBean.getStatus()) {
            case "0":
                mTVTittle.setText("待付款");
                mTvState.setText("待付款");
                mTvBtnRight.setText("付款");
                mIvMA.setVisibility(View.GONE);
                mMaRecyclerView.setVisibility(View.GONE);
                mLLPayType.setVisibility(View.GONE);
                mLLPayTime.setVisibility(View.GONE);
                break;
            case "1":
                mTVTittle.setText("待使用");
                mTvState.setText("待使用");
                mTvBtnRight.setText("申请退款");
                // The refund button shows only when a first item exists and its refundExplain is
                // "0".
                mTvBtnRight.setVisibility(!mBean.getOrderItemList().isEmpty() && "0".equals(mBean.getOrderItemList().get(0).getRefundExplain()) ? View.VISIBLE : View.GONE);
                break;
            case "4":
                mTVTittle.setText("已完成");
                mTvState.setText("已完成");
                mTvBtnRight.setText("评价");
                mTvBtnRight.setTextColor(getResources().getColor(R.color.colorFF7F00));
                break;
            case "5":
                mTVTittle.setText("已完成");
                mTvState.setText("已完成");
                mTvBtnRight.setVisibility(View.GONE);
                break;
            case "6":
                mTVTittle.setText("已关闭");
                mTvState.setText("已关闭");
                mTvBtnRight.setVisibility(View.GONE);
                break;
        }


        // These are set before the single-item check, so the QR image and code list still show
        // when that check stops the rest.
        Common.glide2GONE(mIvMA, mBean.getQrCodeUrl());
        mAdapter.setNewData(mBean.getUserCodeList());

        // The product, price and payment fields read only item 0, so they are filled only when
        // there is exactly one item. With zero or several items a message is shown, and the phone
        // list keeps its earlier contents.
        if (mBean.getOrderItemList().size() != 1) {
            showMsg("订单item不唯一");
            return;
        }


        mTvYxq.setText(mBean.getOrderItemList().get(0).getEffectiveStartTime() + " ~ " + mBean.getOrderItemList().get(0).getEffectiveEndTime());
        mTvShopName.setText(mBean.getShopName());
        Common.glide(mIvImg, mBean.getOrderItemList().get(0).getProductPic());
        mTvTip.setText(mBean.getOrderItemList().get(0).getLabelDesc());
        mTvTcName.setText(mBean.getOrderItemList().get(0).getProductName());
        // Example: refundExplain "0" with subscribe "0" gives three parts joined by " | ". A
        // refundExplain other than "0" with subscribe other than "0" gives two parts, because the
        // third part is appended only for refundExplain "0".
        String typeTxt = "";
        typeTxt += "0".equals(mBean.getOrderItemList().get(0).getRefundExplain()) ? "随时退 |" : "不可退 |";
        typeTxt += "0".equals(mBean.getOrderItemList().get(0).getSubscribe()) ? " 免预约" : " 电话预约";
        typeTxt += "0".equals(mBean.getOrderItemList().get(0).getRefundExplain()) ? " | 过期退 " : "";
        mTvSku.setText(typeTxt);
        mTvPrice.setText("￥" + mBean.getOrderItemList().get(0).getProductPrice());
        mTvSfPrice.setText("￥" + mBean.getOrderItemList().get(0).getProductRealPrice());
        mTvNum.setText("X" + mBean.getOrderItemList().get(0).getProductQuantity());

        mTvYhjJg.setText("- ￥" + mBean.getCouponAmount());
        mTvSFJg.setText("￥" + mBean.getPayAmount());
        mTvBZ.setText(mBean.getRemark());
        mTvOederNo.setText(mBean.getOrderSn());
        mTvXdTime.setText(mBean.getCreateTime());
        // A pay type of "1" picks the first label and any other non-empty value picks the second;
        // an empty value hides the row.
        if (!TextUtils.isEmpty(mBean.getPayType())) {
            mTvPayType.setText("1".equals(mBean.getPayType()) ? "支付宝" : "微信");
        } else {
            mLLPayType.setVisibility(View.GONE);
        }
        // An empty payment time hides its row rather than showing blank text.
        if (TextUtils.isEmpty(mBean.getPaymentTime())) {
            mLLPayTime.setVisibility(View.GONE);
        } else {
            mTvPayTime.setText(mBean.getPaymentTime());
        }

        /**
         * 设置电话
         */
        mPhoneList.clear();
        // Notifying right after the clear keeps the adapter in step even when the new order has no
        // phone string.
        mPhoneAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mBean.getNewLinkPhone())) {
            // Splits on commas and skips empty pieces, so "123,,456" yields two numbers.
            for (String s : mBean.getNewLinkPhone().split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    mPhoneList.add(s);
                }
            }
            mPhoneAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 服务器返回数据
     */
    @Override
    public void getCouponCodeFail(String message) {
        // Shows the message only; mBean keeps any order loaded earlier.
        showMsg(message);
    }

    @Override
    public void getNoWantReasonSuccess(List<NoWantReason> list) {

    }

    @Override
    public void getNoWantReasonFail(String message) {

    }

    @Override
    public void doNoWantSuccess(String message) {

    }

    @Override
    public void doNoWantFail(String message) {

    }

    @Override
    public void getExpressUrlSuccess(KdnUrlBean bean) {

    }

    @Override
    public void getExpressUrlFail(String message) {

    }

    @Override
    public void paySuccess(SubOrderBean bean) {
        // Opens the web payment page with the URL taken from the presenter's pay result.
        startActivity(new Intent(this, PayWebView.class).putExtra("url", bean.getPayResult()));
    }

    @Override
    public void payReasonFail(String message) {
        // Reports the pay failure; no state changes.
        showMsg(message);

    }

    @Override
    public void doConfirmReceiveOrderSuccess(String message) {

    }

    @Override
    public void doConfirmReceiveOrderFail(String message) {

    }
}
