/*
 * Sends the six order-screen requests through ApiUtils.getApi(). Each one subscribes on the RxJava
 * io scheduler and observes on the Android main thread. Each one passes the full ResponseBean to
 * apiCallBack.onResponse, or a Throwable to onFailure. No status or data check is made here, so
 * the callback must read the response. doNoWant is the only one that sends a body; the others send
 * just an id or nothing.
 */
package com.quarador.sznc.ui.coupon_code.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.CouponCodeContract;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponCodeModel implements CouponCodeContract.Model {

    @Override
    public void getCouponCode(String id, ApiCallBack<OrderDetailBean> apiCallBack) {
        // The coupon codes are loaded through the getOrderDetail endpoint with the order id, so
        // they arrive inside an OrderDetailBean.
        ApiUtils.getApi()
                .getOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<OrderDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<OrderDetailBean> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors end up here and not in onResponse, so a
                        // caller sees exactly one of the two callbacks for each request.
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void doConfirmReceiveOrder(String id, ApiCallBack<String> apiCallBack) {
        // Confirming receipt sends only the order id, and the reply is passed back as a
        // ResponseBean of String.
        ApiUtils.getApi()
                .doConfirmReceiveOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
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
    public void pay(String id, ApiCallBack<SubOrderBean> apiCallBack) {
        // pay sends the order id and returns a SubOrderBean, so the caller gets its result as a
        // sub-order object and not as a plain string.
        ApiUtils.getApi()
                .pay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SubOrderBean>>() {
                    @Override
                    public void accept(ResponseBean<SubOrderBean> bean) throws Exception {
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
    public void getExpressUrl(String id, ApiCallBack<KdnUrlBean> apiCallBack) {
        // Fetches the express tracking URL for the order id as a KdnUrlBean; opening or showing
        // that URL is left to the callback.
        ApiUtils.getApi()
                .getExpressUrl(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<KdnUrlBean>>() {
                    @Override
                    public void accept(ResponseBean<KdnUrlBean> bean) throws Exception {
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
    public void getNoWantReason(ApiCallBack<List<NoWantReason>> apiCallBack) {
        // The not-wanted reasons need no id, and the list is passed on in its ResponseBean as
        // received.
        ApiUtils.getApi()
                .getNoWantReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<NoWantReason>>>() {
                    @Override
                    public void accept(ResponseBean<List<NoWantReason>> bean) throws Exception {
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
    public void doNoWant(String params, ApiCallBack<String> apiCallBack) {
        // Like the refund request, params is wrapped by Common.getRequestBody, so the caller must
        // build the full payload string before calling.
        ApiUtils.getApi()
                .doNoWant(Common.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // This runs on the main thread because of observeOn.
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
