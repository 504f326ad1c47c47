/*
 * Fetches one page of records from the remote API, always requesting 10 records per page, and
 * passes the outcome to the caller's ApiCallBack.
 */
package com.quarador.sznc.ui.rural_assistance.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.ui.rural_assistance.mvp.contract.RuralAssistanceContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RuralAssistantModel implements RuralAssistanceContract.Model {
    @Override
    public void getRuralAssistanceList(int page, ApiCallBack<RuralAssistantBean> callBack) {
        // The request runs on the RxJava io scheduler, and its result is delivered on the Android
        // main thread so callbacks can update views directly. The whole ResponseBean goes to
        // onResponse, and any error goes to onFailure as a Throwable.
        ApiUtils.getApi()
                .getRuralAssistanceList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RuralAssistantBean>>() {
                    @Override
                    public void accept(ResponseBean<RuralAssistantBean> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
