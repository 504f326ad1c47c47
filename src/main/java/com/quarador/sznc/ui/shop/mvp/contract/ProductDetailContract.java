/*
 * Declares the contract for the product detail screen as six requests. Each request is a Presenter
 * method, a Model method that takes the same arguments plus an ApiCallBack typed with the result,
 * and a Success/Fail pair on View that carries that result type or a message string. addShopCart
 * works with a raw String body and a String result rather than a bean.
 */
package com.quarador.sznc.ui.shop.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.BuyNoticeBean;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;

public interface ProductDetailContract {

    interface Presenter {
        /**
         * isSpike chooses which server endpoint the model queries for the same pid, and both paths
         * yield a ProductDetailBean.
         */
        void getProductDetail(boolean isSpike, String pid);
        void getSPYB(String pid);
        void getRecommend(int page, int pageSize);
        void addShopCart(String body);
        void getBuyNotice();
        void queryBaseMonitorVideoUrl(String farmProductId);
    }

    interface View {
        void getProductDetailSuccess(ProductDetailBean bean);

        void getProductDetailFail(String message);

        void getSPYBSuccess(SPYBBean bean);

        void getSPYBFail(String message);

        void getRecommendSuccess(RecommendBean bean);

        void getRecommendFail(String message);

        void addShopCartSuccess(String bean);

        void addShopCartFail(String message);

        void getBuyNoticeSuccess(BuyNoticeBean bean);

        void getBuyNoticeFail(String message);

        void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean);

        void queryBaseMonitorVideoUrlFail(String message);
    }

    interface Model {
        /**
         * Implementations report through callBack, not a return value; ProductDetailModel delivers
         * both onResponse and onFailure on the Android main thread.
         */
        void getProductDetail(boolean isSpike, String pid, ApiCallBack<ProductDetailBean> callBack);
        void getSPYB(String pid, ApiCallBack<SPYBBean> callBack);
        void getRecommend(int page, int pageSize, ApiCallBack<RecommendBean> callBack);
        void addShopCart(String body, ApiCallBack<String> callBack);
        void getBuyNotice(ApiCallBack<BuyNoticeBean> callBack);
        void queryBaseMonitorVideoUrl(String farmProductId, ApiCallBack<BaseMonitorVideoUrlBean> callBack);

    }

}
