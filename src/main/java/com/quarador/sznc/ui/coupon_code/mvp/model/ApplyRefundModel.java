/*
 * Sends the two refund requests through ApiUtils.getApi(). Each call subscribes on the RxJava io
 * scheduler and delivers on the Android main thread. It passes the whole ResponseBean to
 * onResponse, or any Throwable to onFailure. Nothing is unwrapped or checked here, so the callback
 * decides whether the response means success.
 */
package com.quarador.sznc.ui.coupon_code.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.ApplyRefundContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyRefundModel implements ApplyRefundContract.Model {

    @Override
    public void doCodeRefund(String params, ApiCallBack<String> apiCallBack) {
        // params goes through Common.getRequestBody before sending, so the caller gives one
        // prepared string rather than separate fields.
        ApiUtils.getApi()
                .doCodeRefund(Common.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // This runs on the main thread because of observeOn, so the callback may
                        // update views directly.
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getCodeRefundReason(ApiCallBack<List<CodeRefundReasonBean>> apiCallBack) {
        // Takes no arguments; the reason list is fetched the same way and handed over unchanged as
        // a ResponseBean of a list.
        ApiUtils.getApi()
                .getCodeRefundReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<CodeRefundReasonBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<CodeRefundReasonBean>> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }
}
