/*
 * Passes the coupon-code lookup and the evaluation submission from the view to an
 * EvaluationOrderModel, and hands each success or failure to the matching view method. Replies are
 * dropped whenever getView() returns null at the time they arrive.
 */
package com.quarador.sznc.ui.order_apply.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.EvaluationOrderContract;
import com.quarador.sznc.ui.order_apply.mvp.model.EvaluationOrderModel;

public class EvaluationOrderPresenter extends BasePresenter<EvaluationOrderContract.View> implements EvaluationOrderContract.Presenter {


    /**
     * The one model this presenter calls, for both requests.
     */
    private EvaluationOrderModel mModel = new EvaluationOrderModel();

    public EvaluationOrderPresenter(EvaluationOrderContract.View view) {
        super(view);
    }

    @Override
    public void getCouponCode(String index) {
        // index is passed through as given, and a successful reply carries the full
        // OrderDetailBean to the view.
        mModel.getCouponCode(index, new ApiCallBack<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean data, String msg) {
                if (getView() != null)
                    getView().getCouponCodeSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getCouponCodeFail(msg);
            }
        });
    }

    @Override
    public void addEvelate(String body) {
        // The evaluation body goes to the model as a ready-made string, and only the returned
        // String and failure message reach the view.
        mModel.addEvelate(body, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().addEvelateSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().addEvelateFail(msg);
            }
        });
    }
}
