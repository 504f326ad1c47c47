/*
 * Connects the farm-house detail View to FarmHouseDetailModel. Each presenter method starts a
 * model request and gives it an ApiCallBack whose success and failure hooks forward to the
 * matching View method. The model delivers these calls on the main thread. Each hook checks
 * getView() first, so results that arrive when it returns null are dropped.
 */
package com.quarador.sznc.ui.farmhouse.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseDetailBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseDetailContract;
import com.quarador.sznc.ui.farmhouse.mvp.model.FarmHouseDetailModel;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

public class FarmHouseDetailPresenter extends BasePresenter<FarmHouseDetailContract.View> implements FarmHouseDetailContract.Presenter {

    private FarmHouseDetailModel mModel;

    public FarmHouseDetailPresenter(FarmHouseDetailContract.View view) {
        super(view);
        // Each presenter creates and keeps its own model instance.
        mModel = new FarmHouseDetailModel();
    }

    @Override
    public void getFarmHouseDetail(String id, String pageMode, String bizInfoTemplateKey) {
        mModel.getFarmHouseDetail(id,pageMode,bizInfoTemplateKey, new ApiCallBack<FarmHouseDetailBean>() {
            @Override
            protected void onSuccess(FarmHouseDetailBean bean, String msg) {
                // When getView() returns null, skipping the call avoids a NullPointerException
                // from a late result.
                if (getView() != null) {
                    getView().getFarmHouseDetailSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Uses the same null guard as the success path, so a late failure is also dropped
                // silently.
                if (getView() != null) {
                    getView().getFarmHouseDetailFail(msg);
                }
            }
        });

    }

    @Override
    public void queryBaseMonitorVideoUrl(String id) {
        // Only the id is passed here; the model adds the fixed "rtsp" argument.
        mModel.queryBaseMonitorVideoUrl(id,new ApiCallBack<BaseMonitorVideoUrlBean>() {
            @Override
            protected void onSuccess(BaseMonitorVideoUrlBean bean, String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlSuccess(bean);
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
