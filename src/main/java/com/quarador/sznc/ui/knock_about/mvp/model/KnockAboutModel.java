/*
 * Supplies the section's main screen with three API calls that take no arguments: a KingKong list,
 * the full type list and the current user's info. Each subscribes on the io scheduler, delivers on
 * the Android main thread, and passes the whole ResponseBean or the Throwable to the callback. The
 * three calls share no state, so they can be fired together and their callbacks may arrive in any
 * order.
 */
package com.quarador.sznc.ui.knock_about.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.ui.knock_about.bean.XZMyLdleTransInfoBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KnockAboutContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class KnockAboutModel implements KnockAboutContract.Model {

    @Override
    public void getXZKingKongList(ApiCallBack<List<XZKingKongListBean>> callBack) {
        // The callback receives the list still wrapped in ResponseBean, so unwrapping it and
        // handling an empty list are up to the callback.
        ApiUtils.getApi().getXZKingKongList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<XZKingKongListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<XZKingKongListBean>> bean) throws Exception {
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
    public void getXZFarmLdleTransTypeList(ApiCallBack<List<ZXFarmLdleTransTypeListBean>> callBack) {
        // Calls the All variant of the type list rather than KAPublishModel's category-filtered
        // one; the contract method keeps the shorter name.
        ApiUtils.getApi().getXZFarmLdleTransTypeListAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ZXFarmLdleTransTypeListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ZXFarmLdleTransTypeListBean>> bean) throws Exception {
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
    public void getMyLdleTransInfo(ApiCallBack<XZMyLdleTransInfoBean> callBack) {
        // No user id is passed here, unlike KAMyModel.getMyXZPage, which sends one explicitly.
        ApiUtils.getApi().getMyLdleTransInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<XZMyLdleTransInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<XZMyLdleTransInfoBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Each of the three calls has its own subscription and error consumer, so
                        // one failing does not stop the other two.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
