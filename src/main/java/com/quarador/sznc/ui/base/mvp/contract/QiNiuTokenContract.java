/*
 * Declares the three roles for fetching a QiNiuBean: the Presenter starts the request, the Model
 * reports through an ApiCallBack, and the View gets the bean or an error message.
 */
package com.quarador.sznc.ui.base.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.base.bean.QiNiuBean;

public interface QiNiuTokenContract {
    interface Model {
        void getQiniuData(ApiCallBack<QiNiuBean> callback);
    }

    interface View {
        void getQiniuDataSuccess(QiNiuBean info);
        void getQiniuDataFail(String errorMsg);
    }

    interface Presenter {
        void getQiniuData();
    }
}
