/*
 * Declares the view, presenter and model roles for loading a user's routes: the presenter takes a
 * user id, the model reports through an ApiCallBack of MyRouteBean lists, and the view gets either
 * the list or a failure message.
 */
package com.quarador.sznc.ui.route.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.route.bean.MyRouteBean;

import java.util.List;

public class MyRouteContract {
    public interface View{
        void getMyRouteSuccess(List<MyRouteBean> data);
        void getMyRouteFail(String message);
    }

    public interface Presenter{
        void getMyRoute(String userId);
    }

    public interface Model{
        void getMyRoute(String userId, ApiCallBack<List<MyRouteBean>> callBack);
    }


}
