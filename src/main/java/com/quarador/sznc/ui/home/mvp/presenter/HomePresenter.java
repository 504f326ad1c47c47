/*
 * Connects the home screen's view to HomeModel: each public method starts one request and turns
 * its outcome into a matching success or failure call on the view. Each request gets its own
 * anonymous ApiCallBack. Its onSuccess forwards only the data and drops the msg argument, and its
 * onFailure forwards only the error text. The view is looked up again when the result arrives and
 * skipped if getView() returns null. The only shared state is the one HomeModel, so requests may
 * be issued in any order, and replies come back in whatever order the network finishes.
 */
package com.quarador.sznc.ui.home.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.ui.home.bean.ListPalmItemBean;
import com.quarador.sznc.ui.home.bean.RlNrBean;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.ui.home.mvp.contract.HomeContract;
import com.quarador.sznc.ui.home.mvp.model.HomeModel;
import com.quarador.sznc.ui.store.bean.RecommendBean;

import java.util.List;

/**
 * Bound to HomeContract.View through BasePresenter, which supplies getView().
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * Created once in the constructor and reused by every request. It keeps no state, so
     * overlapping requests do not interfere through it.
     */
    private HomeModel mModel;

    /**
     * The view goes to BasePresenter first, then the model is built, so mModel is set before any
     * request method can run.
     */
    public HomePresenter(HomeContract.View view) {
        super(view);
        mModel = new HomeModel();
    }

    @Override
    public void getFarmTravelCalendar() {
        // A new callback is made per call, so two overlapping calendar requests each report back
        // and the view gets two success calls.
        mModel.getFarmTravelCalendar(new ApiCallBack<List<FarmTravelCalendarBean>>() {
            @Override
            protected void onSuccess(List<FarmTravelCalendarBean> data, String msg) {
                // Results arrive on the main thread after this method has returned. The view is
                // therefore fetched and null-checked at delivery time rather than captured when
                // the request starts.
                if (getView() != null) {
                    getView().getFarmTravelCalendarSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    // Only the error text reaches the view; the Throwable behind it is not passed
                    // on.
                    getView().getFarmTravelCalendarFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getFarmTravelCalendarNR(String date) {
        // The reply does not carry the requested date, so the view must track which date it asked
        // for if requests overlap.
        mModel.getFarmTravelCalendarNR(date, new ApiCallBack<List<RlNrBean>>() {
            @Override
            protected void onSuccess(List<RlNrBean> data, String msg) {
                if (getView() != null) {
                    getView().getFarmTravelCalendarNRSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getFarmTravelCalendarNRFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getFarmTravelRouteList(int page, int pageSize) {
        // page and pageSize are not echoed back in the result, so the view must remember which
        // page it asked for to decide whether to append or replace.
        mModel.getFarmTravelRouteList(page, pageSize, new ApiCallBack<FarmTravelRouteListBean>() {
            @Override
            protected void onSuccess(FarmTravelRouteListBean data, String msg) {
                if (getView() != null) {
                    getView().getFarmTravelRouteListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getFarmTravelRouteListFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getJgq() {
        mModel.getJgq(new ApiCallBack<List<JgqBean>>() {
            @Override
            protected void onSuccess(List<JgqBean> data, String msg) {
                if (getView() != null) {
                    getView().getJgqSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getJgqFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getRecommend(int page, int pageSize) {
        // Only page and pageSize are exposed here; the fixed extra argument is added inside
        // HomeModel.getRecommend.
        mModel.getRecommend(page, pageSize, new ApiCallBack<RecommendBean>() {
            @Override
            protected void onSuccess(RecommendBean data, String msg) {
                if (getView() != null) {
                    getView().getRecommendSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getRecommendFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getFarmCountryImpress(int page, int pageSize) {
        // Same paging pattern as getFarmTravelRouteList, delivering one bean rather than a list.
        mModel.getFarmCountryImpress(page, pageSize, new ApiCallBack<FarmCountryImpressBean>() {
            @Override
            protected void onSuccess(FarmCountryImpressBean data, String msg) {
                if (getView() != null) {
                    getView().getFarmCountryImpressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getFarmCountryImpressFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getTourismList() {
        // Unpaged; the full list is forwarded in one success call.
        mModel.getTourismList(new ApiCallBack<List<TourismListBean>>() {
            @Override
            protected void onSuccess(List<TourismListBean> data, String msg) {
                if (getView() != null) {
                    getView().getTourismListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getTourismListFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getListPalmItem() {
        mModel.getListPalmItem(new ApiCallBack<List<ListPalmItemBean>>() {
            @Override
            protected void onSuccess(List<ListPalmItemBean> data, String msg) {
                if (getView() != null) {
                    getView().getListPalmItemSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    getView().getListPalmItemFail(errMsg);
                }
            }
        });
    }

    @Override
    public void getBanner(int type) {
        // The banner type is not passed back with the result. If the view requests several types
        // at once, all replies land in the same getBannerSuccess and cannot be told apart here.
        mModel.getBanner(type, new ApiCallBack<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> data, String msg) {
                if (getView() != null) {
                    getView().getBannerSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errMsg) {
                if (getView() != null) {
                    // Like every onFailure here, this does nothing when the view is null, so a
                    // late failure is dropped without any logging in this class.
                    getView().getBannerFail(errMsg);
                }
            }
        });
    }

}
