/*
 * Declares the roles for the MyCoupon list. The presenter passes a page number to the model, and
 * the view gets either the page bean or an error message.
 */
package com.quarador.sznc.ui.coupon.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;

public interface MyCouponContract {

    interface View {
        void getMyCouponListSuccess(MyCouponListBean bean);

        void getMyCouponListFail(String msg);
    }

    interface Model {
        void getMyCouponList(int currentPage, ApiCallBack<MyCouponListBean> callback);
    }

    interface Presenter {
        void getMyCouponList(int currentPage);
    }

}
