/*
 * Declares the refund screen's three roles. The Presenter starts either a refund submission or a
 * fetch of the reason list. The Model runs each request and reports back through an ApiCallBack.
 * The View gets one success or failure callback for each request.
 */
package com.quarador.sznc.ui.coupon_code.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;

import java.util.List;

public interface ApplyRefundContract {
    interface View{
        void doCodeRefundSuccess(String bean);
        void doCodeRefundFail(String msg);

        void getCodeRefundReasonSuccess(List<CodeRefundReasonBean> bean);
        void getCodeRefundReasonFail(String msg);
    }

    interface Presenter{
        void doCodeRefund(String params);

        void getCodeRefundReason();
    }

    interface Model{
        void doCodeRefund(String params, ApiCallBack<String> apiCallBack);

        void getCodeRefundReason(ApiCallBack<List<CodeRefundReasonBean>> apiCallBack);
    }
}
