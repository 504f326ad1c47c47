/*
 * Fetches a package's detail and a monitor's video address from the API, each on the io scheduler,
 * with the answer delivered on the Android main thread. The model keeps no state; each call builds
 * its own stream and passes the whole ResponseBean to onResponse, or the Throwable to onFailure.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EWDWDetailContract;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EWDWDetailModel implements EWDWDetailContract.Model {
    @Override
    public void getEWDWDetail(String id, final ApiCallBack<EWDWDetailBean> callBack) {
        // subscribeOn puts the request on a background io thread, and observeOn moves the result
        // to the main thread, so the callbacks may touch views directly.
        ApiUtils.getApi().getEWDWDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<EWDWDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<EWDWDetailBean> bean) throws Exception {
                        // The whole ResponseBean is passed on, not only its data.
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
    public void queryBaseMonitorVideoUrl(String deviceSerial, final ApiCallBack<BaseMonitorVideoUrlBean> callBack) {
        // The second argument is always the literal "rtsp", so callers cannot ask for another
        // value.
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
                        // A network or parse error arrives here in place of a response.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
