/*
 * Declares the about screen's two separate requests, platform info and current version, each with
 * a model method, a presenter trigger and a success and fail method on the view.
 */
package com.quarador.sznc.ui.my.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;

/**
 * Platform contact info and the current app version.
 */
public interface AboutContract {

    interface View {
        void getPlateformInfoSuccess(PlateformInfoBean bean);

        void getPlateformInfoFail(String msg);

        void getCurrVersionSuccess(VersionBean bean);

        void getCurrVersionFail(String msg);
    }

    interface Model {
        /**
         * Each call reports through its own ApiCallBack, so the two replies may arrive in either
         * order.
         */
        void getPlateformInfo(ApiCallBack<PlateformInfoBean> callBack);

        void getCurrVersion(ApiCallBack<VersionBean> callBack);
    }

    interface Presenter {
        void getPlateformInfo();

        void getCurrVersion();
    }
}
