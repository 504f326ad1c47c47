/*
 * Implements the product confirm-order Model. Each request is routed by isSeckill to one of two
 * API endpoints that share a response type. Loading calls getSeckillConfirmOrder or
 * getShopConfirmOrder and yields a ShopConfirmBean, and submitting calls getSubSeckillOrder or
 * getSubSkuOrder and yields a SubOrderBean. Every branch builds the same chain: wrap the body with
 * Common.getRequestBody, run on the io scheduler, deliver on the main thread, then forward the
 * ResponseBean to onResponse or the Throwable to onFailure.
 */
package com.quarador.sznc.ui.sub_order.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopConfirmOrderContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopConfirmOrderModel implements ShopConfirmOrderContract.Model {


    @Override
    public void getShopConfirmOrder(boolean isSeckill, String body, final ApiCallBack<ShopConfirmBean> callBack) {
        // Only the endpoint differs between the branches. The body string is sent unchanged in
        // both, so the flag alone decides which endpoint receives it.
        if (isSeckill) {//秒杀
            ApiUtils.getApi().getSeckillConfirmOrder(Common.getRequestBody(body))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<ShopConfirmBean>>() {
                        @Override
                        public void accept(ResponseBean<ShopConfirmBean> bean) throws Exception {
                            // The ResponseBean is forwarded whole, so any status inside it is for
                            // the callback to check.
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Any error signalled by the stream surfaces here as a Throwable, not
                            // through onResponse.
                            callBack.onFailure(e);
                        }
                    });
        } else {
            // On the regular path getShopConfirmOrder returns the same ShopConfirmBean type, so
            // the success handler cannot tell which endpoint answered.
            ApiUtils.getApi().getShopConfirmOrder(Common.getRequestBody(body))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<ShopConfirmBean>>() {
                        @Override
                        public void accept(ResponseBean<ShopConfirmBean> bean) throws Exception {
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
    public void getShopSubConfirmOrder(boolean isSeckill, String body, final ApiCallBack<SubOrderBean> callBack) {
        // Submission takes its own flag, so passing a different isSeckill here than the one used
        // for loading sends the order to the other endpoint family.
        if (isSeckill) {//秒杀
            ApiUtils.getApi().getSubSeckillOrder(Common.getRequestBody(body))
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
        } else {
            // Regular submission goes to getSubSkuOrder and, like the seckill branch, yields a
            // SubOrderBean, so both paths end at the same onResponse.
            ApiUtils.getApi().getSubSkuOrder(Common.getRequestBody(body))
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
}
