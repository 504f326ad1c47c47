/*
 * Relays search-hint requests from a SearchHintContract.View to a SearchHintModel created in the
 * constructor, then sends the hint bean or the error message back to the view. Each request gets
 * its own ApiCallBack, so overlapping searches each report to the view independently when their
 * responses arrive.
 */
package com.quarador.sznc.ui.base.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.model.SearchHintModel;

public class SearchHintPresenter  extends BasePresenter<SearchHintContract.View> implements SearchHintContract.Presenter {

    private SearchHintModel mModel;

    public SearchHintPresenter(SearchHintContract.View view) {
        super(view);
        mModel = new SearchHintModel();
    }

    @Override
    public void getSearchHint(String keyword) {
        mModel.getSearchHint(keyword,new ApiCallBack<SearchHintBean>() {
            @Override
            protected void onSuccess(SearchHintBean data, String msg) {
                if (getView() != null) {
                    getView().getSearchHintSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // A failure that comes back when no view is attached is dropped without notice.
                if (getView() != null) {
                    getView().getSearchHintFail(msg);
                }
            }
        });
    }
}
