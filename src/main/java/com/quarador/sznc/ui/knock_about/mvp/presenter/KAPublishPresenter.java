/*
 * Drives the publish and edit screen. It loads type lists and a detail record to fill the form,
 * resolves address data from a code, and submits either a new entry or an update, all through one
 * KAPublishModel. Every method forwards its argument to the model and routes the callback to a
 * matching pair of view methods, guarded by a getView() null check. Nothing is kept between calls,
 * and the presenter imposes no order on them.
 */
package com.quarador.sznc.ui.knock_about.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAPublishContract;
import com.quarador.sznc.ui.knock_about.mvp.model.KAPublishModel;

import java.util.List;

public class KAPublishPresenter extends BasePresenter<KAPublishContract.View> implements KAPublishContract.Presenter{
    private KAPublishModel mModel;

    public KAPublishPresenter(KAPublishContract.View view) {
        super(view);
        mModel = new KAPublishModel();
    }

    @Override
    public void getXZFarmLdleTransTypeList(String state) {
        // The requested state is echoed back into the success callback, so the view can tell
        // answers apart when it asks for several type lists with different state values. The
        // anonymous callback can capture the value because the parameter is never reassigned.
        mModel.getXZFarmLdleTransTypeList(state,new ApiCallBack<List<ZXFarmLdleTransTypeListBean>>() {
            @Override
            protected void onSuccess(List<ZXFarmLdleTransTypeListBean> result, String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransTypeListSuccess(state,result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZFarmLdleTransTypeListFail(msg);
                }
            }
        });
    }

    @Override
    public void getCode(String code) {
        // Resolves an address code into an AddressCodeBean for the form; on failure getCodeFail
        // receives the model's message.
        mModel.getCode(code, new ApiCallBack<AddressCodeBean>() {
            @Override
            protected void onSuccess(AddressCodeBean result, String msg) {
                if (getView() != null){
                    getView().getCodeSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getCodeFail(msg);
                }
            }
        });
    }

    @Override
    public void doPublish(String params) {
        // params is sent as one prebuilt string, so building and encoding the payload is the
        // caller's job.
        mModel.doPublish(params, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null){
                    getView().doPublishSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().doPublishFail(msg);
                }
            }
        });
    }

    @Override
    public void updateXZPublish(String params) {
        // Has the same shape as doPublish but reports through updatePublishSuccess and
        // updatePublishFail, which is how the view tells an edit apart from a new publish.
        mModel.updateXZPublish(params, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null){
                    getView().updatePublishSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().updatePublishFail(msg);
                }
            }
        });
    }

    @Override
    public void getXZDetail(String detailId) {
        mModel.getXZDetail(detailId, new ApiCallBack<XZDeatilBean>() {
            @Override
            protected void onSuccess(XZDeatilBean result, String msg) {
                if (getView() != null){
                    getView().getXZDetailSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null){
                    getView().getXZDetailListFail(msg);
                }
            }
        });
    }
}
