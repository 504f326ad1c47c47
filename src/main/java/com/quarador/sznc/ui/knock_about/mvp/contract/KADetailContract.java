/*
 * Defines the roles for loading one detail record: a presenter takes an id, the model fetches it
 * through ApiCallBack, and the view gets either the bean or an error text.
 */
package com.quarador.sznc.ui.knock_about.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;

public interface KADetailContract {

    interface View {
        void getXZDetailSuccess(XZDeatilBean bean);
        void getXZDetailListFail(String info);
    }

    interface Model {
        void getXZDetail(String userId, ApiCallBack<XZDeatilBean> callBack);
    }

    interface Presenter {
        void getXZDetail(String id);
    }
}
