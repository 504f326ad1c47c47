/*
 * Sends the phone-change requests through the shared API client: one asks for a verification code
 * for a number, the other submits the number with that code. Both build the same RxJava chain and
 * hand the outcome to the caller's ApiCallBack. The model keeps no state between the two calls, so
 * their order is left to the caller.
 */
package com.quarador.sznc.ui.my.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.my.mvp.contract.ChangePhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneModel implements ChangePhoneContract.Model {
    @Override
    public void getChangePhoneYZM(String phone, final ApiCallBack<String> callBack) {
        // The request runs on the IO scheduler and both callbacks run on the Android main thread,
        // so the callback may touch views directly.
        ApiUtils.getApi().getChangePhoneYZM(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // The ResponseBean is passed on unread; whatever it says about success is
                        // for the callback to judge.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the stream lands here, including an exception thrown by
                        // callBack.onResponse above, which RxJava routes to this error consumer.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void doChangePhone(String phone, String verifyCode, final ApiCallBack<String> callBack) {
        // Same chain as getChangePhoneYZM, with the verification code sent alongside the number.
        ApiUtils.getApi().doChangePhone(phone, verifyCode)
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
