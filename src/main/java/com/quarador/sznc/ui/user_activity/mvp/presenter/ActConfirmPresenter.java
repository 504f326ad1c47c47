/*
 * Sends an activity registration request for one id through ActConfirmModel and passes the outcome
 * to the bound view. The model answers through an ApiCallBack. On success the returned string goes
 * to regActSuccess, and on failure the message goes to regActFail.
 */
package com.quarador.sznc.ui.user_activity.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActConfirmContract;
import com.quarador.sznc.ui.user_activity.mvp.model.ActConfirmModel;

public class ActConfirmPresenter extends BasePresenter<ActConfirmContract.View> implements ActConfirmContract.Presenter {

    /**
     * Assigned only in the constructor, so every regAct call uses this one model instance.
     */
    private ActConfirmModel mModel;

    public ActConfirmPresenter(ActConfirmContract.View view) {
        super(view);
        mModel = new ActConfirmModel();
    }

    @Override
    public void regAct(String id) {
        mModel.regAct(id,
                new ApiCallBack<String>() {
                    @Override
                    protected void onSuccess(String data, String msg) {
                        // If getView() returns null when the callback runs, the result is dropped
                        // and nothing is shown.
                        if (getView() != null) {
                            getView().regActSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().regActFail(msg);
                        }
                    }
                });
    }
}
