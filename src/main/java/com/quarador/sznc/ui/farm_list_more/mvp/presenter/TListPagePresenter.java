/*
 * Requests one page of travel entries through TListPageModel and relays the reply, typed as
 * SearchListBean, to the view given at construction. Each getTravelPage call passes its five
 * arguments through unchanged and builds a new ApiCallBack. Nothing here orders or cancels
 * overlapping calls, so each one reports back on its own.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TListPageContract;
import com.quarador.sznc.ui.farm_list_more.mvp.model.TListPageModel;
import com.quarador.sznc.ui.search.bean.SearchListBean;

public class TListPagePresenter extends BasePresenter<TListPageContract.View>
        implements TListPageContract.Presenter{

    private TListPageModel mModel;

    public TListPagePresenter(TListPageContract.View view) {
        super(view);
        mModel = new TListPageModel();
    }

    @Override
    public void getTravelPage(String para1, int para2, int para3, String para4, String para5) {
        mModel.getTravelPage(para1, para2, para3, para4, para5, new ApiCallBack<SearchListBean>() {
            @Override
            protected void onSuccess(SearchListBean netResult, String msg) {
                if(getView() != null){
                    getView().getTravelPageSuccess(netResult);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // The view receives only the failure message, not the request arguments, so it
                // cannot tell from this callback which page failed.
                if(getView() != null){
                    getView().getTravelPageFail(msg);
                }
            }

        });
    }
}
