/*
 * Implements the digital-farm data requests by building an RxJava call from ApiUtils.getApi() for
 * each of four endpoints, running it on the io scheduler and delivering results on the Android
 * main thread. Each method forwards its string arguments unchanged. It passes the whole
 * ResponseBean to the caller's onResponse and any stream error to onFailure, so checking and
 * unwrapping the response is left to the ApiCallBack. The class holds no state, so calls may be
 * made in any order.
 */
package com.quarador.sznc.ui.travel_map.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.travel_map.bean.FarmInfoBean;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;
import com.quarador.sznc.ui.travel_map.mvp.contract.DigitalFarmContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 数字农业
 */
public class DigitalFarmModel implements DigitalFarmContract.Model {


    @Override
    public void getCategoryGroup(ApiCallBack<List<FarmListBean>> baseObjectCallBack) {
        // subscribeOn moves the request onto the io pool so the main thread is not blocked.
        // observeOn then switches back, so both callbacks can touch views directly.
        ApiUtils.getApi().getCategoryGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<FarmListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<FarmListBean>> bean) throws Exception {
                        // The whole wrapper is passed on rather than only its payload, so the
                        // callback decides how to treat the response as a whole.
                        baseObjectCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives network and parsing errors. With RxJava 2 lambda subscribers,
                        // an exception thrown inside onResponse is also routed here, so onFailure
                        // can run after an onResponse that already started.
                        baseObjectCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getCategoryInfo(String categoryId, String areaId, ApiCallBack<List<FarmMarkerBean>> baseObjectCallBack) {
        // categoryId and areaId go to the API in that order. No null or empty check is made, so
        // the strings the caller gives are sent as they are.
        ApiUtils.getApi().getCategoryInfo(categoryId, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<FarmMarkerBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<FarmMarkerBean>> bean) throws Exception {
                        baseObjectCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseObjectCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getFarmInfo(String id, String categoryId, String lat, String lng, ApiCallBack<FarmInfoBean> baseObjectCallBack) {
        // Coordinates stay strings here, and the model does no parsing or range check on lat and
        // lng.
        ApiUtils.getApi().getFarmInfo(id, categoryId, lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmInfoBean> bean) throws Exception {
                        baseObjectCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseObjectCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getFarmList(String keyword, String page, String size, String sort, ApiCallBack<List<FarmMarkerBean>> baseObjectCallBack) {
        // Paging values are strings, and the model neither computes nor checks page or size. A
        // caller fetching the next page must advance page itself, for example from "1" to "2".
        ApiUtils.getApi().getFarmList(keyword, page, size, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<FarmMarkerBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<FarmMarkerBean>> bean) throws Exception {
                        baseObjectCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseObjectCallBack.onFailure(throwable);
                    }
                });
    }
}
