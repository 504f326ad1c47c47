/*
 * Model, View and Presenter roles for fetching one activity's details. The Presenter takes the
 * same five strings as the Model; the Model adds a callback.
 */
package com.quarador.sznc.ui.user_activity.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;

public interface ActDetailContract {
    interface Model {
        void getUserActDetail(String userId, String id, String latitude, String longitude, String otherInfoSwitch, ApiCallBack<ActListBean.ActBean> apiCallBack);
    }
    interface View {
        /**
         * Receives the single ActListBean.ActBean on success, or an error text.
         */
        void getUserActDetailSuccess(ActListBean.ActBean bean);
        void getUserActDetailFail(String msg);

    }
    interface Presenter {
        void getUserActDetail(String userId, String id, String latitude, String longitude, String otherInfoSwitch);
    }
}
