/*
 * Defines the roles for a publish screen that both creates and edits an entry. Each presenter
 * method maps one to one onto a model call. Each model call reports through ApiCallBack, and each
 * outcome reaches the view as a matching success and failure pair. Publish and update take the
 * entry already serialized as a JSON string.
 */
package com.quarador.sznc.ui.knock_about.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;

import java.util.List;

public interface KAPublishContract {

    interface View {
        /**
         * The view receives an id beside the list, but the model's callback yields only the list,
         * so the id has to come from the presenter's side.
         */
        void getXZFarmLdleTransTypeListSuccess(String id, List<ZXFarmLdleTransTypeListBean> beans);
        void getXZFarmLdleTransTypeListFail(String info);
        void getCodeSuccess(AddressCodeBean bean);
        void getCodeFail(String info);
        void doPublishSuccess(String info);
        void doPublishFail(String info);
        void updatePublishSuccess(String info);
        void updatePublishFail(String info);
        void getXZDetailSuccess(XZDeatilBean bean);
        void getXZDetailListFail(String info);
    }

    interface Model {
        void getXZFarmLdleTransTypeList(String catId, ApiCallBack<List<ZXFarmLdleTransTypeListBean>> callBack);
        void getCode(String code, ApiCallBack<AddressCodeBean> callBack);
        void doPublish(String json,ApiCallBack<String> callBack);
        void updateXZPublish(String json,ApiCallBack<String> callBack);
        void getXZDetail(String userId, ApiCallBack<XZDeatilBean> callBack);
    }

    interface Presenter {
        void getXZFarmLdleTransTypeList(String catId);
        void getCode(String code);
        void doPublish(String json);
        void updateXZPublish(String json);
        void getXZDetail(String id);
    }
}
