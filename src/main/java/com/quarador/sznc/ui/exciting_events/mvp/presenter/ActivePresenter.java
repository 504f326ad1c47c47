/*
 * Loads one page of the event list through ActiveModel and passes either the page data or the
 * failure message to the list view. Each callback checks getView() for null first, so results that
 * arrive with no view attached are dropped.
 */
package com.quarador.sznc.ui.exciting_events.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveListContract;
import com.quarador.sznc.ui.exciting_events.mvp.model.ActiveModel;

/**
 * 全部活动列表
 */
public class ActivePresenter extends BasePresenter<ActiveListContract.View> implements ActiveListContract.Presenter {
    private ActiveModel mModel = new ActiveModel();

    public ActivePresenter(ActiveListContract.View view) {
        super(view);
    }

    @Override
    public void getActiveList(String id,int page, int  size) {
        // page and size are forwarded as given, so the paging state lives in the caller.
        mModel.getActiveList(id,page , size,new ApiCallBack<ActiveListBean>() {
            @Override
            protected void onSuccess(ActiveListBean data, String message) {
                if (getView() != null) {
                    getView().getActiveListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getActiveListFail(message);
                }
            }
        });
    }
}
