/*
 * Model, View and Presenter roles for a request by user id, latitude, longitude and
 * otherInfoSwitch. Its answer is an ActListBean, the same type the paged list uses.
 */
package com.quarador.sznc.ui.user_activity.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;

public interface ActMoreContract {

    interface Model{
        void getUserActList(String userId, String latitude, String longitude, String otherInfoSwitch, ApiCallBack<ActListBean> apiCallBack);

    }

    interface View {
        void getUserActListSuccess(ActListBean map);
        void getUserActListFail(String msg);

    }
    interface Presenter {
        void getUserActList(String userId, String latitude, String longitude, String otherInfoSwitch);

    }
}
