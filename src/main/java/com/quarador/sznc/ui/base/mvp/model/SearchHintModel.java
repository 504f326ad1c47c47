/*
 * Looks up search hints for a key through the API and passes the ResponseBean or the Throwable to
 * the caller's ApiCallBack. The call is subscribed on the IO scheduler, and its result is observed
 * on the Android main thread.
 */
package com.quarador.sznc.ui.base.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchHintModel implements SearchHintContract.Model {
    @Override
    public void getSearchHint(String key, final ApiCallBack<SearchHintBean> callback) {
        // The key goes to the API call unchanged; an empty or null key is not filtered out here.
        ApiUtils.getApi().getSearchHint(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SearchHintBean>>() {
                    @Override
                    public void accept(ResponseBean<SearchHintBean> response) throws Exception {
                        callback.onResponse(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callback.onFailure(e);
                    }
                });
    }
}
