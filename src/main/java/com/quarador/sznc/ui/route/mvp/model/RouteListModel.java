/*
 * Backs a route list screen with two API requests: a filtered, paged route list and the set of
 * search labels. Both run on an IO thread and return on the Android main thread. Each hands the
 * ResponseBean or the Throwable to the supplied ApiCallBack.
 */
package com.quarador.sznc.ui.route.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RouteListModel implements RouteListContract.Model {

    @Override
    public void getRouteList(int page, int limit, String key, String behaviour, String route, String day, String sort, String sort1, String sort2, ApiCallBack<FarmTravelRouteListBean> callBack) {
        // The nine query values are passed by position in the order page, limit, key, behaviour,
        // route, day, sort, sort1, sort2. Seven of them are Strings, so swapping two still
        // compiles but sends the wrong filter. Null values are forwarded unchanged.
        ApiUtils.getApi().getRouteList(page, limit, key, behaviour, route, day, sort, sort1, sort2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmTravelRouteListBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmTravelRouteListBean> bean) throws Exception {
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
    public void getSearchLabel(ApiCallBack<RouteLabelBean> callBack) {
        // This request takes no parameters, so the client sends the same label request every time.
        ApiUtils.getApi().getSearchLabel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RouteLabelBean>>() {
                    @Override
                    public void accept(ResponseBean<RouteLabelBean> bean) throws Exception {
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
