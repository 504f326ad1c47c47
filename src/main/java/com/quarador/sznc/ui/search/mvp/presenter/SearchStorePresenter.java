/*
 * Passes a store search (classId, type, arg and cc) to a SearchStoreModel and returns the
 * SearchListBean or the failure message to the view through getView(). The call to the view is
 * skipped when getView() is already null.
 */
package com.quarador.sznc.ui.search.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchStoreContract;
import com.quarador.sznc.ui.search.mvp.model.SearchStoreModel;

public class SearchStorePresenter extends BasePresenter<SearchStoreContract.View> implements SearchStoreContract.Presenter {
    private SearchStoreModel mModel;

    public SearchStorePresenter(SearchStoreContract.View view) {
        super(view);
        mModel = new SearchStoreModel();
    }

    @Override
    public void getSearchList(String classId, int type, String arg, String cc) {
        // The arguments go to the model in the order they arrive. The callback ignores desc and
        // delivers only the data or the failure message.
        mModel.getSearchList(classId, type, arg, cc, new ApiCallBack<SearchListBean>(){

            @Override
            protected void onSuccess(SearchListBean data, String desc) {
                if (getView() != null) {
                    getView().getSearchListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSearchListFail(msg);
                }
            }
        });
    }
}
