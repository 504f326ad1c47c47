package com.quarador.sznc.ui.coupon.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;
import com.quarador.sznc.ui.coupon.mvp.contract.MyCouponContract;
import com.quarador.sznc.ui.coupon.mvp.model.MyCouponModel;

/**
 * Connects the MyCoupon view to MyCouponModel. The page number goes to the model, and the
 * anonymous ApiCallBack passes the page bean or error message to the view obtained from
 * BasePresenter.
 */
public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter {

    private MyCouponModel mModel;

    public MyCouponPresenter(MyCouponContract.View view) {
        super(view);
        mModel = new MyCouponModel();
    }

    @Override
    public void getMyCouponList(int currentPage) {
        // currentPage is forwarded as given, and the page size of 10 comes from the model.
        mModel.getMyCouponList(currentPage, new ApiCallBack<MyCouponListBean>() {
            @Override
            protected void onSuccess(MyCouponListBean bean, String msg) {
                // A null getView() means the response is dropped, and the msg argument is never
                // used.
                if (getView() != null) {
                    getView().getMyCouponListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().getMyCouponListFail(e);
                }
            }
        });
    }

}
