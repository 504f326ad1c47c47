/*
 * Defines the cancel-account contract: a Presenter starts the code request and the cancellation, a
 * Model runs each through an ApiCallBack, and the View gets a success or failure callback with a
 * message.
 */
package com.quarador.sznc.ui.cancel_account.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

public interface CancelAccountContract {

    interface View {
        void getCancelYZMFail(String str);
        void doCancelSuccess(String str);
        void doCancelFail(String str);
        void getCancelYZMSuccess(String str);
    }

    /**
     * Each Model call reports back only through its ApiCallBack<String>, and the presenter sends
     * that result on to the matching View method.
     */
    interface Model {
        void doCancel(String yzm, ApiCallBack<String> apiCallBack);

        void getCancelYZM(ApiCallBack<String> apiCallBack);
    }

    interface Presenter {
        void doCancel(String yzm);

        void getCancelYZM();
    }
}
