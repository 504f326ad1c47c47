/*
 * Relays four store-screen requests from StoreDetailContract.View to StoreDetailModel: store
 * detail for a check-in and check-out window, the shop's weather list, the monitor devices for a
 * device id, and a monitor video URL. Every model call gets an anonymous ApiCallBack that forwards
 * either the result bean or the failure message to the view. Each forward is guarded by a
 * getView() null check, so no view method runs when getView() returns null. The presenter holds
 * only the model created in the constructor, so the requests are independent and may overlap.
 */
package com.quarador.sznc.ui.store.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.bean.WeatherListBean;
import com.quarador.sznc.ui.store.mvp.contract.StoreDetailContract;
import com.quarador.sznc.ui.store.mvp.model.StoreDetailModel;

import java.util.List;

public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.View> implements StoreDetailContract.Presenter {
    private StoreDetailModel mModel;

    public StoreDetailPresenter(StoreDetailContract.View view) {
        super(view);
        mModel = new StoreDetailModel();
    }

    @Override
    public void getStoreDetail(String id, String checkInTime, String checkOutTime) {
        mModel.getStoreDetail(id, checkInTime, checkOutTime, new ApiCallBack<StoreDetailBean>() {
            @Override
            protected void onSuccess(StoreDetailBean storeDetailBean, String msg) {
                if (getView() != null) {
                    getView().getStoreDetailSuccess(storeDetailBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getStoreDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void queryShopWeatherList(String shopId) {
        mModel.queryShopWeatherList(shopId, new ApiCallBack<WeatherListBean>() {
            @Override
            protected void onSuccess(WeatherListBean weatherListBean, String msg) {
                if (getView() != null) {
                    getView().queryShopWeatherListSuccess(weatherListBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().queryShopWeatherListFail(msg);
                }
            }
        });
    }

    @Override
    public void queryBaseMonitorList(String deviceUid) {
        mModel.queryBaseMonitorList(deviceUid, new ApiCallBack<List<BaseMonitorListBean>>() {
            @Override
            protected void onSuccess(List<BaseMonitorListBean> s, String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorListSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorListFail(msg);
                }
            }
        });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String type, String deviceUid) {
        mModel.queryBaseMonitorVideoUrl(deviceUid, new ApiCallBack<BaseMonitorVideoUrlBean>() {
            @Override
            protected void onSuccess(BaseMonitorVideoUrlBean baseMonitorVideoUrlBean, String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlSuccess(type, baseMonitorVideoUrlBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlFail(type, msg);
                }
            }
        });
    }
}
