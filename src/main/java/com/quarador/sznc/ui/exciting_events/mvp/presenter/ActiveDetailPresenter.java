/*
 * Connects the event detail screen to ActiveDetailModel. Each public method starts one request and
 * routes its outcome to a matching success or failure method on the view. Results arrive on the
 * main thread after the request returns, so every callback first checks that getView() is not
 * null. The presenter keeps only its model, so the three requests are independent and may run at
 * the same time.
 */
package com.quarador.sznc.ui.exciting_events.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveDetailContract;
import com.quarador.sznc.ui.exciting_events.mvp.model.ActiveDetailModel;
import com.quarador.sznc.ui.store.bean.PLBean;

import java.util.List;

public class ActiveDetailPresenter extends BasePresenter<ActiveDetailContract.View> implements ActiveDetailContract.Presenter {
    /**
     * The model holds no state, so the requests made through it do not affect each other.
     */
    private ActiveDetailModel mModel = new ActiveDetailModel();

    public ActiveDetailPresenter(ActiveDetailContract.View view) {
        super(view);
    }

    @Override
    public void getActiveDetail(String id) {
        mModel.getActiveDetail(id, new ApiCallBack<ActiveDetailBean>() {
            @Override
            protected void onSuccess(ActiveDetailBean data, String message) {
                // Delivery is skipped when getView() returns null, so a result that comes back
                // with no view attached is dropped.
                if (getView() != null) {
                    getView().getActiveDetailSuccess(data);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getActiveDetailFail(message);
                }
            }
        });
    }

    @Override
    public void getBannerMore() {
        mModel.getBannerMore(new ApiCallBack<List<ActiveDetailBean>>() {
            @Override
            protected void onSuccess(List<ActiveDetailBean> data, String message) {
                if (getView() != null) {
                    getView().getBannerMoreSuccess(data);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getBannerMoreFail(message);
                }
            }
        });
    }

    @Override
    public void getRelation(String id, String type, int page, int size) {
        // Relation results are reported through the view's comment callbacks, getCommentSuccess
        // and getCommentFail.
        mModel.getRelation(id, type, page ,size ,new ApiCallBack<PLBean>() {
            @Override
            protected void onSuccess(PLBean data, String message) {
                if (getView() != null) {
                    getView().getCommentSuccess(data);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (getView() != null) {
                    getView().getCommentFail(message);
                }
            }
        });
    }
}
