/*
 * Loads one page of search results for one of three tabs, using tabType to choose which API
 * endpoint to call and passing along the paging values, search text and classify id. The text tab
 * code is first mapped to an index, and the index then selects the request. Every request runs on
 * the io scheduler, is observed on the Android main thread, and has its response or error
 * forwarded unchanged to the ApiCallBack.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TListPageContract;
import com.quarador.sznc.ui.search.bean.SearchListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TListPageModel implements TListPageContract.Model {
    @Override
    public void getTravelPage(String tabType, int current, int size, String searchVal, String classifyId, ApiCallBack<SearchListBean> callBack) {
        // Starts at -1 so that any tabType other than "1", "2" or "3" matches no case below: "4",
        // for example, leaves value at -1, so no request is made and neither callback method is
        // called.
        int value = -1;
        // A switch on a String calls hashCode on it, so a null tabType throws NullPointerException
        // before any request is made.
        switch (tabType) {
            case "1":
                value = 0;
                break;
            case "2":
                value = 1;
                break;
            case "3":
                value = 2;
                break;
        }
        switch (value) {
            case 0:
                //自然景区
                ApiUtils.getApi().getSceneryPage(current, size, searchVal, classifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBean<SearchListBean>>() {
                    @Override
                    public void accept(ResponseBean<SearchListBean> data) throws Exception {
                        callBack.onResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
                break;
            // Unlike the scenery call, the goods and activity requests take classifyId before
            // searchVal, so swapping these arguments would send the search text as the classify
            // filter.
            case 1:
                //农家臻选
                ApiUtils.getApi().getGoodsPage(current, size, classifyId, searchVal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBean<SearchListBean>>() {
                    @Override
                    public void accept(ResponseBean<SearchListBean> data) throws Exception {
                        callBack.onResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
                break;
            case 2:
                //农家活动
                ApiUtils.getApi().getHomePage(current,size,classifyId,searchVal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBean<SearchListBean>>() {
                    @Override
                    public void accept(ResponseBean<SearchListBean> data) throws Exception {
                        callBack.onResponse(data);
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
