/*
 * Forwards two paged requests, comments for one food item of a shop and a recommendation list for
 * a food type, to EWDWModel. Each result is relayed through an ApiCallBack to the matching success
 * or fail method of the view. The model is created once in the constructor and is the only state
 * kept. Every callback checks getView() first, so a reply that arrives when getView() returns null
 * is dropped instead of dereferenced.
 */
package com.quarador.sznc.ui.store.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;
import com.quarador.sznc.ui.store.mvp.model.EWDWModel;

public class EWDWPresenter extends BasePresenter<EWDWContract.View> implements EWDWContract.Presenter {
    private EWDWModel mModel;

    public EWDWPresenter(EWDWContract.View view) {
        super(view);
        mModel = new EWDWModel();
    }

    @Override
    public void getComment(String shopId, String foodId, int pageNum, int pageSize) {
        mModel.getComment(shopId, foodId, pageNum, pageSize, new ApiCallBack<PLBean>() {
            @Override
            protected void onSuccess(PLBean plBean, String msg) {
                if (getView() != null) {
                    getView().getCommentSuccess(plBean);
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

    @Override
    public void getRecommend(int pageNum, int pageSize, int foodType) {
        mModel.getRecommend(pageNum, pageSize, foodType, new ApiCallBack<RecommendBean>() {
            @Override
            protected void onSuccess(RecommendBean recommendBean, String msg) {
                if (getView() != null) {
                    getView().getRecommendSuccess(recommendBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getRecommendFail(msg);
                }
            }
        });
    }
}
