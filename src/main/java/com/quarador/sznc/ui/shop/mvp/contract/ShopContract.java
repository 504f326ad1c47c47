/*
 * Declares the contract for the shop home: the sort list, banners of a given type and the spike
 * product list. Each is a Presenter request, a Model method that reports through an ApiCallBack,
 * and a View Success/Fail pair, and all three results are lists.
 */
package com.quarador.sznc.ui.shop.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.shop.bean.ShopSortBean;
import com.quarador.sznc.ui.shop.bean.SpikeListBean;

import java.util.List;

public interface ShopContract {

    interface Presenter {
        void getShopSortList();

        void getBanner(int type);

        void getfarmProductSpike();
    }

    interface View {

        void getShopSortListSuccess(List<ShopSortBean> bean);

        void getShopSortListFail(String message);

        void getBannerSuccess(List<BannerBean> bean);

        void getBannerFail(String message);

        void getfarmProductSpikeSuccess(List<SpikeListBean> bean);

        void getfarmProductSpikeFail(String message);
    }

    interface Model {

        void getShopSortList(ApiCallBack<List<ShopSortBean>> callBack);

        /**
         * ShopModel passes type to the banner endpoint unchanged.
         */
        void getBanner(int type, ApiCallBack<List<BannerBean>> callBack);

        void getfarmProductSpike(ApiCallBack<List<SpikeListBean>> callBack);
    }

}
