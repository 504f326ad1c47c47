/*
 * Implements the travel-map data requests. Each method gets a call from ApiUtils.getApi(),
 * subscribes on the io scheduler and observes on the Android main thread. It then forwards the
 * whole ResponseBean to onResponse, or any error to onFailure, of the caller's ApiCallBack.
 * Arguments are strings passed straight through. No method keeps state or the Disposable that
 * subscribe returns, so nothing in this class can cancel a request once it has started.
 */
package com.quarador.sznc.ui.travel_map.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.bean.RouteLineBean;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;
import com.quarador.sznc.ui.travel_map.mvp.contract.TravelMapContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 智慧旅游
 */
public class TravelMapModel implements TravelMapContract.Model {


    @Override
    public void getMapIcon(ApiCallBack<List<MapListIconBean.DataBean>> apiCallBack) {
        // Every method here repeats the same chain of call, subscribeOn, observeOn and subscribe.
        // Changing the threading for one request means editing that method alone.
        ApiUtils.getApi().getMapIcon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<MapListIconBean.DataBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<MapListIconBean.DataBean>> bean) throws Exception {
                        // onResponse runs on the main thread because of the observeOn above, so it
                        // may update views directly without posting.
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onFailure gets the raw Throwable. Turning it into the message string
                        // that the View's Fail methods take is left to the callback.
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getIconlatLng(String areaId, String routeId, String lng, String lat, ApiCallBack<List<MarkerIconLatlng>> apiCallBack) {
        // The four strings are sent in the order areaId, routeId, lng, lat. Longitude comes before
        // latitude here, so callers must pass them in that order.
        ApiUtils.getApi().getIconlatLng(areaId, routeId, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<MarkerIconLatlng>>>() {
                    @Override
                    public void accept(ResponseBean<List<MarkerIconLatlng>> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getMarkerInfo(String id, String categoryId, String lng, String lat, ApiCallBack<MarkerIconLatlng> apiCallBack) {
        // Forwards id, categoryId, lng and lat in the same positions they arrive in. The result is
        // a single MarkerIconLatlng rather than a list.
        ApiUtils.getApi().getMarkerInfo(id, categoryId, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<MarkerIconLatlng>>() {
                    @Override
                    public void accept(ResponseBean<MarkerIconLatlng> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getMarkerList(String areaId, String categoryId, String lng, String lat, ApiCallBack<List<MarkerIconLatlng>> apiCallBack) {
        ApiUtils.getApi().getIconlatLng(areaId, categoryId, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<MarkerIconLatlng>>>() {
                    @Override
                    public void accept(ResponseBean<List<MarkerIconLatlng>> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getTravelMap(ApiCallBack<TravelRoutLabelBean> apiCallBack) {
        // Takes no parameters and yields one TravelRoutLabelBean rather than a list.
        ApiUtils.getApi().getTravelMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<TravelRoutLabelBean>>() {
                    @Override
                    public void accept(ResponseBean<TravelRoutLabelBean> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        apiCallBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getTravelRoute(String id, String startTime, String endTime, String status, ApiCallBack<List<List<RouteLineBean.DataBean>>> apiCallBack) {
        // The nested list type is kept as it is. A response with two inner lists of three points
        // each reaches onResponse as two lists of three, without being flattened into six points.
        ApiUtils.getApi().getTravelRoute(id, startTime, endTime, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<List<RouteLineBean.DataBean>>>>() {
                    @Override
                    public void accept(ResponseBean<List<List<RouteLineBean.DataBean>>> bean) throws Exception {
                        apiCallBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the route request end here and nothing retries, so the
                        // caller must reissue a failed request.
                        apiCallBack.onFailure(throwable);
                    }
                });
    }
}
