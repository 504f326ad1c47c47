/*
 * Declares the model, view and presenter roles for the travel-map screen: the map icon list,
 * travel map labels, scenic-spot lists and details, route point sets and the full set of spots.
 * Presenter methods take string arguments, Model methods forward them to the network layer with an
 * ApiCallBack, and the View gets one Success or Fail callback for each request.
 */
package com.quarador.sznc.ui.travel_map.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.bean.RouteLineBean;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;

import java.util.List;

/**
 * 智慧旅游
 */
public interface TravelMapContract {


    /**
     * Success callbacks carry the data type of each request already taken out of its response
     * wrapper. Fail callbacks carry only a message string.
     */
    interface View {

        //地图页icon列表
        void getMapIconSuccess(List<MapListIconBean.DataBean> bean);

        void getMapIconFail(String msg);

        //旅游地图
        void getTravelMapSuccess(TravelRoutLabelBean bean);

        void getTravelMapFail(String msg);

        //地图景点
        void getMarkerListSuccess(List<MarkerIconLatlng> bean);

        void getMarkerListFail(String msg);

        //景点详情
        void getMarkerInfoSuccess(MarkerIconLatlng bean);

        void getMarkerInfoFail(String msg);

        //点线集合
        void getTravelRouteSuccess(List<List<RouteLineBean.DataBean>> bean);

        void getTravelRouteFail(String msg);
        //全部景点
        void getIconlatLngSuccess(List<MarkerIconLatlng> bean);

        void getIconlatLngFail(String msg);

    }

    /**
     * Each Model method takes an ApiCallBack typed to that request's data type, with coordinates
     * and paging values as strings. Every method returns void, so the callback is the only way a
     * result returns.
     */
    interface Model {

        //地图页icon列表
        void getMapIcon(ApiCallBack<List<MapListIconBean.DataBean>> apiCallBack);

        //旅游地图
        void getTravelMap(ApiCallBack<TravelRoutLabelBean> apiCallBack);

        //地图景点
        void getMarkerList(String keyword, String page, String size, String sort, ApiCallBack<List<MarkerIconLatlng>> apiCallBack);

        //景点详情
        void getMarkerInfo(String id, String categoryId, String lat, String lng, ApiCallBack<MarkerIconLatlng> apiCallBack);

        //点线集合
        void getTravelRoute(String id, String startTime, String endTime, String status, ApiCallBack<List<List<RouteLineBean.DataBean>>> apiCallBack);

        //全部景点
        void getIconlatLng(String areaId, String routeId, String lng, String lat, ApiCallBack<List<MarkerIconLatlng>> apiCallBack);
    }

    /**
     * Presenter methods return void. Results arrive later through the matching View callbacks.
     */
    interface Presenter {
        //地图页icon列表
        void getMapIcon();

        //旅游地图
        void getTravelMap();

        //地图景点
        void getMarkerList(String areaId, String categoryId, String page, String size);

        //景点详情
        void getMarkerInfo(String id, String categoryId, String lat, String lng);

        //点线集合
        void getTravelRoute(String id, String startTime, String endTime, String s);

        //全部景点
        void getIconlatLng(String areaId, String categoryId, String page, String size);
    }

}
