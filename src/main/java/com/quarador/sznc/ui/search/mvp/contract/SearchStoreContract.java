/*
 * Has the same shape as the result contract and is used by SearchSortFragment: the presenter takes
 * category, page and position strings, and the view receives the SearchListBean or a failure
 * message.
 */
package com.quarador.sznc.ui.search.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.SearchListBean;

public interface SearchStoreContract {

    interface Model {
        void getSearchList(String cate, int current, String longitude, String latitude, ApiCallBack<SearchListBean> callBack);
    }

    interface View {
        void getSearchListSuccess(SearchListBean data);

        void getSearchListFail(String msg);
    }

    interface Presenter {
        void getSearchList(String cate, int current, String longitude, String latitude);
    }
}
