/*
 * Fetches a user's route list from the shared API service and hands the outcome to the caller's
 * ApiCallBack. The request runs on an RxJava IO thread, and results come back on the Android main
 * thread, so the callback can update the UI directly.
 */
package com.quarador.sznc.ui.route.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.route.bean.MyRouteBean;
import com.quarador.sznc.ui.route.mvp.contract.MyRouteContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyRouteModel implements MyRouteContract.Model {

    @Override
    public void getMyRoute(String userId, ApiCallBack<List<MyRouteBean>> callBack) {
        ApiUtils.getApi().getMyRoute(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<MyRouteBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<MyRouteBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    // This second consumer stops RxJava from raising
                    // OnErrorNotImplementedException when a request fails. Network and parsing
                    // failures go to callBack.onFailure instead.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
