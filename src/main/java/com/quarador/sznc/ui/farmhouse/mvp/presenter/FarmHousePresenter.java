/*
 * Drives the farm-house list screen. getFarmHouseLabel and getFarmHouseList each start a
 * FarmHouseModel request and supply an ApiCallBack that reports the outcome to the View's Success
 * or Fail method. The two requests are independent and may complete in any order, so the View
 * cannot assume labels arrive before the list. Every hook checks getView() for null before calling
 * it.
 */
package com.quarador.sznc.ui.farmhouse.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseContract;
import com.quarador.sznc.ui.farmhouse.mvp.model.FarmHouseModel;

public class FarmHousePresenter extends BasePresenter<FarmHouseContract.View> implements FarmHouseContract.Presenter {

    private FarmHouseModel mModel;

    public FarmHousePresenter(FarmHouseContract.View view) {
        super(view);
        mModel = new FarmHouseModel();
    }

    @Override
    public void getFarmHouseList(int page, int size, String templateKey01, String templateKey02, String templateKey03, String deviceId, String projectId, String name, String bizInfoTemplateKey, String pageMode, String id) {
        // Arguments are forwarded unchanged; this presenter keeps no paging state, so the caller
        // must track which page to ask for next.
        mModel.getFarmHouseList(page,size,templateKey01,templateKey02,templateKey03,deviceId,
                projectId,name,bizInfoTemplateKey,pageMode,id, new ApiCallBack<FarmHouseListBean>() {
                    @Override
                    protected void onSuccess(FarmHouseListBean bean, String msg) {
                        // Drops the result rather than throwing when getView() returns null.
                        if (getView() != null) {
                            getView().getFarmHouseListSuccess(bean);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().getFarmHouseListFail(msg);
                        }
                    }
                });

    }

    @Override
    public void getFarmHouseLabel() {
        mModel.getFarmHouseLabel(new ApiCallBack<EWDWLabelBean>() {
            @Override
            protected void onSuccess(EWDWLabelBean bean, String msg) {
                if (getView() != null) {
                    getView().getFarmHouseLabelSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // The View gets only the message string; the original Throwable is not passed on
                // from here.
                if (getView() != null) {
                    getView().getFarmHouseLabelFail(msg);
                }
            }
        });

    }

}
