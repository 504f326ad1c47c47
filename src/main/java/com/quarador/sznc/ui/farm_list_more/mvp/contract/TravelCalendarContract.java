/*
 * Groups two separate requests under one set of roles: a calendar record fetched by type, and a
 * paged CalendarBean list fetched by tab, page and search text. Each request has its own success
 * and failure callback on the View.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelCalendarBean;

public interface TravelCalendarContract {

    interface View {
        void getTravelCalendarSuccess(TravelCalendarBean bean);

        void getTravelCalendarFail(String msg);

        void getCalendarPageSuccess(CalendarBean bean);

        void getCalendarPageFail(String msg);
    }

    interface Model {
        void getTravelCalendar(String type, ApiCallBack<TravelCalendarBean> callBack);

        /**
         * The parameter order here differs from the order TravelCalendarModel passes to the API,
         * so callers must follow this order.
         */
        void getCalendarPage(String tabId, int current, int size, String type, String searchVal, ApiCallBack<CalendarBean> callBack);
    }

    interface Presenter {
        void getTravelCalendar(String type);

        void getCalendarPage(String tabId, int current, int size, String type, String searchVal);
    }
}
