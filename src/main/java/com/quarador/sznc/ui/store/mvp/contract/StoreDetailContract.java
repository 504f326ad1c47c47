/*
 * Defines the MVP roles for a store's detail page, which loads four things: store details, a
 * weather list, a list of monitors and the video address of a single monitor. Each presenter
 * method mirrors a model method without its callback. The view has a success and failure pair for
 * every request.
 */
package com.quarador.sznc.ui.store.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.bean.WeatherListBean;

import java.util.List;

public interface StoreDetailContract {


    interface Model {

        void getStoreDetail(String token, String id , String userId, ApiCallBack<StoreDetailBean> callBack);

        void queryShopWeatherList(String shopId, ApiCallBack<WeatherListBean> callBack);

        void queryBaseMonitorList(String shopId, ApiCallBack<List<BaseMonitorListBean>> callBack);

        void queryBaseMonitorVideoUrl(String id, ApiCallBack<BaseMonitorVideoUrlBean> callBack);

    }


    interface View {
        void getStoreDetailSuccess(StoreDetailBean bean);

        void getStoreDetailFail(String msg);

        void queryShopWeatherListSuccess(WeatherListBean bean);

        void queryShopWeatherListFail(String msg);

        void queryBaseMonitorListSuccess(List<BaseMonitorListBean> bean);

        void queryBaseMonitorListFail(String msg);

        /**
         * These two callbacks also take the monitor's identifier, so replies for different
         * monitors can be told apart when several requests are in flight.
         */
        void queryBaseMonitorVideoUrlSuccess(String monitorId ,BaseMonitorVideoUrlBean bean);

        void queryBaseMonitorVideoUrlFail(String monitorId ,String msg);

    }

    interface Presenter {
        void getStoreDetail(String token, String id , String userId);

        void queryShopWeatherList(String shopId);

        void queryBaseMonitorList(String shopId);

        /**
         * Unlike the model call, this also takes an index string as well as the id.
         */
        void queryBaseMonitorVideoUrl(String id, String index);

    }
}
