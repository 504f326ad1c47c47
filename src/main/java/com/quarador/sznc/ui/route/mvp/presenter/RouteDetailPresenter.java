/*
 * Turns view requests on a route detail screen into RouteDetailModel calls and sends each outcome
 * to a matching success or fail method on the view. Every method builds its own ApiCallBack that
 * overrides onSuccess and onFailure(String), and the model delivers to that callback on the main
 * thread. Each handler checks getView() first, so a result that arrives when no view is available
 * is dropped instead of causing a null dereference.
 */
package com.quarador.sznc.ui.route.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteDetailContract;
import com.quarador.sznc.ui.route.mvp.model.RouteDetailModel;
import com.quarador.sznc.ui.store.bean.PLBean;

public class RouteDetailPresenter extends BasePresenter<RouteDetailContract.View> implements RouteDetailContract.Presenter {

    /**
     * Created once in the constructor. RouteDetailModel has no fields, so concurrent calls through
     * it do not share request state.
     */
    private RouteDetailModel mModel;

    public RouteDetailPresenter(RouteDetailContract.View view) {
        super(view);
        mModel = new RouteDetailModel();
    }

    @Override
    public void getRouteDetail(String id) {
        mModel.getRouteDetail(id, new ApiCallBack<RouteDetailBean>() {
            @Override
            protected void onSuccess(RouteDetailBean bean, String message) {
                // The view is checked inside each callback rather than once up front, because the
                // result comes back after the request finishes, when getView() may return null.
                if (getView() != null) {
                    getView().getRouteDetailSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getRouteDetailFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getRouteMore(String id, int page, int pageSize) {
        mModel.getRouteMore(id, page, pageSize, new ApiCallBack<RouteMoreBean>() {
            @Override
            protected void onSuccess(RouteMoreBean bean, String message) {
                if (getView() != null) {
                    getView().getRouteMoreSuccess(bean);
                }
            }

            // Only the error message string of a failure reaches the view. The message parameter
            // of onSuccess is not used by any handler here.
            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getRouteMoreFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void addFavorites(String userId, String id) {
        // The server's String payload is passed to the view as is. The presenter keeps no favorite
        // flag, so the view decides what state to show after add or cancel.
        mModel.addFavorites(userId, id, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String bean, String message) {
                if (getView() != null) {
                    getView().addFavoritesSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().addFavoritesFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void cancelFavorites(String userId, String id) {
        mModel.cancelFavorites(userId, id, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String bean, String message) {
                if (getView() != null) {
                    getView().cancelFavoritesSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().cancelFavoritesFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getRelation(String id, String type, int limit, int page) {
        // Related-item results are reported through the view's comment callbacks,
        // getCommentSuccess and getCommentFail. The limit and page values pass through in that
        // order.
        mModel.getRelation(id, type, limit, page, new ApiCallBack<PLBean>() {
            @Override
            protected void onSuccess(PLBean bean, String message) {
                if (getView() != null) {
                    getView().getCommentSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getCommentFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getTravelRouteDetail(String userId, String token, String travelId, String dayNum) {
        // userId and token come from the caller and are forwarded untouched. The presenter neither
        // stores nor refreshes them.
        mModel.getTravelRouteDetail(userId, token, travelId, dayNum, new ApiCallBack<RouteDetailBean>() {
            @Override
            protected void onSuccess(RouteDetailBean bean, String message) {
                if (getView() != null) {
                    getView().getTravelRouteDetailSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getTravelRouteDetailFail(errorMsg);
                }
            }
        });
    }
}
