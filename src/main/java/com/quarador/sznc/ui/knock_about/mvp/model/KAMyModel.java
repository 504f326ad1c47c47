/*
 * Backs the user's own-entries screen with two independent API calls: listing by user id and
 * deleting by id. Each subscribes on the io scheduler, observes on the main thread, and forwards
 * either the whole ResponseBean or the Throwable to the caller's ApiCallBack.
 */
package com.quarador.sznc.ui.knock_about.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAMyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class KAMyModel implements KAMyContract.Model {

    @Override
    public void getMyXZPage(String userId, ApiCallBack<List<MyXZListBean>> callBack) {
        // The whole list comes back in one response with no page number, unlike the paged list in
        // KAFragmentModel.
        ApiUtils.getApi().getMyXZPage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<MyXZListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<MyXZListBean>> bean) throws Exception {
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
    public void delMyPublish(String id, ApiCallBack<String> callBack) {
        // Deletion does not reload the list. The caller has to request getMyXZPage again to show
        // the removal, because the two calls run independently and may complete in either order.
        ApiUtils.getApi().delMyPublish(id)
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
