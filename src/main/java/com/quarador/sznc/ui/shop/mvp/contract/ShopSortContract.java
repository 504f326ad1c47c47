/*
 * Declares the contract for one paged, sorted product list: the Presenter asks by page, sort field
 * and order, the Model answers through an ApiCallBack<ShopBean>, and View gets the bean or a
 * message.
 */
package com.quarador.sznc.ui.shop.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.ShopBean;

public interface ShopSortContract {

    interface Presenter {
        void getSortList(int page, String sortField, String sortOrder);
    }

    interface View {
        void getSortListSuccess(ShopBean bean);

        void getSortListFail(String message);
    }

    interface Model {

        void getSortList(int page, String sortField, String sortOrder, ApiCallBack<ShopBean> callBack);

    }

}
