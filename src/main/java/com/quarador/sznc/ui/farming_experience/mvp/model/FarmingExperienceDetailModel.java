/*
 * Runs the two detail-screen requests through the shared API client. Each call is subscribed on
 * the RxJava io scheduler and observed on the Android main thread, so the ApiCallBack runs on the
 * UI thread and may touch views. The raw ResponseBean goes to onResponse and any thrown error goes
 * to onFailure; this class inspects neither.
 */
package com.quarador.sznc.ui.farming_experience.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceDetailBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceDetailContract;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FarmingExperienceDetailModel implements FarmingExperienceDetailContract.Model {
    @Override
    public void getFarmingExperienceDetail(String id, final ApiCallBack<FarmingExperienceDetailBean> callBack) {
        // subscribeOn moves the network call off the main thread, and observeOn brings both the
        // value and the error back onto it before either consumer runs.
        ApiUtils.getApi().getFarmingExperienceDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmingExperienceDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmingExperienceDetailBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String deviceSerial, ApiCallBack<BaseMonitorVideoUrlBean> callBack) {
        // The stream protocol is fixed to "rtsp" here, so callers supply only the device serial.
        ApiUtils.getApi().queryBaseMonitorVideoUrl(deviceSerial, "rtsp")
                .subscribeOn(Schedulers.io())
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
