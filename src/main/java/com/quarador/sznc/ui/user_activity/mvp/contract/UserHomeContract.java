/*
 * Model, View and Presenter roles for loading a list of UHJgqBean by user. The Presenter's
 * parameter is called id, while the Model's is called userId.
 */
package com.quarador.sznc.ui.user_activity.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;

import java.util.List;

public interface UserHomeContract {
    interface Model{
        void getUserActCat(String userId, ApiCallBack<List<UHJgqBean>> apiCallBack);
    }
    interface View {
        void getUserActCatSuccess(List<UHJgqBean> listMap);
        void getUserActCatInfoFail(String msg);

    }
    interface Presenter {
        void getUserActCat(String id);
    }
}
