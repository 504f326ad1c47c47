/*
 * Declares the home screen's view, model and presenter roles as three nested interfaces. The
 * signatures line up per request: a Presenter method takes the request parameters, the matching
 * Model method takes the same parameters plus an ApiCallBack typed to the response, and View has a
 * Success and a Fail method for that response. Every method returns void, so results can only
 * travel through callbacks and View calls.
 */
package com.quarador.sznc.ui.home.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.ui.home.bean.ListPalmItemBean;
import com.quarador.sznc.ui.home.bean.RlNrBean;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;

import java.util.List;

public interface HomeContract {
    /**
     * Each request has a matching pair here; the Fail side carries only a String message, so the
     * view gets no error code or exception to branch on.
     */
    interface View {
        void getBannerSuccess(List<BannerBean> data);

        void getBannerFail(String msg);

        void getJgqSuccess(List<JgqBean> data);

        void getJgqFail(String msg);

        void getTourismListSuccess(List<TourismListBean> data);

        void getTourismListFail(String msg);

        void getListPalmItemSuccess(List<ListPalmItemBean> data);

        void getListPalmItemFail(String msg);

        void getFarmTravelRouteListSuccess(FarmTravelRouteListBean data);

        void getFarmTravelRouteListFail(String msg);

        void getFarmTravelCalendarSuccess(List<FarmTravelCalendarBean> data);

        void getFarmTravelCalendarFail(String msg);

        /**
         * Receives the per-id calendar content as a list of RlNrBean, in contrast to
         * getFarmTravelCalendarSuccess, which gets the calendar list itself.
         */
        void getFarmTravelCalendarNRSuccess(List<RlNrBean> data);

        void getFarmTravelCalendarNRFail(String msg);

        void getFarmCountryImpressSuccess(FarmCountryImpressBean data);

        void getFarmCountryImpressFail(String msg);

        void getRecommendSuccess(RecommendBean data);

        void getRecommendFail(String msg);
    }

    /**
     * The callback's generic type fixes the response type, for example List<RlNrBean> for
     * getFarmTravelCalendarNR, and must match the parameter type of the View success method it
     * feeds.
     */
    interface Model {
        void getBanner(int showRange, ApiCallBack<List<BannerBean>> callBack);

        void getJgq(ApiCallBack<List<JgqBean>> callBack);

        void getTourismList(ApiCallBack<List<TourismListBean>> callBack);

        void getListPalmItem(ApiCallBack<List<ListPalmItemBean>> callBack);

        /**
         * The pageNo and pageSize values are passed through as given; these signatures set no
         * range or starting page.
         */
        void getFarmTravelRouteList(int pageNo, int pageSize, ApiCallBack<FarmTravelRouteListBean> callBack);

        void getFarmTravelCalendar(ApiCallBack<List<FarmTravelCalendarBean>> callBack);

        void getFarmTravelCalendarNR(String id, ApiCallBack<List<RlNrBean>> callBack);

        void getFarmCountryImpress(int pageNo, int pageSize, ApiCallBack<FarmCountryImpressBean> callBack);

        void getRecommend(int pageNo, int pageSize, ApiCallBack<RecommendBean> callBack);
    }

    interface Presenter {
        void getBanner(int showRange);

        void getJgq();

        void getTourismList();

        void getListPalmItem();

        void getFarmTravelRouteList(int pageNo, int pageSize);

        void getFarmTravelCalendar();

        /**
         * The id selects which calendar content to fetch; the contract states no null or empty
         * handling, so that is up to implementations.
         */
        void getFarmTravelCalendarNR(String id);

        void getFarmCountryImpress(int pageNo, int pageSize);

        void getRecommend(int pageNo, int pageSize );
    }
}
