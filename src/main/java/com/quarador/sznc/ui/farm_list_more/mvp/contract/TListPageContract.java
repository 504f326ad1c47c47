/*
 * Splits paged travel-list loading into three roles: the Presenter takes the tab, page number,
 * page size, search text and classify id, the Model fetches into an ApiCallBack, and the View
 * receives a SearchListBean or a failure message.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.SearchListBean;

public interface TListPageContract {
    interface View {
        void getTravelPageSuccess(SearchListBean bean);

        void getTravelPageFail(String msg);
    }

    interface Model {
        void getTravelPage(String tabType, int current, int size, String searchVal, String classifyId, ApiCallBack<SearchListBean> callBack);
    }

    interface Presenter {
        void getTravelPage(String tabType, int current, int size, String searchVal, String classifyId);
    }
}
