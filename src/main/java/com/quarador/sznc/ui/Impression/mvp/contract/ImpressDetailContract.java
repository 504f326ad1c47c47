/*
 * Declares the view, presenter and model roles for an impression detail screen: loading the
 * detail, loading more related impressions, loading a page of comments, and adding or removing a
 * favorite. Each presenter method has a model method with the same arguments plus an ApiCallBack
 * typed to its result. The view has a success and a failure method for each request, but comments
 * are requested through getRelation and reported through getCommentSuccess or getCommentFail.
 */
package com.quarador.sznc.ui.Impression.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.ui.store.bean.PLBean;

import java.util.List;

public interface ImpressDetailContract {

    interface View {

        void getImpressDetailSuccess(ImpressDetailBean result);

        void getImpressDetailFail(String errorMessage);

        void getCommentSuccess(PLBean result);

        void getCommentFail(String errorMessage);

        void addFavoritesSuccess(String result);

        void addFavoritesFail(String errorMessage);

        void cancelFavoritesSuccess(String result);

        void cancelFavoritesFail(String errorMessage);

        void getImpressMoreSuccess(List<ImpressMoreBean> result);

        void getImpressMoreFail(String errorMessage);
    }

    interface Presenter {

        void getImpressDetail(String id);

        void getImpressMore(String id);

        void getRelation(String parm,String type,int page,int size);

        void addFavorites(String parm, String type);

        void cancelFavorites(String parm, String type);
    }

    interface Model {
        void getImpressDetail(String id, ApiCallBack<ImpressDetailBean> back);

        void getImpressMore(String id, ApiCallBack<List<ImpressMoreBean>> back);

        void getRelation(String parm,String type,int page,int size, ApiCallBack<PLBean> back);

        void addFavorites(String parm, String type, ApiCallBack<String> back);

        void cancelFavorites(String parm, String type, ApiCallBack<String> back);
    }
}
