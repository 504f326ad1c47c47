/*
 * Loads the three data sets behind the shop screen: the category sort list, a banner list and a
 * spike list. Each goes through ShopModel with an ApiCallBack that passes either the list or the
 * failure message to ShopContract.View. The requests do not depend on each other, so the view can
 * start them in any order. Each reply is delivered only while getView() still returns a view.
 */
package com.quarador.sznc.ui.shop.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.shop.bean.ShopSortBean;
import com.quarador.sznc.ui.shop.bean.SpikeListBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopContract;
import com.quarador.sznc.ui.shop.mvp.model.ShopModel;

import java.util.List;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    /**
     * All three requests share this model; it is created once for each presenter.
     */
    private ShopModel mModel = new ShopModel();

    public ShopPresenter(ShopContract.View view) {
        super(view);
    }

    @Override
    public void getShopSortList() {
        mModel.getShopSortList(new ApiCallBack<List<ShopSortBean>>() {
            @Override
            protected void onSuccess(List<ShopSortBean> bean, String msg) {
                // The list is handed on untouched, so an empty list is shown as a success and
                // never routed to getShopSortListFail.
                if (getView() != null) {
                    getView().getShopSortListSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getShopSortListFail(msg);
                }
            }
        });
    }

    @Override
    public void getBanner(int type) {
        mModel.getBanner(type, new ApiCallBack<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> bean, String msg) {
                if (getView() != null) {
                    getView().getBannerSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getBannerFail(msg);
                }
            }
        });
    }

    @Override
    public void getfarmProductSpike() {
        mModel.getfarmProductSpike(new ApiCallBack<List<SpikeListBean>>() {
            @Override
            protected void onSuccess(List<SpikeListBean> bean, String msg) {
                if (getView() != null) {
                    getView().getfarmProductSpikeSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getfarmProductSpikeFail(msg);
                }
            }
        });
    }
}
