/*
 * Defines the roles for loading one page of a filtered list: the presenter takes a type, a page
 * number and a search key, the model fetches that page through ApiCallBack, and the view gets the
 * page bean or an error text.
 */
package com.quarador.sznc.ui.knock_about.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;

public interface KAFragmentContract {

    interface View {
        void getXZFarmLdleTransInfoPageSuccess(XZFarmLdleTransInfoPageBean bean);
        void getXZFarmLdleTransInfoPageListFail(String info);
    }

    interface Model {
        /**
         * The page number goes on unchanged; KAFragmentModel fixes the page size at 10.
         */
        void getXZFarmLdleTransInfoPage(String type,int page,String searchKey,ApiCallBack<XZFarmLdleTransInfoPageBean> callBack);
    }

    interface Presenter {
        void getXZFarmLdleTransInfoPage(String type,int page,String searchKey);
    }
}
