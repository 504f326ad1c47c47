/*
 * Takes the View's requests for a package detail and a monitor video address, passes them to one
 * EWDWDetailModel, and turns each ApiCallBack outcome into the View's matching Success or Fail
 * call. Both callbacks run on the main thread because the model observes there, and each checks
 * getView() first, so when no view is returned the update is skipped.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EWDWDetailContract;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.model.EWDWDetailModel;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;

public class EWDWDetailPresenter extends BasePresenter<EWDWDetailContract.View> implements EWDWDetailContract.Presenter {
    /**
     * Created with the presenter and reused for every request; it keeps no state, so requests do
     * not affect each other.
     */
    private EWDWDetailModel mModel = new EWDWDetailModel();

    public EWDWDetailPresenter(EWDWDetailContract.View view) {
        super(view);
    }

    @Override
    public void getEWDWDetail(String id) {
        mModel.getEWDWDetail(id, new ApiCallBack<EWDWDetailBean>() {
            @Override
            protected void onSuccess(EWDWDetailBean data, String msg) {
                // The reply arrives later, so getView() may return null by then; this check stops
                // a NullPointerException in that case.
                if (getView() != null) {
                    getView().getEWDWDetailSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // msg is passed on as given, so a null msg reaches the View unchanged.
                if (getView() != null) {
                    getView().getEWDWDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String deviceSerial) {
        mModel.queryBaseMonitorVideoUrl(deviceSerial, new ApiCallBack<BaseMonitorVideoUrlBean>() {
            @Override
            protected void onSuccess(BaseMonitorVideoUrlBean data, String msg) {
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
