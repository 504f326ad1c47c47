/*
 * Declares the three roles of the digital-farm screen in a model-view-presenter split. The
 * Presenter takes requests with plain string arguments, the Model performs the matching network
 * call and reports through an ApiCallBack, and the View receives one Success or Fail method for
 * each request.
 */
package com.quarador.sznc.ui.travel_map.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.travel_map.bean.FarmInfoBean;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;

import java.util.List;

/**
 * 数字农业
 */
public interface DigitalFarmContract {


    /**
     * Each request has a Success and a Fail method. The Fail methods receive only a message
     * string, so the View never gets the underlying Throwable.
     */
    interface View {

        //分类
        void getCategoryGroupSuccess(List<FarmListBean> bean);

        void getCategoryGroupFail(String msg);

        //分类资源
        void getCategoryInfoSuccess(List<FarmMarkerBean> bean);

        void getCategoryInfoFail(String msg);

        //农场详情
        void getFarmInfoSuccess(FarmInfoBean bean);

        void getFarmInfoFail(String msg);

        //农场列表
        void getFarmListSuccess(List<FarmMarkerBean> bean);

        void getFarmListFail(String msg);

    }

    /**
     * All arguments, including page numbers, sizes and coordinates, are strings. The model passes
     * them to the API unchanged. Every method returns void, so results come back only through the
     * callback.
     */
    interface Model {

        //分类
        void getCategoryGroup(ApiCallBack<List<FarmListBean>> baseObjectCallBack);

        //分类资源
        void getCategoryInfo(String categoryId, String areaId, ApiCallBack<List<FarmMarkerBean>> baseObjectCallBack);

        //农场详情
         void getFarmInfo(String id, String categoryId, String lat, String lng, ApiCallBack<FarmInfoBean> baseObjectCallBack);

        //农场列表
         void getFarmList(String keyword, String page, String size, String sort, ApiCallBack<List<FarmMarkerBean>> baseObjectCallBack);

    }

    interface Presenter {

        //分类
        void getCategoryGroup();

        //分类资源
        void getCategoryInfo(String categoryId, String areaId);

        //农场详情
        void getFarmInfo(String id, String categoryId, String lat, String lng);

        //农场列表
        void getFarmList(String areaId, String categoryId, String page, String size);

    }

}
