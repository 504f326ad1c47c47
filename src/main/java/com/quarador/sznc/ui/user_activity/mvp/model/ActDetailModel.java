/*
 * Fetches one activity's details for a user, a position and an otherInfoSwitch value, then passes
 * the outcome to the caller's ApiCallBack. The five strings go to the API call unchanged and in
 * the same order. On success the whole ResponseBean, whose payload is an ActListBean.ActBean, goes
 * to onResponse; a stream error goes to onFailure.
 */
package com.quarador.sznc.ui.user_activity.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActDetailModel implements ActDetailContract.Model {
    @Override
    public void getUserActDetail(String userId, String id, String latitude, String longitude, String otherInfoSwitch, ApiCallBack<ActListBean.ActBean> apiCallBack) {
        // subscribeOn(io) starts the request on RxJava's I/O pool, and observeOn(mainThread)
        // delivers the result on the Android main thread, so the callback may update views
        // directly.
        ApiUtils.getApi()
                .getUserActDetail(userId, id, latitude, longitude, otherInfoSwitch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ActListBean.ActBean>>() {
                    @Override
                    public void accept(ResponseBean<ActListBean.ActBean> responseBean) throws Exception {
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
