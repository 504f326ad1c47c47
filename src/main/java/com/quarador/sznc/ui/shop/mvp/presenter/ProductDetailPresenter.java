/*
 * Connects the product detail screen to its data layer. Each public method passes its arguments to
 * the shared ProductDetailModel, together with an anonymous ApiCallBack that sends the outcome
 * back to the view. On success the typed result goes to the matching Success method of
 * ProductDetailContract.View; on failure only the message goes to the matching Fail method. The
 * six requests share no state except mModel and the view, so they can be issued in any order or at
 * the same time.
 */
package com.quarador.sznc.ui.shop.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.BuyNoticeBean;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.ui.shop.mvp.contract.ProductDetailContract;
import com.quarador.sznc.ui.shop.mvp.model.ProductDetailModel;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {
    /**
     * Created once with the presenter and reused for every request it sends, so each reply comes
     * back through the same model instance.
     */
    private ProductDetailModel mModel = new ProductDetailModel();

    public ProductDetailPresenter(ProductDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProductDetail(boolean isVip, String id) {
        mModel.getProductDetail(isVip, id, new ApiCallBack<ProductDetailBean>() {
            @Override
            protected void onSuccess(ProductDetailBean bean, String msg) {
                // The reply comes back later than the request, so getView() is checked again in
                // every callback; when it returns null the result is dropped and nothing is
                // reported.
                if (getView() != null) {
                    getView().getProductDetailSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getProductDetailFail(msg);
                }
            }
        });
    }

    @Override
    public void getRecommend(int page, int rows) {
        mModel.getRecommend(page, rows, new ApiCallBack<RecommendBean>() {
            @Override
            protected void onSuccess(RecommendBean bean, String msg) {
                if (getView() != null) {
                    getView().getRecommendSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getRecommendFail(msg);
                }
            }
        });
    }

    @Override
    public void addShopCart(String id) {
        mModel.addShopCart(id, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String s, String msg) {
                // The String payload is forwarded exactly as received and is not parsed, so the
                // view decides what a successful add returns.
                if (getView() != null) {
                    getView().addShopCartSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().addShopCartFail(msg);
                }
            }
        });
    }

    @Override
    public void getBuyNotice() {
        mModel.getBuyNotice(new ApiCallBack<BuyNoticeBean>() {
            @Override
            protected void onSuccess(BuyNoticeBean bean, String msg) {
                if (getView() != null) {
                    getView().getBuyNoticeSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getBuyNoticeFail(msg);
                }
            }
        });
    }

    @Override
    public void getSPYB(String id) {
        mModel.getSPYB(id, new ApiCallBack<SPYBBean>() {
            @Override
            protected void onSuccess(SPYBBean bean, String msg) {
                if (getView() != null) {
                    getView().getSPYBSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSPYBFail(msg);
                }
            }
        });
    }

    @Override
    public void queryBaseMonitorVideoUrl(String baseId) {
        mModel.queryBaseMonitorVideoUrl(baseId, new ApiCallBack<BaseMonitorVideoUrlBean>() {
            @Override
            protected void onSuccess(BaseMonitorVideoUrlBean JK, String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlSuccess(JK);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().queryBaseMonitorVideoUrlFail(msg);
                }
            }
        });
    }
}
