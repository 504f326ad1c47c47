/*
 * Fetches the farming-experience list page and its label set through the shared API client. Both
 * methods build the same RxJava chain: the request runs on the io scheduler, the outcome is
 * delivered on the Android main thread, and the callback receives the untouched ResponseBean or
 * the Throwable. Paging, sorting and filter values are passed through without any check in this
 * class.
 */
package com.quarador.sznc.ui.farming_experience.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.network.ResponseBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FarmingExperienceModel implements FarmingExperienceContract.Model {
    @Override
    public void getFarmingExperienceList(int pageNum, int pageSize, String type, String sortField, String source, String sortOrder, String keyword, String area, String labelIds,
                                         ApiCallBack<FarmingExperienceListBean> callBack) {
        // The arguments keep their contract order. pageNum and pageSize go straight into the
        // request, so the page fetched is exactly the one the caller numbered.
        ApiUtils.getApi().getFarmingExperienceList(pageNum, pageSize, type, sortField, source, sortOrder, keyword, area, labelIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<FarmingExperienceListBean>>() {
                    @Override
                    public void accept(ResponseBean<FarmingExperienceListBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getFarmingExperienceLabel(ApiCallBack<EWDWLabelBean> callBack) {
        // The label request takes no arguments and returns the same label bean type used by the
        // eat-well-drink-well screens.
        ApiUtils.getApi().getFarmingExperienceLabel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<EWDWLabelBean>>() {
                    @Override
                    public void accept(ResponseBean<EWDWLabelBean> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
