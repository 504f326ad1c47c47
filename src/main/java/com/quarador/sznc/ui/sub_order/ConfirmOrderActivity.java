/*
 * Shows an order confirmation screen for one product. It reads a JSON request from the launching
 * intent, asks ConfirmOrderPresenter for a priced quote, and renders the image, name, refund and
 * booking tips, quantity, coupon discount and totals. Quantity changes, a coupon picked in
 * ChooseCouponActivity, and each onResume update or resend mRequestBean and request a new quote.
 * Each successful quote rebuilds mSubOrderBean, which the submit button sends along with the typed
 * remark. A successful submission opens PayWebView with the returned payment result.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponRequsetBean;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderRequestBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderRequestBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.presenter.ConfirmOrderPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_img)
    RoundedImageView mImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_num_js)
    TextView mTvNumJs;
    @BindView(R.id.tv_yhj_jg)
    TextView mTvYhjPrice;
    @BindView(R.id.iv_pay_wx)
    ImageView mIvPayWx;
    @BindView(R.id.tv_xj_price)
    TextView mTvXjPrice;
    @BindView(R.id.iv_pay_zfb)
    ImageView mIvPayZfb;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yj_price)
    TextView mTvYjPrice;

    /**
     * Replaced in initView by the bean parsed from the intent. Every quote request serializes this
     * object, so quantity and coupon changes must be written here before a new quote is requested.
     */
    private ConfirmOrderRequestBean mRequestBean = new ConfirmOrderRequestBean();
    private ConfirmOrderPresenter mPresenter;
    /**
     * Holds the latest quote; it stays null until the first success, and the coupon click is
     * ignored while it is null.
     */
    private ConfirmOrderBean mConfirmOrderBean;
    /**
     * Submission payload built from the latest quote; it is null before the first quote arrives,
     * so submit does nothing until then.
     */
    private SubOrderRequestBean mSubOrderBean;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ConfirmOrderPresenter(this);
        // The launcher must put the request JSON under the "bean" extra; the parsed object
        // replaces the empty bean from the field initializer.
        mRequestBean = getBean();
    }


    private ConfirmOrderRequestBean getBean() {
        Gson gson = new Gson();
        String sjson = getIntent().getStringExtra("bean");
        return gson.fromJson(sjson, ConfirmOrderRequestBean.class);
    }

    @Override
    protected void initData() {
        // The first quote request uses the bean from the intent as it is.
        mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @OnClick({R.id.iv_back, R.id.iv_jian, R.id.iv_jia, 2131296767, 2131296768, R.id.tv_sub, R.id.iv_img, R.id.tv_name, R.id.tv_tip, R.id.tv_yhj_jg})
    public void OnClick(View v) {
        // The click is handled only when isFastClick returns true; otherwise it is dropped.
        if (!com.quarador.sznc.util.Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_img:
            case R.id.tv_name:
            case R.id.tv_tip:
                // fromType selects the detail screen: "2" opens
                // EatWellDrinkWellPackageDetailsActicity, "4" or "5" opens
                // FarmingExperienceDetailsActicity, and any other value does nothing. Both screens
                // get a one-element JSON list built from the shown name and the product id, with
                // index 0 pointing at that element.
                if ("2".equals(mRequestBean.getFromType())){
                    List<NameIdBean> list = new ArrayList<>();
                    NameIdBean listBean = new NameIdBean();
                    listBean.setName(mTvName.getText().toString());
                    listBean.setId(mRequestBean.getProductId());
                    list.add(listBean);
                    Intent intent = new Intent(this, EatWellDrinkWellPackageDetailsActicity.class);
                    intent.putExtra("list", new Gson().toJson(list));
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }else  if ("4".equals(mRequestBean.getFromType()) || "5".equals(mRequestBean.getFromType())){
                    List<StoreDetailBean.FarmingGoodsBean.ListBeanX> list=new ArrayList<>();
                    StoreDetailBean.FarmingGoodsBean.ListBeanX listBean= new StoreDetailBean.FarmingGoodsBean.ListBeanX();
                    listBean.setName(mTvName.getText().toString());
                    listBean.setId(mRequestBean.getProductId());
                    list.add(listBean);
                    Intent intent = new Intent(this, FarmingExperienceDetailsActicity.class);
                    intent.putExtra("list", new Gson().toJson(list));
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
                break;
            case R.id.iv_jia:
                // Only the request quantity is raised here; the shown count and prices change when
                // the new quote returns and getConfirmOrderSuccess overwrites them.
                mRequestBean.setQuantity(mRequestBean.getQuantity() + 1);
                mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
                break;
            case R.id.iv_jian:
                // A quantity of exactly 1 blocks the decrement with a message, so a count starting
                // at 1 or more never drops to 0.
                if (mRequestBean.getQuantity() == 1) {
                    showMsg("最小个数不能为0");
                    return;
                }
                mRequestBean.setQuantity(mRequestBean.getQuantity() - 1);
                mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
                break;
            case R.id.tv_sub:
                if (mSubOrderBean == null) {
                    break;
                }
                // The remark is read at submit time, so text typed after the last quote is still
                // sent; the loading dialog is closed by both submit callbacks.
                LoadingDialogShow("提交订单中...");
                mSubOrderBean.setRemark(mEtContent.getText().toString());
                mPresenter.getSubConfirmOrder(new Gson().toJson(mSubOrderBean));
                break;
            case R.id.tv_yhj_jg:
                if (mConfirmOrderBean == null) {
                    break;
                }
                ChooseCouponRequsetBean bean = new ChooseCouponRequsetBean();
                bean.setFromType(mRequestBean.getFromType());
                // The coupon screen receives totalPrice, the value shown in mTvYjPrice, as a
                // string, along with the shop id and fromType; request code 10 links its result to
                // onActivityResult.
                bean.setPayAmount(mConfirmOrderBean.getTotalPrice() + "");
                bean.setShopId(mConfirmOrderBean.getShopId());
                startActivityForResult(new Intent(this, ChooseCouponActivity.class).putExtra("bean", new Gson().toJson(bean)), 10);
                break;

        }
    }

    @Override
    public void getConfirmOrderSuccess(ConfirmOrderBean confirmOrderBean) {
        mConfirmOrderBean = confirmOrderBean;
        Common.glide(mImg, confirmOrderBean.getProductImg());
        mTvName.setText(confirmOrderBean.getProductName());
        // Example: refundExplain "0" and subscribe "1" produce "随时退 | 电话预约 | 过期退 ". A
        // refundExplain other than "0" produces "不可退 |" followed by the booking part only.
        String sr = "0".equals(confirmOrderBean.getRefundExplain()) ? "随时退 |" : "不可退 |";
        String s2 = sr + ("0".equals(confirmOrderBean.getSubscribe()) ? " 免预约" : " 电话预约");
        s2 += "0".equals(confirmOrderBean.getRefundExplain()) ? " | 过期退 " : "";
        mTvTip.setText(s2);

        mTvPrice.setText("￥" + confirmOrderBean.getProductPrice());
        mTvNum.setText(confirmOrderBean.getQuantity() + "");
        // Copies the server's quantity back into the request, so the next plus or minus step
        // starts from the confirmed count rather than the requested one.
        mRequestBean.setQuantity(confirmOrderBean.getQuantity());
        mTvNumJs.setText(String.format("共%d件", confirmOrderBean.getQuantity()));


        // compareTo is used instead of equals, so a zero of any scale, such as 0.00, also counts
        // as no coupon.
        if (confirmOrderBean.getCouponAmount().compareTo(BigDecimal.ZERO) == 0)
            mTvYhjPrice.setText("未选择优惠券");
        else
            mTvYhjPrice.setText("- ￥" + confirmOrderBean.getCouponAmount());

        // payAmount fills both the subtotal and the final total, while totalPrice goes to
        // mTvYjPrice.
        mTvXjPrice.setText("￥" + confirmOrderBean.getPayAmount());
        mTvAllPrice.setText("￥" + confirmOrderBean.getPayAmount());
        mTvYjPrice.setText("￥" + confirmOrderBean.getTotalPrice());

        // A new submission bean is built for each quote, so the coupon and quantity submitted are
        // the ones the server confirmed.
        mSubOrderBean = new SubOrderRequestBean();
        mSubOrderBean.setCouponId(confirmOrderBean.getCouponId());
        mSubOrderBean.setFromType(mRequestBean.getFromType());
        mSubOrderBean.setProductId(confirmOrderBean.getProductId());
        mSubOrderBean.setQuantity(confirmOrderBean.getQuantity());
    }

    @Override
    public void getConfirmOrderFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getSubConfirmOrderSuccess(SubOrderBean subOrderBean) {
        LoadingDialogDis();
        // payResult is passed to PayWebView as its "url" extra.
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
        // Only the request code and a non-null data are checked, not resultCode; the chosen coupon
        // id is stored in the request and a new quote is fetched.
        if (requestCode == 10 && data != null) {
            mRequestBean.setCouponId(data.getStringExtra("id"));
            mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh quote each time the screen resumes, including after returning from the
        // coupon or payment screens.
        mPresenter.getConfirmOrder(new Gson().toJson(mRequestBean));
    }
}
