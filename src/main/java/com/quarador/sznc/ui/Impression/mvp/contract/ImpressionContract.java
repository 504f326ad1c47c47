/*
 * Roles for loading a page of farm country impressions: the model takes the presenter's string,
 * page and size plus an ApiCallBack, and the view receives the bean or an error message.
 */
package com.quarador.sznc.ui.Impression.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;

public interface ImpressionContract {
    interface View {

        void getFarmCountryImpressSuccess(FarmCountryImpressBean data);

        void getFarmCountryImpressFail(String errorMessage);

    }

    interface Presenter {

        void getFarmCountryImpress(String data,int page,int size);
    }

    interface Model {
        void getFarmCountryImpress(String data,int page,int size, ApiCallBack<FarmCountryImpressBean> back);

    }
}
