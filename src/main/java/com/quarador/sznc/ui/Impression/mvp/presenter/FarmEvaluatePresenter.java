/*
 * Lets a view submit a farm evaluation and hear back whether it worked. The presenter passes the
 * JSON to its own model and turns the callback's success or failure hook into the matching view
 * method, skipping the view when getView returns null.
 */
package com.quarador.sznc.ui.Impression.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.Impression.mvp.contract.FarmEvaluateContract;
import com.quarador.sznc.ui.Impression.mvp.model.FarmEvaluateModel;

public class FarmEvaluatePresenter extends BasePresenter<FarmEvaluateContract.View> implements FarmEvaluateContract.Presenter {
    private FarmEvaluateModel mModel = new FarmEvaluateModel();

    public FarmEvaluatePresenter(FarmEvaluateContract.View view) {
        super(view);
    }

    @Override
    public void sendFarmEvaluate(String json) {
        mModel.sendFarmEvaluate(json, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String message) {
                if (getView() != null) {
                    // On success the view gets the message string, not the data value.
                    getView().sendFarmEvaluateSuccess(message);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().sendFarmEvaluateFail(msg);
                }
            }
        });
    }
}
