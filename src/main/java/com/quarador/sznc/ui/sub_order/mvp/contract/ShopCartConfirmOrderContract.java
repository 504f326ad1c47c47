/*
 * Declares the View, Model and Presenter roles for confirming a shopping-cart order. It mirrors
 * the plain confirm-order contract, but loading yields a ShopCartConfirmBean, whose per-shop
 * entries are the item type of ShopCartConfirmOrderAdapter. Submission yields the same
 * SubOrderBean as the other flows.
 */
package com.quarador.sznc.ui.sub_order.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

/**
 * 购物车确认订单 契约类
 */
public interface ShopCartConfirmOrderContract {

    interface View {
        void getShopCartConfirmOrderSuccess(ShopCartConfirmBean confirmOrderBean);//获取订单数据成功
        void getShopCartConfirmOrderFail(String error);//获取订单数据失败

        void getShopCartSubConfirmOrderSuccess(SubOrderBean subOrderBean);//获取提交订单成功
        void getShopCartSubConfirmOrderFail(String error);//获取提交订单失败
    }

    interface Model {
        /**
         * ShopCartConfirmOrderModel sends this request through getShopCartConfirmOrder and the
         * submit request through getSubCartOrder.
         */
        void getShopCartConfirmOrder(String body, ApiCallBack<ShopCartConfirmBean> callBack);//获取订单数据

        void getShopCartSubConfirmOrder(String body, ApiCallBack<SubOrderBean> callBack);//提交订单
    }

    interface Presenter {
        void getShopCartConfirmOrder(String body);//获取订单数据

        void getShopCartSubConfirmOrder(String body);//提交订单
    }
}
