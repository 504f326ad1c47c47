/*
 * Drives the coupon-code order screen by forwarding six requests to one CouponCodeModel:
 * getCouponCode, doConfirmReceiveOrder, pay, getExpressUrl, getNoWantReason and doNoWant. Each
 * method passes an anonymous ApiCallBack. Its onSuccess hands the typed payload to a success
 * method on the view, and its onFailure hands the error text to a fail method. Every callback
 * first checks getView() for null, so a result that arrives with no view attached is discarded.
 * The model is the only state, so nothing here fixes the order in which the requests are made.
 */
package com.quarador.sznc.ui.coupon_code.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.CouponCodeContract;
import com.quarador.sznc.ui.coupon_code.mvp.model.CouponCodeModel;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;

import java.util.List;

public class CouponCodePresenter extends BasePresenter<CouponCodeContract.View> implements CouponCodeContract.Presenter {

    /**
     * The one model instance, built in the constructor and shared by all six requests.
     */
    private CouponCodeModel mModel;

    public CouponCodePresenter(CouponCodeContract.View view) {
        super(view);
        mModel = new CouponCodeModel();
    }

    @Override
    public void getCouponCode(String authCode) {
        // The view receives the parsed OrderDetailBean; the accompanying msg is not used on the
        // success path.
        mModel.getCouponCode(authCode, new ApiCallBack<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean orderDetailBean, String msg) {
                if (getView() != null) {
                    getView().getCouponCodeSuccess( orderDetailBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCouponCodeFail(msg);
                }
            }
        });
    }

    @Override
    public void doConfirmReceiveOrder(String cpnOrder) {
        // cpnOrder is passed to the model as given; on success only the string payload reaches the
        // view.
        mModel.doConfirmReceiveOrder(cpnOrder, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String s, String msg) {
                if (getView() != null) {
                    getView().doConfirmReceiveOrderSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doConfirmReceiveOrderFail(msg);
                }
            }
        });
    }

    @Override
    public void pay(String cpnOrder) {
        // Success delivers a SubOrderBean, while failure is reported through payReasonFail, so a
        // view has to implement that method name for payment errors.
        mModel.pay(cpnOrder, new ApiCallBack<SubOrderBean>() {
            @Override
            protected void onSuccess(SubOrderBean subOrderBean, String msg) {
                if (getView() != null) {
                    getView().paySuccess(subOrderBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().payReasonFail(msg);
                }
            }
        });
    }

    @Override
    public void getExpressUrl(String goodsOrder) {

     // Keyed by goodsOrder rather than cpnOrder; the KdnUrlBean is passed to the view as received.
     mModel.getExpressUrl(goodsOrder, new ApiCallBack<KdnUrlBean>() {
         @Override
         protected void onSuccess(KdnUrlBean kdnUrlBean, String msg) {
             if (getView() != null) {
                 getView().getExpressUrlSuccess(kdnUrlBean);
             }
         }

         @Override
         protected void onFailure(String msg) {
             if (getView() != null) {
                 getView().getExpressUrlFail(msg);
             }
         }
     });
    }

    @Override
    public void getNoWantReason() {
        // Takes no argument; the NoWantReason list goes to the view unchanged, whether or not it
        // is empty.
        mModel.getNoWantReason(new ApiCallBack<List<NoWantReason>>() {
            @Override
            protected void onSuccess(List<NoWantReason> noWantReasons, String msg) {
                if (getView() != null) {
                    getView().getNoWantReasonSuccess(noWantReasons);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getNoWantReasonFail(msg);
                }
            }
        });
    }

    @Override
    public void doNoWant(String cpnGoodsOrder) {
        // Submits cpnGoodsOrder; as with the other string-returning calls, only the payload s
        // reaches the view on success.
        mModel.doNoWant(cpnGoodsOrder, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String s, String msg) {
                if (getView() != null) {
                    getView().doNoWantSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doNoWantFail(msg);
                }
            }
        });
    }
}
