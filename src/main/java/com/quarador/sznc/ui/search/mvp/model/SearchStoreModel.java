/*
 * Fetches one page of list data from one of four endpoints, chosen by the category string. Each
 * endpoint gets the same arguments and the same threading: request on the io scheduler, callback
 * on the main thread. The caller's page goes in as current, followed by a fixed 10 and the
 * longitude and latitude strings. SearchSortFragment's end-of-list check compares record counts
 * against the same 10.
 */
package com.quarador.sznc.ui.search.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchStoreContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchStoreModel implements SearchStoreContract.Model {

    @Override
    public void getSearchList(String cate, int current, String longitude, String latitude, final ApiCallBack<SearchListBean> callBack) {
        // cate must be one of "1" to "4". Any other value matches no case, so no request is made
        // and the callback is never called; a null cate throws a NullPointerException from the
        // switch.
        switch (cate) {
            case "1":
                // Case "1" goes to getNativePage; subscribing starts the request, and the result
                // reaches onResponse unchanged.
                ApiUtils.getApi().getNativePage(current, 10, longitude, latitude)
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
                                // Network and stream errors both reach the callback here rather
                                // than RxJava's global error handler.
                                callBack.onFailure(throwable);
                            }
                        });
                // Each case ends in break; without it, a "1" would fall through and also fire the
                // next case's request, calling the callback twice.
                break;
            case "2":
                // Case "2" uses getGoodsPage with the same arguments.
                ApiUtils.getApi().getGoodsPage(current, 10, longitude, latitude)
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
                break;
            case "3":
                // Case "3" uses getHomePage with the same arguments.
                ApiUtils.getApi().getHomePage(current, 10, longitude, latitude)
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
                break;
            case "4":
                // Case "4" uses getFarmingPage; the four branches differ only in this API method.
                ApiUtils.getApi().getFarmingPage(current, 10, longitude, latitude)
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
                break;
        }
    }
}
