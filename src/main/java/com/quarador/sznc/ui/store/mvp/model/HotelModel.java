/*
 * Performs the hotel network requests for the hotel contract. Each method gets the API from
 * ApiUtils, runs the call on the IO scheduler and reports the outcome on the main thread to the
 * given ApiCallBack. Exactly one of onResponse or onFailure fires per request.
 */
package com.quarador.sznc.ui.store.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.mvp.contract.HotelContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HotelModel implements HotelContract.Model {


    @Override
    public void getBookingnIformation(ApiCallBack<List<BookingnIformationBean>> callBack) {
        // subscribeOn(Schedulers.io()) keeps the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers both outcomes there, so the callback
        // may update views directly.
        ApiUtils.getApi().getBookingnIformation( ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    @Override
    public void getHotelList(String key, String id, String beginTime, ApiCallBack<HotelBean> callBack) {
        // The three strings are passed on in the same order, with no check, so null or empty
        // values reach the endpoint unchanged.
        ApiUtils.getApi().getHotelList( key ,id ,beginTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    @Override
    public void getHotelDetail(String id, String user, String beginTime, String endTime, ApiCallBack<HotelDeatilBean> callBack) {
        ApiUtils.getApi().getHotelDetail( user ,beginTime ,endTime ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }
}
