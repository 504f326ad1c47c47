/*
 * Performs the store detail requests: store information, weather, the monitor list and a monitor's
 * video address. Every method runs its RxJava call on the IO scheduler and switches to the Android
 * main thread before calling the supplied ApiCallBack. No state is shared between calls, so they
 * may be issued in any order or concurrently.
 */
package com.quarador.sznc.ui.store.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.bean.WeatherListBean;
import com.quarador.sznc.ui.store.mvp.contract.StoreDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreDetailModel implements StoreDetailContract.Model {
    /**
     * token, id and userId are forwarded in that order; any null handling happens in the API
     * layer.
     */
    @Override
    public void getStoreDetail(String token, String id , String userId, ApiCallBack<StoreDetailBean> callBack) {
        /**
         * 商家信息
         */
        ApiUtils.getApi().getStoreDetail(token ,id ,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    @Override
    public void queryShopWeatherList(String shopId, ApiCallBack<WeatherListBean> callBack) {
        /**
         * 商家天气信息
         */
        ApiUtils.getApi().queryShopWeatherList(shopId ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    /**
     * The callback receives the whole monitor list in one response, with no paging arguments.
     */
    @Override
    public void queryBaseMonitorList(String shopId, ApiCallBack<List<BaseMonitorListBean>> callBack) {
        /**
         * 商家监控列表
         */
        ApiUtils.getApi().queryBaseMonitorList(shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    /**
     * The second argument is always the fixed string "rtsp", so the caller cannot choose another
     * stream type through this method.
     */
    @Override
    public void queryBaseMonitorVideoUrl(String id, ApiCallBack<BaseMonitorVideoUrlBean> callBack) {
        /**
         * 监控视频信息
         */
        ApiUtils.getApi().queryBaseMonitorVideoUrl(id, "rtsp").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }
}
