/*
 * Feeds the "my" screen from MyModel with three independent requests: user info, VIP info and
 * personal-center info. Each presenter method creates a fresh ApiCallBack that forwards the
 * unwrapped bean or the failure message to the view method named after its request. The requests
 * share no state, so the view must handle their results arriving in any order.
 */
package com.quarador.sznc.ui.my.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.MyContract;
import com.quarador.sznc.ui.my.mvp.model.MyModel;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    /**
     * One model instance for the presenter's lifetime; MyModel holds no fields, so overlapping
     * calls through it do not interfere.
     */
    private MyModel mModel = new MyModel();

    public MyPresenter(MyContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new ApiCallBack<MyUserInfoBean>() {
            @Override
            protected void onSuccess(MyUserInfoBean bean, String msg) {
                // Results arrive on the main thread after the request completes, so the view is
                // re-read here; if getView() returns null the bean is dropped.
                if (getView() != null) {
                    getView().getUserInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getUserInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getVipInfo() {
        mModel.getVipInfo(new ApiCallBack<VipInfoBean>() {
            @Override
            protected void onSuccess(VipInfoBean bean, String msg) {
                if (getView() != null) {
                    getView().getVipInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getVipInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getPersonCenterInfo() {
        mModel.getPersonCenterInfo(new ApiCallBack<PersonCenterInfoBean>() {
            @Override
            protected void onSuccess(PersonCenterInfoBean bean, String msg) {
                if (getView() != null) {
                    getView().getPersonCenterInfoSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getPersonCenterInfoFail(msg);
                }
            }
        });
    }
}
