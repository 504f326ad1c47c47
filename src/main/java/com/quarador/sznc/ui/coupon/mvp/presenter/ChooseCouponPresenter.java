/*
 * Connects the coupon-choosing view to ChooseCouponModel. Each presenter method forwards its
 * params to the model with an anonymous ApiCallBack, and that callback forwards the outcome to the
 * matching view method. The view given to the constructor is handed to BasePresenter and read back
 * through getView(). One model is created per presenter and serves both calls.
 */
package com.quarador.sznc.ui.coupon.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.ChooseCouponContract;
import com.quarador.sznc.ui.coupon.mvp.model.ChooseCouponModel;

import java.util.List;

public class ChooseCouponPresenter extends BasePresenter<ChooseCouponContract.View> implements ChooseCouponContract.Presenter {

    private ChooseCouponModel mModel;

    public ChooseCouponPresenter(ChooseCouponContract.View view) {
        super(view);
        mModel = new ChooseCouponModel();
    }

    @Override
    public void getChooseCouponList(String params) {
        mModel.getChooseCouponList(params, new ApiCallBack<List<ChooseCouponListBean>>() {
            @Override
            protected void onSuccess(List<ChooseCouponListBean> bean, String msg) {
                // The response arrives some time after the call, so the view is fetched again
                // here; if getView() returns null, the result is dropped.
                if (getView() != null) {
                    getView().getChooseCouponListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().getChooseCouponListFail(e);
                }
            }
        });
    }

    @Override
    public void doCoupon(String params) {
        mModel.doCoupon(params, new ApiCallBack<ReceiveCouponBean>() {
            @Override
            protected void onSuccess(ReceiveCouponBean bean, String msg) {
                // The same null check applies, so a result that arrives with no view attached is
                // discarded.
                if (getView() != null) {
                    getView().doCouponSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().doCouponFail(e);
                }
            }
        });
    }
}
