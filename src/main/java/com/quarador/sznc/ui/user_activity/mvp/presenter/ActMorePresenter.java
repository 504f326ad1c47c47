/*
 * Requests an activity list for a date, a time range and a name through ActMoreModel and forwards
 * the outcome to the bound view. The success callback hands the ActListBean to
 * getUserActListSuccess. The failure callback hands its message to getUserActListFail.
 */
package com.quarador.sznc.ui.user_activity.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActMoreContract;
import com.quarador.sznc.ui.user_activity.mvp.model.ActMoreModel;

public class ActMorePresenter extends BasePresenter<ActMoreContract.View> implements ActMoreContract.Presenter {

    private ActMoreModel mModel;

    public ActMorePresenter(ActMoreContract.View view) {
        super(view);
        mModel = new ActMoreModel();
    }

    @Override
    public void getUserActList(String date, String startTime, String endTime, String name) {
        // Unlike ActListPresenter, no page or size is passed. Only the date, time bounds and name
        // are sent.
        mModel.getUserActList(date,startTime,endTime,name,
                new ApiCallBack<ActListBean>() {
                    @Override
                    protected void onSuccess(ActListBean data, String msg) {
                        // When getView() is null the response is dropped.
                        if (getView() != null) {
                            getView().getUserActListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().getUserActListFail(msg);
                        }
                    }
                });
    }
}
