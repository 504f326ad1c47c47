/*
 * Splits the detail screen into Presenter, Model and View: each of the Presenter's two requests
 * goes to the Model, which answers through an ApiCallBack, and each result reaches the View as the
 * matching Success or Fail call. The two requests do not depend on each other.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

/**
 * One eat-well-drink-well package and the video address of its monitor device.
 */
public interface EWDWDetailContract {

    interface Model {
        void getEWDWDetail(String id, ApiCallBack<EWDWDetailBean> callBack);

        void queryBaseMonitorVideoUrl(String deviceSerial, ApiCallBack<BaseMonitorVideoUrlBean> callBack);
    }

    interface View {
        void getEWDWDetailSuccess(EWDWDetailBean bean);

        void getEWDWDetailFail(String msg);

        void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean);

        void queryBaseMonitorVideoUrlFail(String msg);
    }

    interface Presenter {
        void getEWDWDetail(String id);

        void queryBaseMonitorVideoUrl(String deviceSerial);
    }
}
