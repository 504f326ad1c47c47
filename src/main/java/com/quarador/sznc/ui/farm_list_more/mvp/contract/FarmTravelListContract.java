/*
 * Splits fetching the farm travel list into three roles: the Presenter takes tabType and type, the
 * Model fetches through an ApiCallBack, and the View receives a TravelListBean or a failure
 * message.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;

public interface FarmTravelListContract {

    interface View {
        void getTravelListSuccess(TravelListBean bean);

        void getTravelListFail(String msg);
    }

    interface Model {
        void getTravelList(String tabType, String type, ApiCallBack<TravelListBean> callBack);
    }

    interface Presenter {
        void getTravelList(String tabType, String type);
    }
}
