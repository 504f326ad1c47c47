/*
 * Backs the main screen of this module with three independent loads through one KnockAboutModel: a
 * KingKong item list, the type list, and the current user's own summary info. None of them takes
 * arguments, so the presenter passes no filter to the model. Each load has its own success and
 * failure method on the view, which lets the screen fill its sections separately and show one
 * failure without blocking the others. Because no state is shared, the three can be called in any
 * order and may finish in any order.
 */
package com.quarador.sznc.ui.knock_about.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.ui.knock_about.bean.XZMyLdleTransInfoBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KnockAboutContract;
import com.quarador.sznc.ui.knock_about.mvp.model.KnockAboutModel;

import java.util.List;

public class KnockAboutPresenter extends BasePresenter<KnockAboutContract.View> implements KnockAboutContract.Presenter{
    private KnockAboutModel mModel;

    public KnockAboutPresenter(KnockAboutContract.View view) {
        super(view);
        mModel = new KnockAboutModel();
    }

    @Override
    public void getXZKingKongList() {
        // An empty list is forwarded like any other successful result.
        mModel.getXZKingKongList(new ApiCallBack<List<XZKingKongListBean>>() {
            @Override
            protected void onSuccess(List<XZKingKongListBean> result, String msg) {
                if (getView() != null){
                    getView().getXZKingKongListSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZKingKongListFail(msg);
                }
            }
        });
    }

    @Override
    public void getXZFarmLdleTransTypeList() {
        // Unlike the KAPublishPresenter version, this call sends no state, and the view receives
        // only the list.
        mModel.getXZFarmLdleTransTypeList(new ApiCallBack<List<ZXFarmLdleTransTypeListBean>>() {
            @Override
            protected void onSuccess(List<ZXFarmLdleTransTypeListBean> result, String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransTypeListSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransTypeListFail(msg);
                }
            }
        });
    }

    @Override
    public void getMyLdleTransInfo() {
        // Returns a single XZMyLdleTransInfoBean rather than a list, handed straight to
        // getMyLdleTransInfoSuccess.
        mModel.getMyLdleTransInfo(new ApiCallBack<XZMyLdleTransInfoBean>() {
            @Override
            protected void onSuccess(XZMyLdleTransInfoBean result, String msg) {
                if (getView() != null){
                    getView().getMyLdleTransInfoSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getMyLdleTransInfoFail(msg);
                }
            }
        });
    }
}
