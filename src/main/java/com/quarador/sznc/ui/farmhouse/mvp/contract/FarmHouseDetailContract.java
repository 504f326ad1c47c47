/*
 * Declares the farm-house detail screen's contract. The Presenter starts either a detail fetch or
 * a monitor-video URL lookup. The Model performs the request and reports to an ApiCallBack. The
 * View then gets the matching Success or Fail call.
 */
package com.quarador.sznc.ui.farmhouse.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseDetailBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

/**
 * description：农家乐详情
 */
public interface FarmHouseDetailContract {

    interface View {
        /**
         * 获取详情
         * @param bean
         */
        void getFarmHouseDetailSuccess(FarmHouseDetailBean bean);
        void getFarmHouseDetailFail(String message);

        /**
         * 视频播放
         * @param bean
         */
        void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean);
        /**
         * Receives the failure text when the video URL lookup does not succeed.
         */
        void queryBaseMonitorVideoUrlFail(String message);

    }

    interface Model {
        /**
         * 获取详情
         * @param callBack
         */
        void getFarmHouseDetail(String id, String pageMode, String bizInfoTemplateKey,
                                ApiCallBack<FarmHouseDetailBean> callBack);
        /**
         * 视频播放
         * @param callBack
         */
        void queryBaseMonitorVideoUrl(String id,
                                      ApiCallBack<BaseMonitorVideoUrlBean> callBack);
    }

    /**
     * Presenter methods return nothing; each outcome arrives later on the matching View pair.
     */
    interface Presenter {
        /**
         * 获取详情
         */
        void getFarmHouseDetail(String id, String pageMode, String bizInfoTemplateKey
        );

        /**
         * 视频播放
         * @param id
         */
        void queryBaseMonitorVideoUrl(String id);

    }


}
