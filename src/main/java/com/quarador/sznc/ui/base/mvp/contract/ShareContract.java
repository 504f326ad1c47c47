/*
 * Declares the roles for fetching share information for an id and a type; the View receives either
 * a ShareInfoBean or an error message once the Model's ApiCallBack answers.
 */
package com.quarador.sznc.ui.base.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;

public interface ShareContract {
    interface Model {
        void getShareInfo(String id,String type,ApiCallBack<ShareInfoBean> callback);
    }

    interface View {
        void getShareInfoSuccess(ShareInfoBean data);
        void getShareInfoFail(String errorMsg);
    }

    interface Presenter {
        void getShareInfo(String id,String type);
    }
}
