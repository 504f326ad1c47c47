/*
 * Defines the three MVP roles for a screen that loads comments and recommendations. The presenter
 * takes the request arguments, and the model performs the call and answers through an ApiCallBack.
 * The view gets one success method and one failure method for each request.
 */
package com.quarador.sznc.ui.store.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;

public interface EWDWContract {


    interface Model {

        void getComment(String dataType, String dataId, int pageNo, int pageSize, ApiCallBack<PLBean> callBack);

        void getRecommend(int type,int id ,int page, ApiCallBack<RecommendBean> callBack) ;

    }


    interface View {
        void getCommentSuccess(PLBean bean);

        void getCommentFail(String msg);

        void getRecommendSuccess(RecommendBean bean) ;

        void getRecommendFail(String msg) ;
    }

    interface Presenter {
        void getComment(String dataType, String dataId, int pageNo, int pageSize);

        void getRecommend(int type,int id ,int page);

    }
}
