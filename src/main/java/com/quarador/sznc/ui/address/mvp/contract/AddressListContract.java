/*
 * Defines the presenter, model and view roles for listing, deleting and setting the default
 * address. Each presenter call has a matching model call with a callback, and a success and fail
 * pair on the view.
 */
package com.quarador.sznc.ui.address.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressListBean;

import java.util.List;

public interface AddressListContract {
    interface Presenter {
        void getAddressList();
        void delAddress(String data);
        void setDefaultAddress(String data);
    }

    interface Model {
        /**
         * No argument is taken; the list is fetched whole.
         */
        void getAddressList(ApiCallBack<List<AddressListBean>> callBack);
        void delAddress(String data, ApiCallBack<String> callBack);
        void setDefaultAddress(String data, ApiCallBack<String> callBack);
    }

    interface View {
        void getAddressListSuccess(List<AddressListBean> bean);
        void getAddressListFail(String data);
        void delAddressSuccess(String bean);
        void delAddressFail(String data);
        void setDefaultAddressSuccess(String bean);
        void setDefaultAddressFail(String data);
    }
}
