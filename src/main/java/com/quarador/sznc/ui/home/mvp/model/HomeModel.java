/*
 * Fetches each block of home-screen data from the REST API and hands the outcome to a
 * caller-supplied ApiCallBack. Every method has the same shape: call the matching endpoint on
 * ApiUtils.getApi(), run the request on RxJava's IO scheduler, switch back to the Android main
 * thread, then pass the wrapped ResponseBean to callBack.onResponse or any Throwable to
 * callBack.onFailure. The class holds no state, so calls are independent and may overlap in any
 * order. Each method returns at once, and its callback fires later.
 */
package com.quarador.sznc.ui.home.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.ui.home.bean.ListPalmItemBean;
import com.quarador.sznc.ui.home.bean.RlNrBean;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.ui.home.mvp.contract.HomeContract;
import com.quarador.sznc.ui.store.bean.RecommendBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Stateless model side of HomeContract; HomePresenter builds one instance and forwards every
 * request to it.
 */
public class HomeModel implements HomeContract.Model {


    /**
     * Requests the farm travel calendar with no arguments. The callback gets the raw ResponseBean,
     * so checking its status is left to the callback, not done here.
     */
    @Override
    public void getFarmTravelCalendar(final ApiCallBack<List<FarmTravelCalendarBean>> callBack) {
        // subscribeOn moves the network call off the calling thread onto the IO pool. observeOn
        // makes both consumers below run on the main thread, so the callback may touch views
        // directly.
        ApiUtils.getApi().getFarmTravelCalendar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<FarmTravelCalendarBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<FarmTravelCalendarBean>> bean) throws Exception {
                        // The whole ResponseBean goes through unchanged; this layer does no
                        // null-data or status check.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network, parsing and other stream errors arrive here. Without this
                        // second consumer, RxJava 2 would report them as
                        // OnErrorNotImplementedException through its global error handler.
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * Same pattern for the entries of one day. date goes to the endpoint exactly as given, with no
     * format or null check, so a bad date only shows up as a server reply or a failure.
     */
    @Override
    public void getFarmTravelCalendarNR(String date, final ApiCallBack<List<RlNrBean>> callBack) {
        ApiUtils.getApi().getFarmTravelCalendarNR(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<RlNrBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<RlNrBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * Paged request. page and pageSize pass through untouched, so the server decides whether
     * numbering starts at 0 or 1 and how a zero or negative size behaves.
     */
    @Override
    public void getFarmTravelRouteList(int page, int pageSize, final ApiCallBack<FarmTravelRouteListBean> callBack) {
        ApiUtils.getApi().getFarmTravelRouteList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmTravelRouteListBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmTravelRouteListBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * type is forwarded as-is, so the same method serves different banner types.
     */
    @Override
    public void getBanner(int type, final ApiCallBack<List<BannerBean>> callBack) {
        ApiUtils.getApi().getBanner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<BannerBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * The contract method is getJgq, but the API method it calls is spelled getJGQ. Both take no
     * arguments and yield a list of JgqBean.
     */
    @Override
    public void getJgq(final ApiCallBack<List<JgqBean>> callBack) {
        ApiUtils.getApi().getJGQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<JgqBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<JgqBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * Unlike the other paged calls, this one uses getRecommend3 and fixes its third argument to 1,
     * so callers cannot vary that value. RecommendBean comes from the store package.
     */
    @Override
    public void getRecommend(int page, int pageSize, final ApiCallBack<RecommendBean> callBack) {
        ApiUtils.getApi().getRecommend3(page, pageSize,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RecommendBean>>() {
                    @Override
                    public void accept(ResponseBean<RecommendBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * Paged like getFarmTravelRouteList, but the response wraps a single FarmCountryImpressBean
     * rather than a list, so any items are nested inside that bean.
     */
    @Override
    public void getFarmCountryImpress(int page, int pageSize, final ApiCallBack<FarmCountryImpressBean> callBack) {
        ApiUtils.getApi().getFarmCountryImpress(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmCountryImpressBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmCountryImpressBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    /**
     * No arguments and no paging; the whole tourism list comes back in one response.
     */
    @Override
    public void getTourismList(final ApiCallBack<List<TourismListBean>> callBack) {
        ApiUtils.getApi().getTourismList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<TourismListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<TourismListBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getListPalmItem(final ApiCallBack<List<ListPalmItemBean>> callBack) {
        ApiUtils.getApi().getListPalmItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ListPalmItemBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ListPalmItemBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }
}
