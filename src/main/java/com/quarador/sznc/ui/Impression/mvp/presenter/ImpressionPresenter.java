/*
 * Loads pages of farm-country impressions for an area on behalf of a view. The presenter forwards
 * the area and paging values to ImpressionModel and routes the callback's success or failure to
 * the view's matching method, dropping the result if getView returns null.
 */
package com.quarador.sznc.ui.Impression.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressionContract;
import com.quarador.sznc.ui.Impression.mvp.model.ImpressionModel;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;

public class ImpressionPresenter extends BasePresenter<ImpressionContract.View> implements ImpressionContract.Presenter {
    private ImpressionModel mModel = new ImpressionModel();

    public ImpressionPresenter(ImpressionContract.View view) {
        super(view);
    }

    @Override
    public void getFarmCountryImpress(String areaId, int page, int pageSize) {
        // Paging is not tracked here, so the view must pass the next page number itself on each
        // load.
        mModel.getFarmCountryImpress(areaId,page,pageSize, new ApiCallBack<FarmCountryImpressBean>() {
            @Override
            protected void onSuccess(FarmCountryImpressBean data, String message) {
                if (getView() != null) {
                    getView().getFarmCountryImpressSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFarmCountryImpressFail(msg);
                }
            }
        });
    }
}
