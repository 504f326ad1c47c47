/*
 * Links the address list screen to AddressListModel. Listing, deleting and setting the default
 * each forward to the model, and each callback maps the reply to the view's success or fail
 * method. The view is checked for null before every call, since the reply comes back after the
 * request.
 */
package com.quarador.sznc.ui.address.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.address.mvp.contract.AddressListContract;
import com.quarador.sznc.ui.address.mvp.model.AddressListModel;

import java.util.List;

/**
 * 地址列表Presenter
 */
public class AddressListPresenter extends BasePresenter<AddressListContract.View>implements AddressListContract.Presenter {
    /**
     * The presenter owns this model and creates it once; every request shares it.
     */
    private AddressListModel mModel;

    public AddressListPresenter(AddressListContract.View view) {
        super(view);
        // Created after super(view), so the view is in place before any call can come back.
        mModel = new AddressListModel();
    }

    @Override
    public void getAddressList() {
        mModel.getAddressList(new ApiCallBack<List<AddressListBean>>() {
            @Override
            protected void onSuccess(List<AddressListBean> data, String msg) {
                // If the view is gone by the time the list arrives, getView() returns null and the
                // list is discarded.
                if (getView() != null) {
                    getView().getAddressListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().getAddressListFail(msg);
                }
            }
        });
    }

    @Override
    public void delAddress(String data) {
        // The string is handed to the model unchanged; the view gets the server's data string on
        // success.
        mModel.delAddress(data, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().delAddressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().delAddressFail(msg);
                }
            }
        });
    }

    @Override
    public void setDefaultAddress(String data) {
        // Works like delAddress, with the result routed to the set-default pair of view methods.
        mModel.setDefaultAddress(data, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().setDefaultAddressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().setDefaultAddressFail(msg);
                }
            }
        });
    }
}
