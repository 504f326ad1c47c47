/*
 * Holds the login view through BasePresenter and adds no requests or state of its own.
 */
package com.quarador.sznc.ui.login.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.ui.login.mvp.contract.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }
}
