/*
 * Fetches one page of farm-country impressions for an area and hands the result to a callback. The
 * request runs on an RxJava IO thread, and the outcome returns on the Android main thread as
 * either the whole ResponseBean or the thrown error.
 */
package com.quarador.sznc.ui.Impression.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressionContract;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ImpressionModel implements ImpressionContract.Model {
    @Override
    public void getFarmCountryImpress(String areaId, int page, int pageSize, final ApiCallBack<FarmCountryImpressBean> callBack) {
        // areaId, page and pageSize go to the API call as given. The model neither validates nor
        // remembers them, so paging state lives with the caller.
        ApiUtils.getApi().getFarmImpressList(areaId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmCountryImpressBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmCountryImpressBean> responseBean) throws Exception {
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
