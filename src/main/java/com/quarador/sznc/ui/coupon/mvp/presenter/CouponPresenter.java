package com.quarador.sznc.ui.coupon.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.CouponContract;
import com.quarador.sznc.ui.coupon.mvp.model.CouponModel;

/**
 * Connects the coupon-list view to CouponModel. Each presenter call forwards its argument to the
 * model with an anonymous ApiCallBack, whose overrides pass the outcome to the matching view
 * method. The view is kept by BasePresenter and read through getView(), and the model is created
 * once in the constructor.
 */
public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {

    private CouponModel mModel;

    public CouponPresenter(CouponContract.View view) {
        super(view);
        mModel = new CouponModel();
    }

    @Override
    public void getCouponList(int currentPage) {
        // currentPage is passed through unchanged, and the page size is set inside the model.
        mModel.getCouponList(currentPage, new ApiCallBack<CouponListBean>() {
            @Override
            protected void onSuccess(CouponListBean bean, String msg) {
                // If getView() returns null when the response arrives, the result is skipped
                // rather than delivered.
                if (getView() != null) {
                    getView().getCouponListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().getCouponListFail(e);
                }
            }
        });
    }

    @Override
    public void doCoupon(String params) {
        mModel.doCoupon(params, new ApiCallBack<ReceiveCouponBean>() {
            @Override
            protected void onSuccess(ReceiveCouponBean bean, String msg) {
                if (getView() != null) {
                    getView().doCouponSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String e) {
                // A failure of the coupon action reaches the view only as a message string.
                if (getView() != null) {
                    getView().doCouponFail(e);
                }
            }
        });
    }
}
