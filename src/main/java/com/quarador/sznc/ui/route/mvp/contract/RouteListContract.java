/*
 * Declares the roles for a filterable route list and for the search-label options behind its
 * filters; results reach the view as FarmTravelRouteListBean and RouteLabelBean.
 */
package com.quarador.sznc.ui.route.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;

public interface RouteListContract {

    interface View {
        void getRouteListSuccess(FarmTravelRouteListBean data);
        void getRouteListFail(String message);
        //获取标签
        void getSearchLabelSuccess(RouteLabelBean labels);
        void getSearchLabelFail(String message);
    }

    interface Presenter {

        /**
         * Only id and current are ints; the day, label, month, two ordering values and search text
         * are all passed as Strings.
         */
        void getRouteList(int id, int current, String getDayNum, String selectLabel
                , String otherLabelName, String travelMonth, String orderByDay, String praiseOrderByDay, String search);

        void getSearchLabel();
    }

    interface Model {

        void getRouteList(int id, int current, String getDayNum, String selectLabel
                , String otherLabelName, String travelMonth, String orderByDay, String praiseOrderByDay
                , String search, ApiCallBack<FarmTravelRouteListBean> couponListener);

        /**
         * Takes no arguments besides the callback.
         */
        void getSearchLabel(ApiCallBack<RouteLabelBean> couponListener);
    }
}
