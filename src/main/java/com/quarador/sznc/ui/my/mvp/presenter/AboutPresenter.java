/*
 * Connects the about screen's view to AboutModel. Each presenter method starts the matching model
 * request and turns the callback's success or failure into exactly one view call: the unwrapped
 * bean on success, only the message string on failure.
 */
package com.quarador.sznc.ui.my.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.mvp.contract.AboutContract;
import com.quarador.sznc.ui.my.mvp.model.AboutModel;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    /**
     * Created along with the presenter; AboutModel has no fields, so every request goes through
     * this single instance.
     */
    private AboutModel mModel = new AboutModel();

    public AboutPresenter(AboutContract.View view) {
        super(view);
    }

    @Override
    public void getPlateformInfo() {
        mModel.getPlateformInfo(new ApiCallBack<PlateformInfoBean>() {
            @Override
            protected void onSuccess(PlateformInfoBean bean, String msg) {
                // The view is read when the result arrives, not when the request starts, because
                // delivery comes later on the main thread; if getView() returns null the result is
                // dropped.
                if (getView() != null) {
                    getView().getPlateformInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getPlateformInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getCurrVersion() {
        mModel.getCurrVersion(new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean, String msg) {
                if (getView() != null) {
                    getView().getCurrVersionSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCurrVersionFail(msg);
                }
            }
        });
    }
}
