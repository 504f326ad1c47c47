/*
 * Declares the feedback flow: the presenter takes the text, the model sends it with a callback,
 * and the view hears success or failure.
 */
package com.quarador.sznc.ui.feedback.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

public interface FeedBackContract {
    interface View{

        void addFeedbackSuccess(String content);

        void addFeedbackFail(String errorMsg);
    }

    interface Presenter{

        void addFeedback(String content);
    }

    interface Model{

        void addFeedback(String content, ApiCallBack<String> callBack);
    }
}
