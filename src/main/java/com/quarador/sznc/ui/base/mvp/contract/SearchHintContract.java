/*
 * Declares the roles for fetching search hints for a key: the Presenter takes the key, the Model
 * answers through an ApiCallBack, and the View gets a SearchHintBean or an error message.
 */
package com.quarador.sznc.ui.base.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.SearchHintBean;

public interface SearchHintContract {
    interface Model {
        void getSearchHint(String key,ApiCallBack<SearchHintBean> callback);
    }

    interface View {
        void getSearchHintSuccess(SearchHintBean data);
        void getSearchHintFail(String errorMsg);
    }

    interface Presenter {
        void getSearchHint(String key);
    }
}
