/*
 * Defines the presenter, model and view roles for adding an address, updating one and looking up a
 * code. The presenter takes a raw string, the model sends it along with a result callback, and the
 * view receives either the result or a failure message.
 */
package com.quarador.sznc.ui.address.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;

public interface AddAddressContract {
    interface Presenter {
        /**
         * The string is passed on unchanged; the model decides how to send it.
         */
        void getAddAddress(String data);
        void getUpadteAddress(String data);
        void getCode(String data);
    }

    interface Model {
        void getAddAddress(String data, ApiCallBack<String> callBack);
        void getUpadteAddress(String data, ApiCallBack<String> callBack);
        void getCode(String data, ApiCallBack<AddressCodeBean> callBack);
    }

    interface View {
        void getAddAddressSuccess(String bean);
        void getAddAddressFail(String data);
        void getUpadteAddressSuccess(String bean);
        void getUpadteAddressFail(String data);
        void getCodeSuccess(AddressCodeBean bean);
        void getCodeFail(String data);
    }
}
