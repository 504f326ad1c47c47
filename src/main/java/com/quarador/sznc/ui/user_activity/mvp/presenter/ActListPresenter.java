/*
 * Fetches a paged, filtered list of activities through ActListModel and forwards the outcome to
 * the bound view. The whole ActListBean from a successful call goes to getUserActListSuccess. A
 * failure message goes to getUserActListFail.
 */
package com.quarador.sznc.ui.user_activity.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActListContract;
import com.quarador.sznc.ui.user_activity.mvp.model.ActListModel;

public class ActListPresenter extends BasePresenter<ActListContract.View> implements ActListContract.Presenter {

    private ActListModel mModel;

    public ActListPresenter(ActListContract.View view) {
        super(view);
        mModel = new ActListModel();
    }

    @Override
    public void getUserActList(int page, int size, String name, String startTime, String endTime, String actStatus, String type, String userId) {
        // Paging values and every filter are handed to the model unchanged, so any empty or null
        // filter handling happens there.
        mModel.getUserActList(page, size,name,startTime,endTime,actStatus,type,userId,
                new ApiCallBack<ActListBean>() {
                    @Override
                    protected void onSuccess(ActListBean data, String msg) {
                        // Each callback first checks getView(). When the view is gone the response
                        // is ignored.
                        if (getView() != null) {
                            getView().getUserActListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().getUserActListFail(msg);
                        }
                    }
                });
    }
}
