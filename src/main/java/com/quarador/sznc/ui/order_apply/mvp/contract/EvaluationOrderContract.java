/*
 * Contract for the evaluation screen: loading the order detail through getCouponCode and
 * submitting an evaluation, each with a success and a failure method on the view.
 */
package com.quarador.sznc.ui.order_apply.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;

public interface EvaluationOrderContract {
    interface View {
        void getCouponCodeSuccess(OrderDetailBean resonBean);
        void getCouponCodeFail(String Message);
        void addEvelateSuccess(String resonBean);
        void addEvelateFail(String Message);
    }

    interface Presenter {
        void getCouponCode(String id);
        void addEvelate(String params);
    }

    interface Model {
        void getCouponCode(String id,ApiCallBack<OrderDetailBean> onRequestLoadListener);
        /**
         * The first argument carries the request text; EvaluationOrderModel names it params.
         */
        void addEvelate(String id,ApiCallBack<String> onRequestLoadListener);
    }
}
