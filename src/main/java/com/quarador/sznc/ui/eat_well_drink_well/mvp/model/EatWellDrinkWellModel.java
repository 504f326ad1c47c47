/*
 * Sends the eat-well-drink-well list query and the label query to the API, both subscribed on the
 * io scheduler and observed on the Android main thread. Every filter argument is passed on
 * unchanged and in the same order, so any defaults or checks for pageNum, prices or location must
 * be applied before this call. Replies go to the given ApiCallBack as the whole ResponseBean, and
 * errors as the Throwable.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EatWellDrinkWellContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EatWellDrinkWellModel implements EatWellDrinkWellContract.Model {
    @Override
    public void getEatWellDrinkWellList(int pageNum, int pageSize, String lat, String lng, String name, String serviceLabel, String sortMode, String maxPrice, String minPrice,
                                        final ApiCallBack<EatWellDrinkWellListBean> callBack) {
        // The argument order must match the API method's parameters. Swapping maxPrice and
        // minPrice, both Strings, would still compile but would send the bounds the wrong way
        // round.
        ApiUtils.getApi().getEatWellDrinkWellList(pageNum, pageSize, lat, lng, name, serviceLabel, sortMode, maxPrice, minPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<EatWellDrinkWellListBean>>() {
                    @Override
                    public void accept(ResponseBean<EatWellDrinkWellListBean> bean) throws Exception {
                        // Delivered on the main thread; the whole ResponseBean is passed on, not
                        // only its data.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request, such as no network, arrives here instead of at
                        // onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getEWDWLabel(final ApiCallBack<EWDWLabelBean> callBack) {
        // Takes no filters and uses the same thread hand-off as the list query.
        ApiUtils.getApi().getEWDWLabel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<EWDWLabelBean>>() {
                    @Override
                    public void accept(ResponseBean<EWDWLabelBean> bean) throws Exception {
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
