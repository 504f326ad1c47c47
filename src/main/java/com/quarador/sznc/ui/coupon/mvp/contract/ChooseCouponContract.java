/*
 * Declares the three roles for the coupon-choosing screen. The presenter takes a string of
 * parameters and passes it to the model along with an ApiCallBack, and each outcome reaches the
 * view through a matching success or failure method.
 */
package com.quarador.sznc.ui.coupon.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;

import java.util.List;

public interface ChooseCouponContract {

    interface View {
        /**
         * The whole list arrives in one call, because no page argument exists on this path.
         */
        void getChooseCouponListSuccess(List<ChooseCouponListBean> bean);

        void getChooseCouponListFail(String msg);

        void doCouponSuccess(ReceiveCouponBean bean);

        void doCouponFail(String msg);
    }

    interface Model {
        void getChooseCouponList(String params, ApiCallBack<List<ChooseCouponListBean>> callback);

        void doCoupon(String params, ApiCallBack<ReceiveCouponBean> callback);
    }

    interface Presenter {
        void getChooseCouponList(String params);

        void doCoupon(String params);
    }

}
