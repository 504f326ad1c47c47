/*
 * Performs the farm-house list and label requests for FarmHousePresenter through
 * ApiUtils.getApi(), passing each response or error to the supplied ApiCallBack. Requests run on
 * the RxJava IO scheduler and are observed on the Android main thread. Both methods therefore
 * return before any callback fires, and the callbacks run on the main thread.
 */
package com.quarador.sznc.ui.farmhouse.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description：农家乐model
 */
public class FarmHouseModel implements FarmHouseContract.Model {


    @Override
    public void getFarmHouseList(int page, int size, String templateKey01, String templateKey02, String templateKey03, String deviceId, String projectId, String name, String bizInfoTemplateKey, String pageMode, String id, ApiCallBack<FarmHouseListBean> callBack) {
        // All eleven paging and filter arguments are forwarded to the API in the same order. Nine
        // of them are Strings, so swapping two would still compile but would send the wrong
        // values.
        ApiUtils.getApi().getFarmHouseList(page,size,templateKey01,templateKey02,
                templateKey03,deviceId,projectId,name,bizInfoTemplateKey,pageMode,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmHouseListBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmHouseListBean> bean) throws Exception {
                        // A successful response is handed over whole as a ResponseBean.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the stream goes to onFailure(Throwable).
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getFarmHouseLabel(ApiCallBack<EWDWLabelBean> callBack) {
        // The label endpoint takes no arguments and uses the same thread switching as the list
        // request.
        ApiUtils.getApi().getFarmHouseLabel().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<EWDWLabelBean>>() {
                    @Override
                    public void accept(ResponseBean<EWDWLabelBean> bean) throws Exception {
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
