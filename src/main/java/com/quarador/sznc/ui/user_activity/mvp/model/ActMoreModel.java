/*
 * Although its method is named getUserActList, this model calls the API's getMoreAct with the user
 * id, latitude, longitude and otherInfoSwitch in that order. The whole ResponseBean wrapping an
 * ActListBean goes to the callback's onResponse, and any stream error goes to onFailure.
 */
package com.quarador.sznc.ui.user_activity.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActMoreContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActMoreModel implements ActMoreContract.Model {
    @Override
    public void getUserActList(String userId, String latitude, String longitude, String otherInfoSwitch, ApiCallBack<ActListBean> apiCallBack) {
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) brings
        // both outcomes back to it for the callback.
        ApiUtils.getApi()
                .getMoreAct(userId, latitude, longitude, otherInfoSwitch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ActListBean>>() {
                    @Override
                    public void accept(ResponseBean<ActListBean> responseBean) throws Exception {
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
