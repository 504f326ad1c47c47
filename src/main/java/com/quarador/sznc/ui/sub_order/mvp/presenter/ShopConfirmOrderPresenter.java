/*
 * Sends two shop order-confirmation requests through ShopConfirmOrderModel and passes their
 * results back to the view. Each public method forwards its boolean flag and string unchanged to
 * the matching model call, along with an anonymous ApiCallBack. That callback calls the paired
 * success or failure view method only when getView() is non-null.
 */
package com.quarador.sznc.ui.sub_order.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.model.ShopConfirmOrderModel;

public class ShopConfirmOrderPresenter extends BasePresenter<ShopConfirmOrderContract.View> implements ShopConfirmOrderContract.Presenter {
    /**
     * Created once per presenter and used by both requests.
     */
    private ShopConfirmOrderModel mModel = new ShopConfirmOrderModel();

    public ShopConfirmOrderPresenter(ShopConfirmOrderContract.View view) {
        super(view);
    }

    @Override
    public void getShopConfirmOrder(boolean isQB, String parm) {
        // isQB is passed through untouched; any branching on it happens in the model, since
        // nothing here reads it.
        mModel.getShopConfirmOrder(isQB, parm, new ApiCallBack<ShopConfirmBean>() {
            @Override
            protected void onSuccess(ShopConfirmBean bean, String msg) {
                if (getView() != null) {
                    getView().getShopConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    // A failure gives the view just the message string, and nothing is delivered
                    // if the view is null by then.
                    getView().getShopConfirmOrderFail(msg);
                }
            }
        });
    }

    @Override
    public void getShopSubConfirmOrder(boolean isQB, String parm) {
        // Mirrors getShopConfirmOrder, differing only in the model method called and the
        // SubOrderBean result type.
        mModel.getShopSubConfirmOrder(isQB, parm, new ApiCallBack<SubOrderBean>() {
            @Override
            protected void onSuccess(SubOrderBean bean, String msg) {
                if (getView() != null) {
                    getView().getShopSubConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getShopSubConfirmOrderFail(msg);
                }
            }
        });
    }
}
