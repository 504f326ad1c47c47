/*
 * Defines the three roles of the farm-house list screen: a View that receives results, a Model
 * that performs the label and list requests, and a Presenter that the screen calls to start them.
 * Each Presenter request has a Model counterpart that takes the same arguments plus an
 * ApiCallBack. Each request also has a Success and Fail pair in the View.
 */
package com.quarador.sznc.ui.farmhouse.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;

/**
 * description：农家乐
 */
public interface FarmHouseContract {

    /**
     * Implemented by the screen; it receives either the parsed result or a failure message for
     * each request.
     */
    interface View {
        /**
         * 获取标签（首页）（这里直接用食养的标签）
         * @param bean
         */
        void getFarmHouseLabelSuccess(EWDWLabelBean bean);
        /**
         * Receives the failure text when the label request does not succeed.
         */
        void getFarmHouseLabelFail(String message);

        /**
         * 获取列表
         * @param bean
         */
        void getFarmHouseListSuccess(FarmHouseListBean bean);
        void getFarmHouseListFail(String message);

    }

    interface Model {
        /**
         * 获取标签（首页）（这里直接用食养的标签）
         * @param callBack
         */
        void getFarmHouseLabel(ApiCallBack<EWDWLabelBean> callBack);

        /**
         * 获取列表
         * @param callBack
         */
        void getFarmHouseList(int page, int size,
                              String templateKey01,String templateKey02,String templateKey03,
                              String deviceId,String projectId,String name,String bizInfoTemplateKey,String pageMode,
                              String id,
                              ApiCallBack<FarmHouseListBean> callBack);


    }

    /**
     * Takes the same list parameters as the Model, without the callback; results come back through
     * the View instead of a return value.
     */
    interface Presenter {
        /**
         * 获取标签（首页）（这里直接用食养的标签）
         */
        void getFarmHouseLabel();

        /**
         * 获取列表
         */
        void getFarmHouseList(int page, int size,
                              String templateKey01,String templateKey02,String templateKey03,
                              String deviceId,String projectId,String name,String bizInfoTemplateKey,String pageMode,
                              String id);

    }


}
