/*
 * Connects a cancel-account view to CancelAccountModel. Each of the two requests goes to the model
 * with a callback that forwards the result to the matching success or failure method on the view.
 * Every callback checks getView() first, so a result that arrives while getView() returns null is
 * dropped.
 */
package com.quarador.sznc.ui.cancel_account.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.cancel_account.mvp.contract.CancelAccountContract;
import com.quarador.sznc.ui.cancel_account.mvp.model.CancelAccountModel;

public class CancelAccountPresenter extends BasePresenter<CancelAccountContract.View> implements CancelAccountContract.Presenter {
    /**
     * Created once in the constructor and used for every request; the presenter keeps no other
     * state of its own.
     */
    private CancelAccountModel mModel;

    public CancelAccountPresenter(CancelAccountContract.View view) {
        super(view);
        mModel = new CancelAccountModel();
    }

    @Override
    public void getCancelYZM() {
        // Takes no input; the model's string data goes unchanged to getCancelYZMSuccess, and a
        // failure passes only its message to getCancelYZMFail.
        mModel.getCancelYZM(new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().getCancelYZMSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCancelYZMFail(msg);
                }
            }
        });
    }

    @Override
    public void doCancel(String phoneCode) {
        // phoneCode is passed to the model as given, with no null or empty check here.
        mModel.doCancel(phoneCode, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().doCancelSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doCancelFail(msg);
                }
            }
        });
    }
}
