/*
 * Fetches the QiNiu token bean from the API and hands the raw ResponseBean or the Throwable to the
 * caller's ApiCallBack. The request runs on RxJava's IO scheduler, and both outcomes are delivered
 * on the Android main thread, so callbacks may touch views directly.
 */
package com.quarador.sznc.ui.base.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.mvp.contract.QiNiuTokenContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QiNiuTokenModel implements QiNiuTokenContract.Model {
    @Override
    public void getQiniuData(final ApiCallBack<QiNiuBean> callback) {
        ApiUtils.getApi().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<QiNiuBean>>() {
                    @Override
                    public void accept(ResponseBean<QiNiuBean> response) throws Exception {
                        callback.onResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    // Without this error consumer, RxJava would send a failed request to its
                    // global error handler instead of to the callback.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callback.onFailure(e);
                    }
                });
    }
}
