/*
 * Sends one search request with its word, type, cc and desc arguments to a SearchResultModel. It
 * passes the SearchListBean or the failure message to the view, but only if the view still exists
 * when the callback runs.
 */
package com.quarador.sznc.ui.search.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchResultContract;
import com.quarador.sznc.ui.search.mvp.model.SearchResultModel;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {
    private SearchResultModel mModel;

    public SearchResultPresenter(SearchResultContract.View view) {
        super(view);
        mModel = new SearchResultModel();
    }

    @Override
    public void getSearchResult(String word, int type, String cc, String desc) {
        mModel.getSearchResult(word, type, cc, desc, new ApiCallBack<SearchListBean>(){
            @Override
            protected void onSuccess(SearchListBean data, String desc) {
                if (getView() != null) {
                    getView().getSearchResultSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSearchResultFail(msg);
                }
            }
        });
    }
}
