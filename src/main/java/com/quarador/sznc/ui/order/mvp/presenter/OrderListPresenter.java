/*
 * Connects the order list view to OrderListModel. Each presenter method forwards its arguments to
 * the model with a fresh ApiCallBack, and that callback passes the outcome to the matching view
 * method. The model is created once in the constructor and shared by all calls. Every callback
 * first checks getView() for null, so an outcome that arrives when there is no view is dropped.
 */
package com.quarador.sznc.ui.order.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.ui.order.mvp.contract.OrderListContract;
import com.quarador.sznc.ui.order.mvp.model.OrderListModel;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private OrderListModel mModel;

    /**
     * Hands the view to BasePresenter and creates the single model instance that every request
     * uses.
     */
    public OrderListPresenter(OrderListContract.View view) {
        super(view);
        mModel = new OrderListModel();
    }

    @Override
    public void getOrderList(int page, String sellerOrderType, String search) {
        mModel.getOrderList(page, sellerOrderType, search, new ApiCallBack<OrderListBean>(){

            @Override
            protected void onSuccess(OrderListBean result, String msg) {
                if (getView() != null){
                    getView().getOrderListSuccess(result);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null){
                    getView().getOrderListFail(error);
                }
            }
        });
    }

    @Override
    public void doNoWant(String params) {
        mModel.doNoWant(params, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null){
                    // The view receives the String payload of the reply, not the msg argument.
                    getView().doNoWantSuccess(result);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null){
                    getView().doNoWantFail(error);
                }
            }
        });
    }

    @Override
    public void getNoWantReason() {
        mModel.getNoWantReason(new ApiCallBack<List<NoWantReason>>() {
            @Override
            protected void onSuccess(List<NoWantReason> result, String msg) {
                if (getView() != null){
                    getView().getNoWantReasonSuccess(result);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null){
                    getView().getNoWantReasonFail(error);
                }
            }
        });
    }

    @Override
    public void pay(String orderNo) {
        mModel.pay(orderNo, new ApiCallBack<SubOrderBean>() {
            @Override
            protected void onSuccess(SubOrderBean result, String msg) {
                if (getView() != null){
                    getView().paySuccess(result);
                }
            }

            @Override
            protected void onFailure(String error) {
                if (getView() != null){
                    // A failed payment is reported through payReasonFail, the view's only pay
                    // failure method.
                    getView().payReasonFail(error);
                }
            }
        });
    }
}
