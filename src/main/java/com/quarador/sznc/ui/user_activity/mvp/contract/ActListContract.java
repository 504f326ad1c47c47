/*
 * Model, View and Presenter roles for a paged activity list. page and perPage are ints; the
 * filters, coordinates, sort and pre_info go as strings.
 */
package com.quarador.sznc.ui.user_activity.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;

public interface ActListContract {

    interface Model{
        void getUserActList(int page, int perPage, String status, String lat, String lng, String sort, String category, String pre_info, ApiCallBack<ActListBean> apiCallBack);

    }

    interface View {
        /**
         * The View gets the whole ActListBean, whose records the list screen reads.
         */
        void getUserActListSuccess(ActListBean bean);
        void getUserActListFail(String msg);

    }
    interface Presenter {
        void getUserActList(int page, int perPage, String status, String lat, String lng, String sort, String category, String pre_info);
    }
}
