/*
 * Model, View and Presenter roles for regAct: the id goes in, and the View gets a result string or
 * an error message.
 */
package com.quarador.sznc.ui.user_activity.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

public interface ActConfirmContract {
    interface Model{
        void regAct(String id, ApiCallBack<String> apiCallBack);
    }
    interface View {
        void regActSuccess(String bean);
        void regActFail(String msg);

    }
    interface Presenter {
        void regAct(String id);
    }
}
