/*
 * Declares the same paged, sorted list contract as ShopSortContract with an added typeId filter,
 * and results arrive as a ShopBean or a failure message.
 */
package com.quarador.sznc.ui.shop.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.shop.bean.ShopBean;

public interface ShopTypeContract {

    interface Presenter {
        void getSortList(int page, String typeId, String sortField, String sortOrder);
    }

    interface View {
        void getSortListSuccess(ShopBean bean);

        void getSortListFail(String message);
    }

    interface Model {

        void getSortList(int page, String typeId, String sortField, String sortOrder, ApiCallBack<ShopBean> callBack);

    }

}
