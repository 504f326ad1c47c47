/*
 * Shows a single-item order confirmation screen: it builds a confirmation request from the "bean"
 * intent extra, sends it through the presenter, and fills the product, price, coupon and address
 * views from the returned ShopConfirmBean. The quantity buttons, the coupon picker result and
 * every resume all re-send the same mRequsetBean, so the screen always reflects the latest
 * server-computed totals. Each successful confirmation also copies quantity, freight, coupon and
 * address into mSubRequestBean, which the submit button then sends to create the order before
 * opening PayWebView with the returned pay result.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.address.AddressListActivity;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponRequsetBean;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.bean.AddShopCartRequestBean;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmRequestBean;
import com.quarador.sznc.ui.sub_order.bean.ShopSubOrderRequestBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.presenter.ShopConfirmOrderPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;

public class ShopConfirmOrderActivity extends BaseActivity implements ShopConfirmOrderContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_img)
    RoundedImageView mImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_jian)
    ImageView mIvJian;
    @BindView(R.id.iv_jia)
    ImageView mIvjia;
    @BindView(R.id.iv_pay_wx)
    ImageView mIvPayWx;
    @BindView(R.id.iv_pay_zfb)
    ImageView mIvPayZfb;
    @BindView(R.id.tv_xj_price)
    TextView mTvXjPrice;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yhj_jg)
    TextView mTvYhjPrice;
    @BindView(R.id.tv_yj_price)
    TextView mTvYjPrice;
    @BindView(R.id.tv_yf_jg)
    TextView mTvYfPrice;
    @BindView(R.id.tv_sh_name)
    TextView mTvShName;
    @BindView(R.id.tv_sh_phone)
    TextView mTvShPhone;
    @BindView(R.id.tv_full_address)
    TextView mTvShAddress;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_num_js)
    TextView mTvNumJs;
    @BindView(R.id.ll_yhj)
    LinearLayout mLlYhj;
    /**
     * Presenter created in initView; every request method below calls it, so initView must run
     * before initData, onResume or any click.
     */
    private ShopConfirmOrderPresenter mPresenter;
    /**
     * Filled from the first product of the latest confirmation response and used as the "id" extra
     * when opening the product detail; null until a response arrives.
     */
    private String productId;
    /**
     * Parses the "bean" extra again on every call, so each call yields a fresh
     * AddShopCartRequestBean rather than a shared instance.
     */
    private AddShopCartRequestBean getBean() {
        return new Gson().fromJson(getIntent().getStringExtra("bean"), AddShopCartRequestBean.class);
    }
    /**
     * True only when the "isMs" extra is exactly "1"; it is passed to every presenter call and
     * hides the coupon row and quantity controls.
     */
    private boolean isMs=false;
    private String getIsMs() {
        return getIntent().getStringExtra("isMs");
    }
    /**
     * Request for the confirmation preview; its quantity and coupon id change with the user's
     * actions and are re-sent whole each time.
     */
    private ShopConfirmRequestBean mRequsetBean;
    /**
     * Request for actual order submission; filled partly in initView and partly from each
     * confirmation response.
     */
    private ShopSubOrderRequestBean mSubRequestBean;
    /**
     * Latest confirmation response; null until the first success, which the coupon click checks
     * before reading it.
     */
    private ShopConfirmBean mShopCartConfirmBean;

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        mPresenter = new ShopConfirmOrderPresenter(this);
        // The isEmpty check is redundant with equals on null but keeps the rule clear: a missing
        // or any non-"1" value gives false.
        isMs = !TextUtils.isEmpty(getIsMs()) && "1".equals(getIsMs());
        mLlYhj.setVisibility(isMs?View.GONE:View.VISIBLE);
        mRequsetBean = new ShopConfirmRequestBean();
        // Both requests start with fromType 1 and the SKU from the intent, so preview and
        // submission refer to the same item.
        mRequsetBean.setFromType(1);
        mRequsetBean.setQuantity(getBean().getQuantity());
        mRequsetBean.setSkuId(getBean().getProductSkuId());

        mSubRequestBean = new ShopSubOrderRequestBean();
        mSubRequestBean.setFromType(1);
        mSubRequestBean.setSkuId(getBean().getProductSkuId());
        // When isMs is set the quantity cannot be changed here, so the quantity stays as the
        // server returns it.
        if(isMs){
            mTvNum.setEnabled(false);
            mIvJian.setVisibility(View.GONE);
            mIvjia.setVisibility(View.GONE);
        }else {
            mTvNum.setEnabled(true);
            mIvJian.setVisibility(View.VISIBLE);
            mIvjia.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
            // First preview request; onResume sends the same request again, so the server may be
            // asked twice when the screen opens.
            mPresenter.getShopConfirmOrder(isMs, new Gson().toJson(mRequsetBean));
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_confirm_order_shop;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @OnClick({R.id.iv_back, R.id.iv_img, R.id.tv_name, R.id.tv_tip, R.id.iv_jia, R.id.iv_jian, R.id.ll_address,
    R.id.ll_pay_wx, R.id.ll_pay_zfb, R.id.tv_sub,R.id.tv_yhj_jg})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_img:
            case R.id.tv_name:
            case R.id.tv_tip:
                startActivity(new Intent(this,ProductDetailActivity.class)
                        .putExtra("id",productId));
                break;
            // Increments the local quantity and asks the server for new totals; the displayed
            // count changes only when the response arrives, e.g. 3 becomes 4 after a success.
            case R.id.iv_jia:
                mRequsetBean.setQuantity(mRequsetBean.getQuantity()+1);
                mPresenter.getShopConfirmOrder(isMs, new Gson().toJson(mRequsetBean));
                break;
            case R.id.iv_jian:
                // Stops decrementing at 1 so the quantity never reaches 0; a value of 2 goes to 1,
                // then further taps only show the message.
                if(mRequsetBean.getQuantity()==1){
                    showMsg("最小个数不能为0");
                    return;
                }
                mRequsetBean.setQuantity(mRequsetBean.getQuantity()-1);
                mPresenter.getShopConfirmOrder(isMs, new Gson().toJson(mRequsetBean));
                break;
            case R.id.ll_address:
                startActivity(new Intent(this,AddressListActivity.class));
                break;
            case R.id.tv_sub:
                // A receive address id is set only when the latest response had a default address,
                // so submission is blocked until one exists.
                if (TextUtils.isEmpty(mSubRequestBean.getReceiveAddressId())) {
                    showMsg("请选择收货地址");
                    return;
                }
                // The remark is read at submit time, so whatever is typed last is sent.
                mSubRequestBean.setRemark(mEtContent.getText().toString());
                LoadingDialogShow("提交订单中...");
                mPresenter.getShopSubConfirmOrder(isMs, new Gson().toJson(mSubRequestBean));
                break;
            case R.id.tv_yhj_jg:
                if (mShopCartConfirmBean == null) {
                    return;
                }
                // Builds the coupon picker request from the first shop entry's total amount and
                // shop id; request code 12 must match the check in onActivityResult.
                ChooseCouponRequsetBean bean = new ChooseCouponRequsetBean();
                bean.setFromType("1");
                bean.setPayAmount(mShopCartConfirmBean.getShopItemList().get(0).getShopTotalAmount()+"");
                bean.setShopId(mShopCartConfirmBean.getShopItemList().get(0).getShopId());
                startActivityForResult(new Intent(this,ChooseCouponActivity.class)
                        .putExtra("bean",new Gson().toJson(bean))
                ,12);
                break;
        }
    }

    @Override
    public void getShopConfirmOrderSuccess(ShopConfirmBean mShopCartConfirmBean) {
        this.mShopCartConfirmBean = mShopCartConfirmBean;
        // Everything below reads only the first shop and its first product, matching the
        // single-item flow this screen starts with.
        productId =mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductId();
        Common.glide(mImg, mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductImg());
        mTvName.setText(mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductName());
        mTvShopName.setText(mShopCartConfirmBean.getShopItemList().get(0).getShopName()
        );
        mTvTip.setText(mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductSkuAttr());
        mTvPrice.setText("￥" + mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductPrice());
        mTvNum.setText(mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductQuantity() + "");
        // Syncs the local quantity to the server's value so later plus and minus taps start from
        // what the server accepted.
        mRequsetBean.setQuantity(mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductQuantity());
        mTvNumJs.setText(String.format("共%d件", mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductQuantity()));
        // compareTo ignores scale, so a coupon amount of 0.00 counts as zero here, where equals
        // would treat it as different from BigDecimal.ZERO.
        if (mShopCartConfirmBean.getShopItemList().get(0).getCouponAmount().compareTo(BigDecimal.ZERO)==0) {
            mTvYhjPrice.setText("未选择优惠券");
        } else {
            mTvYhjPrice.setText("- ￥" + mShopCartConfirmBean.getShopItemList().get(0).getCouponAmount());
        }
        mTvXjPrice.setText("￥" + mShopCartConfirmBean.getPayAmount());
        mTvYfPrice.setText("￥" + mShopCartConfirmBean.getShopItemList().get(0).getFreightAmount());
        mTvAllPrice.setText("￥" + mShopCartConfirmBean.getPayAmount());
        mTvYjPrice.setText("￥" + mShopCartConfirmBean.getShopItemList().get(0).getShopTotalAmount());

        // Copies the server's quantity, freight and coupon into the submission request so the
        // order matches the totals shown.
        mSubRequestBean.setQuantity(mShopCartConfirmBean.getShopItemList().get(0).getProductItemList().get(0).getProductQuantity());
        mSubRequestBean.setFreightAmount(mShopCartConfirmBean.getShopItemList().get(0).getFreightAmount());
        mSubRequestBean.setCouponId(mShopCartConfirmBean.getShopItemList().get(0).getCouponId());
        //地址
        if (mShopCartConfirmBean.getDefaultAddress() != null && !TextUtils.isEmpty(mShopCartConfirmBean.getDefaultAddress().getId())) {
            mTvShAddress.setVisibility(View.VISIBLE);
            mSubRequestBean.setReceiveAddressId(mShopCartConfirmBean.getDefaultAddress().getId());
            mTvShAddress.setText(mShopCartConfirmBean.getDefaultAddress().getFullName());
            mTvShName.setText(mShopCartConfirmBean.getDefaultAddress().getContactName());
            mTvShPhone.setText(mShopCartConfirmBean.getDefaultAddress().getContactMobile());
        } else {
            mTvShName.setText("请选择收货地址");
            mTvShAddress.setVisibility(View.GONE);
            // Clears any earlier address id so an address removed on the server cannot be
            // submitted from a previous response.
            mSubRequestBean.setReceiveAddressId(null);
        }
    }

    @Override
    public void getShopConfirmOrderFail(String massage) {
        showMsg(massage);
    }

    @Override
    public void getShopSubConfirmOrderSuccess(SubOrderBean bean) {
        // Closes the loading dialog shown at submit before leaving for the payment web view with
        // the pay result as its "url" extra.
        LoadingDialogDis();
        startActivity(new Intent(this, PayWebView.class)
                .putExtra("url", bean.getPayResult())
        );
    }

    @Override
    public void getShopSubConfirmOrderFail(String massage) {
        // Both submission outcomes close the loading dialog opened in the submit click.
        LoadingDialogDis();
        showMsg(massage);
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Refetches on every resume, so returning from the address list or coupon picker shows
            // current data.
            mPresenter.getShopConfirmOrder(isMs, new Gson().toJson(mRequsetBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result code as long as data is present; the chosen coupon id is stored and a
        // new preview is requested.
        if(requestCode==12&&data!=null){
            mRequsetBean.setCouponId(data.getStringExtra("id"));
            mPresenter.getShopConfirmOrder(isMs, new Gson().toJson(mRequsetBean));
        }
    }
}
