/*
 * Posts a new event, with its title, text and image URL, to the API on the I/O scheduler and
 * reports back on the Android main thread. Only a String payload is expected, and the full
 * ResponseBean or the Throwable goes straight to the caller's ApiCallBack.
 */
package com.quarador.sznc.ui.exciting_events.mvp.model;

import android.annotation.SuppressLint;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.AddActiveContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布活动
 */
public class AddActiveModel implements AddActiveContract.Model {
    @SuppressLint("CheckResult")
    @Override
    public void setActive(String title, String text, String imgUrl, final ApiCallBack<String> callBack) {
        // The three values are sent as given; no check for an empty or null title, text or image
        // URL happens here.
        ApiUtils.getApi().setActive(title,text,imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                               @Override
                               public void accept(ResponseBean<String> bean) {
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
