/*
 * Defines the MVP roles for hotel booking data: booking information, a hotel list and hotel
 * detail. Each presenter method takes the same arguments as a model method, minus its callback.
 * Each request has a matching pair of methods on the view, which receives the parsed bean on
 * success and a message string on failure.
 */
package com.quarador.sznc.ui.store.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;

import java.util.List;

public interface HotelContract {


    interface Model {

        void getBookingnIformation(ApiCallBack<List<BookingnIformationBean>> callBack);

        void getHotelList(String key, String id, String beginTime, ApiCallBack<HotelBean> callBack);

        void getHotelDetail(String id,String user,String beginTime,String endTime,ApiCallBack<HotelDeatilBean> callBack);

    }


    interface View {

        void getBookingnIformationSuccess(List<BookingnIformationBean> bean);

        void getBookingnIformationFail(String msg);

        void getHotelListSuccess(HotelBean bean);

        void getHotelListFail(String msg);

        void getHotelDetailSuccess(HotelDeatilBean bean) ;

        void getHotelDetailFail(String msg) ;

    }

    interface Presenter {
        void getBookingnIformation();

        void getHotelList(String key, String id, String beginTime);

        void getHotelDetail(String id,String user,String beginTime,String endTime);

    }
}
