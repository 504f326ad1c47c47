/*
 * Declares the three roles of the cart feature's model-view-presenter split for five operations:
 * list cart, list invalid products, change quantity, delete and check stock. Model methods take an
 * ApiCallBack and talk to the server, Presenter methods take only the request arguments, and View
 * receives each result through a matching success or fail method. Each operation appears in all
 * three interfaces, so adding one means changing all three plus their implementations.
 */
package com.quarador.sznc.ui.buycar.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.buycar.bean.UpdateCartQuantityBean;

import java.util.List;

public interface ShopCartContract {
  /**
   * Every Model method is asynchronous and reports only through the callback it is given.
   */
  interface Model {
    //查询购物车列表
    void getShopCartList(ApiCallBack<List<ShopCartListBean>> callBack);

    //查询失效商品
    void getInvalidProductList(ApiCallBack<List<InvalidProductListBean>> callBack);

    //更新商品数量
    void doUpdateCartQuantity(String id, int quantity, ApiCallBack<UpdateCartQuantityBean> callBack);

    //删除商品
    void doDeleteCart(String id, ApiCallBack<String> callBack);

    //订单校验库存
    void checkStock(String order, ApiCallBack<String> callBack);
  }

  /**
   * Each operation has exactly one success and one fail callback; fail methods receive a message
   * string rather than an exception.
   */
  interface View {
    void getShopCartListSuccess(List<ShopCartListBean> data);

    void getShopCartListFail(String errMsg);

    void getInvalidProductListSuccess(List<InvalidProductListBean> data);

    void getInvalidProductListFail(String errMsg);

    void doUpdateCartQuantitySuccess(UpdateCartQuantityBean data);

    void doUpdateCartQuantityFail(String errMsg);

    void doDeleteCartSuccess(String data);

    void doDeleteCartFail(String errMsg);

    void checkStockSuccess(String data);

    void checkStockFail(String errMsg);
  }

  /**
   * Presenter methods return nothing; their results reach the caller only through the View
   * methods.
   */
  interface Presenter {
    //查询购物车列表
    void getShopCartList();

    //查询失效商品
    void getInvalidProductList();

    //更新商品数量
    void doUpdateCartQuantity(String id, int quantity);

    //删除商品
    void doDeleteCart(String id);

    //订单校验库存
    void checkStock(String order);
  }
}
