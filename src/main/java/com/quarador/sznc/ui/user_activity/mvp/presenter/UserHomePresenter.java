/*
 * Loads a list of UHJgqBean entries for an id through UserHomeModel and passes the outcome to the
 * bound view. A successful list goes to getUserActCatSuccess. A failure message goes to
 * getUserActCatInfoFail.
 */
package com.quarador.sznc.ui.user_activity.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;
import com.quarador.sznc.ui.user_activity.mvp.contract.UserHomeContract;
import com.quarador.sznc.ui.user_activity.mvp.model.UserHomeModel;

import java.util.List;

public class UserHomePresenter extends BasePresenter<UserHomeContract.View> implements UserHomeContract.Presenter {

    private UserHomeModel mModel;

    public UserHomePresenter(UserHomeContract.View view) {
        super(view);
        mModel = new UserHomeModel();
    }

    @Override
    public void getUserActCat(String id) {
        // The success and failure view methods have different name patterns, so changing the
        // contract means updating both callbacks here.
        mModel.getUserActCat(id,
                new ApiCallBack<List<UHJgqBean>>() {
                    @Override
                    protected void onSuccess(List<UHJgqBean> data, String msg) {
                        // A null view means the loaded list is thrown away.
                        if (getView() != null) {
                            getView().getUserActCatSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (getView() != null) {
                            getView().getUserActCatInfoFail(msg);
                        }
                    }
                });
    }
}
