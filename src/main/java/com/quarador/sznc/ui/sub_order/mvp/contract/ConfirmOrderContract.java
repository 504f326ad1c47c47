/*
 * Declares the roles of the confirm-order flow. View receives the loaded or submitted order, or an
 * error string. Model sends the load and submit requests and reports through an ApiCallBack.
 * Presenter exposes the same two requests, taking only the body.
 */
package com.quarador.sznc.ui.sub_order.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

/**
 * 确认订单 契约类
 */
public interface ConfirmOrderContract {

    interface View {
        void getConfirmOrderSuccess(ConfirmOrderBean confirmOrderBean);//获取订单数据成功
        void getConfirmOrderFail(String error);//获取订单数据失败

        void getSubConfirmOrderSuccess(SubOrderBean subOrderBean);//获取提交订单成功
        void getSubConfirmOrderFail(String error);//获取提交订单失败
    }

    interface Model {


        /**
         * The body is a raw string; ConfirmOrderModel wraps it with Common.getRequestBody before
         * sending.
         */
        void getConfirmOrder(String body, ApiCallBack<ConfirmOrderBean> callBack);//获取订单数据

        void getSubConfirmOrder(String body, ApiCallBack<SubOrderBean> callBack);//提交订单
    }

    interface Presenter {
        void getConfirmOrder(String body);//获取订单数据

        void getSubConfirmOrder(String body);//提交订单
    }
}
