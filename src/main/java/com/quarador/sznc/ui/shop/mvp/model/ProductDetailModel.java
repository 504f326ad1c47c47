/*
 * Implements the product detail model by issuing each request through the shared API from
 * ApiUtils.getApi() as an RxJava chain. Every method subscribes on the IO scheduler so the network
 * call leaves the caller's thread, and observes on the Android main thread so the callback can
 * touch views. Each forwards the whole ResponseBean to onResponse, or the Throwable to onFailure,
 * without inspecting it. The class holds no state, so calls may come in any order, and each result
 * reaches only the callback passed with its own call.
 */
package com.quarador.sznc.ui.shop.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.shop.bean.BuyNoticeBean;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.ui.shop.mvp.contract.ProductDetailContract;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProductDetailModel implements ProductDetailContract.Model {

    @Override
    public void getProductDetail(boolean isSpike, String pid, ApiCallBack<ProductDetailBean> callBack) {
        // A spike product is fetched from getProductForSpike and anything else from
        // getProductDetail; both give ResponseBean<ProductDetailBean>, so the same callback
        // handles either.
        if (isSpike) {
            // subscribeOn moves the request onto the IO scheduler, and observeOn then hands
            // results to the main thread, so callBack may update UI; without observeOn the
            // callback would run on an IO thread.
            ApiUtils.getApi().getProductForSpike(pid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<ProductDetailBean>>() {
                        @Override
                        public void accept(ResponseBean<ProductDetailBean> bean) throws Exception {
                            // The wrapper is passed on unchanged, and checking its status and
                            // unwrapping the data are left to the callback.
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the request or from parsing arrive here. In RxJava 2 so
                            // does an exception thrown by callBack.onResponse above, so one call
                            // can reach both callbacks.
                            callBack.onFailure(throwable);
                        }
                    });
        } else {
            // The non-spike chain mirrors the spike chain step for step, so keep the two in step
            // when changing threading or error handling.
            ApiUtils.getApi().getProductDetail(pid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBean<ProductDetailBean>>() {
                        @Override
                        public void accept(ResponseBean<ProductDetailBean> bean) throws Exception {
                            callBack.onResponse(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callBack.onFailure(throwable);
                        }
                    });
        }
    }

    @Override
    public void getSPYB(String pid, ApiCallBack<SPYBBean> callBack) {
        // pid is sent unchanged, and the response wrapper and errors pass through untouched to
        // callBack.
        ApiUtils.getApi().getSPYB(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<SPYBBean>>() {
                    @Override
                    public void accept(ResponseBean<SPYBBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getRecommend(int page, int pageSize, ApiCallBack<RecommendBean> callBack) {
        // The method maps onto the API's getRecommend4 endpoint and passes page and pageSize
        // through unchanged, so the caller alone decides paging.
        ApiUtils.getApi().getRecommend4(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<RecommendBean>>() {
                    @Override
                    public void accept(ResponseBean<RecommendBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void addShopCart(String body, ApiCallBack<String> callBack) {
        // Common.getRequestBody converts body before it is sent to addShopCart, and the String
        // result comes back inside its ResponseBean.
        ApiUtils.getApi().addShopCart(Common.getRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> stringResponseBean) throws Exception {
                        callBack.onResponse(stringResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getBuyNotice(ApiCallBack<BuyNoticeBean> callBack) {
        // The request takes no arguments, so the notice fetched does not depend on the product
        // being shown.
        ApiUtils.getApi().getBuyNotice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<BuyNoticeBean>>() {
                    @Override
                    public void accept(ResponseBean<BuyNoticeBean> buyNoticeBeanResponseBean) throws Exception {
                        callBack.onResponse(buyNoticeBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String farmProductId, ApiCallBack<BaseMonitorVideoUrlBean> callBack) {
        // The second argument is always the fixed string "rtsp"; only farmProductId varies from
        // call to call.
        ApiUtils.getApi().queryBaseMonitorVideoUrl(farmProductId, "rtsp")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<BaseMonitorVideoUrlBean>>() {
                    @Override
                    public void accept(ResponseBean<BaseMonitorVideoUrlBean> baseMonitorVideoUrlBeanResponseBean) throws Exception {
                        callBack.onResponse(baseMonitorVideoUrlBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
