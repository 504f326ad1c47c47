/*
 * Shows the detail of one order, chosen by the "id" intent extra: its QR image, its redemption
 * codes, the first order item, prices, payment info and the shop's phone numbers, plus a separate
 * booking-notice list. initView creates both presenters, the adapters and the phone-chooser popup
 * content. initData then sends two requests whose success callbacks, getCouponCodeSuccess and
 * getBookingnIformationSuccess, fill the views. mBean is set only by getCouponCodeSuccess, and
 * OnClick reads it to decide whether the right button pays or opens the evaluation screen, what to
 * copy and which shop to open. The phone numbers parsed from the order live in mPhoneList, which
 * the popup's adapter shares, so the left button can call one number directly or list several.
 * Many contract callbacks are empty because this screen never triggers those requests.
 */
package com.quarador.sznc.ui.coupon_code;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon_code.adapter.CouponCodeMaAdapter;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.CouponCodeContract;
import com.quarador.sznc.ui.coupon_code.mvp.presenter.CouponCodePresenter;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.EvaluationOrderActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.adpter.YdxzAdapter;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.mvp.contract.HotelContract;
import com.quarador.sznc.ui.store.mvp.presenter.HotelPresenter;
import com.quarador.sznc.ui.sub_order.PayWebView;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class HouseCouponCodeActivity extends BaseActivity implements CouponCodeContract.View, HotelContract.View {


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
    @BindView(R.id.tv_concat_ame)
    TextView mTvConcat_name;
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
    @BindView(R.id.tv_price_sf)
    TextView mTvSfPrice;
    @BindView(R.id.recyclerview_xz)
    RecyclerView mXzRecyclerView;

    /**
     * Reads the order id from the launching intent on every call. The same value goes to the
     * coupon-code request, the payment request and the evaluation screen.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    private CouponCodePresenter mPresenter;
    private CouponCodeMaAdapter mAdapter;
    /**
     * Stays null until the first successful order load, so every click case that reads it checks
     * for null first.
     */
    private OrderDetailBean mBean;
    private YdxzAdapter mYdxzAdapter;

    @Override
    protected void initView() {
        // Sizes the top placeholder view using the status bar height, so the page content starts
        // below the system bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Both presenters must exist before initData runs, because initData calls them directly.
        mHotelPresenter = new HotelPresenter(this);
        mPresenter = new CouponCodePresenter(this);

        mXzRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start without data. They are filled through setNewData when the responses
        // arrive.
        mYdxzAdapter = new YdxzAdapter(null);
        mXzRecyclerView.setAdapter(mYdxzAdapter);

        mMaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponCodeMaAdapter(null);
        mMaRecyclerView.setAdapter(mAdapter);

        //电话
        contentPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        // The popup content is inflated once and reused each time the popup is shown. Its list and
        // close handlers are wired here, so they already work the first time it opens.
        handlePhoneListView(contentPhoneView);
    }

    private CustomPopWindow mPhonePopWindow;
    private View contentPhoneView;
    private HouseNumChooseAdapter mPhoneAdapter;
    /**
     * This is the same list object that mPhoneAdapter displays. Clearing it or adding to it, then
     * calling notifyDataSetChanged, updates the popup without building a new adapter.
     */
    private List<String> mPhoneList = new ArrayList<>();

    private void handlePhoneListView(View contentPhoneView) {
        RecyclerView lv_type = contentPhoneView.findViewById(R.id.recyclerview);
        lv_type.setLayoutManager(new LinearLayoutManager(this));
        mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList);
        lv_type.setAdapter(mPhoneAdapter);
        lv_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Calls the tapped number and closes the popup. mPhonePopWindow is assigned in
                // OnClick before the popup can be seen, so it is set whenever a row can be tapped.
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });

        // Tapping the dimmed background or the cancel text only closes the popup, without calling
        // anyone.
        contentPhoneView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhonePopWindow.dissmiss();
            }
        });
        contentPhoneView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhonePopWindow.dissmiss();
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests are independent and may complete in either order, because each one
        // updates its own views.
        mPresenter.getCouponCode(getID());
        mHotelPresenter.getBookingnIformation();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_house_coupon_code;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @OnClick({R.id.iv_back, R.id.tv_btn_left, R.id.tv_btn_right, R.id.tv_copy, R.id.ll_dp})
    public void OnClick(View view) {
        // A click is handled only when Common.isFastClick() returns true; otherwise it is dropped
        // here, before any case runs.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_btn_left:
                // Chooses by how many numbers were parsed: with none it shows a message, with one
                // it calls directly, and with more it opens the chooser. For example, "111,222"
                // gives two entries, so the popup opens.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                } else if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                } else {
                    // A new popup is built around the shared contentPhoneView on each press. The
                    // popup is stored so the list and cancel handlers can dismiss it.
                    mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(contentPhoneView)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .setOutsideTouchable(false)
                            .setFocusable(false)
                            .setAnimationStyle(R.style.MyPopWindowAnim)
                            .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                            .create()
                            .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_btn_right:
                // Before the order has loaded, the right button does nothing.
                if (mBean == null)
                    break;
                // Status "0" starts payment, and paySuccess then opens the payment web page.
                // Status "4" opens the evaluation screen with the same id. Every other status
                // falls through without action.
                if ("0".equals(mBean.getStatus())) {
                    mPresenter.pay(getID());
                } else if ("4".equals(mBean.getStatus())) {
                    //评论
                    startActivity(new Intent(this, EvaluationOrderActivity.class).putExtra("id", getID()));
                }
                break;
            case R.id.tv_copy:
                // Copies the value from getId(), not the order number shown on screen. The
                // confirmation appears only when Common.copy returns true.
                if (mBean != null && Common.copy(mBean.getId()))
                    showMsg("已复制到剪贴板中");
                break;
            case R.id.ll_dp://店铺
                if (mBean == null)
                    break;
                // Opens the store page using the shop id from the loaded order.
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getShopId()));
                break;
        }
    }


    @Override
    public void getCouponCodeSuccess(OrderDetailBean bean) {
        // Keeps the bean so later clicks can read the status, id and shop id.
        mBean = bean;

        // Makes the code and payment views visible before the switch, so a reload after status "0"
        // shows them again. Only status "0" hides them here, though the pay-type and pay-time
        // checks below may hide those rows again.
        mIvMA.setVisibility(View.VISIBLE);
        mMaRecyclerView.setVisibility(View.VISIBLE);
        mLLPayType.setVisibility(View.VISIBLE);
        mLLPayTime.setVisibility(View.VISIBLE);
        // A status other than "0", "1", "4", "5" or "6" leaves the title, state text and right
        // button as they were.
        switch (mBean.getStatus()) {
            case "0":
                //待付款
                mTVTittle.setText("待付款");
                mTvState.setText("待付款");
                mTvBtnRight.setText("付款");

                mIvMA.setVisibility(View.GONE);
                mMaRecyclerView.setVisibility(View.GONE);
                mLLPayType.setVisibility(View.GONE);
                mLLPayTime.setVisibility(View.GONE);
                break;
            case "1":
                //1:待使用
                mTVTittle.setText("待使用");
                mTvState.setText("待使用");
                mTvBtnRight.setVisibility(View.GONE);
                break;
            case "5":
                //5:已完成
                mTVTittle.setText("已完成");
                mTvState.setText("已完成");
                mTvBtnRight.setVisibility(View.GONE);
                break;
            case "4":
                //4:已完成，可评价
                mTVTittle.setText("已完成");
                mTvState.setText("已完成");
                mTvBtnRight.setText("评价");
                mTvBtnRight.setTextColor(getResources().getColor(R.color.colorFF7F00));
                break;
            case "6":
                //6：已关闭
                mTVTittle.setText("已关闭");
                mTvState.setText("已关闭");
                mTvBtnRight.setVisibility(View.GONE);
                break;
        }

        // Loads the QR image through Common.glide2GONE and replaces the code list with
        // getUserCodeList().
        Common.glide2GONE(mIvMA, mBean.getQrCodeUrl());
        mAdapter.setNewData(mBean.getUserCodeList());
        // An item count other than one only shows a message. With two or more items, only the
        // first is displayed. With none, the method returns here, so the item, price, order,
        // payment and phone views are not updated.
        if (mBean.getOrderItemList().size() != 1)
            showMsg("订单item不唯一");
        if (mBean.getOrderItemList().isEmpty())
            return;
        mTvConcat_name.setText(mBean.getOrderItemList().get(0).getConcatName());
        // Shows the validity period as "start ~ end", joining the two strings exactly as they are
        // returned.
        mTvYxq.setText(mBean.getOrderItemList().get(0).getEffectiveStartTime()
                + " ~ " + mBean.getOrderItemList().get(0).getEffectiveEndTime());
        mTvShopName.setText(mBean.getShopName());
        Common.glide(mIvImg, mBean.getOrderItemList().get(0).getProductPic());
        mTvTip.setText(mBean.getOrderItemList().get(0).getLabelDesc());
        mTvTcName.setText(mBean.getOrderItemList().get(0).getProductName());
        mTvSku.setText(mBean.getOrderItemList().get(0).getProductAttr());

        // Prices get a "￥" prefix and the quantity gets an "X" prefix, so a quantity of 2 shows
        // "X2". The coupon amount below is shown as a deduction, "- ￥" followed by the amount.
        mTvPrice.setText("￥" + mBean.getOrderItemList().get(0).getProductPrice());
        mTvSfPrice.setText("￥" + mBean.getOrderItemList().get(0).getProductRealPrice());
        mTvNum.setText("X" + mBean.getOrderItemList().get(0).getProductQuantity());

        mTvYhjJg.setText("- ￥" + mBean.getCouponAmount());
        mTvSFJg.setText("￥" + mBean.getPayAmount());
        mTvBZ.setText(mBean.getRemark());
        mTvOederNo.setText(mBean.getOrderSn());
        mTvXdTime.setText(mBean.getCreateTime());

        // A pay type of "1" shows the Alipay label, and any other non-empty value shows the WeChat
        // label. An empty or null pay type hides the whole row.
        if (!TextUtils.isEmpty(bean.getPayType()))
            mTvPayType.setText("1".equals(bean.getPayType()) ? "支付宝" : "微信");
        else
            mLLPayType.setVisibility(View.GONE);
        // An empty or null payment time hides its row instead of showing blank text.
        if (TextUtils.isEmpty(bean.getPaymentTime()))
            mLLPayTime.setVisibility(View.GONE);
        else
            mTvPayTime.setText(bean.getPaymentTime());

        // The list is cleared and the adapter notified first, so numbers from an earlier load do
        // not remain when the new order has none.
        mPhoneList.clear();
        mPhoneAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mBean.getNewLinkPhone())) {

            // Splits the comma-separated phone string and skips empty pieces. For example,
            // "111,,222" gives two entries: "111" and "222".
            for (String s : mBean.getNewLinkPhone().split(",")) {
                if (!TextUtils.isEmpty(s))
                    mPhoneList.add(s);
            }
            mPhoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCouponCodeFail(String s) {
        showMsg(s);
    }

    /**
     * The receive-confirmation callbacks are empty because this screen never sends that request.
     */
    @Override
    public void doConfirmReceiveOrderSuccess(String s) {

    }

    @Override
    public void doConfirmReceiveOrderFail(String s) {

    }

    @Override
    public void paySuccess(SubOrderBean bean) {
        // Opens the payment page, passing the payResult string as the "url" extra.
        startActivity(new Intent(this, PayWebView.class).putExtra("url", bean.getPayResult()));
    }

    @Override
    public void payReasonFail(String s) {
        showMsg(s);
    }

    /**
     * Declared here but assigned in initView, and used only for the booking-notice request.
     */
    private HotelPresenter mHotelPresenter;

    @Override
    public void getBookingnIformationSuccess(List<BookingnIformationBean> list) {
        // Replaces the booking-notice list with the returned items.
        mYdxzAdapter.setNewData(list);
    }

    @Override
    public void getBookingnIformationFail(String result) {
        showMsg(result);
    }

    /**
     * The hotel-detail, not-wanted, hotel-list and express callbacks are all empty, because only
     * getBookingnIformation is requested from this screen.
     */
    @Override
    public void getHotelDetailSuccess(HotelDeatilBean bean) {

    }

    @Override
    public void getHotelDetailFail(String s) {

    }

    @Override
    public void doNoWantSuccess(String s) {

    }

    @Override
    public void doNoWantFail(String s) {

    }

    @Override
    public void getNoWantReasonSuccess(List<NoWantReason> list) {

    }

    @Override
    public void getNoWantReasonFail(String s) {

    }

    @Override
    public void getHotelListSuccess(HotelBean bean) {

    }

    @Override
    public void getHotelListFail(String s) {

    }

    @Override
    public void getExpressUrlFail(String msr) {

    }

    @Override
    public void getExpressUrlSuccess(KdnUrlBean bean) {

    }
}
