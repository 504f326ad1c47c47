package com.quarador.sznc.ui.my.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

/**
 * Sends a code to the new number, then changes the account's phone with that code.
 */
public interface ChangePhoneContract {

    interface View {
        void getChangePhoneYZMSuccess(String data);

        void getChangePhoneYZMFail(String msg);

        void doChangePhoneSuccess(String data);

        void doChangePhoneFail(String msg);
    }

    interface Model {
        void getChangePhoneYZM(String phone, ApiCallBack<String> callBack);

        void doChangePhone(String phone, String verifyCode, ApiCallBack<String> callBack);
    }

    interface Presenter {
        void getChangePhoneYZM(String phone);

        void doChangePhone(String phone, String verifyCode);
    }
}
