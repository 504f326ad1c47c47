/*
 * Implements the confirm-order Model by sending the body to the API with RxJava and passing the
 * outcome to the caller's ApiCallBack. Each method wraps the string with Common.getRequestBody,
 * runs the call on the io scheduler and delivers on the Android main thread, so callbacks can
 * touch views directly. A delivered ResponseBean goes to onResponse without being examined, and
 * any Throwable from the stream goes to onFailure.
 */
package com.quarador.sznc.ui.sub_order.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ConfirmOrderContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ConfirmOrderModel implements ConfirmOrderContract.Model{


    @Override
    public void getConfirmOrder(String body, final ApiCallBack<ConfirmOrderBean> callBack) {
        ApiUtils.getApi().getConfirmOrder(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ConfirmOrderBean>>() {
                    @Override
                    public void accept(ResponseBean<ConfirmOrderBean> bean) throws Exception {
                        // The whole wrapper is passed on, so any status check inside it is up to
                        // the callback.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors signalled by the stream arrive here instead of at onResponse.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getSubConfirmOrder(String body, final ApiCallBack<SubOrderBean> callBack) {
        // Submission uses getSubServiceOrder, an endpoint distinct from those used for submission
        // by the cart and product models.
        ApiUtils.getApi().getSubServiceOrder(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SubOrderBean>>() {
                    @Override
                    public void accept(ResponseBean<SubOrderBean> bean) throws Exception {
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
