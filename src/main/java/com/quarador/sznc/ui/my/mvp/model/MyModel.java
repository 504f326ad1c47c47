/*
 * Loads three independent pieces of account data from the API: user info, VIP info and
 * personal-center info. Every method builds the same chain: the request runs on the RxJava IO
 * scheduler, the result is delivered on the Android main thread, and the raw ResponseBean or
 * Throwable goes straight to the ApiCallBack passed in. The class has no fields, so the calls
 * share nothing and may overlap. The order in which their callbacks fire follows request
 * completion, not call order.
 */
package com.quarador.sznc.ui.my.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.MyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyModel implements MyContract.Model {

    @Override
    public void getUserInfo(final ApiCallBack<MyUserInfoBean> callBack) {
        // subscribeOn moves the request onto the IO scheduler and observeOn moves delivery to the
        // main thread; without observeOn the callback, and any view update it makes, would run on
        // an IO thread.
        ApiUtils.getApi().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<MyUserInfoBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Supplying this error consumer routes any error signalled by the request
                        // to the callback; without it RxJava would pass the error to its global
                        // error handler instead.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getVipInfo(final ApiCallBack<VipInfoBean> callBack) {
        ApiUtils.getApi().getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<VipInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<VipInfoBean> bean) throws Exception {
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
    public void getPersonCenterInfo(final ApiCallBack<PersonCenterInfoBean> callBack) {
        ApiUtils.getApi().getPersonCenterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PersonCenterInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<PersonCenterInfoBean> bean) throws Exception {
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
