/*
 * Loads one page of the list for a type and a search key. It requests on the io scheduler, answers
 * on the main thread, and passes the raw response to the callback.
 */
package com.quarador.sznc.ui.knock_about.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAFragmentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KAFragmentModel implements KAFragmentContract.Model {
    @Override
    public void getXZFarmLdleTransInfoPage(String type, int curPage, String searchKey, ApiCallBack<XZFarmLdleTransInfoPageBean> callBack) {
        // The caller picks only which page to load; the page size is fixed at 10 here, so changing
        // it changes every screen that uses this model.
        ApiUtils.getApi().getXZFarmLdleTransInfoPage(type, curPage, 10, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<XZFarmLdleTransInfoPageBean>>() {
                    @Override
                    public void accept(ResponseBean<XZFarmLdleTransInfoPageBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures arrive as a Throwable through onFailure, separately from any
                        // ResponseBean delivered to onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
