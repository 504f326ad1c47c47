/*
 * Fetches comments and recommendations over the network for the EWDW contract. Each method builds
 * an RxJava request from ApiUtils.getApi() and runs it on the IO scheduler. The result or error is
 * delivered on the Android main thread to the ApiCallBack passed in.
 */
package com.quarador.sznc.ui.store.mvp.model;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.network.ApiUtils;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EWDWModel implements EWDWContract.Model {
    /**
     * The subscription result is not kept, so the only outcome the caller sees is one callback:
     * onResponse with the bean or onFailure with the error.
     */
    @Override
    public void getComment(String dataType, String dataId, int pageNo, int pageSize, ApiCallBack<PLBean> callBack) {
        /**
         * 评论
         */
        ApiUtils.getApi().getComment(dataType ,dataId ,pageNo ,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callBack.onResponse(bean),
                        e -> callBack.onFailure(e)
                );
    }

    /**
     * type selects one of four recommendation endpoints, and all of them share the same threading
     * and callback handling; a type outside 0 to 3 matches no case, so no request is made and the
     * callback is never invoked.
     */
    @Override
    public void getRecommend(int type ,int id, int page, ApiCallBack<RecommendBean> callBack) {
        /**
         * 推荐
         */
        switch (type) {
            case 0:
                ApiUtils.getApi().getRecommend1(id, page).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> callBack.onResponse(bean),
                                e -> callBack.onFailure(e)
                        );
                break;
            case 1:
                ApiUtils.getApi().getRecommend2(id, page).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> callBack.onResponse(bean),
                                e -> callBack.onFailure(e)
                        );
                break;
            case 2:
                // This endpoint takes a third argument, which is always passed as the constant 0
                // here.
                ApiUtils.getApi().getRecommend3(id, page ,0).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> callBack.onResponse(bean),
                                e -> callBack.onFailure(e)
                        );
                break;
            case 3:
                ApiUtils.getApi().getRecommend4(id, page).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> callBack.onResponse(bean),
                                e -> callBack.onFailure(e)
                        );
                break;
        }

    }
}
