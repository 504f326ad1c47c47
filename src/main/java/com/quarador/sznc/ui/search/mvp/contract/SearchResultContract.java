/*
 * Declares the model, view and presenter for a paged result query that takes a category, a page
 * number, and a position given as longitude and latitude strings; the view gets the whole
 * SearchListBean or a failure message.
 */
package com.quarador.sznc.ui.search.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.SearchListBean;

public interface SearchResultContract {
    interface Model {
        void getSearchResult(String cate, int current, String longitude, String latitude, ApiCallBack<SearchListBean> callBack);
    }

    interface View {
        void getSearchResultSuccess(SearchListBean data);

        void getSearchResultFail(String msg);
    }

    interface Presenter {
        void getSearchResult(String cate, int current, String longitude, String latitude);
    }
}
