/*
 * Connects the main screen's view to MainModel for the version check. getCurrVersion asks the
 * model, which is created once in the constructor, and relays either the VersionBean or the error
 * text to whatever view is attached when the reply arrives.
 */
package com.quarador.sznc.ui.main.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.main.mvp.contract.MainContract;
import com.quarador.sznc.ui.main.mvp.model.MainModel;
import com.quarador.sznc.ui.my.bean.VersionBean;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainModel mModel;

    public MainPresenter(MainContract.View view) {
        super(view);
        mModel = new MainModel();
    }

    @Override
    public void getCurrVersion() {
        mModel.getCurrVersion(new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean, String msg) {
                // The reply is asynchronous, so each callback checks getView() and drops the
                // result when no view is attached any more.
                if (getView() != null) {
                    getView().getCurrVersionSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getCurrVersionFail(errorMsg);
                }
            }
        });
    }
}
