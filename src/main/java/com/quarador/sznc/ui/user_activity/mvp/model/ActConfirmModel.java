/*
 * Sends regAct for one id through the shared API client and passes the outcome to the caller's
 * callback. The whole ResponseBean goes to onResponse without being examined, so checking its
 * status and reading the String payload is up to the callback. Any error the stream emits goes to
 * onFailure.
 */
package com.quarador.sznc.ui.user_activity.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActConfirmContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ActConfirmModel implements ActConfirmContract.Model {
    @Override
    public void regAct(String id, ApiCallBack<String> apiCallBack) {
        // observeOn(mainThread) makes both consumers, and so the callback, run on the Android main
        // thread.
        ApiUtils.getApi()
                .regAct(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> responseBean) throws Exception {
                        apiCallBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }
}
