/*
 * Connects the cart View to ShopCartModel: each presenter method starts the matching model request
 * and forwards its outcome to the paired success or fail method on the View. The View is handed to
 * BasePresenter in the constructor and read back through getView() inside each callback. Because
 * results come back later on the main thread, every callback checks getView() for null at the
 * moment of delivery and drops the result when it is null. Only the data or the error message
 * reaches the View; the success message string is never forwarded.
 */
package com.quarador.sznc.ui.buycar.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.buycar.bean.UpdateCartQuantityBean;
import com.quarador.sznc.ui.buycar.mvp.contract.ShopCartContract;
import com.quarador.sznc.ui.buycar.mvp.model.ShopCartModel;

import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.View> implements ShopCartContract.Presenter {

  /**
   * Created once in the constructor and shared by all five operations; it keeps no state between
   * requests.
   */
  private ShopCartModel mModel;

  public ShopCartPresenter(ShopCartContract.View view) {
    super(view);
    mModel = new ShopCartModel();
  }

  @Override
  public void getShopCartList() {
    mModel.getShopCartList(new ApiCallBack<List<ShopCartListBean>>() {

      @Override
      protected void onSuccess(List<ShopCartListBean> data, String message) {
        // The message argument is ignored; the View receives only the list, as delivered by the
        // callback.
        if (getView() != null) getView().getShopCartListSuccess(data);
      }

      @Override
      protected void onFailure(String errMsg) {
        if (getView() != null) getView().getShopCartListFail(errMsg);
      }
    });
  }

  @Override
  public void getInvalidProductList() {
    mModel.getInvalidProductList(new ApiCallBack<List<InvalidProductListBean>>() {

      @Override
      protected void onSuccess(List<InvalidProductListBean> data, String message) {
        if (getView() != null) getView().getInvalidProductListSuccess(data);
      }

      @Override
      protected void onFailure(String errMsg) {
        if (getView() != null) getView().getInvalidProductListFail(errMsg);
      }
    });
  }

  @Override
  public void doUpdateCartQuantity(String id, int quantity) {
    // Each call creates a fresh callback, so overlapping quantity updates report back
    // independently and in arrival order.
    mModel.doUpdateCartQuantity(id, quantity, new ApiCallBack<UpdateCartQuantityBean>() {

      @Override
      protected void onSuccess(UpdateCartQuantityBean data, String message) {
        if (getView() != null) getView().doUpdateCartQuantitySuccess(data);
      }

      @Override
      protected void onFailure(String errMsg) {
        if (getView() != null) getView().doUpdateCartQuantityFail(errMsg);
      }
    });
  }

  @Override
  public void doDeleteCart(String id) {
    // id is passed to the model unchanged, where it becomes the request body.
    mModel.doDeleteCart(id, new ApiCallBack<String>() {
      @Override
      protected void onSuccess(String data, String message) {
        if (getView() != null) getView().doDeleteCartSuccess(data);
      }

      @Override
      protected void onFailure(String errMsg) {
        if (getView() != null) getView().doDeleteCartFail(errMsg);
      }
    });
  }

  @Override
  public void checkStock(String order) {
    //订单校验库存
    mModel.checkStock(order, new ApiCallBack<String>() {
      @Override
      protected void onSuccess(String data, String message) {
        if (getView() != null) getView().checkStockSuccess(data);
      }

      @Override
      protected void onFailure(String errMsg) {
        // A failed stock check reaches the View only as a message string.
        if (getView() != null) getView().checkStockFail(errMsg);
      }
    });
  }

}
