/*
 * Declares the contract for the farming-experience list screen. The presenter takes the paging and
 * filter arguments and hands them, with a callback, to the model. The model's result reaches the
 * view through one success method and one fail method per request.
 */
package com.quarador.sznc.ui.farming_experience.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;

public interface FarmingExperienceContract {

    interface Model {
        /**
         * The nine query values are passed on unchanged, in this order, all the way to the API
         * call, and labelIds is a single string.
         */
        void getFarmingExperienceList(int pageNum, int pageSize, String type, String sortField, String source, String sortOrder, String keyword, String area, String labelIds,
                                      ApiCallBack<FarmingExperienceListBean> callBack);

        void getFarmingExperienceLabel(ApiCallBack<EWDWLabelBean> callBack);
    }

    interface View {
        void getFarmingExperienceListSuccess(FarmingExperienceListBean bean);

        void getFarmingExperienceListFail(String msg);

        void getFarmingExperienceLabelSuccess(EWDWLabelBean bean);

        void getFarmingExperienceLabelFail(String msg);
    }

    interface Presenter {
        void getFarmingExperienceList(int pageNum, int pageSize, String type, String sortField, String source, String sortOrder, String keyword, String area, String labelIds);

        void getFarmingExperienceLabel();
    }

}
