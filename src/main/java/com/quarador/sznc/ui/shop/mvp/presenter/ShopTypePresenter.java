/*
 * Fetches a page of products for a ShopTypeContract.View through ShopTypeModel. It is the same as
 * the sort-list request except for the extra isShopKeeper string.
 */
package com.quarador.sznc.ui.shop.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopTypeContract;
import com.quarador.sznc.ui.shop.mvp.model.ShopTypeModel;

public class ShopTypePresenter extends BasePresenter<ShopTypeContract.View> implements ShopTypeContract.Presenter {
    private ShopTypeModel mModel = new ShopTypeModel();

    public ShopTypePresenter(ShopTypeContract.View view) {
        super(view);
    }

    @Override
    public void getSortList(int basePage, String leve, String prior, String isShopKeeper) {
        mModel.getSortList(basePage, leve, prior, isShopKeeper, new ApiCallBack<ShopBean>() {
            @Override
            protected void onSuccess(ShopBean bean, String msg) {
                if (getView() != null) {
                    getView().getSortListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSortListFail(msg);
                }
            }
        });
    }
}
