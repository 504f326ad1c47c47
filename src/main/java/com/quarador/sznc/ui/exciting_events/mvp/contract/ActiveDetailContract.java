/*
 * Declares the model, view and presenter roles for the activity detail screen. The model loads an
 * activity, its paged comments and a list of more activities through callbacks. The view gets a
 * success and a failure method for each of those three requests.
 */
package com.quarador.sznc.ui.exciting_events.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.ui.store.bean.PLBean;

import java.util.List;

public interface ActiveDetailContract {
    interface Model {
        void getActiveDetail(String id, ApiCallBack<ActiveDetailBean> callBack);

        /**
         * Comments come back as a PLBean and reach the view through getCommentSuccess or
         * getCommentFail.
         */
        void getRelation(String id, String type, int page, int size, ApiCallBack<PLBean> callBack);

        void getBannerMore(ApiCallBack<List<ActiveDetailBean>> callBack);
    }

    interface View {
        void getActiveDetailSuccess(ActiveDetailBean activeDetail);

        void getActiveDetailFail(String error);

        void getBannerMoreSuccess(List<ActiveDetailBean> activeList);

        void getBannerMoreFail(String error);
        void getCommentSuccess(PLBean activeList);
        void getCommentFail(String error);
    }

    interface Presenter {
        void getActiveDetail(String id);
        void getRelation(String id, String pool, int pageNum, int pageSize);
        void getBannerMore();
    }
}
