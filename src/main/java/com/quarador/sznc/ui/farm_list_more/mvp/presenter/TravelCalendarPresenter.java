/*
 * Serves two independent requests for a travel calendar view. getTravelCalendar fetches a
 * TravelCalendarBean from one string argument, and getCalendarPage fetches a CalendarBean using
 * the same five-argument shape as the travel page request. Both go through the single
 * TravelCalendarModel made in the constructor. Each reports through its own success and failure
 * view methods, so the view can tell which request answered. Neither method needs the other to be
 * called first.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelCalendarBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TravelCalendarContract;
import com.quarador.sznc.ui.farm_list_more.mvp.model.TravelCalendarModel;

public class TravelCalendarPresenter extends BasePresenter<TravelCalendarContract.View>
        implements TravelCalendarContract.Presenter{

    private TravelCalendarModel mModel;

    public TravelCalendarPresenter(TravelCalendarContract.View view) {
        super(view);
        mModel = new TravelCalendarModel();
    }

    @Override
    public void getTravelCalendar(String para1) {
        mModel.getTravelCalendar(para1, new ApiCallBack<TravelCalendarBean>() {
            @Override
            protected void onSuccess(TravelCalendarBean netResult, String msg) {
                // Results reach the view only while getView() returns non-null; otherwise they are
                // discarded.
                if(getView() != null){
                    getView().getTravelCalendarSuccess(netResult);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if(getView() != null){
                    getView().getTravelCalendarFail(msg);
                }
            }

        });
    }

    @Override
    public void getCalendarPage(String para1, int para2, int para3, String para4, String para5) {
        mModel.getCalendarPage(para1, para2, para3, para4, para5, new ApiCallBack<CalendarBean>() {
            @Override
            protected void onSuccess(CalendarBean netResult, String msg) {
                // As in getTravelCalendar, a missing view means this page result is discarded.
                if(getView() != null){
                    getView().getCalendarPageSuccess(netResult);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if(getView() != null){
                    getView().getCalendarPageFail(msg);
                }
            }

        });
    }
}
