/*
 * Sends two order-confirmation requests through ConfirmOrderModel and passes each result back to
 * the view. Each public method hands its string argument unchanged to the matching model call,
 * along with an anonymous ApiCallBack. That callback's success and failure branches call the
 * paired view methods, fetching getView() again at the moment they run.
 */
package com.quarador.sznc.ui.sub_order.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.model.ConfirmOrderModel;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {
    /**
     * One model instance, created with the presenter and shared by both requests; the presenter
     * itself keeps no request state.
     */
    private ConfirmOrderModel mModel = new ConfirmOrderModel();

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    @Override
    public void getConfirmOrder(String skuId) {
        // skuId is not checked or changed here, and the method returns nothing, so the view learns
        // the outcome only through getConfirmOrderSuccess or getConfirmOrderFail.
        mModel.getConfirmOrder(skuId, new ApiCallBack<ConfirmOrderBean>() {
            @Override
            protected void onSuccess(ConfirmOrderBean bean, String msg) {
                // When getView() returns null the result is dropped without retry, and the same
                // holds in every callback below.
                if (getView() != null) {
                    getView().getConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getConfirmOrderFail(msg);
                }
            }
        });
    }

    @Override
    public void getSubConfirmOrder(String parm) {
        mModel.getSubConfirmOrder(parm, new ApiCallBack<SubOrderBean>() {
            @Override
            protected void onSuccess(SubOrderBean bean, String msg) {
                if (getView() != null) {
                    getView().getSubConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSubConfirmOrderFail(msg);
                }
            }
        });
    }
}
