/*
 * Sends the five cart requests through the shared API client and hands each outcome to the
 * caller's ApiCallBack. Every method builds the same chain: the network call is subscribed on
 * RxJava's I/O scheduler, results are observed on the Android main thread, and one consumer
 * forwards the response envelope while the other forwards any error. Delete and stock check wrap
 * their string argument with Common.getRequestBody before sending, while the other calls pass
 * their arguments straight to the API. The Disposable returned by subscribe is never kept, so a
 * request started here cannot be cancelled, and its callback runs whenever the response arrives.
 */
package com.quarador.sznc.ui.buycar.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.buycar.bean.UpdateCartQuantityBean;
import com.quarador.sznc.ui.buycar.mvp.contract.ShopCartContract;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopCartModel implements ShopCartContract.Model {

  @Override
  public void getShopCartList(ApiCallBack<List<ShopCartListBean>> callBack) {
    // subscribeOn moves the request off the main thread; observeOn brings delivery back to it so
    // the callback can touch views directly.
    ApiUtils.getApi().getShopCart()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBean<List<ShopCartListBean>>>() {
          @Override
          public void accept(ResponseBean<List<ShopCartListBean>> listResponseBean) throws Exception {
            // The whole ResponseBean is passed on unopened; what counts as success is left to the
            // callback's onResponse.
            callBack.onResponse(listResponseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Network and conversion errors arrive here rather than in onResponse, so each request
            // ends in exactly one of the two consumers.
            callBack.onFailure(throwable);
          }
        });
  }

  @Override
  public void getInvalidProductList(ApiCallBack<List<InvalidProductListBean>> callBack) {
    ApiUtils.getApi().getInvalidProductList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBean<List<InvalidProductListBean>>>() {
          @Override
          public void accept(ResponseBean<List<InvalidProductListBean>> listResponseBean) throws Exception {
            callBack.onResponse(listResponseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            callBack.onFailure(throwable);
          }
        });
  }

  @Override
  public void doUpdateCartQuantity(String id, int quantity, ApiCallBack<UpdateCartQuantityBean> callBack) {
    // id and quantity go to the API as separate arguments, with no request body built here.
    ApiUtils.getApi().doUpdateCartQuantity(id, quantity)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBean<UpdateCartQuantityBean>>() {
          @Override
          public void accept(ResponseBean<UpdateCartQuantityBean> listResponseBean) throws Exception {
            callBack.onResponse(listResponseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            callBack.onFailure(throwable);
          }
        });
  }

  @Override
  public void doDeleteCart(String parms, ApiCallBack<String> callBack) {
    // The string is sent as a request body built by Common.getRequestBody, so callers pass the
    // whole payload as text, not a bare id.
    ApiUtils.getApi().doDeleteCart(Common.getRequestBody(parms))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBean<String>>() {
          @Override
          public void accept(ResponseBean<String> listResponseBean) throws Exception {
            callBack.onResponse(listResponseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            callBack.onFailure(throwable);
          }
        });
  }

  @Override
  public void checkStock(String parms, ApiCallBack<String> callBack) {
    // Same shape as doDeleteCart: the order text becomes the request body, and the reply is
    // delivered as a plain string.
    ApiUtils.getApi().checkStock(Common.getRequestBody(parms))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ResponseBean<String>>() {
          @Override
          public void accept(ResponseBean<String> listResponseBean) throws Exception {
            callBack.onResponse(listResponseBean);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            callBack.onFailure(throwable);
          }
        });
  }
}
