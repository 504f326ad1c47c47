/*
 * Serves the publish screen with five API calls: the type list for a category, an address lookup
 * by code, creating an entry, updating an entry, and loading an existing entry's detail. Every
 * call subscribes on the io scheduler, observes on the Android main thread, and forwards the raw
 * ResponseBean or Throwable to the given ApiCallBack. The calls share no state, so they may run at
 * once and finish in any order. A screen that needs the detail before the type list must sequence
 * the calls itself.
 */
package com.quarador.sznc.ui.knock_about.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAPublishContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class KAPublishModel implements KAPublishContract.Model {
    @Override
    public void getXZFarmLdleTransTypeList(String catId, ApiCallBack<List<ZXFarmLdleTransTypeListBean>> callBack) {
        // Passes the category id straight to the API; the list without a category id is
        // KnockAboutModel's getXZFarmLdleTransTypeListAll.
        ApiUtils.getApi().getXZFarmLdleTransTypeList(catId)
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
    public void getCode(String code, ApiCallBack<AddressCodeBean> callBack) {
        // The contract calls this getCode, but the API method is getAddressCode, which returns an
        // AddressCodeBean from the address package.
        ApiUtils.getApi().getAddressCode(code)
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

    @Override
    public void doPublish(String json, ApiCallBack<String> callBack) {
        // The JSON string is wrapped by Common.getRequestBody before sending, so callers pass
        // already-serialized text and this model never reads its fields.
        ApiUtils.getApi().doXZPublish(Common.getRequestBody(json))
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
    public void updateXZPublish(String json, ApiCallBack<String> callBack) {
        // Uses the same JSON wrapping as doPublish but a separate endpoint; the caller's choice
        // between the two decides whether an entry is created or changed.
        ApiUtils.getApi().updateXZPublish(Common.getRequestBody(json))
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
    public void getXZDetail(String id, ApiCallBack<XZDeatilBean> callBack) {
        // Makes the same request as KADetailModel.getXZDetail, so both copies must be kept in step
        // if the endpoint's arguments change.
        ApiUtils.getApi().getXZDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<XZDeatilBean>>() {
                    @Override
                    public void accept(ResponseBean<XZDeatilBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with the other calls, a failed request surfaces only through
                        // onFailure, and nothing here retries it.
                        callBack.onFailure(throwable);
                    }
                });
    }
}
