/*
 * Requests one page of events for the given id from the API, running the call on the I/O scheduler
 * and delivering the result on the Android main thread. The response or error goes unchanged to
 * the supplied ApiCallBack, and the class keeps no state between calls.
 */
package com.quarador.sznc.ui.exciting_events.mvp.model;

import android.annotation.SuppressLint;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActiveModel implements ActiveListContract.Model {
    /**
     * The Disposable from subscribe is dropped, so the page request cannot be cancelled from here;
     * the annotation hides the lint warning this causes.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getActiveList(String id, int page, int size, final ApiCallBack<ActiveListBean> callBack) {
        ApiUtils.getApi().getActiveList(id, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ActiveListBean>>() {
                               @Override
                               public void accept(ResponseBean<ActiveListBean> bean) {
                                   callBack.onResponse(bean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                callBack.onFailure(throwable);
                            }
                        });
    }
}
