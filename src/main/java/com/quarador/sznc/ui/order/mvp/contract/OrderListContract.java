/*
 * Defines the three roles of the order list screen. The presenter takes a user request and hands
 * it to the model. The model calls the server and answers through an ApiCallBack. The presenter
 * then reports the outcome on the view through a matching success or fail method. Each of the four
 * requests (order list, no-want, no-want reasons, pay) has one model method, one presenter method
 * and a success/fail pair on the view.
 */
package com.quarador.sznc.ui.order.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

import java.util.List;

public interface OrderListContract {

    interface View{
        void getOrderListSuccess(OrderListBean bean);
        void getOrderListFail(String msg);
        void doNoWantSuccess(String msg);
        void doNoWantFail(String msg);
        void getNoWantReasonSuccess(List<NoWantReason> reasons);
        void getNoWantReasonFail(String msg);
        void paySuccess(SubOrderBean bean);
        void payReasonFail(String msg);
    }

    interface Model{
        void getOrderList(int page, String sellerOrderType, String search, ApiCallBack<OrderListBean> callBack);
        void doNoWant(String body, ApiCallBack<String> callBack);
        void getNoWantReason(ApiCallBack<List<NoWantReason>> callBack);
        void pay(String orderNo, ApiCallBack<SubOrderBean> callBack);
    }

    interface Presenter{
        void getOrderList(int page, String sellerOrderType, String search);
        void doNoWant(String params);
        void getNoWantReason();
        void pay(String orderNo);
    }
}
