/*
 * Serves the user's own list screen with two independent requests through one KAMyModel: loading
 * the list for a given state, and deleting one entry by id. Each request reports to its own pair
 * of success and failure view methods. The presenter does not reload the list after a delete, so
 * the view has to request it again if it wants the change shown.
 */
package com.quarador.sznc.ui.knock_about.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAMyContract;
import com.quarador.sznc.ui.knock_about.mvp.model.KAMyModel;

import java.util.List;

public class KAMyPresenter extends BasePresenter<KAMyContract.View> implements KAMyContract.Presenter{
    private KAMyModel mModel;

    public KAMyPresenter(KAMyContract.View view) {
        super(view);
        mModel = new KAMyModel();
    }

    @Override
    public void getMyXZPage(String state) {
        // On success the list goes to the view exactly as delivered, whether or not it is empty.
        mModel.getMyXZPage(state, new ApiCallBack<List<MyXZListBean>>() {
            @Override
            protected void onSuccess(List<MyXZListBean> result, String msg) {
                if (getView() != null){
                    getView().getMyXZPageSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getMyXZPageFail(msg);
                }
            }
        });
    }

    @Override
    public void delMyPublish(String ldleTransId) {
        // The server's string result is passed untouched to delMyPublishSuccess.
        mModel.delMyPublish(ldleTransId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null){
                    getView().delMyPublishSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().delMyPublishFail(msg);
                }
            }
        });
    }

}
