/*
 * Requests share information for an id and a type from the API and forwards the ResponseBean or
 * the Throwable to the caller's ApiCallBack. The network work is subscribed on the IO scheduler,
 * and both consumers run on the Android main thread.
 */
package com.quarador.sznc.ui.base.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareModel implements ShareContract.Model {
    @Override
    public void getShareInfo(String id,String type, final ApiCallBack<ShareInfoBean> callback) {
        ApiUtils.getApi().getShareInfo(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ShareInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<ShareInfoBean> response) throws Exception {
                        callback.onResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    // The Throwable is passed on untouched; the presenters that use these models
                    // override onFailure with a String message instead.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callback.onFailure(e);
                    }
                });
    }
}
