/*
 * Wraps six route-detail API calls: route detail, more routes, add favorite, cancel favorite,
 * related items, and a travel route day. Each one is an RxJava request that runs on an IO thread
 * and reports back on the Android main thread. Every method follows the same path: get the request
 * from ApiUtils.getApi(), subscribe to it, then pass either the whole ResponseBean to
 * callBack.onResponse or the Throwable to callBack.onFailure. The class has no fields, so calls
 * are independent and may overlap. Their callbacks fire in the order responses arrive, not in call
 * order.
 */
package com.quarador.sznc.ui.route.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteDetailContract;
import com.quarador.sznc.ui.store.bean.PLBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RouteDetailModel implements RouteDetailContract.Model {

    @Override
    public void getRouteDetail(String id, ApiCallBack<RouteDetailBean> callBack) {
        // subscribeOn moves the request work onto the IO pool. observeOn then switches both
        // consumers to the main thread, so neither callback method runs on a background thread.
        ApiUtils.getApi().getRouteDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RouteDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<RouteDetailBean> bean) throws Exception {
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
    public void getRouteMore(String id, int page, int pageSize, ApiCallBack<RouteMoreBean> callBack) {
        // Arguments go to the API in the order id, page, pageSize. getRelation below takes limit
        // before page, so the two paging orders differ and must not be mixed up.
        ApiUtils.getApi().getRouteMore(id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RouteMoreBean>>() {
                    @Override
                    public void accept(ResponseBean<RouteMoreBean> bean) throws Exception {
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
    public void addFavorites(String userId, String id, ApiCallBack<String> callBack) {
        // Add and cancel both take userId first, then the route id. Both are Strings, so swapping
        // them still compiles but sends the route id as the user id.
        ApiUtils.getApi().addFavorites(userId, id)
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
    public void cancelFavorites(String userId, String id, ApiCallBack<String> callBack) {
        ApiUtils.getApi().cancelFavorites(userId, id)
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
    public void getRelation(String id, String type, int limit, int page, ApiCallBack<PLBean> callBack) {
        // Paging here is limit first, then page, the reverse of getRouteMore. The type value is
        // passed through as a String without any check.
        ApiUtils.getApi().getRelation(id, type, limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PLBean>>() {
                    @Override
                    public void accept(ResponseBean<PLBean> bean) throws Exception {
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
    public void getTravelRouteDetail(String userId, String token, String travelId, String dayNum, ApiCallBack<RouteDetailBean> callBack) {
        // The caller supplies the token together with userId, and the model adds no credentials of
        // its own. dayNum is sent as the String exactly as given.
        ApiUtils.getApi().getTravelRouteDetail(userId, token, travelId, dayNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RouteDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<RouteDetailBean> bean) throws Exception {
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
