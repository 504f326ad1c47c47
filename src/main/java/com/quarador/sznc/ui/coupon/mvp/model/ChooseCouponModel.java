/*
 * Runs the two network calls of the coupon-choosing screen through RxJava and hands each result to
 * the caller's ApiCallBack. Both calls subscribe on the io scheduler and observe on the Android
 * main thread, so the request runs off the UI thread and the callback runs on it, where views can
 * be updated. A successful emission goes to callback.onResponse with the whole ResponseBean, and
 * any error goes to callback.onFailure with the Throwable.
 */
package com.quarador.sznc.ui.coupon.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.ChooseCouponContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChooseCouponModel implements ChooseCouponContract.Model{

    @Override
    public void getChooseCouponList(String params, final ApiCallBack<List<ChooseCouponListBean>> callback) {
        // The params string is wrapped by Common.getRequestBody before it is sent, unlike doCoupon
        // below, which passes the string as is.
        ApiUtils.getApi().getChooseCouponList(Common.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ChooseCouponListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ChooseCouponListBean>> bean) throws Exception {
                        // The ResponseBean is passed on unopened, and this class never reads its
                        // contents.
                        callback.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here as a Throwable. Without this
                        // second Consumer, RxJava would send them to its global error handler
                        // instead.
                        callback.onFailure(throwable);
                    }
                });
    }

    @Override
    public void doCoupon(String params, final ApiCallBack<ReceiveCouponBean> callback) {
        ApiUtils.getApi().doCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ReceiveCouponBean>>() {
                    @Override
                    public void accept(ResponseBean<ReceiveCouponBean> bean) throws Exception {
                        callback.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(throwable);
                    }
                });
    }
}
