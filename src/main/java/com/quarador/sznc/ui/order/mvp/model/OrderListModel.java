/*
 * Sends the order list, no-want, no-want-reason and pay requests to the server API and hands each
 * raw response or error to the caller's ApiCallBack. Every request follows the same chain: the
 * call runs on an RxJava IO thread, and its result is moved back to the Android main thread. The
 * response then goes to onResponse, while a thrown error goes to onFailure. No state is kept
 * between calls, so each call stands alone.
 */
package com.quarador.sznc.ui.order.mvp.model;

import android.text.TextUtils;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.ui.order.mvp.contract.OrderListContract;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderListModel implements OrderListContract.Model {

    @Override
    public void getOrderList(int page, String sellerOrderType, String search, final ApiCallBack<OrderListBean> callBack) {
        if (TextUtils.isEmpty(search)){
            ApiUtils.getApi().getOrderList(page, 10, sellerOrderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<OrderListBean>>() {
                        @Override
                        public void accept(ResponseBean<OrderListBean> bean) throws Exception {
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors raised by the request arrive here as a Throwable instead of
                            // as a response.
                            callBack.onFailure(throwable);
                        }
                    });
        }else {
            ApiUtils.getApi().getOrderList(page, 10, sellerOrderType, search)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<OrderListBean>>() {
                        @Override
                        public void accept(ResponseBean<OrderListBean> bean) throws Exception {
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callBack.onFailure(throwable);
                        }
                    });
        }
    }

    @Override
    public void doNoWant(String body, final ApiCallBack<String> callBack) {
        ApiUtils.getApi().doNoWant(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void pay(String orderNo, final ApiCallBack<SubOrderBean> callBack) {
        ApiUtils.getApi().pay(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SubOrderBean>>() {
                    @Override
                    public void accept(ResponseBean<SubOrderBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getNoWantReason(final ApiCallBack<List<NoWantReason>> callBack) {
        ApiUtils.getApi().getNoWantReason()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<NoWantReason>>>() {
                    @Override
                    public void accept(ResponseBean<List<NoWantReason>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
