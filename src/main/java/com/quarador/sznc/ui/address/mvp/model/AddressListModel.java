/*
 * Sends the list, delete and set-default requests over the shared API and passes each reply to the
 * caller's ApiCallBack. Every method runs the request on the IO scheduler and delivers the result
 * on the Android main thread. The response goes to onResponse and a stream error goes to
 * onFailure. No state is held, so calls are independent of one another.
 */
package com.quarador.sznc.ui.address.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.address.mvp.contract.AddressListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressListModel implements AddressListContract.Model {
    @Override
    public void getAddressList( final ApiCallBack<List<AddressListBean>> callBack) {
        // Subscribing on IO keeps the fetch off the main thread; observing on the main thread lets
        // the callback update the list views directly.
        ApiUtils.getApi().getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<AddressListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<AddressListBean>> bean) throws Exception {
                        // The full response wrapper is forwarded; reading the list out of it is
                        // left to the callback.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors come here instead of at onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void delAddress(String data, final ApiCallBack<String> callBack) {
        // The string goes to the API unchanged, with no request-body wrapping, the same as in
        // setDefaultAddress.
        ApiUtils.getApi().delAddress(data)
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
    public void setDefaultAddress(String data, final ApiCallBack<String> callBack) {
        // Uses the same thread path as delete; only the endpoint differs.
        ApiUtils.getApi().setDefaultAddress(data)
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
}
