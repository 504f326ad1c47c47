/*
 * Declares three separate requests for the my screen: user info, VIP info and personal-centre
 * counts. The presenter starts each one with no arguments, and the model returns it through a
 * typed ApiCallBack. The view then gets a success method with the bean or a fail method with a
 * message. Nothing ties the three together, so their replies may arrive in any order.
 */
package com.quarador.sznc.ui.my.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;

/**
 * The signed-in user's info, personal-center counts and VIP info.
 */
public interface MyContract {

    interface View {
        void getUserInfoSuccess(MyUserInfoBean bean);

        void getUserInfoFail(String msg);

        void getVipInfoSuccess(VipInfoBean bean);

        void getVipInfoFail(String msg);

        void getPersonCenterInfoSuccess(PersonCenterInfoBean bean);

        void getPersonCenterInfoFail(String msg);
    }

    interface Model {
        void getUserInfo(ApiCallBack<MyUserInfoBean> callBack);

        void getVipInfo(ApiCallBack<VipInfoBean> callBack);

        void getPersonCenterInfo(ApiCallBack<PersonCenterInfoBean> callBack);
    }

    interface Presenter {
        void getUserInfo();

        void getVipInfo();

        void getPersonCenterInfo();
    }
}
