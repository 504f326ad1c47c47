/*
 * Declares the three roles of the list screen. The model fetches a page and reports to a callback,
 * the presenter takes a page number, and the view receives either the parsed result or an error
 * message.
 */
package com.quarador.sznc.ui.rural_assistance.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;

public interface RuralAssistanceContract {
    interface Model {
        void getRuralAssistanceList(int page, ApiCallBack<RuralAssistantBean> callBack);
    }

    interface View {
        void getRuralAssistanceListSuccess(RuralAssistantBean bean);
        void getRuralAssistanceListFail(String msg);
    }

    interface Presenter {
        void getRuralAssistanceList(int page);
    }
}
