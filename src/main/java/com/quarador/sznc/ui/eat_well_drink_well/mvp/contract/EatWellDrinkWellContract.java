/*
 * Defines the list screen's Presenter, Model and View. The Presenter's list and label calls go to
 * the Model, and each answer comes back to the View as a Success or Fail call. Filter values,
 * prices included, are passed as Strings.
 */
package com.quarador.sznc.ui.eat_well_drink_well.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;

/**
 * The eat-well-drink-well list (paged, filtered) and its filter labels.
 */
public interface EatWellDrinkWellContract {

    interface Model {
        /**
         * pageNum and pageSize choose the page. The nine values go to the Model in the same order
         * as in the Presenter's list call.
         */
        void getEatWellDrinkWellList(int pageNum, int pageSize, String lat, String lng, String name, String serviceLabel, String sortMode, String maxPrice, String minPrice,
                                     ApiCallBack<EatWellDrinkWellListBean> callBack);

        void getEWDWLabel(ApiCallBack<EWDWLabelBean> callBack);
    }

    interface View {
        void getEatWellDrinkWellListSuccess(EatWellDrinkWellListBean bean);

        void getEatWellDrinkWellListFail(String msg);

        void getEWDWLabelSuccess(EWDWLabelBean bean);

        void getEWDWLabelFail(String msg);
    }

    interface Presenter {
        void getEatWellDrinkWellList(int pageNum, int pageSize, String lat, String lng, String name, String serviceLabel, String sortMode, String maxPrice, String minPrice);

        void getEWDWLabel();
    }
}
