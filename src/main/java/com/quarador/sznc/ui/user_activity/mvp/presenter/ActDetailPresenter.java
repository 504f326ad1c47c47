/*
 * Loads the detail of one activity through ActDetailModel and gives the outcome to the bound view.
 * The single ActListBean.ActBean from the success callback goes to getUserActDetailSuccess. A
 * failure message goes to getUserActDetailFail.
 */
package com.quarador.sznc.ui.user_activity.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.ActDetailContract;
import com.quarador.sznc.ui.user_activity.mvp.model.ActDetailModel;

public class ActDetailPresenter extends BasePresenter<ActDetailContract.View> implements ActDetailContract.Presenter {

    private ActDetailModel mModel;

    public ActDetailPresenter(ActDetailContract.View view) {
        super(view);
        mModel = new ActDetailModel();
    }

    @Override
    public void getUserActDetail(String id,String userId, String token,String name,String phone) {
        // The id, user id, token, name and phone are handed to the model unchanged and in the same
        // order, so the model's parameter order must match this call.
        mModel.getUserActDetail(id,userId,token,name,phone,
                new ApiCallBack<ActListBean.ActBean>() {
                    @Override
                    protected void onSuccess(ActListBean.ActBean data, String msg) {
                        // A null view means the result is discarded instead of delivered.
                        if (getView() != null) {
                            getView().getUserActDetailSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().getUserActDetailFail(msg);
                        }
                    }
                });
    }
}
