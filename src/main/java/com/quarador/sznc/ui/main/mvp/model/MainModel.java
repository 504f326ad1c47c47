/*
 * Fetches the current version record from the API and hands the outcome to the caller's
 * ApiCallBack. The request runs on an IO thread, and both the response and any error are delivered
 * on the Android main thread, so the callback may update views directly.
 */
package com.quarador.sznc.ui.main.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.main.mvp.contract.MainContract;
import com.quarador.sznc.ui.my.bean.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainModel implements MainContract.Model {

    @Override
    public void getCurrVersion(final ApiCallBack<VersionBean> callBack) {
        // The request always passes the fixed argument "1". Subscribing is what starts it, and the
        // two consumers below split the response path from the error path.
        ApiUtils.getApi()
                .getCurrVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<VersionBean>>() {
                               @Override
                               public void accept(ResponseBean<VersionBean> observable) throws Exception {
                                   // The whole ResponseBean is passed on unchanged, so the
                                   // callback sees the response wrapper as well as its
                                   // VersionBean.
                                   callBack.onResponse(observable);
                               }
                           },
                        new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parsing errors arrive here as a Throwable and are
                                // forwarded as they are.
                                callBack.onFailure(throwable);
                            }
                        });
    }
}
