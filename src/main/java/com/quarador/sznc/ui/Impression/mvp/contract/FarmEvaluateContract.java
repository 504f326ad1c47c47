/*
 * View, presenter and model roles for sending a farm evaluation as a single string, with the view
 * told of success text or an error message.
 */
package com.quarador.sznc.ui.Impression.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

public interface FarmEvaluateContract {
    interface View {
        void sendFarmEvaluateSuccess(String result);
        void sendFarmEvaluateFail(String errorMessage);
    }

    interface Presenter {
        void sendFarmEvaluate(String result);
    }

    interface Model {
        void sendFarmEvaluate(String result, ApiCallBack<String> back);
    }
}
