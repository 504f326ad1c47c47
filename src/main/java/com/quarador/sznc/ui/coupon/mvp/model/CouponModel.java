/*
 * Runs the coupon-list and coupon-action requests through RxJava and reports each result to the
 * caller's ApiCallBack. Work is subscribed on the io scheduler and observed on the Android main
 * thread, so callbacks can touch views directly. A response goes to onResponse as the whole
 * ResponseBean, and an error goes to onFailure as a Throwable.
 */
package com.quarador.sznc.ui.coupon.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon.mvp.contract.CouponContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CouponModel implements CouponContract.Model{

    @Override
    public void getCouponList(int currentPage, final ApiCallBack<CouponListBean> callback) {
        // The second argument is always 10, so callers choose only the page number, and changing
        // the page size means changing this literal.
        ApiUtils.getApi().getCouponList(currentPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<CouponListBean>>() {
                    @Override
                    public void accept(ResponseBean<CouponListBean> bean) throws Exception {
                        // The bean goes on without any check of its contents here.
                        callback.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(throwable);
                    }
                });
    }

    @Override
    public void doCoupon(String params, final ApiCallBack<ReceiveCouponBean> callback) {
        // The params string goes to the API unwrapped, as in ChooseCouponModel.doCoupon.
        ApiUtils.getApi().doCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ReceiveCouponBean>>() {
                    @Override
                    public void accept(ResponseBean<ReceiveCouponBean> bean) throws Exception {
                        callback.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Without this error Consumer, a failed request would reach RxJava's global
                    // error handler instead of the presenter.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure(throwable);
                    }
                });
    }
}
