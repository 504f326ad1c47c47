/*
 * Connects a my-route view to MyRouteModel. It asks the model for a user's routes and turns the
 * callback outcome into getMyRouteSuccess or getMyRouteFail on the view.
 */
package com.quarador.sznc.ui.route.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.route.bean.MyRouteBean;
import com.quarador.sznc.ui.route.mvp.contract.MyRouteContract;
import com.quarador.sznc.ui.route.mvp.model.MyRouteModel;

import java.util.List;

public class MyRoutePresenter extends BasePresenter<MyRouteContract.View> implements MyRouteContract.Presenter {

    /**
     * Created once in the constructor; each getMyRoute call starts a new request through it.
     */
    private MyRouteModel mModel;

    public MyRoutePresenter(MyRouteContract.View view) {
        super(view);
        mModel = new MyRouteModel();
    }

    @Override
    public void getMyRoute(String userId) {
        mModel.getMyRoute(userId, new ApiCallBack<List<MyRouteBean>>() {
            @Override
            protected void onSuccess(List<MyRouteBean> bean, String message) {
                // The response arrives asynchronously, so the view is looked up again here.
                // Delivery is skipped when getView() returns null.
                if (getView() != null) {
                    getView().getMyRouteSuccess(bean);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getMyRouteFail(errorMsg);
                }
            }
        });
    }
}
