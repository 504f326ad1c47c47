/*
 * Sends feedback text to the server through the app's API and hands the result to the given
 * ApiCallBack.
 */
package com.quarador.sznc.ui.feedback.mvp.model;

import androidx.annotation.NonNull;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.feedback.mvp.contract.FeedBackContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public void addFeedback(String content, @NonNull final ApiCallBack<String> callBack) {

        // The content is wrapped by Common.getRequestBody before the call. The request runs on the
        // RxJava io scheduler and its result is observed on the Android main thread, so callBack
        // runs on the UI thread.
        ApiUtils.getApi()
                .addFeedback(Common.getRequestBody(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                               @Override
                               public void accept(ResponseBean<String> responseBean) throws Exception {
                                   callBack.onResponse(responseBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   callBack.onFailure(throwable);
                               }
                           }

                );

    }
}
