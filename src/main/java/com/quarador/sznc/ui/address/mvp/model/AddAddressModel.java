/*
 * Sends the add, update and code requests over the shared API and hands each reply to the caller's
 * ApiCallBack. All three methods use the same shape: build the request, run it on the IO
 * scheduler, deliver on the Android main thread, and route the response or the error to the
 * callback. No state is kept between calls, so the methods may be called in any order.
 */
package com.quarador.sznc.ui.address.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.address.mvp.contract.AddAddressContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public void getAddAddress(String data, final ApiCallBack<String> callBack) {
        // The string is wrapped as a request body through Common.getRequestBody before sending;
        // subscribing on IO keeps the network off the main thread, and observing on the main
        // thread lets the callbacks touch views.
        ApiUtils.getApi().getAddAddress(Common.getRequestBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // The whole response wrapper is handed on unopened; splitting it into
                        // success or failure is left to the callback.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors raised by the request stream arrive here instead of at
                        // onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getUpadteAddress(String data, final ApiCallBack<String> callBack) {
        // Follows the same body-wrapping and thread path as adding, but goes to the update
        // endpoint.
        ApiUtils.getApi().getUpadteAddress(Common.getRequestBody(data))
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
    public void getCode(String data, final ApiCallBack<AddressCodeBean> callBack) {
        // Unlike the other two calls, the string goes to the API as is, not wrapped as a request
        // body.
        ApiUtils.getApi().getAddressCode(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<AddressCodeBean>>() {
                    @Override
                    public void accept(ResponseBean<AddressCodeBean> bean) throws Exception {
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
