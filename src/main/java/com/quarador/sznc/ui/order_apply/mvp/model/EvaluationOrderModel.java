/*
 * Implements the evaluation model. getCouponCode loads an order through the getOrderDetail
 * endpoint, and addEvelate posts the evaluation text after Common.getRequestBody turns it into a
 * request body. Both run on the IO scheduler, deliver on the main thread, and hand the whole
 * ResponseBean or any Throwable to the listener.
 */
package com.quarador.sznc.ui.order_apply.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.EvaluationOrderContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EvaluationOrderModel implements EvaluationOrderContract.Model {
    @Override
    public void getCouponCode(String id, ApiCallBack<OrderDetailBean> onRequestLoadListener) {
        // The request goes to getOrderDetail with the given id, and the listener receives an
        // OrderDetailBean despite the method name.
        ApiUtils.getApi().getOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<OrderDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<OrderDetailBean> bean) throws Exception {
                        onRequestLoadListener.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onRequestLoadListener.onFailure(e);
                    }
                });
    }

    @Override
    public void addEvelate(String params, ApiCallBack<String> onRequestLoadListener) {
        // params is the full request text; Common.getRequestBody turns it into the body, and the
        // listener gets the returned string wrapped in a ResponseBean.
        ApiUtils.getApi().addEvelate(Common.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        onRequestLoadListener.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure in the stream lands here instead of onResponse, so the
                        // listener sees exactly one of the two calls for each request.
                        onRequestLoadListener.onFailure(e);
                    }
                });
    }
}
