/*
 * Declares the three-way split for the search screen. The Model runs each request and reports
 * through an ApiCallBack, the Presenter starts the same three requests without arguments, and the
 * View receives one success and one failure callback per request.
 */
package com.quarador.sznc.ui.search.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.HistoryListBean;
import com.quarador.sznc.ui.search.bean.ProductTypeBean;

import java.util.List;

public interface SearchContract {
    interface Model {

        /**
         * 搜索历史类表
         */
        void getHistoryList(ApiCallBack<List<HistoryListBean>> callBack);

        /**
         * 清除历史搜索
         */
        void deleteHistory(ApiCallBack<String> callBack);

        /**
         * 获取产品类型
         */
        void getProductType(ApiCallBack<List<ProductTypeBean>> callBack);
    }

    interface View {
        void getHistoryListSuccess(List<HistoryListBean> data);

        void getHistoryListFail(String msg);

        void deleteHistorySuccess(String data);

        void deleteHistoryFail(String msg);

        void getProductTypeSuccess(List<ProductTypeBean> data);

        void getProductTypeFail(String msg);
    }

    interface Presenter {
        void getHistoryList();

        void deleteHistory();

        void getProductType();
    }
}
