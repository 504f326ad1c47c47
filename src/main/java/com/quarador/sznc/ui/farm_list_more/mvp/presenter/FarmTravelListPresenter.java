/*
 * Forwards a travel-list request to FarmTravelListModel and passes the asynchronous outcome to the
 * view given to the constructor. The model is created once per presenter. Each getTravelList call
 * gets its own ApiCallBack, whose onSuccess or onFailure hands the TravelListBean or the message
 * to the matching view method.
 */
package com.quarador.sznc.ui.farm_list_more.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.FarmTravelListContract;
import com.quarador.sznc.ui.farm_list_more.mvp.model.FarmTravelListModel;

public class FarmTravelListPresenter extends BasePresenter<FarmTravelListContract.View>
        implements FarmTravelListContract.Presenter{

    private FarmTravelListModel mModel;

    public FarmTravelListPresenter(FarmTravelListContract.View view) {
        super(view);
        mModel = new FarmTravelListModel();
    }

    @Override
    public void getTravelList(String para1, String para2) {
        mModel.getTravelList(para1, para2, new ApiCallBack<TravelListBean>() {
            @Override
            protected void onSuccess(TravelListBean netResult, String msg) {
                // If getView() returns null by the time the response arrives, the result is
                // dropped with no retry and nothing is stored for later.
                if(getView() != null){
                    getView().getTravelListSuccess(netResult);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if(getView() != null){
                    getView().getTravelListFail(msg);
                }
            }

        });
    }
}
