package com.quarador.sznc.ui.login.mvp.contract;

/**
 * The login screen's view. Password login posts to the token URL itself, so the presenter has no
 * request of its own yet.
 */
public interface LoginContract {

    interface View {
        void doLoginSuccess(String sms);

        void doLoginFail(String msg);
    }

    interface Presenter {
    }
}
