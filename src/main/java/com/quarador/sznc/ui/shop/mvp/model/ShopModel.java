/*
 * Implements the shop home model: each method starts an RxJava request from ApiUtils.getApi(),
 * runs it on the IO scheduler and switches to the Android main thread. It then passes the whole
 * ResponseBean to callBack.onResponse or the Throwable to callBack.onFailure. The class keeps no
 * state, so the three requests are independent and can be issued in any order.
 */
package com.quarador.sznc.ui.shop.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.shop.bean.ShopSortBean;
import com.quarador.sznc.ui.shop.bean.SpikeListBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopModel implements ShopContract.Model {

    @Override
    public void getShopSortList(ApiCallBack<List<ShopSortBean>> callBack) {
        // The sort list request takes no parameters, so every call asks for the same list.
        ApiUtils.getApi().getShopSort()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ShopSortBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ShopSortBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava 2 an exception thrown from onResponse above is also routed
                        // here.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getBanner(int type, ApiCallBack<List<BannerBean>> callBack) {
        // type is forwarded unchanged with no local check, so choosing which banners to load is
        // left to the caller and the server.
        ApiUtils.getApi().getBanner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<BannerBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getfarmProductSpike(ApiCallBack<List<SpikeListBean>> callBack) {
        // Both arguments are fixed at 1, so callers cannot vary this query, and changing them
        // changes the spike list for every caller of getfarmProductSpike.
        ApiUtils.getApi().getfarmProductSpike(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<SpikeListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<SpikeListBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
