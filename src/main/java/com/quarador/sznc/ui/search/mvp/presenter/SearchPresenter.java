/*
 * Forwards three search-page requests (history list, history deletion and product types) from the
 * view to a SearchModel, then hands each result back to the view. The view goes to BasePresenter
 * in the constructor and is read back with getView(). The model is created here and kept for as
 * long as the presenter lives. Every callback first checks the view against null and drops the
 * result when the view is gone, so a reply that arrives after the screen has been closed does
 * nothing.
 */
package com.quarador.sznc.ui.search.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.HistoryListBean;
import com.quarador.sznc.ui.search.bean.ProductTypeBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchContract;
import com.quarador.sznc.ui.search.mvp.model.SearchModel;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Holds the only SearchModel, and all three requests go through it.
     */
    private SearchModel mModel;

    public SearchPresenter(SearchContract.View view) {
        super(view);
        mModel = new SearchModel();
    }

    @Override
    public void getHistoryList() {
        // The desc argument the callback receives is not passed on; only the list or the failure
        // message reaches the view.
        mModel.getHistoryList(new ApiCallBack<List<HistoryListBean>>(){
            @Override
            protected void onSuccess(List<HistoryListBean> data, String desc) {
                if (getView() != null) {
                    getView().getHistoryListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getHistoryListFail(msg);
                }
            }
        });
    }

    @Override
    public void deleteHistory() {
        mModel.deleteHistory(new ApiCallBack<String>(){
            @Override
            protected void onSuccess(String data, String desc) {
                if (getView() != null) {
                    getView().deleteHistorySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().deleteHistoryFail(msg);
                }
            }
        });

    }

    @Override
    public void getProductType() {
        mModel.getProductType(new ApiCallBack<List<ProductTypeBean>>(){
            @Override
            protected void onSuccess(List<ProductTypeBean> data, String desc) {
                if (getView() != null) {
                    getView().getProductTypeSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getProductTypeFail(msg);
                }
            }
        });
    }
}
