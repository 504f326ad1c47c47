/*
 * Fetches the farm travel list for a tabType and type and hands the result to an ApiCallBack: a
 * completed response goes whole to onResponse, and any thrown error goes to onFailure.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.FarmTravelListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FarmTravelListModel implements FarmTravelListContract.Model {
    @Override
    public void getTravelList(String tabType, String type, ApiCallBack<TravelListBean> callBack) {
        // The request runs on the RxJava io scheduler and its result is observed on the Android
        // main thread, so the callback may update views directly but must not block.
        ApiUtils.getApi().getFarmTravelList(tabType, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<TravelListBean>>() {
                    @Override
                    public void accept(ResponseBean<TravelListBean> data) throws Exception {
                        callBack.onResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
