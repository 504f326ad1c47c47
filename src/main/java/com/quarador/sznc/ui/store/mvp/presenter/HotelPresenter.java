/*
 * Connects HotelContract.View to HotelModel for three lookups: booking information, the room list
 * of a shop for a date range, and the detail of one room type for the same range. Each method
 * hands the model an ApiCallBack whose onSuccess or onFailure calls the corresponding view method.
 * Each callback checks getView() first, so results are discarded when getView() returns null.
 * Apart from the model instance no state is kept, so the three calls are independent and may be
 * issued in any order.
 */
package com.quarador.sznc.ui.store.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.mvp.contract.HotelContract;
import com.quarador.sznc.ui.store.mvp.model.HotelModel;

import java.util.List;

public class HotelPresenter extends BasePresenter<HotelContract.View> implements HotelContract.Presenter {
    private HotelModel mModel;

    public HotelPresenter(HotelContract.View view) {
        super(view);
        mModel = new HotelModel();
    }

    @Override
    public void getBookingnIformation() {
        mModel.getBookingnIformation(new ApiCallBack<List<BookingnIformationBean>>() {
            @Override
            protected void onSuccess(List<BookingnIformationBean> bookingnIformationBeans, String msg) {
                if (getView() != null) {
                    getView().getBookingnIformationSuccess(bookingnIformationBeans);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getBookingnIformationFail(msg);
                }
            }
        });
    }

    @Override
    public void getHotelList(String shopId, String startDate, String endDate) {
        mModel.getHotelList(shopId, startDate, endDate, new ApiCallBack<HotelBean>() {
            @Override
            protected void onSuccess(HotelBean hotelBean, String msg) {
                if (getView() != null) {
                    getView().getHotelListSuccess(hotelBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getHotelListFail(msg);
                }
            }
        });
    }

    @Override
    public void getHotelDetail(String shopId, String startDate, String endDate, String roomTypeId) {
        mModel.getHotelDetail(shopId, startDate, endDate,roomTypeId, new ApiCallBack<HotelDeatilBean>() {
            @Override
            protected void onSuccess(HotelDeatilBean hotelDeatilBean, String msg) {
                if (getView() != null) {
                    getView().getHotelDetailSuccess(hotelDeatilBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getHotelDetailFail(msg);
                }
            }
        });
    }
}
