/*
 * Contract for creating an activity from a name with start and end times, where the model reports
 * a string result and the view gets success or failure.
 */
package com.quarador.sznc.ui.exciting_events.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

public interface AddActiveContract {
    interface Model {
        void setActive(String name, String startTime, String endTime, ApiCallBack<String> callBack);

    }

    interface View {
        void setActiveSuccess(String s);

        void setActiveFail(String error);
    }

    interface Presenter {
        void setActive(String name, String startTime, String endTime);
    }
}
