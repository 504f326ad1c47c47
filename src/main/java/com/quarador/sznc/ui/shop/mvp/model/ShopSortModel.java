/*
 * Fetches one page of the sorted shop list from getShop on the IO scheduler and delivers the
 * ResponseBean<ShopBean> or the error to the callback on the Android main thread.
 */
package com.quarador.sznc.ui.shop.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopSortContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopSortModel implements ShopSortContract.Model {

    @Override
    public void getSortList(int page, String sortField, String sortOrder, ApiCallBack<ShopBean> callBack) {
        // Page size is fixed at 10, while page, sortField and sortOrder pass through unchanged, so
        // the caller alone decides paging and ordering.
        ApiUtils.getApi().getShop(page, 10, sortField, sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<ShopBean>>() {
                    @Override
                    public void accept(ResponseBean<ShopBean> shopBeanResponseBean) throws Exception {
                        callBack.onResponse(shopBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
