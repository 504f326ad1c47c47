/*
 * Loads the list of UHJgqBean entries for one user id and passes the outcome to the caller's
 * ApiCallBack. On success the whole ResponseBean, whose payload is the list, goes to onResponse
 * unexamined; a stream error goes to onFailure.
 */
package com.quarador.sznc.ui.user_activity.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.UserHomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserHomeModel implements UserHomeContract.Model {
    @Override
    public void getUserActCat(String userId, ApiCallBack<List<UHJgqBean>> apiCallBack) {
        // The request runs on RxJava's I/O scheduler, and the result is observed on the Android
        // main thread, where the callback is invoked.
        ApiUtils.getApi()
                .getUserActCat(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<UHJgqBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<UHJgqBean>> responseBean) throws Exception {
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
