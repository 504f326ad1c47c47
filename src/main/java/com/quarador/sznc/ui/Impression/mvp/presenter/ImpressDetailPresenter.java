/*
 * Connects an impression detail view to ImpressDetailModel. Each public method forwards its
 * arguments to the model method of the same name and supplies an ApiCallBack whose onSuccess and
 * onFailure overrides call the view's matching success or fail method. Results return on the main
 * thread in whatever order the requests finish, and each result is dropped whenever getView
 * returns null at that moment.
 */
package com.quarador.sznc.ui.Impression.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressDetailContract;
import com.quarador.sznc.ui.Impression.mvp.model.ImpressDetailModel;
import com.quarador.sznc.ui.store.bean.PLBean;

import java.util.List;

public class ImpressDetailPresenter extends BasePresenter<ImpressDetailContract.View> implements ImpressDetailContract.Presenter {
    /**
     * The model has no state, so each presenter owning its own instance has no effect on results.
     */
    private ImpressDetailModel mModel = new ImpressDetailModel();

    public ImpressDetailPresenter(ImpressDetailContract.View view) {
        super(view);
    }

    @Override
    public void getImpressDetail(String id) {
        mModel.getImpressDetail(id, new ApiCallBack<ImpressDetailBean>() {
            @Override
            protected void onSuccess(ImpressDetailBean data, String message) {
                if (getView() != null) {
                    // Only the payload reaches the view, and the message given to onSuccess is not
                    // passed on.
                    getView().getImpressDetailSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    // Failures hand the view only a String, so the original Throwable is not
                    // visible to it.
                    getView().getImpressDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void getImpressMore(String id) {
        mModel.getImpressMore(id, new ApiCallBack<List<ImpressMoreBean>>() {
            @Override
            protected void onSuccess(List<ImpressMoreBean> data, String message) {
                if (getView() != null) {
                    getView().getImpressMoreSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getImpressMoreFail(msg);
                }
            }
        });
    }

    @Override
    public void addFavorites(String impressId, String userId) {
        mModel.addFavorites(impressId, userId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String message) {
                if (getView() != null) {
                    // Unlike the evaluation presenter, a favorite success hands the view the data
                    // string, not the message.
                    getView().addFavoritesSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().addFavoritesFail(msg);
                }
            }
        });
    }

    @Override
    public void cancelFavorites(String impressId, String userId) {
        mModel.cancelFavorites(impressId, userId, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String message) {
                if (getView() != null) {
                    getView().cancelFavoritesSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().cancelFavoritesFail(msg);
                }
            }
        });
    }

    @Override
    public void getRelation(String id, String type, int page, int pageSize) {
        // The response is a PLBean but reaches the view through getCommentSuccess and
        // getCommentFail, so a view handling this request must implement those two methods.
        mModel.getRelation(id, type, page, pageSize, new ApiCallBack<PLBean>() {
            @Override
            protected void onSuccess(PLBean data, String message) {
                if (getView() != null) {
                    getView().getCommentSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCommentFail(msg);
                }
            }
        });
    }

}
