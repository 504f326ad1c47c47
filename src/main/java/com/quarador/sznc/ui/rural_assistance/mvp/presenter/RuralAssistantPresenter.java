/*
 * Turns a page request into a model call and passes the result to the attached view. A success
 * hands over the RuralAssistantBean, and a failure hands over an error string. The presenter
 * builds its own RuralAssistantModel and holds the view through BasePresenter.
 */
package com.quarador.sznc.ui.rural_assistance.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.ui.rural_assistance.mvp.contract.RuralAssistanceContract;
import com.quarador.sznc.ui.rural_assistance.mvp.model.RuralAssistantModel;

public class RuralAssistantPresenter extends BasePresenter<RuralAssistanceContract.View> implements RuralAssistanceContract.Presenter {
    private RuralAssistantModel mModel;

    public RuralAssistantPresenter(RuralAssistanceContract.View view) {
        super(view);
        mModel = new RuralAssistantModel();
    }

    @Override
    public void getRuralAssistanceList(int page) {
        mModel.getRuralAssistanceList(page, new ApiCallBack<RuralAssistantBean>() {
            @Override
            protected void onSuccess(RuralAssistantBean result, String msg) {
                // The response arrives asynchronously, so getView() is checked on each callback.
                // When it returns null, the result is discarded instead of delivered.
                if(getView() != null) getView().getRuralAssistanceListSuccess(result);
            }

            @Override
            protected void onFailure(String errorMessage) {
                // Uses the same null check as the success path, so an error with no view attached
                // is silently dropped.
                if(getView() != null) getView().getRuralAssistanceListFail(errorMessage);
            }
        });
    }
}
