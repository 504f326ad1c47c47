/*
 * Implements the shopping-cart confirm-order Model. One method loads the cart's order preview as a
 * ShopCartConfirmBean, and the other submits the order; both go through ApiUtils with RxJava. The
 * body string is wrapped by Common.getRequestBody, the request runs on the io scheduler and
 * results come back on the Android main thread. Responses go to onResponse without being checked,
 * and stream errors go to onFailure.
 */
package com.quarador.sznc.ui.sub_order.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopCartConfirmOrderContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopCartConfirmOrderModel implements ShopCartConfirmOrderContract.Model {


    @Override
    public void getShopCartConfirmOrder(String body, final ApiCallBack<ShopCartConfirmBean> callBack) {
        // Without the observeOn step the callback would run on an io thread, and any view update
        // it made would break Android's main-thread rule.
        ApiUtils.getApi().getShopCartConfirmOrder(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ShopCartConfirmBean>>() {
            @Override
            public void accept(ResponseBean<ShopCartConfirmBean> bean) throws Exception {
                // The ResponseBean is forwarded whole, so any status inside it is left for the
                // callback to check.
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
    public void getShopCartSubConfirmOrder(String body, final ApiCallBack<SubOrderBean> callBack) {
        // Cart submission uses getSubCartOrder, which differs from the endpoints the other two
        // models submit to.
        ApiUtils.getApi().getSubCartOrder(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SubOrderBean>>() {
                    @Override
                    public void accept(ResponseBean<SubOrderBean> bean) throws Exception {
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
