/*
 * Drives the farming-experience list screen. getFarmingExperienceList passes the query through the
 * model, and getFarmingExperienceLabel loads the labels. Each call wraps the outcome in an
 * ApiCallBack that forwards the data or the message to the matching view method, on the main
 * thread where the model delivers it. The two requests are independent and can be issued in any
 * order.
 */
package com.quarador.sznc.ui.farming_experience.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceContract;
import com.quarador.sznc.ui.farming_experience.mvp.model.FarmingExperienceModel;

public class FarmingExperiencePresenter extends BasePresenter<FarmingExperienceContract.View> implements FarmingExperienceContract.Presenter {

    private FarmingExperienceModel mModel;

    public FarmingExperiencePresenter(FarmingExperienceContract.View view) {
        super(view);
        mModel = new FarmingExperienceModel();
    }


    @Override
    public void getFarmingExperienceList(int pageNum, int pageSize, String type, String sortField, String source, String sortOrder, String keyword, String area, String labelIds) {
        // Every call creates its own callback, so overlapping page requests each report separately
        // and their results can reach the view in any order.
        mModel.getFarmingExperienceList(pageNum, pageSize, type, sortField, source, sortOrder, keyword, area, labelIds, new ApiCallBack<FarmingExperienceListBean>() {
            @Override
            protected void onSuccess(FarmingExperienceListBean data, String message) {
                // A null view means the result has nowhere to go, so it is discarded. The same
                // check guards all four callbacks.
                if (getView() != null) {
                    getView().getFarmingExperienceListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmingExperienceListFail(msg);
                }
            }
        });
    }

    @Override
    public void getFarmingExperienceLabel() {
        mModel.getFarmingExperienceLabel(new ApiCallBack<EWDWLabelBean>() {
            @Override
            protected void onSuccess(EWDWLabelBean data, String message) {
                if (getView() != null) {
                    getView().getFarmingExperienceLabelSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmingExperienceLabelFail(msg);
                }
            }
        });
    }
}
