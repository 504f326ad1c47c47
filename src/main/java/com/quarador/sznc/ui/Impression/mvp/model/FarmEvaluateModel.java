/*
 * Sends a farm evaluation, given as a JSON string, to the server and hands the outcome to a
 * callback. The request runs on an RxJava IO thread, and the response or any error comes back on
 * the Android main thread, so the callback may update the UI directly.
 */
package com.quarador.sznc.ui.Impression.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.Impression.mvp.contract.FarmEvaluateContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FarmEvaluateModel implements FarmEvaluateContract.Model {

    @Override
    public void sendFarmEvaluate(String json, final ApiCallBack<String> callBack) {
        // The JSON text is wrapped into a request body by Common.getRequestBody before the API
        // call, and the string is not parsed or checked here.
        ApiUtils.getApi().setfarmEvaluate(Common.getRequestBody(json))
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
