/*
 * Both methods build the same RxJava chain. Each passes the whole ResponseBean to
 * callBack.onResponse and any Throwable to callBack.onFailure, without looking at the reply. The
 * two calls share no state, and nothing here forces them to be called in a particular order.
 */
package com.quarador.sznc.ui.cancel_account.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.cancel_account.mvp.contract.CancelAccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the cancel-code request and the cancel request on io; both answers come back on the main
 * thread through ApiCallBack.
 */
public class CancelAccountModel implements CancelAccountContract.Model {
    @Override
    public void doCancel(String yzm, final ApiCallBack<String> callBack) {
        // yzm is sent unchanged, with no empty or null check first.
        ApiUtils.getApi().doCancel(yzm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    // Runs on the main thread because of observeOn, so the callback may update
                    // views directly.
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request, such as a broken connection, arrives here instead of
                        // at onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getCancelYZM(final ApiCallBack<String> callBack) {
        // Takes no input and uses the same thread hand-off as doCancel.
        ApiUtils.getApi().getCancelYZM()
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
}
