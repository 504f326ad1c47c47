/*
 * Fetches one page of records filtered by name, id and type through KAFragmentModel, and forwards
 * either the page bean or the failure message to the bound view. The presenter keeps no state
 * beyond its model, so calls are independent and results reach the view in whatever order the
 * model delivers them.
 */
package com.quarador.sznc.ui.knock_about.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAFragmentContract;
import com.quarador.sznc.ui.knock_about.mvp.model.KAFragmentModel;

public class KAFragmentPresenter extends BasePresenter<KAFragmentContract.View> implements KAFragmentContract.Presenter{
    private KAFragmentModel mModel;

    public KAFragmentPresenter(KAFragmentContract.View view) {
        super(view);
        mModel = new KAFragmentModel();
    }

    @Override
    public void getXZFarmLdleTransInfoPage(String name,int id,String type) {
        // The three arguments pass to the model unchanged; nothing is validated here.
        mModel.getXZFarmLdleTransInfoPage(name,id,type, new ApiCallBack<XZFarmLdleTransInfoPageBean>() {
            @Override
            protected void onSuccess(XZFarmLdleTransInfoPageBean result, String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransInfoPageSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransInfoPageListFail(msg);
                }
            }
        });
    }
}
