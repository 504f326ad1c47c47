/*
 * Runs the three search-screen requests through ApiUtils.getApi(): the history list, clearing the
 * history, and the product types. Each method follows the same path. The call runs on the RxJava
 * io scheduler, the result moves to the Android main thread, and the callback gets either the full
 * ResponseBean or the Throwable.
 */
package com.quarador.sznc.ui.search.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.search.bean.HistoryListBean;
import com.quarador.sznc.ui.search.bean.ProductTypeBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchModel implements SearchContract.Model {

    @Override
    public void getHistoryList(final ApiCallBack<List<HistoryListBean>> callBack) {
        // Subscribing is what starts the request. subscribeOn keeps the network work off the main
        // thread, and observeOn makes both consumers run on it, so the callback can touch views.
        ApiUtils.getApi().getHistoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<HistoryListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<HistoryListBean>> bean) throws Exception {
                        // The whole ResponseBean is passed on unchecked, and any status inside it
                        // is left for the callback to read.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or the stream arrive here; without this
                        // consumer, RxJava would send them to its global error handler.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void deleteHistory(final ApiCallBack<String> callBack) {
        // Takes no arguments: the request names no single history entry, and the String payload
        // goes back to the callback as it arrives.
        ApiUtils.getApi().deleteHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getProductType(final ApiCallBack<List<ProductTypeBean>> callBack) {
        ApiUtils.getApi().getProductType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ProductTypeBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ProductTypeBean>> bean) throws Exception {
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
