package com.quarador.sznc.ui.login.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

/**
 * Asks the backend to text a login code to a phone number.
 */
public interface GetYZMContract {

    interface View {
        void getYZMSuccess(String sms);

        void getYZMFail(String msg);
    }

    interface Model {
        void getYZM(String phone, ApiCallBack<String> callBack);
    }

    interface Presenter {
        void getYZM(String phone);
    }
}
