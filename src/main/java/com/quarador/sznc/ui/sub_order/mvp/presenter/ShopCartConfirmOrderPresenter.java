/*
 * Sends two shopping-cart confirmation requests through ShopCartConfirmOrderModel and passes each
 * outcome back to the view. Each public method hands its string unchanged to the model together
 * with an anonymous ApiCallBack. Success delivers the parsed bean and failure delivers only the
 * message string. Both branches skip the view when getView() is null at callback time.
 */
package com.quarador.sznc.ui.sub_order.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.sub_order.mvp.contract.ShopCartConfirmOrderContract;
import com.quarador.sznc.ui.sub_order.mvp.model.ShopCartConfirmOrderModel;

public class ShopCartConfirmOrderPresenter extends BasePresenter<ShopCartConfirmOrderContract.View> implements ShopCartConfirmOrderContract.Presenter {
    /**
     * Shared by both requests for the presenter's lifetime; the presenter adds no caching or
     * locking around it.
     */
    private ShopCartConfirmOrderModel mModel = new ShopCartConfirmOrderModel();

    public ShopCartConfirmOrderPresenter(ShopCartConfirmOrderContract.View view) {
        super(view);
    }

    @Override
    public void getShopCartConfirmOrder(String ids) {
        // ids goes to the model as a single string, and this presenter does no splitting or
        // validation of it.
        mModel.getShopCartConfirmOrder(ids, new ApiCallBack<ShopCartConfirmBean>() {
            @Override
            protected void onSuccess(ShopCartConfirmBean bean, String msg) {
                if (getView() != null) {
                    getView().getShopCartConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Only the message reaches the view; the bean type and any error code are not
                // passed on.
                if (getView() != null) {
                    getView().getShopCartConfirmOrderFail(msg);
                }
            }
        });
    }

    @Override
    public void getShopCartSubConfirmOrder(String parm) {
        // Same pattern as above, but the result type is SubOrderBean, the same type
        // ConfirmOrderPresenter uses for its second request.
        mModel.getShopCartSubConfirmOrder(parm, new ApiCallBack<SubOrderBean>() {
            @Override
            protected void onSuccess(SubOrderBean bean, String msg) {
                if (getView() != null) {
                    getView().getShopCartSubConfirmOrderSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getShopCartSubConfirmOrderFail(msg);
                }
            }
        });
    }
}
