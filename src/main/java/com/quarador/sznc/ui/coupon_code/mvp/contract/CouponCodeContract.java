/*
 * Declares the roles for the order detail screen that holds the coupon codes. Each Presenter
 * action maps to a Model call that takes an ApiCallBack of the matching type, and to a success and
 * failure pair on the View. Loading the codes, confirming receipt, paying, the express URL, and
 * the not-wanted flow each follow this pattern.
 */
package com.quarador.sznc.ui.coupon_code.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

import java.util.List;

public interface CouponCodeContract {
    interface View{
        void getCouponCodeSuccess(OrderDetailBean bean);
        void getCouponCodeFail(String msg);

        void doConfirmReceiveOrderSuccess(String bean);
        void doConfirmReceiveOrderFail(String msg);

        void paySuccess(SubOrderBean bean);
        /**
         * A failed pay is reported through payReasonFail; there is no method named payFail.
         */
        void payReasonFail(String msg);
        void getExpressUrlSuccess(KdnUrlBean bean);
        void getExpressUrlFail(String msg);

        void getNoWantReasonSuccess(List<NoWantReason> reason);
        void getNoWantReasonFail(String msg);
        void doNoWantSuccess(String apply);
        void doNoWantFail(String msg);
    }

    interface Presenter{
        void getCouponCode(String orderId);

        void doConfirmReceiveOrder(String orderId);

        void pay(String orderId);
        void getExpressUrl(String orderId);
        void getNoWantReason();
        /**
         * doNoWant takes a prepared params string, while the other order actions take only the
         * order id, and getNoWantReason takes nothing.
         */
        void doNoWant(String params);
    }

    interface Model{
        void getCouponCode(String id, ApiCallBack<OrderDetailBean> apiCallBack);

        void doConfirmReceiveOrder(String id, ApiCallBack<String> apiCallBack);

        void pay(String id, ApiCallBack<SubOrderBean> apiCallBack);

        void getExpressUrl(String id, ApiCallBack<KdnUrlBean> apiCallBack);

        void getNoWantReason(ApiCallBack<List<NoWantReason>> apiCallBack);

        void doNoWant(String params, ApiCallBack<String> apiCallBack);
    }
}
