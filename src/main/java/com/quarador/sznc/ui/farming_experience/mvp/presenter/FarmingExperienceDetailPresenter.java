/*
 * Connects the detail view to its model. Each presenter method starts a model request and supplies
 * an ApiCallBack that turns the outcome into a view call. Because the model delivers on the main
 * thread, the view methods are called there. Every callback checks getView() first, and when it
 * returns null the result is dropped.
 */
package com.quarador.sznc.ui.farming_experience.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceDetailBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceDetailContract;
import com.quarador.sznc.ui.farming_experience.mvp.model.FarmingExperienceDetailModel;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

public class FarmingExperienceDetailPresenter extends BasePresenter<FarmingExperienceDetailContract.View> implements FarmingExperienceDetailContract.Presenter {

    /**
     * Created once in the constructor and reused for every request.
     */
    private FarmingExperienceDetailModel mModel;

    public FarmingExperienceDetailPresenter(FarmingExperienceDetailContract.View view) {
        super(view);
        mModel = new FarmingExperienceDetailModel();
    }

    @Override
    public void getFarmingExperienceDetail(String id) {
        mModel.getFarmingExperienceDetail(id, new ApiCallBack<FarmingExperienceDetailBean>() {
            @Override
            protected void onSuccess(FarmingExperienceDetailBean data, String message) {
                if (getView() != null) {
                    getView().getFarmingExperienceDetailSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmingExperienceDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String id) {
        // The id given here is what the model sends as the device serial for the video URL query.
        mModel.queryBaseMonitorVideoUrl(id, new ApiCallBack<BaseMonitorVideoUrlBean>() {
            @Override
            protected void onSuccess(BaseMonitorVideoUrlBean data, String message) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlFail(msg);
                }
            }
        });
    }

}
