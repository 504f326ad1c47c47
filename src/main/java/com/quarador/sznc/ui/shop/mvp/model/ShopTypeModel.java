/*
 * Fetches one page of the shop list limited to a type through getShopType on the IO scheduler, and
 * hands the ResponseBean<ShopBean> or the error to the callback on the Android main thread.
 */
package com.quarador.sznc.ui.shop.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopTypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopTypeModel implements ShopTypeContract.Model {

    @Override
    public void getSortList(int page, String typeId, String sortField, String sortOrder, ApiCallBack<ShopBean> callBack) {
        // Argument order is page, the fixed page size 10, typeId, then sortField and sortOrder.
        // This matches the Model signature only after the inserted 10, and since all three
        // trailing values are Strings, swapping them would still compile.
        ApiUtils.getApi().getShopType(page, 10, typeId, sortField, sortOrder)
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
