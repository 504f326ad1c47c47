/*
 * Fetches one event's detail, a list of banner events and a paged set of related items from the
 * app's API, all with the same RxJava pattern. Each method starts its request on the I/O
 * scheduler, switches to the Android main thread for the result, and hands the raw ResponseBean or
 * Throwable to the caller's ApiCallBack. The class holds no state, so calls can come in any order
 * and can overlap.
 */
package com.quarador.sznc.ui.exciting_events.mvp.model;

import android.annotation.SuppressLint;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveDetailContract;
import com.quarador.sznc.ui.store.bean.PLBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActiveDetailModel implements ActiveDetailContract.Model {
    /**
     * subscribe returns a Disposable that is not kept, so the request runs to completion whatever
     * the caller does. The annotation silences the lint check about that ignored result.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getActiveDetail(String id, final ApiCallBack<ActiveDetailBean> callBack) {
        // The network call runs on the I/O pool, and observeOn moves delivery to the main thread
        // so the callback can touch views directly.
        ApiUtils.getApi().getActiveDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ActiveDetailBean>>() {
                               @Override
                               public void accept(ResponseBean<ActiveDetailBean> bean) {
                                   // The whole ResponseBean is passed on unchanged; reading its
                                   // status and payload is left to ApiCallBack.
                                   callBack.onResponse(bean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Network and parsing errors arrive here as a Throwable and are
                                // forwarded as is.
                                callBack.onFailure(throwable);
                            }
                        });

    }
    @SuppressLint("CheckResult")
    @Override
    public void getBannerMore(final ApiCallBack<List<ActiveDetailBean>> callBack) {
        ApiUtils.getApi().getBannerMore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ActiveDetailBean>>>() {
                               @Override
                               public void accept(ResponseBean<List<ActiveDetailBean>> bean) {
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
    @SuppressLint("CheckResult")
    @Override
    public void getRelation(String id, String type,int  page, int size, final ApiCallBack<PLBean> callBack) {
        // page and size go to the API untouched, so the caller decides how pages are numbered.
        ApiUtils.getApi().getRelation(id, type, page ,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PLBean>>() {
                               @Override
                               public void accept(ResponseBean<PLBean> bean) {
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
