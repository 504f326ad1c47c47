/*
 * Declares the contract for the farming-experience detail screen, which makes two separate
 * requests: one for the record by id and one for a monitor video URL. Each request has its own
 * success and fail method on the view, so the two can finish in either order.
 */
package com.quarador.sznc.ui.farming_experience.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceDetailBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

public interface FarmingExperienceDetailContract {
    interface Model {
        void getFarmingExperienceDetail(String id, ApiCallBack<FarmingExperienceDetailBean> callBack);

        void queryBaseMonitorVideoUrl(String deviceSerial, ApiCallBack<BaseMonitorVideoUrlBean> callBack);
    }

    interface View {
        void getFarmingExperienceDetailSuccess(FarmingExperienceDetailBean bean);

        void getFarmingExperienceDetailFail(String msg);

        void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean);

        void queryBaseMonitorVideoUrlFail(String msg);
    }

    interface Presenter {
        void getFarmingExperienceDetail(String id);

        /**
         * The presenter passes this argument to the model as the device serial.
         */
        void queryBaseMonitorVideoUrl(String id);
    }

}
