/*
 * Declares the View, Model and Presenter roles for confirming an order for a single product.
 * Unlike the other two contracts, both the load and submit requests carry an isSeckill flag.
 * ShopConfirmOrderModel uses that flag to choose between the seckill endpoints and the regular
 * ones, while the result types stay the same.
 */
package com.quarador.sznc.ui.sub_order.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

/**
 * 商品确认订单 契约类
 */
public interface ShopConfirmOrderContract {

    interface View {
        void getShopConfirmOrderSuccess(ShopConfirmBean confirmOrderBean);//获取订单数据成功
        void getShopConfirmOrderFail(String error);//获取订单数据失败

        void getShopSubConfirmOrderSuccess(SubOrderBean subOrderBean);//获取提交订单成功
        void getShopSubConfirmOrderFail(String error);//获取提交订单失败
    }

    interface Model {
        void getShopConfirmOrder(boolean isSeckill, String body, ApiCallBack<ShopConfirmBean> callBack);//获取订单数据

        void getShopSubConfirmOrder(boolean isSeckill, String body, ApiCallBack<SubOrderBean> callBack);//提交订单

    }

    interface Presenter {
        void getShopConfirmOrder(boolean isSeckill, String body);//获取订单数据

        void getShopSubConfirmOrder(boolean isSeckill, String body);//提交订单

    }
}
