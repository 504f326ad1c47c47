/*
 * Fetches one page of a shop product list for a ShopSortContract.View. It does this through
 * ShopSortModel and forwards either the resulting ShopBean or the failure message.
 */
package com.quarador.sznc.ui.shop.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopSortContract;
import com.quarador.sznc.ui.shop.mvp.model.ShopSortModel;

public class ShopStorePresenter extends BasePresenter<ShopSortContract.View> implements ShopSortContract.Presenter {
    private ShopSortModel mModel = new ShopSortModel();

    public ShopStorePresenter(ShopSortContract.View view) {
        super(view);
    }

    @Override
    public void getSortList(int basePage, String leve, String prior) {
        mModel.getSortList(basePage, leve, prior, new ApiCallBack<ShopBean>() {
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
