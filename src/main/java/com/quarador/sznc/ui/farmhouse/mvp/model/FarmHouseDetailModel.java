/*
 * Performs the two detail-screen requests through the API object from ApiUtils.getApi() and passes
 * each outcome to the caller's ApiCallBack. Each method builds an RxJava chain that runs the
 * request on the IO scheduler and delivers the result on the Android main thread. The method
 * returns immediately, so the callback fires later. Both methods follow the same pattern; only the
 * endpoint and arguments differ.
 */
package com.quarador.sznc.ui.farmhouse.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseDetailBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseDetailContract;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description：农家乐详情model
 */
public class FarmHouseDetailModel implements FarmHouseDetailContract.Model {


    @Override
    public void getFarmHouseDetail(String id, String pageMode, String bizInfoTemplateKey, ApiCallBack<FarmHouseDetailBean> callBack) {
        // subscribeOn moves the network work off the calling thread. observeOn makes both
        // consumers below run on the main thread, where the presenter calls into the view.
        ApiUtils.getApi().getFarmHouseDetail(id,pageMode,bizInfoTemplateKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmHouseDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmHouseDetailBean> bean) throws Exception {
                        // The whole ResponseBean wrapper, not just its payload, goes to the
                        // callback.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error emitted by the request stream arrives here as a Throwable and
                        // goes to the callback's failure path.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String id, ApiCallBack<BaseMonitorVideoUrlBean> callBack) {
        // The second argument is fixed to the string "rtsp"; callers supply only the id.
        ApiUtils.getApi().queryBaseMonitorVideoUrl(id,"rtsp").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<BaseMonitorVideoUrlBean>>() {
                    @Override
                    public void accept(ResponseBean<BaseMonitorVideoUrlBean> bean) throws Exception {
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
