/*
 * Drives a phone-number change in two requests to ChangePhoneModel. getChangePhoneYZM sends the
 * phone number, and doChangePhone sends the number together with verifyCode. Each result goes to a
 * matching success or fail method on the view, with the data string on success and the message on
 * failure. Nothing in this class records that the first call happened, so the order of the two
 * calls is not enforced here.
 */
package com.quarador.sznc.ui.my.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.mvp.contract.ChangePhoneContract;
import com.quarador.sznc.ui.my.mvp.model.ChangePhoneModel;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    private ChangePhoneModel mModel = new ChangePhoneModel();

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    @Override
    public void getChangePhoneYZM(String phone) {
        mModel.getChangePhoneYZM(phone, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                // As in every callback here, a null view means the result is discarded without
                // error.
                if (getView() != null) {
                    getView().getChangePhoneYZMSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getChangePhoneYZMFail(msg);
                }
            }
        });
    }

    @Override
    public void doChangePhone(String phone, String verifyCode) {
        mModel.doChangePhone(phone, verifyCode, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doChangePhoneSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doChangePhoneFail(msg);
                }
            }
        });
    }
}
