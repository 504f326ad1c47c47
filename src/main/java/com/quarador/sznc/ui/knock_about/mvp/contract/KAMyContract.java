/*
 * Defines the roles for the user's own published entries: listing them by user id and deleting one
 * by id. Each operation has a presenter method, a model call that reports through ApiCallBack, and
 * a success and a failure callback on the view.
 */
package com.quarador.sznc.ui.knock_about.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;

import java.util.List;

public interface KAMyContract {

    interface View {
        void getMyXZPageSuccess(List<MyXZListBean> beans);
        void getMyXZPageFail(String info);
        void delMyPublishSuccess(String info);
        void delMyPublishFail(String info);
    }

    interface Model {
        void getMyXZPage(String userId, ApiCallBack<List<MyXZListBean>> callBack);
        void delMyPublish(String id, ApiCallBack<String> callBack);
    }

    interface Presenter {
        void getMyXZPage(String userId);
        void delMyPublish(String id);
    }
}
