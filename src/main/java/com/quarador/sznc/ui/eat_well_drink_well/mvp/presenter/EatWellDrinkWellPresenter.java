/*
 * Forwards two requests, a filtered and paged list and the label set, to the model and hands each
 * reply to the matching view callback. Success replies go to the view's success callback and
 * failures go to its fail callback with the message. Every callback first checks getView() and
 * drops the reply when it returns null.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EatWellDrinkWellContract;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.model.EatWellDrinkWellModel;

public class EatWellDrinkWellPresenter extends BasePresenter<EatWellDrinkWellContract.View> implements EatWellDrinkWellContract.Presenter {
    /**
     * A single model instance is created with the presenter, and both requests go through it.
     */
    private EatWellDrinkWellModel mModel = new EatWellDrinkWellModel();

    public EatWellDrinkWellPresenter(EatWellDrinkWellContract.View view) {
        super(view);
    }

    @Override
    public void getEatWellDrinkWellList(int pageNum, int pageSize, String lat, String lng, String name, String serviceLabel, String sortMode, String maxPrice, String minPrice) {
        // All nine filter arguments pass through unchanged and in the same order. Nothing is
        // validated or defaulted here, so an empty or null filter reaches the model as it is.
        mModel.getEatWellDrinkWellList(pageNum, pageSize, lat, lng, name, serviceLabel, sortMode, maxPrice, minPrice, new ApiCallBack<EatWellDrinkWellListBean>() {
            @Override
            protected void onSuccess(EatWellDrinkWellListBean data, String msg) {
                // The success message is discarded, so only the data reaches the view, and only
                // when a view is attached.
                if (getView() != null) {
                    getView().getEatWellDrinkWellListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getEatWellDrinkWellListFail(msg);
                }
            }
        });
    }

    @Override
    public void getEWDWLabel() {
        mModel.getEWDWLabel(new ApiCallBack<EWDWLabelBean>() {
            @Override
            protected void onSuccess(EWDWLabelBean data, String msg) {
                if (getView() != null) {
                    getView().getEWDWLabelSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getEWDWLabelFail(msg);
                }
            }
        });
    }
}
