/*
 * Starts a code request through its own GetYZMModel and passes the reply's data or message on to
 * the view that BasePresenter holds.
 */
package com.quarador.sznc.ui.login.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.login.mvp.contract.GetYZMContract;
import com.quarador.sznc.ui.login.mvp.model.GetYZMModel;

/**
 * Forwards the code request's answer to the view while one is attached.
 */
public class GetYZMPresenter extends BasePresenter<GetYZMContract.View> implements GetYZMContract.Presenter {
    /**
     * The model keeps no state between requests, so a single instance serves every call.
     */
    private GetYZMModel mModel = new GetYZMModel();

    public GetYZMPresenter(GetYZMContract.View view) {
        super(view);
    }

    @Override
    public void getYZM(String phone) {
        mModel.getYZM(phone, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                // Both callbacks check getView(), so a reply that arrives while no view is
                // attached is dropped.
                if (getView() != null) {
                    getView().getYZMSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getYZMFail(msg);
                }
            }
        });
    }
}
