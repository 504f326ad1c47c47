/*
 * Asks the API to send a login code to a phone number and hands the raw ResponseBean, or the
 * error, to the caller's ApiCallBack.
 */
package com.quarador.sznc.ui.login.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.login.mvp.contract.GetYZMContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GetYZMModel implements GetYZMContract.Model {
    @Override
    public void getYZM(String phone, final ApiCallBack<String> callBack) {
        // The request runs on an io thread, and both consumers run on the main thread, so the
        // callback may update views directly.
        ApiUtils.getApi().getYZM(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        // No status check happens here; the bean goes to the callback exactly as
                        // received.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here as a Throwable rather than
                        // through onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
