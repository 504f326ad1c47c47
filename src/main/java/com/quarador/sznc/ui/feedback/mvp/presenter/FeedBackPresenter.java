/*
 * Passes feedback text from the view to FeedBackModel and relays the outcome back to the view
 * attached through BasePresenter.
 */
package com.quarador.sznc.ui.feedback.mvp.presenter;

import androidx.annotation.NonNull;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.feedback.mvp.contract.FeedBackContract;
import com.quarador.sznc.ui.feedback.mvp.model.FeedBackModel;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private FeedBackModel mModel = new FeedBackModel();

    public FeedBackPresenter(@NonNull FeedBackContract.View view) {
        super(view);
    }


    @Override
    public void addFeedback(String content) {
        // The reply arrives later on the main thread, and by then the view may be gone. Each
        // callback checks getView() for null and drops the result in that case. The success path
        // passes on data only, not message.
        mModel.addFeedback(content, new ApiCallBack<String>() {

            @Override
            protected void onSuccess(String data, String message) {
                if (getView() != null) {
                    getView().addFeedbackSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().addFeedbackFail(errorMsg);
                }
            }
        });
    }
}
