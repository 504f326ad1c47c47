/*
 * Sends the two profile edits, a new avatar URL or a new nickname, to the server through the
 * shared API client. Each method builds one RxJava chain that runs the request off the main thread
 * and reports to the caller's ApiCallBack on the main thread. Nothing is cached, so the model
 * holds no state.
 */
package com.quarador.sznc.ui.my.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.my.mvp.contract.PersonInfoChangeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PersonInfoChangeModel implements PersonInfoChangeContract.Model {
    @Override
    public void setAvatar(String avatarUrl, final ApiCallBack<String> callBack) {
        // subscribeOn puts the call on an IO thread; observeOn brings both results back to the
        // main thread for the view.
        ApiUtils.getApi().setAvatar(avatarUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // The reply is forwarded without checking its contents.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, or thrown by onResponse, arrive here.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void saveNickName(String nickName, final ApiCallBack<String> callBack) {
        // Same threading and callback routing as setAvatar.
        ApiUtils.getApi().saveNickName(nickName)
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
