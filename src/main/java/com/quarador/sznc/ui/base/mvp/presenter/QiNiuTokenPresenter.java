/*
 * Connects a QiNiuTokenContract.View to a QiNiuTokenModel: getQiniuData asks the model for the
 * token bean and relays the outcome to the view. Results arrive from the model on the main thread,
 * and each one is dropped if the presenter no longer has a view.
 */
package com.quarador.sznc.ui.base.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.mvp.contract.QiNiuTokenContract;
import com.quarador.sznc.ui.base.mvp.model.QiNiuTokenModel;

public class QiNiuTokenPresenter  extends BasePresenter<QiNiuTokenContract.View> implements QiNiuTokenContract.Presenter {

    private QiNiuTokenModel mModel;

    public QiNiuTokenPresenter(QiNiuTokenContract.View view) {
        super(view);
        mModel = new QiNiuTokenModel();
    }

    @Override
    public void getQiniuData() {
        mModel.getQiniuData(new ApiCallBack<QiNiuBean>() {
            @Override
            protected void onSuccess(QiNiuBean info, String msg) {
                // The view may be gone by the time the response arrives.
                if (getView() != null) {
                    getView().getQiniuDataSuccess(info);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getQiniuDataFail(msg);
                }
            }
        });
    }
}
