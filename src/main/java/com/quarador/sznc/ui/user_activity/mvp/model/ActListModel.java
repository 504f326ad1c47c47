/*
 * Requests one page of the activity list and passes the outcome to the caller's ApiCallBack. All
 * eight arguments, page and perPage as ints and the rest as strings, go to the API call in the
 * same order. The whole ResponseBean wrapping an ActListBean goes to onResponse; a stream error
 * goes to onFailure.
 */
package com.quarador.sznc.ui.user_activity.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActListModel implements ActListContract.Model {
    @Override
    public void getUserActList(int page, int  perPage, String status, String lat, String lng, String sort, String category, String pre_info, ApiCallBack<ActListBean> apiCallBack) {
        // The request is subscribed on the I/O scheduler and its result observed on the Android
        // main thread, so neither callback runs on the network thread.
        ApiUtils.getApi()
                .getUserActList(page, perPage, status, lat, lng, sort, category, pre_info)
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
