/*
 * Fetches one page of the MyCoupon list through RxJava and passes the result to the caller's
 * ApiCallBack. The request runs on the io scheduler and the callback runs on the Android main
 * thread.
 */
package com.quarador.sznc.ui.coupon.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;
import com.quarador.sznc.ui.coupon.mvp.contract.MyCouponContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCouponModel implements MyCouponContract.Model{

    @Override
    public void getMyCouponList(int currentPage, final ApiCallBack<MyCouponListBean> callback) {
        // The page size is fixed at 10 on every call, and only currentPage varies.
        ApiUtils.getApi().getMyCouponList(currentPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<MyCouponListBean>>() {
                    @Override
                    public void accept(ResponseBean<MyCouponListBean> bean) throws Exception {
                        callback.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the callback as a Throwable instead of going to RxJava's
                        // global handler.
                        callback.onFailure(throwable);
                    }
                });
    }

}
