/*
 * Defines the roles for the section's main screen, which loads three independent things: a
 * KingKong list, the full type list and the current user's info. No call takes a parameter, and
 * each load has one presenter method, one model call, and one success and one failure callback on
 * the view.
 */
package com.quarador.sznc.ui.knock_about.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.ui.knock_about.bean.XZMyLdleTransInfoBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;

import java.util.List;

public interface KnockAboutContract {

    interface View {
        void getXZKingKongListSuccess(List<XZKingKongListBean> beans);
        void getXZKingKongListFail(String info);
        void getXZFarmLdleTransTypeListSuccess(List<ZXFarmLdleTransTypeListBean> beans);
        void getXZFarmLdleTransTypeListFail(String info);
        void getMyLdleTransInfoSuccess(XZMyLdleTransInfoBean bean);
        void getMyLdleTransInfoFail(String info);
    }

    interface Model {
        void getXZKingKongList(ApiCallBack<List<XZKingKongListBean>> callBack);
        /**
         * Unlike the publish contract's version, this takes no category id; KnockAboutModel maps
         * it to the API's getXZFarmLdleTransTypeListAll.
         */
        void getXZFarmLdleTransTypeList(ApiCallBack<List<ZXFarmLdleTransTypeListBean>> callBack);
        void getMyLdleTransInfo(ApiCallBack<XZMyLdleTransInfoBean> callBack);
    }

    interface Presenter {
        void getXZKingKongList();
        void getXZFarmLdleTransTypeList();
        void getMyLdleTransInfo();
    }
}
