/*
 * Confirms a shopping-cart order that spans several shops, then submits it for payment. The
 * confirm request arrives as JSON in the "bean" intent extra, and the presenter turns it into a
 * quote. Each successful quote rebuilds the per-shop lists of both the confirm request and the
 * submit request, and fills the totals, the address and the shop list. Choosing a coupon for a
 * shop writes the returned id into the confirm request and asks for a new quote. Submitting needs
 * a receive address id and, on success, opens a pay web view.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.address.AddressListActivity;
import com.quarador.sznc.ui.coupon.ChooseCouponActivity;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponRequsetBean;
import com.quarador.sznc.ui.sub_order.adapter.ShopCartConfirmOrderAdapter;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmRequestBean;
import com.quarador.sznc.ui.sub_order.bean.ShopCartSubOrderRequestBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopCartConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.presenter.ShopCartConfirmOrderPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartConfirmOrderActivity extends BaseActivity implements ShopCartConfirmOrderContract.View {


    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.iv_pay_wx)
    ImageView mIvPayWx;
    @BindView(R.id.iv_pay_zfb)
    ImageView mIvPayZfb;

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
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_yj_price)
    TextView mTvYjPrice;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * The adapter holds mList itself, so the list is refilled in place and never reassigned.
     */
    private ShopCartConfirmOrderAdapter mAdapter;
    private List<ShopCartConfirmBean.ShopItemListBean> mList = new ArrayList<>();

    private ShopCartConfirmOrderPresenter mPresenter;
    /**
     * Sent again with every quote request; its shop param list is rebuilt from each response and
     * edited by the coupon result.
     */
    private ShopCartConfirmRequestBean mRequsetBean;
    /**
     * Built once in initView; shop params and receive address id are overwritten by each
     * successful quote.
     */
    private ShopCartSubOrderRequestBean mSubRequsetBean;
    private ShopCartConfirmBean mShopCartConfirmBean;
    /**
     * Index of the shop row whose coupon was tapped, read back when the coupon chooser returns.
     */
    private int positionx;

    /**
     * Expects the "bean" extra to hold a ShopCartConfirmRequestBean as JSON; initView reads cart
     * ids from the parsed object straight away.
     */
    private ShopCartConfirmRequestBean getBean() {
        Gson gson = new Gson();
        return gson.fromJson(getIntent().getStringExtra("bean"), ShopCartConfirmRequestBean.class);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_confirm_order_shop_cart;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ShopCartConfirmOrderPresenter(this);
        mRequsetBean = getBean();

        // The submit request carries the same cart ids as the confirm request, and the same
        // fromType "1" that the coupon request uses.
        mSubRequsetBean = new ShopCartSubOrderRequestBean();
        mSubRequsetBean.setCartIds(mRequsetBean.getCartIds());
        mSubRequsetBean.setFromType("1");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopCartConfirmOrderAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        mPresenter.getShopCartConfirmOrder(new Gson().toJson(mRequsetBean));
    }

    @Override
    protected void initEvent() {
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_yhj_jg) {
                    positionx = position;
                    // coupons already used by the other shops are excluded from the choice
                    List<String> list = new ArrayList<>();
                    // Example: shops A (coupon c1), B (c2) and C (none). Tapping A gives sh = c1
                    // and list [c2]; tapping C gives an empty sh and list [c1, c2].
                    String sh = mList.get(position).getCouponId();
                    for (ShopCartConfirmBean.ShopItemListBean item : mList) {
                        if (!TextUtils.isEmpty(item.getCouponId())) {
                            if (TextUtils.isEmpty(sh)) {
                                list.add(item.getCouponId());
                            } else if (!sh.equals(item.getCouponId())) {
                                list.add(item.getCouponId());
                            }
                        }
                    }
                    ChooseCouponRequsetBean bean = new ChooseCouponRequsetBean();
                    bean.setFromType("1");
                    // Concatenating with "" turns the shop total into its string form for the
                    // chooser.
                    bean.setPayAmount("" + mList.get(position).getShopTotalAmount());
                    bean.setShopId(mList.get(position).getShopId());
                    bean.setCouponIdList(list);

                    // Request code 13 is the one onActivityResult checks.
                    startActivityForResult(new Intent(ShopCartConfirmOrderActivity.this, ChooseCouponActivity.class).putExtra("bean", new Gson().toJson(bean)), 13);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sub,R.id.ll_address,R.id.ll_pay_wx, R.id.ll_pay_zfb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Started without a result; the quote requested again in onResume brings back the
                // default address to show.
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.tv_sub:
                // The receive address id is only ever set from the quote's default address, so
                // submitting is blocked until a quote has one.
                if (TextUtils.isEmpty(mSubRequsetBean.getReceiveAddressId())) {
                    showMsg("请选择收货地址");
                } else {
                    // The remark is read at submit time; the loading dialog opened here is
                    // dismissed in both submit callbacks.
                    mSubRequsetBean.setRemark(mEtContent.getText().toString());
                    LoadingDialogShow("提交订单中...");
                    mPresenter.getShopCartSubConfirmOrder(new Gson().toJson(mSubRequsetBean));
                }
                break;
        }
    }


    @Override
    public void getShopCartConfirmOrderSuccess(ShopCartConfirmBean bean) {
        mShopCartConfirmBean = bean;
        // Cleared first so that repeated quotes (every resume and every coupon change) do not
        // append duplicate shop entries.
        mSubRequsetBean.getShopParamList().clear();
        mRequsetBean.getShopParamList().clear();

        int num = 0;
        BigDecimal yjprice = new BigDecimal("0");
        // Example: shop totals 30.00 and 12.50 with product quantities 2, 1 and 3 give num 6 and
        // yjprice 42.50.
        for (ShopCartConfirmBean.ShopItemListBean item : bean.getShopItemList()) {
            for (ShopCartConfirmBean.ShopItemListBean.ProductItemListBean item1 : item.getProductItemList()) {
                num = num + item1.getProductQuantity();
            }
            yjprice = yjprice.add(item.getShopTotalAmount());

            // Both parameter lists get one entry per shop in response order, so an index in mList
            // matches the same index in mRequsetBean's shop param list.
            ShopCartSubOrderRequestBean.ShopParamListBean sub = new ShopCartSubOrderRequestBean.ShopParamListBean();
            sub.setShopId(item.getShopId());
            sub.setCouponAmount(item.getCouponAmount());
            sub.setCouponId(item.getCouponId());
            sub.setFreightAmount(item.getFreightAmount());
            mSubRequsetBean.getShopParamList().add(sub);

            ShopCartConfirmRequestBean.ShopParamListBean re = new ShopCartConfirmRequestBean.ShopParamListBean();
            re.setCouponId(item.getCouponId());
            re.setShopId(item.getShopId());
            mRequsetBean.getShopParamList().add(re);
        }

        mTvNumJs.setText(String.format("共%d件", num));
        // The pay amount shown comes from the server, while mTvYjPrice shows the locally summed
        // shop totals.
        mTvAllPrice.setText("￥" + bean.getPayAmount());
        mTvYjPrice.setText("￥" + yjprice);
        // The address shows only when the default address has a non-empty id. The else branch
        // clears any earlier receive address id.
        if (bean.getDefaultAddress() != null && !TextUtils.isEmpty(bean.getDefaultAddress().getId())) {
            mTvShAddress.setVisibility(View.VISIBLE);
            mTvShAddress.setText(bean.getDefaultAddress().getFullName());
            mTvShName.setText(bean.getDefaultAddress().getContactName());
            mTvShPhone.setText(bean.getDefaultAddress().getContactMobile());
            mSubRequsetBean.setReceiveAddressId(bean.getDefaultAddress().getId());
        } else {
            mTvShName.setText("请选择收货地址");
            mTvShAddress.setVisibility(View.GONE);
            mSubRequsetBean.setReceiveAddressId(null);
        }

        // Refilled after the request lists, so a tapped row index and the shop param index come
        // from the same response.
        mList.clear();
        mList.addAll(bean.getShopItemList());

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShopCartConfirmOrderFail(String msg) {
        // A failed quote only shows the message; fields and the list keep the values of the
        // previous quote.
        showMsg(msg);
    }

    @Override
    public void getShopCartSubConfirmOrderSuccess(SubOrderBean bean) {
        LoadingDialogDis();
        // The pay result from the response is passed on as the "url" extra.
        startActivity(new Intent(this, PayWebView.class).putExtra("url", bean.getPayResult()));
    }

    @Override
    public void getShopCartSubConfirmOrderFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh quote on every resume, including returns from the address list and the
        // coupon chooser.
        mPresenter.getShopCartConfirmOrder(new Gson().toJson(mRequsetBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13) {
            // A null intent comes back when the chooser closes without setting a result, and the
            // coupons are then left as they were.
            if (data != null) {
                // Example: after tapping the row at index 1 and choosing coupon x, shop param 1
                // gets coupon id x, and the new quote returns that shop's coupon amount.
                mRequsetBean.getShopParamList().get(positionx).setCouponId(data.getStringExtra("id"));
                mPresenter.getShopCartConfirmOrder(new Gson().toJson(mRequsetBean));
            }
        }

    }

}
