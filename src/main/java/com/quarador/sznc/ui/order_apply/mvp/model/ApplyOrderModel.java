/*
 * Implements the apply-order model with RxJava. Each method calls one endpoint from
 * ApiUtils.getApi(), runs it on the IO scheduler and delivers the outcome on the Android main
 * thread. Every emitted ResponseBean goes unchanged to callBack.onResponse, and any error in the
 * stream goes to callBack.onFailure, so the callback decides what counts as success. doGoodsRefund
 * picks between two endpoints by its isNew flag.
 */
package com.quarador.sznc.ui.order_apply.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.ApplyOrderContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyOrderModel implements ApplyOrderContract.Model {

    @Override
    public void getApplyOrderDetail(String orderId, ApiCallBack<ApplyOrderDetailBean> callBack) {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) lets callbacks touch views directly; dropping either would block
        // the UI or update views from a background thread.
        ApiUtils.getApi().getApplyOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ApplyOrderDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<ApplyOrderDetailBean> bean) throws Exception {
                        // The bean is passed through without checking its content, so an error
                        // code carried inside a parsed ResponseBean still arrives here rather than
                        // in onFailure.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Receives network and parsing failures as Throwables; without this
                        // consumer, RxJava would send the error to its global error handler.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getReson(String id, ApiCallBack<List<NoWantReason>> callBack) {
        // The id is passed straight to the refund-reason endpoint, and the callback receives the
        // list wrapped in a ResponseBean.
        ApiUtils.getApi().getGoodsRefundReason(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<NoWantReason>>>() {
                    @Override
                    public void accept(ResponseBean<List<NoWantReason>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void doGoodsRefund(boolean isNew,String json, ApiCallBack<String> callBack) {
        //新申请则提交，否则修改已有申请
        if(isNew){
            // Both branches build the body from the same string through Common.getRequestBody and
            // differ only in the endpoint: doGoodsRefund when isNew is true, updateGoodsRefund
            // otherwise.
            ApiUtils.getApi().doGoodsRefund(Common.getRequestBody(json))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<String>>() {
                        @Override
                        public void accept(ResponseBean<String> bean) throws Exception {
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            callBack.onFailure(e);
                        }
                    });
        }else {
            // The threading and callback routing match the new-application branch, so the callback
            // cannot tell which endpoint ran.
            ApiUtils.getApi().updateGoodsRefund(Common.getRequestBody(json))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<String>>() {
                        @Override
                        public void accept(ResponseBean<String> bean) throws Exception {
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            callBack.onFailure(e);
                        }
                    });
        }

    }

    @Override
    public void doCancelGoodsRefund(String refundId, ApiCallBack<String> callBack) {
        // refundId is sent as it is, and the result string reaches the callback through the same
        // onResponse and onFailure routing as the other calls.
        ApiUtils.getApi().doCancelGoodsRefund(refundId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

}
