/*
 * Connects a farm map view to DigitalFarmModel for four requests: category groups, category
 * markers, one farm's details and a filtered farm list. Each public method hands the model its
 * arguments plus an anonymous ApiCallBack. On success the callback passes the payload to the
 * matching Success method of the view; on failure it passes only the message string to the
 * matching Fail method. The msg given to onSuccess is never forwarded. Every callback reads
 * getView() first and drops the result when it returns null.
 */
package com.quarador.sznc.ui.travel_map.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.travel_map.bean.FarmInfoBean;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;
import com.quarador.sznc.ui.travel_map.mvp.contract.DigitalFarmContract;
import com.quarador.sznc.ui.travel_map.mvp.model.DigitalFarmModel;

import java.util.List;

public class DigitalFarmPresenter extends BasePresenter<DigitalFarmContract.View>
        implements DigitalFarmContract.Presenter {
    /**
     * One model instance per presenter, created with it and shared by all four requests; the
     * presenter keeps no other state.
     */
    private DigitalFarmModel mModel = new DigitalFarmModel();

    /**
     * Hands the view to BasePresenter; the callbacks below reach it only through getView(), never
     * through this parameter directly.
     */
    public DigitalFarmPresenter(DigitalFarmContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryGroup() {
        mModel.getCategoryGroup(new ApiCallBack<List<FarmListBean>>() {
            @Override
            protected void onSuccess(List<FarmListBean> bean, String msg) {
                // The reply may arrive when getView() returns null, so the result is discarded
                // rather than risking a NullPointerException.
                if (getView() != null) {
                    getView().getCategoryGroupSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCategoryGroupFail(msg);
                }
            }
        });
    }

    @Override
    public void getCategoryInfo(String id1, String id2) {
        // Both ids go to the model unchanged and in the same order; the reply is a list of
        // markers, not groups.
        mModel.getCategoryInfo(id1,id2,new ApiCallBack<List<FarmMarkerBean>>() {
            @Override
            protected void onSuccess(List<FarmMarkerBean> bean, String msg) {
                if (getView() != null) {
                    getView().getCategoryInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCategoryInfoFail(msg);
                }
            }
        });
    }

    /**
     * Unlike the other three requests, this one yields a single FarmInfoBean rather than a list.
     */
    @Override
    public void getFarmInfo(String id1, String id2,String id3,String code) {
        mModel.getFarmInfo(id1,id2,id3,code,new ApiCallBack<FarmInfoBean>() {
            @Override
            protected void onSuccess(FarmInfoBean bean, String msg) {
                if (getView() != null) {
                    getView().getFarmInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getFarmList(String id1, String id2,String code,String category) {
        // Returns the same List<FarmMarkerBean> type as getCategoryInfo but reports it through
        // getFarmListSuccess and getFarmListFail, so the view can tell the two replies apart.
        mModel.getFarmList(id1,id2,code,category,new ApiCallBack<List<FarmMarkerBean>>() {
            @Override
            protected void onSuccess(List<FarmMarkerBean> bean, String msg) {
                if (getView() != null) {
                    getView().getFarmListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmListFail(msg);
                }
            }
        });
    }
}
