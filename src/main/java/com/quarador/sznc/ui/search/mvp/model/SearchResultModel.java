/*
 * Fetches one page of search results for a category and position. The request runs on the io
 * scheduler, and the ResponseBean or the error goes to the callback on the main thread.
 */
package com.quarador.sznc.ui.search.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchResultModel implements SearchResultContract.Model {
    @Override
    public void getSearchResult(String cate, int current, String longitude, String latitude,
                                final ApiCallBack<SearchListBean> callBack) {
        // current is passed through as the page number, followed by the fixed 10; the position
        // stays a string, exactly as the caller formatted it.
        ApiUtils.getApi().getSearchResult(cate, current, 10, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SearchListBean>>() {
                    @Override
                    public void accept(ResponseBean<SearchListBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
