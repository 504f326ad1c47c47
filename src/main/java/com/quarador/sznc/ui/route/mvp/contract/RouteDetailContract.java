/*
 * Declares the view, presenter and model roles for a route detail screen: the detail itself, its
 * comments, related routes, adding and cancelling favorites, and a customized travel-route detail.
 * Each presenter method has a model counterpart with the same leading argument types plus an
 * ApiCallBack, and each operation maps to a success and fail pair on the view.
 */
package com.quarador.sznc.ui.route.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.ui.store.bean.PLBean;

public interface RouteDetailContract {

    interface View{
        void getRouteDetailSuccess(RouteDetailBean detailBean);
        void getRouteDetailFail(String message);
        //获取评论
        void getCommentSuccess(PLBean pl);
        void getCommentFail(String message);
        //----相关游玩路线
        void getRouteMoreSuccess(RouteMoreBean pl);
        void getRouteMoreFail(String message);
        //----添加收藏
        void addFavoritesSuccess(String data);
        void addFavoritesFail(String message);
        //----取消收藏
        void cancelFavoritesSuccess(String message);
        void cancelFavoritesFail(String message);
        //定制路线详情
        void getTravelRouteDetailSuccess(RouteDetailBean detailBean);
        void getTravelRouteDetailFail(String message);
    }

    interface Presenter{
        void getRouteDetail(String routeId);
        /**
         * Comments are fetched by route and user with paging, and the result lands in
         * getCommentSuccess.
         */
        void getRelation(String routeId, String userId, int pageNum, int pageSize);
        void getRouteMore(String youUserId, int pageNum, int pageSize);
        void addFavorites(String userId, String routeId);
        void cancelFavorites(String userId, String routeId);
        /**
         * All four filters are Strings and match MyRouteBean's selectLabel, otherLabelName and
         * travelMonth fields by name.
         */
        void getTravelRouteDetail(String routeId, String selectLabel, String otherLabelName, String travelMonth);
    }

    interface Model{
        void getRouteDetail(String routeId, ApiCallBack<RouteDetailBean> callBack);
        void getRelation(String id, String pId, int current, int size, ApiCallBack<PLBean> apiCallBack);
        void getRouteMore(String youUserId, int pageNum, int pageSize, ApiCallBack<RouteMoreBean> callBack);
        void addFavorites(String userId, String routeId, ApiCallBack<String> callBack);
        void cancelFavorites(String userId, String routeId, ApiCallBack<String> callBack);
        void getTravelRouteDetail(String routeId, String selectLabel, String otherLabelName, String travelMonth, ApiCallBack<RouteDetailBean> callBack);
    }
}
