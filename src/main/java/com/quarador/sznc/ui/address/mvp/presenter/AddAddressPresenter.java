/*
 * Links the add-address screen to AddAddressModel. Each presenter call forwards the string to the
 * model with a callback, and that callback turns the reply into the matching success or fail call
 * on the view. Each view call is guarded against a missing view, because replies arrive after the
 * request has been sent.
 */
package com.quarador.sznc.ui.address.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.address.mvp.contract.AddAddressContract;
import com.quarador.sznc.ui.address.mvp.model.AddAddressModel;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.View>implements AddAddressContract.Presenter {
    /**
     * The presenter owns this model and creates it once, so all three requests go through the same
     * instance.
     */
    private AddAddressModel mModel;

    public AddAddressPresenter(AddAddressContract.View view) {
        super(view);
        // The model is created after super(view), so the view is already registered before any
        // request can run.
        mModel = new AddAddressModel();
    }

    @Override
    public void getAddAddress(String data) {
        mModel.getAddAddress(data, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                // getView() may return null by the time the reply arrives; in that case the result
                // is dropped instead of raising an error.
                if (getView() != null) {
                    getView().getAddAddressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().getAddAddressFail(msg);
                }
            }
        });
    }

    @Override
    public void getUpadteAddress(String data) {
        mModel.getUpadteAddress(data, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().getUpadteAddressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().getUpadteAddressFail(msg);
                }
            }
        });
    }

    @Override
    public void getCode(String data) {
        mModel.getCode(data, new ApiCallBack<AddressCodeBean>() {
            @Override
            protected void onSuccess(AddressCodeBean data, String msg) {
                if (getView() != null) {
                    getView().getCodeSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {

                    getView().getCodeFail(msg);
                }
            }
        });
    }
}
