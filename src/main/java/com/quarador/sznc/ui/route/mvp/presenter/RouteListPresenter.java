/*
 * Drives a route list screen. It forwards list and search-label requests to RouteListModel and
 * reports each result to the view's matching success or fail method, skipping delivery when
 * getView() returns null.
 */
package com.quarador.sznc.ui.route.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteListContract;
import com.quarador.sznc.ui.route.mvp.model.RouteListModel;

public class RouteListPresenter extends BasePresenter<RouteListContract.View> implements RouteListContract.Presenter {

    private RouteListModel mModel;

    public RouteListPresenter(RouteListContract.View view) {
        super(view);
        mModel = new RouteListModel();
    }

    @Override
    public void getRouteList(int page, int limit, String key, String behaviour, String route, String day, String sort, String sort1, String sort2) {
        // All nine filter and paging values are passed through in the same order. The presenter
        // keeps no page counter, so the caller must track which page to request next.
        mModel.getRouteList(page, limit, key, behaviour, route, day, sort, sort1, sort2, new ApiCallBack<FarmTravelRouteListBean>() {
            @Override
            protected void onSuccess(FarmTravelRouteListBean bean, String message) {
                if (getView() != null) {
                    getView().getRouteListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getRouteListFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getSearchLabel() {
        // Label loading does not depend on the list request. Both may be started together and
        // complete in either order.
        mModel.getSearchLabel(new ApiCallBack<RouteLabelBean>() {
            @Override
            protected void onSuccess(RouteLabelBean bean, String message) {
                if (getView() != null) {
                    getView().getSearchLabelSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getSearchLabelFail(errorMsg);
                }
            }
        });
    }
}
