/*
 * Declares the view, model and presenter roles for the coupon list. Listing is paged by an int
 * page number, while the coupon action takes a string of parameters, and each has its own success
 * and failure method on the view.
 */
package com.quarador.sznc.ui.coupon.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;

public interface CouponContract {

    interface View {
        /**
         * One page arrives wrapped in a single bean rather than as a bare list.
         */
        void getCouponListSuccess(CouponListBean bean);

        void getCouponListFail(String msg);

        void doCouponSuccess(ReceiveCouponBean bean);

        void doCouponFail(String msg);
    }

    interface Model {
        void getCouponList(int currentPage, ApiCallBack<CouponListBean> callback);

        void doCoupon(String params, ApiCallBack<ReceiveCouponBean> callback);
    }

    interface Presenter {
        void getCouponList(int currentPage);

        void doCoupon(String params);
    }

}
