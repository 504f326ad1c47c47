/*
 * Asks a ShareModel for share information by id and type on behalf of a ShareContract.View, then
 * passes the ShareInfoBean or the failure message to that view. The msg that comes with a success
 * is ignored, and nothing is delivered once getView() returns null.
 */
package com.quarador.sznc.ui.base.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.model.ShareModel;

public class SharePresenter  extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    private ShareModel mModel;

    public SharePresenter(ShareContract.View view) {
        super(view);
        mModel = new ShareModel();
    }

    @Override
    public void getShareInfo(String id,String type) {
        mModel.getShareInfo(id,type,new ApiCallBack<ShareInfoBean>() {
            @Override
            protected void onSuccess(ShareInfoBean data, String msg) {
                // The view check guards against a response arriving after the view has detached.
                if (getView() != null) {
                    getView().getShareInfoSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getShareInfoFail(msg);
                }
            }
        });
    }
}
