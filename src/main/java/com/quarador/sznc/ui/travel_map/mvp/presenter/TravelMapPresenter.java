/*
 * Connects a travel map view to TravelMapModel for six requests: icon categories, icon
 * coordinates, one marker's details, a marker list, the travel map labels and route lines. Each
 * public method forwards its string arguments unchanged to the model method of the same name,
 * together with an anonymous ApiCallBack. The callback then sends the payload to the view's
 * matching Success method or the failure message to its Fail method. No state is kept between
 * calls, so the requests may run in any order. A result is dropped whenever getView() returns
 * null.
 */
package com.quarador.sznc.ui.travel_map.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.bean.RouteLineBean;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;
import com.quarador.sznc.ui.travel_map.mvp.contract.TravelMapContract;
import com.quarador.sznc.ui.travel_map.mvp.model.TravelMapModel;

import java.util.List;

public class TravelMapPresenter extends BasePresenter<TravelMapContract.View> implements TravelMapContract.Presenter {
    /**
     * Created along with the presenter and used by every request; nothing else is stored here.
     */
    private TravelMapModel mModel = new TravelMapModel();

    public TravelMapPresenter(TravelMapContract.View view) {
        super(view);
    }

    @Override
    public void getMapIcon() {
        // Takes no arguments; the payload is the inner DataBean list of MapListIconBean rather
        // than the wrapper bean.
        mModel.getMapIcon(new ApiCallBack<List<MapListIconBean.DataBean>>() {
            @Override
            protected void onSuccess(List<MapListIconBean.DataBean> bean, String msg) {
                // Guards against delivering to a missing view, as in every callback in this class.
                if (getView() != null) {
                    getView().getMapIconSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getMapIconFail(msg);
                }
            }
        });
    }

    @Override
    public void getIconlatLng(String mapType, String isFamous, String isGreat, String pageNum) {
        // The flags and pageNum go to the model as strings, so their parsing or validation is left
        // to the model.
        mModel.getIconlatLng(mapType, isFamous, isGreat, pageNum, new ApiCallBack<List<MarkerIconLatlng>>() {
            @Override
            protected void onSuccess(List<MarkerIconLatlng> bean, String msg) {
                if (getView() != null) {
                    getView().getIconlatLngSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getIconlatLngFail(msg);
                }
            }
        });
    }

    @Override
    public void getMarkerInfo(String id, String lng, String lat, String catalog) {
        // Fetches one marker and returns a single MarkerIconLatlng, while getIconlatLng and
        // getMarkerList return lists of that type.
        mModel.getMarkerInfo(id, lng, lat, catalog, new ApiCallBack<MarkerIconLatlng>() {
            @Override
            protected void onSuccess(MarkerIconLatlng bean, String msg) {
                if (getView() != null) {
                    getView().getMarkerInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getMarkerInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getMarkerList(String id, String code, String lng, String lat) {
        // Takes the same four string arguments as getTravelRoute, in the same order, but replies
        // with a flat list of markers.
        mModel.getMarkerList(id, code, lng, lat, new ApiCallBack<List<MarkerIconLatlng>>() {
            @Override
            protected void onSuccess(List<MarkerIconLatlng> bean, String msg) {
                if (getView() != null) {
                    getView().getMarkerListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getMarkerListFail(msg);
                }
            }
        });
    }

    @Override
    public void getTravelMap() {
        // Takes no arguments and delivers one TravelRoutLabelBean; on failure only the message
        // reaches the view.
        mModel.getTravelMap(new ApiCallBack<TravelRoutLabelBean>() {
            @Override
            protected void onSuccess(TravelRoutLabelBean bean, String msg) {
                if (getView() != null) {
                    getView().getTravelMapSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getTravelMapFail(msg);
                }
            }
        });
    }

    @Override
    public void getTravelRoute(String id, String code, String lng, String lat) {
        // The reply is a list of lists, one inner list of DataBean points per route line, passed
        // to the view as it arrives.
        mModel.getTravelRoute(id, code, lng, lat, new ApiCallBack<List<List<RouteLineBean.DataBean>>>() {
            @Override
            protected void onSuccess(List<List<RouteLineBean.DataBean>> bean, String msg) {
                if (getView() != null) {
                    getView().getTravelRouteSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getTravelRouteFail(msg);
                }
            }
        });
    }
}
