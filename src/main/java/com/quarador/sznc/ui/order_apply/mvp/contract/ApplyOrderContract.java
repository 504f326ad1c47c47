/*
 * Defines the three roles of the after-sale apply screen. The presenter receives a request, the
 * model performs it and reports through an ApiCallBack, and the view has a matching success and
 * failure method for each of the four operations.
 */
package com.quarador.sznc.ui.order_apply.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;

import java.util.List;

public interface ApplyOrderContract {
    interface View {
        void getResonSuccess(List<NoWantReason> resonBean);

        void getResonFail(String msg);

        void getApplyOrderDetailSuccess(ApplyOrderDetailBean bean);

        void getApplyOrderDetailFail(String msg);

        void doGoodsRefundSuccess(String result);

        void doGoodsRefundFail(String msg);

        void doCancelGoodsRefundSuccess(String result);

        void doCancelGoodsRefundFail(String msg);
    }

    interface Presenter {
        void getReson(String id);

        void getApplyOrderDetail(String orderNo);

        /**
         * isNew is passed through to the model, which uses it to choose between submitting a new
         * refund and updating an existing one.
         */
        void doGoodsRefund(boolean isNew, String params);

        void doCancelGoodsRefund(String refundId);

    }

    interface Model {
        void getReson(String id, ApiCallBack<List<NoWantReason>> callBack);

        void getApplyOrderDetail(String orderId, ApiCallBack<ApplyOrderDetailBean> callBack);

        void doGoodsRefund(boolean isNew, String params, ApiCallBack<String> callBack);

        void doCancelGoodsRefund(String refundId, ApiCallBack<String> callBack);


    }
}
