/*
 * Issues the network requests behind an impression detail screen: the detail itself, a list of
 * further impressions, adding or removing a favorite, and a paged list of related entries. Each
 * method builds one API call, runs it on an RxJava IO thread and switches delivery to the Android
 * main thread. It then passes either the whole ResponseBean or the thrown error to the supplied
 * callback. The class holds no state, so calls are independent and may overlap in any order.
 */
package com.quarador.sznc.ui.Impression.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressDetailContract;
import com.quarador.sznc.ui.store.bean.PLBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImpressDetailModel implements ImpressDetailContract.Model {
    @Override
    public void getImpressDetail(String id, final ApiCallBack<ImpressDetailBean> callBack) {
        // subscribeOn moves the request off the calling thread, while observeOn makes both
        // consumers below run on the main thread. Without observeOn, results would be delivered on
        // an IO thread.
        ApiUtils.getApi().getImpressDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ImpressDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<ImpressDetailBean> responseBean) throws Exception {
                        // The full bean, not just its payload, goes to the callback, so any status
                        // or message inside it stays available to the callback's own handling.
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error emitted by the request arrives here instead of in the success
                        // consumer, and the callback receives the raw Throwable.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getImpressMore(String id, final ApiCallBack<List<ImpressMoreBean>> callBack) {
        // The threading matches getImpressDetail, and the list payload reaches the callback still
        // wrapped in the ResponseBean.
        ApiUtils.getApi().getImpressMore(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ImpressMoreBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ImpressMoreBean>> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void addFavorites(String impressId, String userId, final ApiCallBack<String> callBack) {
        // impressId and userId are passed to the API in this order, and swapping them raises no
        // error here.
        ApiUtils.getApi().addFavorites(impressId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });

    }

    @Override
    public void cancelFavorites(String impressId, String userId, final ApiCallBack<String> callBack) {
        // Mirrors addFavorites with the same argument order. Nothing here tracks whether the
        // favorite exists, so each repeated add or cancel call sends its own request.
        ApiUtils.getApi().cancelFavorites(impressId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getRelation(String id, String type, int page, int pageSize, final ApiCallBack<PLBean> callBack) {
        // page and pageSize are forwarded unchanged with no range check, so their numbering base
        // and limits are whatever the server accepts.
        ApiUtils.getApi().getRelation(id,type,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PLBean>>() {
                    @Override
                    public void accept(ResponseBean<PLBean> responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }
}
