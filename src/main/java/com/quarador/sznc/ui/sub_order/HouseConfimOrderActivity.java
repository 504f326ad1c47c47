/*
 * Books farmhouse rooms. initView parses the request and the room details from the intent, writes
 * the stay line, prefills the guest from MSPUtils and builds the room-count choices from the
 * stock; initData then asks for the first quote. Each getConfirmOrderSuccess stores the quote,
 * refreshes every price and rebuilds mSubOrderBean, which submit completes with the guest's name,
 * phone and remark. The coupon button needs a quote and submit needs the order built from one, so
 * both wait for the first reply.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponRequsetBean;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderRequestBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderRequestBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.presenter.ConfirmOrderPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirms a farmhouse room booking. The request ("bean") and the room's stay details
 * ("HotelDeatilBean") come as JSON from the farmhouse detail screen. Every change of room count or
 * coupon asks for a fresh quote (confirmServiceOrder); the prices shown and the order submitted
 * (generateServiceOrder) come from the last quote. The order's pay page opens in PayWebView.
 */
public class HouseConfimOrderActivity extends BaseActivity implements ConfirmOrderContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_pay_wx)
    ImageView mIvPayWx;
    @BindView(R.id.iv_pay_zfb)
    ImageView mIvPayZfb;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yhj_jg)
    TextView mTvYhjPrice;
    @BindView(R.id.tv_yj_price)
    TextView mTvYjPrice;
    @BindView(R.id.tv_house_num)
    TextView mTvHouseNum;
    @BindView(R.id.tv_xj_price)
    TextView mTvXjPrice;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_person_name)
    EditText mEtPersonName;
    @BindView(R.id.tv_person_mobile)
    EditText mEtPersonMobile;

    /**
     * Request code of the coupon chooser; onActivityResult reads its "id".
     */
    private static final int REQUEST_COUPON = 10;

    private ConfirmOrderPresenter mPresenter;
    /**
     * Sent for every quote. The room count and coupon are changed on it in place, so each new
     * quote keeps the earlier choices.
     */
    private ConfirmOrderRequestBean mRequestBean;
    private HotelDeatilBean mHotelDeatilBean;
    /**
     * Latest quote; null until the first reply, and until then the coupon button does nothing.
     */
    private ConfirmOrderBean mConfirmOrderBean;
    /**
     * Order built from the latest quote; null until then, which submit checks.
     */
    private SubOrderRequestBean mSubOrderBean;

    private CustomPopWindow mNumPopWindow;
    private View contentNumView;
    /**
     * Labels for the room-count popup; row i means i + 1 rooms.
     */
    private List<String> mNumList = new ArrayList<>();

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_house_confirm_order;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ConfirmOrderPresenter(this);
        Gson gson = new Gson();
        mRequestBean = gson.fromJson(getIntent().getStringExtra("bean"), ConfirmOrderRequestBean.class);
        mHotelDeatilBean = gson.fromJson(getIntent().getStringExtra("HotelDeatilBean"), HotelDeatilBean.class);

        // Example: "03-08 周五入住 - 03-10 周日离店  共2晚".
        String start = mRequestBean.getStartDate() == null ? "" : mRequestBean.getStartDate();
        String end = mRequestBean.getEndDate() == null ? "" : mRequestBean.getEndDate();
        // A date longer than five characters loses its first five; a shorter one is shown whole.
        mTvTime.setText(String.format("%s %s入住 - %s %s离店  共%s晚",
                start.length() > 5 ? start.substring(5) : start, mHotelDeatilBean.getWeekStart(),
                end.length() > 5 ? end.substring(5) : end, mHotelDeatilBean.getWeekEnd(),
                mHotelDeatilBean.getSize()));
        // Shows the requested count, e.g. 2 gives "2间"; each quote then replaces it with the count
        // the quote returns.
        mTvHouseNum.setText(mRequestBean.getQuantity() + "间");

        // The guest defaults to the logged-in user.
        mEtPersonName.setText("" + MSPUtils.get("username", ""));
        mEtPersonMobile.setText("" + MSPUtils.get("phone", ""));

        // One room up to the stock left, e.g. a stock of 3 offers 1间, 2间 and 3间.
        for (int i = 1; i <= mHotelDeatilBean.getStockNum(); i++) {
            mNumList.add(i + "间");
        }
        // Inflated once; each opening of the popup reuses it.
        contentNumView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        handleNumListView(contentNumView);
    }

    private void handleNumListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HouseNumChooseAdapter(mNumList));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label changes at once, and the new quote then writes back the count it
                // accepted.
                mNumPopWindow.dissmiss();
                // Row 0 is one room.
                mRequestBean.setQuantity(position + 1);
                mTvHouseNum.setText((position + 1) + "间");
                mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
            }
        });
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumPopWindow.dissmiss();
            }
        });
    }

    @Override
    protected void initData() {
        // First quote, made with the request as it came in.
        mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_name, R.id.tv_yhj_jg, R.id.tv_house_num, R.id.iv_back, R.id.ll_pay_wx, R.id.ll_pay_zfb, R.id.tv_sub})
    public void OnClick(View v) {
        // Taps that Common.isFastClick() rejects are dropped.
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_name:
                // The room name leads back to the room it came from.
                onBackPressed();
                break;
            case R.id.tv_house_num:
                // An empty list means a stock of 0.
                if (mNumList.size() == 0) {
                    showMsg("该房型已订满");
                    return;
                }
                // A new full-screen window each time around the same view, shown at the bottom; a
                // row tap in it re-quotes.
                mNumPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentNumView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
            // Only the two check icons change.
            case R.id.ll_pay_wx:
                mIvPayWx.setImageResource(R.mipmap.icon_shop_car_choose_1);
                mIvPayZfb.setImageResource(R.mipmap.icon_shop_car_choose_0);
                break;
            case R.id.ll_pay_zfb:
                mIvPayWx.setImageResource(R.mipmap.icon_shop_car_choose_0);
                mIvPayZfb.setImageResource(R.mipmap.icon_shop_car_choose_1);
                break;
            case R.id.tv_yhj_jg:
                // The coupon chooser needs the quote's total and shop id.
                if (mConfirmOrderBean == null) {
                    return;
                }
                ChooseCouponRequsetBean bean = new ChooseCouponRequsetBean();
                bean.setFromType(mRequestBean.getFromType());
                // For example, a total of 398 is sent as "398".
                bean.setPayAmount(mConfirmOrderBean.getTotalPrice() + "");
                bean.setShopId(mConfirmOrderBean.getShopId());
                // The chosen coupon comes back in onActivityResult.
                startActivityForResult(new Intent(this, ChooseCouponActivity.class).putExtra("bean", new Gson().toJson(bean)), REQUEST_COUPON);
                break;
            case R.id.tv_sub:
                submit();
                break;
        }
    }

    private void submit() {
        String name = mEtPersonName.getText().toString().trim();
        String mobile = mEtPersonMobile.getText().toString().trim();
        // The checks run in order and stop at the first failure: name, then phone, then quote.
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入入住人姓名");
            return;
        }
        // RegexUtils.isMobileSimple checks the phone number's shape; an empty field fails too.
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMsg("请输入正确的手机号码");
            return;
        }
        // Nothing can be submitted before a quote has arrived.
        if (mSubOrderBean == null) {
            showMsg("订单信息获取中，请稍后");
            return;
        }
        // The guest fields go into the latest order just before sending; the remark is sent
        // untrimmed.
        mSubOrderBean.setConcatName(name);
        mSubOrderBean.setConcatPhone(mobile);
        mSubOrderBean.setRemark(mEtContent.getText().toString());
        // Both submit callbacks close this dialog.
        LoadingDialogShow("提交订单中...");
        mPresenter.getSubConfirmOrder(new Gson().toJson(mSubOrderBean));
    }

    @Override
    public void getConfirmOrderSuccess(ConfirmOrderBean confirmOrderBean) {
        mConfirmOrderBean = confirmOrderBean;
        mTvName.setText(confirmOrderBean.getProductName());
        // The quote's count goes back into the request, so the next quote asks for what this one
        // accepted.
        mRequestBean.setQuantity(confirmOrderBean.getQuantity());
        mTvHouseNum.setText(confirmOrderBean.getQuantity() + "间");
        mTvYjPrice.setText("￥" + confirmOrderBean.getTotalPrice());
        // compareTo ignores scale, so 0 and 0.00 both count as no coupon; equals would tell them
        // apart.
        if (confirmOrderBean.getCouponAmount() == null || confirmOrderBean.getCouponAmount().compareTo(BigDecimal.ZERO) == 0)
            mTvYhjPrice.setText("未选择优惠券");
        else
            mTvYhjPrice.setText("- ￥" + confirmOrderBean.getCouponAmount());
        // The subtotal and the total show the same pay amount.
        mTvXjPrice.setText("￥" + confirmOrderBean.getPayAmount());
        mTvAllPrice.setText("￥" + confirmOrderBean.getPayAmount());

        // Rebuilt from every quote, so a submit carries the latest room count and coupon.
        mSubOrderBean = new SubOrderRequestBean();
        // The coupon id comes from the quote, not the request, so the order holds the coupon the
        // quote applied.
        mSubOrderBean.setCouponId(confirmOrderBean.getCouponId());
        mSubOrderBean.setFromType(mRequestBean.getFromType());
        mSubOrderBean.setProductId(confirmOrderBean.getProductId());
        mSubOrderBean.setQuantity(confirmOrderBean.getQuantity());
        mSubOrderBean.setStartDate(mRequestBean.getStartDate());
        mSubOrderBean.setEndDate(mRequestBean.getEndDate());
    }

    @Override
    public void getConfirmOrderFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getSubConfirmOrderSuccess(SubOrderBean subOrderBean) {
        LoadingDialogDis();
        // The order's payResult opens as the pay page URL.
        startActivity(new Intent(this, PayWebView.class).putExtra("url", subOrderBean.getPayResult()));
    }

    @Override
    public void getSubConfirmOrderFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the coupon as it was.
        if (requestCode == REQUEST_COUPON && data != null) {
            // The chosen id goes into the request and a new quote follows; that quote's coupon id
            // then reaches the order.
            mRequestBean.setCouponId(data.getStringExtra("id"));
            mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
        }
    }
}
