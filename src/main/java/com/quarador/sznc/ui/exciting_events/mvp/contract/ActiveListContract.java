/*
 * Contract for the activity list screen: the presenter passes a status filter and a page to the
 * model, whose ActiveListBean result reaches the view as success or as an error string.
 */
package com.quarador.sznc.ui.exciting_events.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;

public interface ActiveListContract {
    interface Model {
        void getActiveList(String status, int page, int size, ApiCallBack<ActiveListBean> callBack);

    }

    interface View {
        void getActiveListSuccess(ActiveListBean bean);

        void getActiveListFail(String error);
    }

    interface Presenter {
        void getActiveList(String status, int page, int size);
    }
}
