/*
 * Connects the refund screen to ApplyRefundModel. Each request hands the model an ApiCallBack that
 * sends either the payload or the error message to the matching success or fail method on the
 * view. Both requests share the one model built in the constructor, and each callback does nothing
 * when getView() returns null.
 */
package com.quarador.sznc.ui.coupon_code.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;
import com.quarador.sznc.ui.coupon_code.mvp.contract.ApplyRefundContract;
import com.quarador.sznc.ui.coupon_code.mvp.model.ApplyRefundModel;

import java.util.List;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundContract.View> implements ApplyRefundContract.Presenter{

    /**
     * Created once in the constructor and used by both requests; it is never reassigned.
     */
    private ApplyRefundModel mModel;

    public ApplyRefundPresenter(ApplyRefundContract.View view){
        super(view);
        mModel=new ApplyRefundModel();
    }

    @Override
    public void doCodeRefund(String anthCode) {
        mModel.doCodeRefund(anthCode,new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String s, String msg) {
                if (getView() != null) {
                    getView().doCodeRefundSuccess(s);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doCodeRefundFail(msg);
                }
            }
        });

    }

    @Override
    public void getCodeRefundReason() {
        // The returned list goes to the view unchanged, so the view must handle an empty list
        // itself.
        mModel.getCodeRefundReason(new ApiCallBack<List<CodeRefundReasonBean>>() {
            @Override
            protected void onSuccess(List<CodeRefundReasonBean> codeRefundReasonBeanList, String msg) {
                if (getView() != null) {
                    getView().getCodeRefundReasonSuccess(codeRefundReasonBeanList);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCodeRefundReasonFail(msg);
                }
            }
        });
    }
}
