/*
 * Loads one detail record by id through KADetailModel and hands the outcome to the bound view: a
 * XZDeatilBean on success, or the failure message otherwise.
 */
package com.quarador.sznc.ui.knock_about.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KADetailContract;
import com.quarador.sznc.ui.knock_about.mvp.model.KADetailModel;

public class KADetailPresenter extends BasePresenter<KADetailContract.View> implements KADetailContract.Presenter{
    private KADetailModel mModel;

    public KADetailPresenter(KADetailContract.View view) {
        super(view);
        mModel = new KADetailModel();
    }

    @Override
    public void getXZDetail(String ldleTransId) {
        // The callback runs when the model's request finishes, and each branch checks getView()
        // first, so a result that arrives with no view attached is dropped instead of
        // dereferencing null.
        mModel.getXZDetail(ldleTransId, new ApiCallBack<XZDeatilBean>() {
            @Override
            protected void onSuccess(XZDeatilBean result, String msg) {
                if (getView() != null){
                    getView().getXZDetailSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZDetailListFail(msg);
                }
            }
        });
    }
}
