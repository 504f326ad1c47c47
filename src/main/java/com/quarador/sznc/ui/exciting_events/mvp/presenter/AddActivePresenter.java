/*
 * Submits a new event through AddActiveModel and reports the outcome to the view. Either report is
 * skipped when getView() returns null.
 */
package com.quarador.sznc.ui.exciting_events.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.exciting_events.mvp.contract.AddActiveContract;
import com.quarador.sznc.ui.exciting_events.mvp.model.AddActiveModel;

/**
 * 发布活动
 */
public class AddActivePresenter extends BasePresenter<AddActiveContract.View> implements AddActiveContract.Presenter {

    AddActiveModel mModel = new AddActiveModel();

    public AddActivePresenter(AddActiveContract.View view) {
        super(view);
    }

    @Override
    public void setActive(String title, String text, String imgUrl) {
        mModel.setActive(title,text,imgUrl,new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String message) {
                if (getView() != null) {
                    // On success the view receives the message string, not the data payload, so
                    // any text shown comes from the message that ApiCallBack supplies.
                    getView().setActiveSuccess(message);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().setActiveFail(message);
                }
            }
        });
    }
}
