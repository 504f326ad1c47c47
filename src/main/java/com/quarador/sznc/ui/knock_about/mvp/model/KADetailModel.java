/*
 * Fetches one detail record by id from the API and hands the outcome to the caller's ApiCallBack.
 */
package com.quarador.sznc.ui.knock_about.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KADetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KADetailModel implements KADetailContract.Model {
    @Override
    public void getXZDetail(String id, ApiCallBack<XZDeatilBean> callBack) {
        // The request runs on the RxJava io scheduler and its result arrives on the Android main
        // thread, so callback code may touch views. The whole ResponseBean is passed on unchanged,
        // leaving any check of its contents to the callback.
        ApiUtils.getApi().getXZDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<XZDeatilBean>>() {
                    @Override
                    public void accept(ResponseBean<XZDeatilBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors land here; without this second consumer, RxJava
                        // would send them to its global error handler instead.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
