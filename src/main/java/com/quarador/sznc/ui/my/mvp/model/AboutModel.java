/*
 * Fetches platform information and the current version record from the API, each as a separate
 * request. Both methods build the same RxJava chain: the request is subscribed on the IO scheduler
 * and its result is observed on the Android main thread. The whole ResponseBean, or the Throwable,
 * goes to the caller's ApiCallBack without inspection. The class keeps no state, so the methods
 * may be called in any order or repeatedly, each call starting its own request.
 */
package com.quarador.sznc.ui.my.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.mvp.contract.AboutContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutModel implements AboutContract.Model {

    @Override
    public void getPlateformInfo(final ApiCallBack<PlateformInfoBean> callBack) {
        ApiUtils.getApi().getPlateformInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PlateformInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<PlateformInfoBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getCurrVersion(final ApiCallBack<VersionBean> callBack) {
        // The argument is always the literal "1", so callers of this method cannot send any other
        // value.
        ApiUtils.getApi().getCurrVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<VersionBean>>() {
                    @Override
                    public void accept(ResponseBean<VersionBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }
}
