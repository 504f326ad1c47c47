/*
 * Declares the roles for the current-version check: the presenter asks the model, and the view
 * gets either a VersionBean or a failure message.
 */
package com.quarador.sznc.ui.main.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.bean.VersionBean;

public interface MainContract {

    interface View {
        void getCurrVersionSuccess(VersionBean bean);

        void getCurrVersionFail(String msg);
    }

    interface Presenter {
        void getCurrVersion();
    }

    interface Model {
        void getCurrVersion(ApiCallBack<VersionBean> callBack);
    }
}
