/*
 * Issues the two travel-calendar requests: the calendar record for a type, and a page of calendar
 * items. Each runs on the RxJava io scheduler and is delivered on the Android main thread. Both
 * forward the full ResponseBean to onResponse and any error to onFailure. The two calls share no
 * state, so they can be made in either order.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelCalendarBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TravelCalendarContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TravelCalendarModel implements TravelCalendarContract.Model {
    @Override
    public void getTravelCalendar(String type, ApiCallBack<TravelCalendarBean> callBack) {
        ApiUtils.getApi().getTravelCalendar(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<TravelCalendarBean>>() {
                    @Override
                    public void accept(ResponseBean<TravelCalendarBean> data) throws Exception {
                        callBack.onResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getCalendarPage(String tabId, int current, int size, String type, String searchVal, ApiCallBack<CalendarBean> callBack) {
        // Reorders the arguments for the API as tabId, type, searchVal, current, size; with
        // current 1 and size 10, the tab and type go first and the paging values 1 and 10 go last,
        // unlike the contract's order.
        ApiUtils.getApi().getCalendarPage(tabId, type, searchVal, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<CalendarBean>>() {
                    @Override
                    public void accept(ResponseBean<CalendarBean> data) throws Exception {
                        callBack.onResponse(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
