/*
 * Sends the apply-order screen's requests to an ApplyOrderModel and passes each reply back to the
 * view through an ApiCallBack. The four requests are loading the order detail, loading reasons by
 * type, submitting or withdrawing a goods refund, and cancelling a refund by order code. Every
 * callback checks getView() first, so a reply that arrives while getView() returns null is dropped
 * without error. The model is the only state the presenter keeps, and no request depends on
 * another having run first.
 */
package com.quarador.sznc.ui.order_apply.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.ApplyOrderContract;
import com.quarador.sznc.ui.order_apply.mvp.model.ApplyOrderModel;

import java.util.List;

public class ApplyOrderPresenter extends BasePresenter<ApplyOrderContract.View> implements ApplyOrderContract.Presenter {
    /**
     * A single model instance per presenter carries all four requests.
     */
    private ApplyOrderModel mModel = new ApplyOrderModel();

    public ApplyOrderPresenter(ApplyOrderContract.View view) {
        super(view);
    }

    @Override
    public void getApplyOrderDetail(String id) {
        mModel.getApplyOrderDetail(id, new ApiCallBack<ApplyOrderDetailBean>() {
            @Override
            protected void onSuccess(ApplyOrderDetailBean data, String msg) {
                // The view is checked on every reply because the reply comes back after the call
                // has returned, when the view may no longer be attached.
                if (getView() != null)
                    getView().getApplyOrderDetailSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getApplyOrderDetailFail(msg);
            }
        });
    }

    @Override
    public void getReson(String type) {
        mModel.getReson(type, new ApiCallBack<List<NoWantReason>>() {
            @Override
            protected void onSuccess(List<NoWantReason> data, String msg) {
                if (getView() != null)
                    getView().getResonSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getApplyOrderDetailFail(msg);
            }
        });
    }

    @Override
    public void doGoodsRefund(boolean isRefund, String body) {
        // isRefund and body go to the model unchanged; the presenter neither reads nor checks
        // them.
        mModel.doGoodsRefund(isRefund, body, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().doGoodsRefundSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().doGoodsRefundFail(msg);
            }
        });
    }

    @Override
    public void doCancelGoodsRefund(String orderCode) {
        // The refund to cancel is named only by its order code; the success payload is handed to
        // the view as the String the model returns.
        mModel.doCancelGoodsRefund(orderCode, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().doCancelGoodsRefundSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().doCancelGoodsRefundFail(msg);
            }
        });
    }
}
