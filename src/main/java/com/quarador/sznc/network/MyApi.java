/*
 * Defines the app's HTTP endpoint catalogue as a Retrofit service interface, plus string constants
 * for base and page addresses. Each method in the nested Api interface pairs an HTTP verb and a
 * relative path with typed parameters, and returns an RxJava 2 Observable of ResponseBean wrapping
 * a screen-specific bean. Retrofit turns the interface into a working implementation when a proxy
 * is created from it; a network call happens only when the returned Observable is subscribed.
 * Parameters become query string entries, path segments or a raw request body, depending on their
 * annotation.
 */
package com.quarador.sznc.network;

import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.buycar.bean.InvalidProductListBean;
import com.quarador.sznc.ui.buycar.bean.ShopCartListBean;
import com.quarador.sznc.ui.buycar.bean.UpdateCartQuantityBean;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponListBean;
import com.quarador.sznc.ui.coupon.bean.CouponListBean;
import com.quarador.sznc.ui.coupon.bean.MyCouponListBean;
import com.quarador.sznc.ui.coupon.bean.ReceiveCouponBean;
import com.quarador.sznc.ui.coupon_code.bean.CodeRefundReasonBean;
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelCalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseDetailBean;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceDetailBean;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.ui.home.bean.ListPalmItemBean;
import com.quarador.sznc.ui.home.bean.RlNrBean;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.ui.knock_about.bean.XZMyLdleTransInfoBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.order.bean.KdnUrlBean;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order.bean.OrderListBean;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.ui.route.bean.MyRouteBean;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.ui.search.bean.HistoryListBean;
import com.quarador.sznc.ui.search.bean.ProductTypeBean;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.shop.bean.BuyNoticeBean;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.bean.ShopSortBean;
import com.quarador.sznc.ui.shop.bean.SpikeListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.bean.WeatherListBean;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderBean;
import com.quarador.sznc.ui.sub_order.bean.ShopCartConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.ShopConfirmBean;
import com.quarador.sznc.ui.sub_order.bean.SubOrderBean;
import com.quarador.sznc.ui.travel_map.bean.FarmInfoBean;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.bean.RouteLineBean;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;
import com.quarador.sznc.ui.user_activity.bean.ActListBean;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no instance state: the nested interface is implicitly static, and the four constants are
 * static, so callers reach everything through the class name, as in MyApi.Api or MyApi.BASE_URL,
 * without creating a MyApi object.
 */
public class MyApi {
    public interface Api {
        /**
         * Phone and password travel as two query parameters of a GET, so no request body is sent.
         * The wrapped result is a plain String, not a bean. The relative path already ends in a
         * question mark, and Retrofit appends the encoded parameters to that query portion.
         */
        @GET("app/login/in?")
        Observable<ResponseBean<String>> doLogin(@Query("phone") String phone, @Query("password") String password);

        /*
         * 出游匹侠--基础数据--出游路线列表*/
        @GET("app/farmTravelRoute/page")
        Observable<ResponseBean<FarmTravelRouteListBean>> getFarmTravelRouteList(@Query("current") int current, @Query("size") int size);

        /*
         * 出游匹侠--基础数据--出游路线筛选*/
        @GET("app/config/getConfigTitle")
        Observable<ResponseBean<TravelListBean>> getFarmTravelList(@Query("code") String code, @Query("type") String type);

        /*
         * 出游匹侠--基础数据--农圈-类卡片列表*/
        @GET("app/farmTravelCalendar/list")
        Observable<ResponseBean<List<FarmTravelCalendarBean>>> getFarmTravelCalendar();

        /*
         * 出游匹侠--基础数据--农圈-类卡片详情内容*/
        @GET("app/farmTravelCalendar/list/{monthCode}")
        Observable<ResponseBean<List<RlNrBean>>> getFarmTravelCalendarNR(@Path("monthCode") String monthCode);

        /*
         * 农家乡--基础数据--当季活动*/
        @GET("app/farmingExperience/page")
        Observable<ResponseBean<FarmingExperienceListBean>> getFarmingExperienceList(@Query("current") int current, @Query("size") int size,
                                                                                     @Query("lat") String lat, @Query("lng") String lng,
                                                                                     @Query("name") String name, @Query("serviceLabel") String serviceLabel,
                                                                                     @Query("sortMode") String sortMode, @Query("maxPrice") String maxPrice,
                                                                                     @Query("minPrice") String minPrice);

        /*
         * 农家乡--基础数据--农事体验详情*/
        @GET("app/farmingExperience/detail")
        Observable<ResponseBean<FarmingExperienceDetailBean>> getFarmingExperienceDetail(@Query("id") String id);

        /*
         * 农家乡--基础数据--出游日历详情*/
        @GET("app/farmTravelCalendar/detail/{id}")
        Observable<ResponseBean<TravelCalendarBean>> getTravelCalendar(@Path("id") String id);

        /*
         * 农家乡--基础数据--农事体验标签*/
        @GET("app/config/listFarmExper")
        Observable<ResponseBean<EWDWLabelBean>> getFarmingExperienceLabel();

        /*
         * 农家乡--基础数据--首页分类列表*/
        @GET("app/config/listKingkong")
        Observable<ResponseBean<List<JgqBean>>> getJGQ();

        /*
         * 农家乡--基础数据--特色民宿*/
        @GET("app/farmHomeStay/page")
        Observable<ResponseBean<FarmHouseListBean>> getFarmHouseList(@Query("current") int current, @Query("size") int size,
                                                                     @Query("lat") String lat, @Query("lng") String lng,
                                                                     @Query("name") String name, @Query("serviceLabel") String serviceLabel,
                                                                     @Query("sortMode") String sortMode, @Query("maxPrice") String maxPrice,
                                                                     @Query("minPrice") String minPrice,
                                                                     @Query("startTime") String startTime,
                                                                     @Query("endTime") String endTime);

        /*
         * 农家乡--基础数据--民宿标签*/


        @GET("app/config/getFarmHouse")
        Observable<ResponseBean<EWDWLabelBean>> getFarmHouseLabel();

        /*
         * 农家乡--基础数据--吃好喝好*/
        @GET("app/farmAgritainment/page")
        Observable<ResponseBean<EatWellDrinkWellListBean>> getEatWellDrinkWellList(@Query("current") int current, @Query("size") int size,
                                                                                   @Query("lat") String lat, @Query("lng") String lng,
                                                                                   @Query("name") String name, @Query("serviceLabel") String serviceLabel,
                                                                                   @Query("sortMode") String sortMode, @Query("maxPrice") String maxPrice,
                                                                                   @Query("minPrice") String minPrice);

        /*
         * 农家乡--基础数据--吃好喝好--标签接口*/
        @GET("app/config/getEatDrink")
        Observable<ResponseBean<EWDWLabelBean>> getEWDWLabel();

        /*
         * 农家乡--基础数据--吃好喝好详情*/
        @GET("app/farmAgritainment/detail")
        Observable<ResponseBean<EWDWDetailBean>> getEWDWDetail(@Query("id") String id);

        /**
         * Sends the location argument as a single query value, URL-encoded by Retrofit, so a
         * string with commas or spaces goes through intact. The response is decoded into an
         * AddressCodeBean, and a null location omits the parameter altogether.
         */
        @GET("app/gao")
        Observable<ResponseBean<AddressCodeBean>> getAddressCode(@Query("location") String location);

        /**
         * Takes no arguments, so the request URL is the bare path. The data payload is typed as a
         * list, so the converter must map a JSON array to List of AddressListBean.
         */
        @GET("app/userAddress/list")
        Observable<ResponseBean<List<AddressListBean>>> getAddressList();

        /**
         * Receives an okhttp3 RequestBody, which Retrofit's built-in converters pass through
         * unchanged. The caller therefore fixes both the serialized content and its media type,
         * and no converter is applied to the body.
         */
        @POST("app/userAddress/add")
        Observable<ResponseBean<String>> getAddAddress(@Body RequestBody requestBody);

        /**
         * Same contract as the add call above: the caller-built RequestBody is sent untouched. The
         * distinct path is the only thing that separates an update from an add here, so the body
         * must carry whatever identifies the address.
         */
        @POST("app/userAddress/update")
        Observable<ResponseBean<String>> getUpadteAddress(@Body RequestBody requestBody);

        @POST("app/userAddress/delete")
        Observable<ResponseBean<String>> delAddress(@Query("id") String id);

        /*
         * 设置默认地址*/
        @POST("app/userAddress/updateDefault")
        Observable<ResponseBean<String>> setDefaultAddress(@Query("id") String id);

        /*
         * 农家乡--基础数据--民宿详情*/
        @GET("app/farmHomeStay/detail")
        Observable<ResponseBean<FarmHouseDetailBean>> getFarmHouseDetail(@Query("id") String id, @Query("startDate") String startDate, @Query("endDate") String endDate);

        /*
         * 民宿房型详情*/
        @GET("app/farmHomeStay/search")
        Observable<ResponseBean<HotelDeatilBean>> getHotelDetail(@Query("id") String id, @Query("startDate") String startDate, @Query("endDate") String endDate);

        /*
         * 民宿房型列表*/
        @GET("app/farmHomeStay/searchList")
        Observable<ResponseBean<HotelBean>> getHotelList(@Query("mainBodyId") String mainBodyId, @Query("startDate") String startDate, @Query("endDate") String endDate);

        /**
         * The element type is the nested DataBean of MapListIconBean, not MapListIconBean itself.
         * The converter therefore maps each array element of the data payload straight onto the
         * inner class.
         */
        @GET("app/farmTravelMap/list")
        Observable<ResponseBean<List<MapListIconBean.DataBean>>> getMapIcon();

        /**
         * Shares its endpoint with getFarmImpressList below but sends only paging. Both ints are
         * primitives, so they are always present: current 1 and size 10 yield
         * app/farmCountryImpress/page?current=1&size=10.
         */
        @GET("app/farmCountryImpress/page")
        Observable<ResponseBean<FarmCountryImpressBean>> getFarmCountryImpress(@Query("current") int current, @Query("size") int size);

        /**
         * Java overload by name only: same path and result type as getFarmCountryImpress, plus a
         * leading name filter. Because Retrofit emits query entries in parameter order, name "a",
         * current 2, size 20 gives ?name=a&current=2&size=20. A null name is dropped, which makes
         * the call equivalent to the paging-only method.
         */
        @GET("app/farmCountryImpress/page")
        Observable<ResponseBean<FarmCountryImpressBean>> getFarmImpressList(@Query("name") String name, @Query("current") int current, @Query("size") int size);

        @GET("app/farmCountryImpress/getDetail")
        Observable<ResponseBean<ImpressDetailBean>> getImpressDetail(@Query("id") String id);

        /**
         * Uses the same id-as-query style as getImpressDetail, but the payload is a list of
         * ImpressMoreBean. An empty array in the response reaches the subscriber as an empty list,
         * not as an error.
         */
        @GET("app/farmCountryImpress/listMore")
        Observable<ResponseBean<List<ImpressMoreBean>>> getImpressMore(@Query("id") String id);

        /**
         * Parameterless list call. Its element type FarmListBean is also the name of a bean in the
         * travel_map package, so the converter must map the data array onto that class.
         */
        @GET("app/farmProductCategoryGroup/list")
        Observable<ResponseBean<List<FarmListBean>>> getCategoryGroup();

        /*
         * app 乡愁农品城 商品分类*/
        @GET("app/farmGoodsCategory/list")
        Observable<ResponseBean<List<ShopSortBean>>> getShopSort();

        /*
         * app 乡愁农品城 商品分页*/
        @GET("app/farmNativeProduct/shopGoodsPage")
        Observable<ResponseBean<ShopBean>> getShop(@Query("current") int current, @Query("size") int size, @Query("categoriesId") String categoriesId,
                                                   @Query("sortMode") String sortMode);

        /*
         * app 乡愁农品城 商品 获取产品类别*/
        @GET("app/config/getProductType")
        Observable<ResponseBean<List<ProductTypeBean>>> getProductType();

        /*
         * app 乡愁农品城 获取到商品的分类
         * 根据分类获取下属的商品*/
        @GET("app/farmNativeProduct/shopGoodsPage")
        Observable<ResponseBean<ShopBean>> getShopType(@Query("current") int current, @Query("size") int size,
                                                       @Query("categoriesId") String key, @Query("name") String name,
                                                       @Query("sortMode") String sortMode);

        /*
         * 农家乡--基础数据--当季原包SPYB
         *
         * app 乡愁农品城 商品 展示阶段获取商品数据*/
        @GET("app/farmNativeProduct/queryFarming")
        Observable<ResponseBean<SPYBBean>> getSPYB(@Query("parentCode") String parentCode);

        /*
         *app 乡愁农品城 商品 采购中心获取商品的详情数据
         * 需要参数id
         * 商品的详情接口*/
        @GET("app/farmNativeProduct/detail")
        Observable<ResponseBean<ProductDetailBean>> getProductDetail(@Query("id") String id);

        /**
         * Parameterless GET whose wrapped payload is a QiNiuBean. Like every method here, nothing
         * is requested until the returned Observable is subscribed, so each subscription issues a
         * fresh request.
         */
        @GET("app/common/getQnToken")
        Observable<ResponseBean<QiNiuBean>> getQiniuToken();

        /*
         * 提交意见反馈*/
        @POST("app/feedback/addFeedback")
        Observable<ResponseBean<String>> addFeedback(@Body RequestBody requestBody);

        /*
         * app 添加商品到购物车*/
        @POST("app/farmShopCart/add")
        Observable<ResponseBean<String>> addShopCart(@Body RequestBody requestBody);

        /*
         * app 查询购物车列表*/
        @GET("app/farmShopCart/list")
        Observable<ResponseBean<List<ShopCartListBean>>> getShopCart();

        /*
         * app 查询购物车内失效商品列表*/
        @GET("app/farmShopCart/queryInvalidProductList")
        Observable<ResponseBean<List<InvalidProductListBean>>> getInvalidProductList();

        /*
         * app修改购物车的商品的数量*/
        @POST("app/farmShopCart/updateQuantity")
        Observable<ResponseBean<UpdateCartQuantityBean>> doUpdateCartQuantity(@Query("id") String id, @Query("quantity") int quantity);

        /*
         * 购物车模块 删除购物车内的商品*/
        @POST("app/farmShopCart/delete")
        Observable<ResponseBean<String>> doDeleteCart(@Body RequestBody requestBody);

        /*
         * app 纯商品购物车商品提交确认订单*/
        @POST("app/farmOrder/confirmCartOrder")
        Observable<ResponseBean<ShopCartConfirmBean>> getShopCartConfirmOrder(@Body RequestBody requestBody);

        /*
         * app 纯商品确认订单*/
        @POST("app/farmOrder/confirmOrder")
        Observable<ResponseBean<ShopConfirmBean>> getShopConfirmOrder(@Body RequestBody requestBody);

        /*
         * app 服务订单类产品确认订单*/
        @POST("app/farmOrder/confirmServiceOrder")
        Observable<ResponseBean<ConfirmOrderBean>> getConfirmOrder(@Body RequestBody requestBody);

        /*
         * app 秒杀订单确认*/
        @POST("app/farmOrder/seckillOrderConfirm")
        Observable<ResponseBean<ShopConfirmBean>> getSeckillConfirmOrder(@Body RequestBody requestBody);

        /*
         * app 纯商品购物车商品提交生成订单*/
        @POST("app/farmOrder/generateOrder")
        Observable<ResponseBean<SubOrderBean>> getSubCartOrder(@Body RequestBody requestBody);

        /*
         * app 服务订单类产品提交生成订单*/
        @POST("app/farmOrder/generateServiceOrder")
        Observable<ResponseBean<SubOrderBean>> getSubServiceOrder(@Body RequestBody requestBody);

        /*
         * app 通过商品详情,去提交订单*/
        @POST("app/farmOrder/generateOrderBySku")
        Observable<ResponseBean<SubOrderBean>> getSubSkuOrder(@Body RequestBody requestBody);

        /*
         * app 秒杀商品提交*/
        @POST("app/farmOrder/seckillOrder")
        Observable<ResponseBean<SubOrderBean>> getSubSeckillOrder(@Body RequestBody requestBody);

        /*
         * app 支付*/
        @GET("app/farmOrder/pay/{oederId}")
        Observable<ResponseBean<SubOrderBean>> pay(@Path("oederId") String orderId);

        /*
         * 订单模块 查询我的订单列表*/
        @GET("app/farmOrder/page")
        Observable<ResponseBean<OrderListBean>> getOrderList(@Query("current") int current, @Query("size") int size, @Query("status") String status);

        /**
         * Overload of getOrderList that adds searchKey as a fourth query parameter. Java picks
         * between the two by argument count. Passing null for searchKey drops it from the URL, so
         * the request then matches the three-argument version: for example
         * ?current=1&size=10&status=X.
         */
        @GET("app/farmOrder/page")
        Observable<ResponseBean<OrderListBean>> getOrderList(@Query("current") int current, @Query("size") int size, @Query("status") String status
                , @Query("searchKey") String searchKey);

        /*
         * 订单模块 查询订单详情*/
        @GET("app/farmOrder/detail/{orderId}")
        Observable<ResponseBean<OrderDetailBean>> getOrderDetail(@Path("orderId") String orderId);

        /*
          订单模块 查询快递URL*/
        @GET("app/express/searchResultUrl")
        Observable<ResponseBean<KdnUrlBean>> getExpressUrl(@Query("orderId") String orderId);

        /*
         * 订单模块 查询公开的取消原因*/
        @GET("app/config/getOrderCancelReason")
        Observable<ResponseBean<List<NoWantReason>>> getNoWantReason();

        /*
         * 订单模块 根据商品类型查询公开的售后原因*/
        @GET("app/config/getGoodsRefundReason")
        Observable<ResponseBean<List<NoWantReason>>> getGoodsRefundReason(@Query("type") String type);

        /*
         * 订单模块 查询券码退款原因*/
        @GET("app/config/getCodeRefundReason")
        Observable<ResponseBean<List<CodeRefundReasonBean>>> getCodeRefundReason();

        /*
         * 订单模块 取消订单*/
        @POST("app/farmOrder/cancelUserOrder")
        Observable<ResponseBean<String>> doNoWant(@Body RequestBody requestBody);

        /*
         * 订单模块 确认收货*/
        @GET("app/farmOrder/confirmReceiveOrder/{orderId}")
        Observable<ResponseBean<String>> doConfirmReceiveOrder(@Path("orderId") String orderId);

        /*
         * 订单模块 领取服务订单券码退款*/
        @POST("app/farmOrderReturnApply/codeRefund")
        Observable<ResponseBean<String>> doCodeRefund(@Body RequestBody requestBody);

        /*
         * 订单模块 商品订单退货, 申请退货, 退款*/
        @POST("app/farmOrderReturnApply/goodsRefund")
        Observable<ResponseBean<String>> doGoodsRefund(@Body RequestBody requestBody);

        /*
         * 订单模块 取消商品售后申请*/
        @GET("app/farmOrderReturnApply/cancelRefund/{orderItemId}")
        Observable<ResponseBean<String>> doCancelGoodsRefund(@Path("orderItemId") String orderId);

        /*
         * 订单模块 获取商品售后申请记录*/
        @GET("app/farmOrderReturnApply/record/{orderItemId}")
        Observable<ResponseBean<ApplyOrderDetailBean>> getApplyOrderDetail(@Path("orderItemId") String orderId);

        /*
         * 订单模块 商品订单修改售后申请（退款、仅退货、换货、换货待收货）*/
        @POST("app/farmOrderReturnApply/updateRefund")
        Observable<ResponseBean<String>> updateGoodsRefund(@Body RequestBody requestBody);

        /*
         * 获取商品详情评论列表 */
        @GET("app/farmEvaluate/page")
        Observable<ResponseBean<PLBean>> getComment(@Query("mainBodyId") String mainBodyId, @Query("relationType") String relationType, @Query("current") int current, @Query("size") int size);

        /*
         * 获取该商品评价列表 */
        @GET("app/farmEvaluate/page")
        Observable<ResponseBean<PLBean>> getRelation(@Query("relationId") String relationId, @Query("relationType") String relationType, @Query("current") int current, @Query("size") int size);

        /*
         * 添加商品到收藏 */
        @POST("app/farmUserCollect/add")
        Observable<ResponseBean<String>> addFavorites(@Query("id") String id, @Query("type") String type);

        /*
         * 取消收藏 */
        @POST("app/farmUserCollect/cancelForRelateId")
        Observable<ResponseBean<String>> cancelFavorites(@Query("relateId") String relateId, @Query("type") String type);

        /*
         * 添加总体的评价*/
        @POST("app/farmEvaluate")
        Observable<ResponseBean<String>> setfarmEvaluate(@Body RequestBody requestBody);

        /*
         * 添加商品的评价*/
        @POST("app/farmEvaluate")
        Observable<ResponseBean<String>> addEvelate(@Body RequestBody requestBody);

        /*
         *获取热门旅游列表 */
        @GET("app/hot/indexList")
        Observable<ResponseBean<List<TourismListBean>>> getTourismList();

        /*
         *根据类型获取热门旅游对应的列表*/
        @GET("app/hot/farmingPage")
        Observable<ResponseBean<SearchListBean>> getFarmingPage(@Query("current") int current, @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat);

        /**
         * Same shape as getFarmingPage: paging ints first, then lng before lat. Callers pass
         * arguments by position, so swapping the two coordinate strings would silently send
         * longitude as lat and latitude as lng.
         */
        @GET("app/hot/goodsPage")
        Observable<ResponseBean<SearchListBean>> getGoodsPage(@Query("current") int current, @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat);

        /**
         * Identical signature to getGoodsPage apart from the path: two ints, then lng, then lat.
         * The result is also SearchListBean, so one subscriber type can consume any of these
         * hot-list pages.
         */
        @GET("app/hot/homePage")
        Observable<ResponseBean<SearchListBean>> getHomePage(@Query("current") int current, @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat);

        /**
         * Follows the same lng-then-lat parameter order as the neighbouring hot-list calls. Null
         * coordinates are omitted from the query, leaving only current and size in the URL.
         */
        @GET("app/hot/nativePage")
        Observable<ResponseBean<SearchListBean>> getNativePage(@Query("current") int current, @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat);

        /**
         * Unlike the other hot-list calls, this signature takes lat as its third argument and lng
         * as its fourth. A caller copied from getNativePage must reorder its arguments, or the two
         * values are sent under each other's names.
         */
        @GET("app/hot/sceneryPage")
        Observable<ResponseBean<SearchListBean>> getSceneryPage(@Query("current") int current, @Query("size") int size, @Query("lat") String lat, @Query("lng") String lng);

        /*
         * 获取历史最近搜索的记录*/
        @GET("app/record/historyList")
        Observable<ResponseBean<List<HistoryListBean>>> getHistoryList();

        /*
         * 删除历史搜索记录*/
        @DELETE("app/record")
        Observable<ResponseBean<String>> deleteHistory();

        /*
         * 跟店铺相关操作 根据位置信息返回店铺具体的信息*/
        @GET("app/farmShop")
        Observable<ResponseBean<StoreDetailBean>> getStoreDetail(@Query("id") String id, @Query("lng") String lng, @Query("lat") String lat);

        /*
         * 获取搜索提示 */
        @GET("app/farmSearchRecord/getSearchTopOne")
        Observable<ResponseBean<SearchHintBean>> getSearchHint(@Query("type") String type);

        /*
         * 获取店铺的实时天气*/
        @GET("app/farmShopWeather/queryShopWeatherList")
        Observable<ResponseBean<WeatherListBean>> queryShopWeatherList(@Query("shopId") String shopId);

        /*
         * 获取店铺的基地监控列表*/
        @GET("app/baseMonitor/queryBaseMonitorList")
        Observable<ResponseBean<List<BaseMonitorListBean>>> queryBaseMonitorList(@Query("shopId") String shopId);

        /*
         * 获取基地监控播放url*/
        @GET("app/baseMonitor/queryBaseMonitorVideoUrl")
        Observable<ResponseBean<BaseMonitorVideoUrlBean>> queryBaseMonitorVideoUrl(@Query("monitorCode") String monitorCode, @Query("protocol") String protocol);

        /*
         * 获取关键字产品搜索的列表*/
        @GET("app/record/search")
        Observable<ResponseBean<SearchListBean>> getSearchResult(@Query("name") String name, @Query("current") int current, @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat);

        /*
         * 推荐搜索接口*/
        @GET("app/farmAgritainment/otherPage")
        Observable<ResponseBean<RecommendBean>> getRecommend1(@Query("current") int current, @Query("size") int size);

        /**
         * One of four recommendation calls that share RecommendBean as their result and differ
         * only in path. This one takes just the two paging ints, so both are always sent: current
         * 1 and size 5 give ?current=1&size=5.
         */
        @GET("app/farmHomeStay/otherPage")
        Observable<ResponseBean<RecommendBean>> getRecommend2(@Query("current") int current, @Query("size") int size);

        /**
         * The only recommendation call with a third int, sortType. It is a primitive, so it cannot
         * be left out: a caller that has no preference still sends a value, for example 0, giving
         * ?current=1&size=5&sortType=0.
         */
        @GET("app/farmingExperience/otherPage")
        Observable<ResponseBean<RecommendBean>> getRecommend3(@Query("current") int current, @Query("size") int size, @Query("sortType") int sortType);

        /**
         * Paging-only like getRecommend2. Because the four recommendation methods return the same
         * bean type, a caller can choose the endpoint at run time and keep a single response
         * handler.
         */
        @GET("app/farmNativeProduct/otherPage")
        Observable<ResponseBean<RecommendBean>> getRecommend4(@Query("current") int current, @Query("size") int size);

        /*
         * 下单时可选的优惠券列表*/
        @POST("app/farmUserCoupon/selectList")
        Observable<ResponseBean<List<ChooseCouponListBean>>> getChooseCouponList(@Body RequestBody requestBody);

        /*
         * 可领取的优惠券列表 */
        @GET("app/farmCouponRule/page")
        Observable<ResponseBean<CouponListBean>> getCouponList(@Query("current") int current, @Query("size") int size);

        /*
         * 领取优惠卷 */
        @GET("app/farmCouponRule/receive/{couponRuleId}")
        Observable<ResponseBean<ReceiveCouponBean>> doCoupon(@Path("couponRuleId") String couponRuleId);

        /*
         * 注销账号*/
        @GET("admin/my/cancel/account")
        Observable<ResponseBean<String>> doCancel(@Query("code") String code);

        /*
         * 获取预订须知*/
        @GET("app/config/listReserveNotice")
        Observable<ResponseBean<List<BookingnIformationBean>>> getBookingnIformation();

        /*
         * 秒杀*/
        @GET("app/market/farmProductSpike/list")
        Observable<ResponseBean<List<SpikeListBean>>> getfarmProductSpike(@Query("current") int current, @Query("size") int size);

        /*
         * 台头banner接口*/
        @GET("app/banner/queryBanner")
        Observable<ResponseBean<List<BannerBean>>> getBanner(@Query("showType") int showType);

        /*
         * 获取更多的播放數据*/
        @GET("app/banner/listMore")
        Observable<ResponseBean<List<ActiveDetailBean>>> getBannerMore();


        /*
         * 获取展示平台数据*/
        @GET("app/config/getPlateformInfo")
        Observable<ResponseBean<PlateformInfoBean>> getPlateformInfo();

        /**
         * 我的优惠券列表
         */
        @GET("app/farmUserCoupon/page")
        Observable<ResponseBean<MyCouponListBean>> getMyCouponList(@Query("current") int current, @Query("size") int size);

        /*
         * 获取秒杀商品详情*/
        @GET("app/market/farmProductSpike/getProductForSpike")
        Observable<ResponseBean<ProductDetailBean>> getProductForSpike(@Query("id") String spikeId);

        /**
         * 获取分享信息
         */
        @GET("app/farmShare/getShareInfo")
        Observable<ResponseBean<ShareInfoBean>> getShareInfo(@Query("id") String id, @Query("type") String type);

        /**
         * 乡助管理——我的信息
         */
        @GET("basedata/farmLdleTransInfo/myLdleTransInfo")
        Observable<ResponseBean<XZMyLdleTransInfoBean>> getMyLdleTransInfo();

        /**
         * 乡助管理——修改
         */
        @POST("basedata/farmLdleTransInfo/update")
        Observable<ResponseBean<String>> updateXZPublish(@Body RequestBody requestBody);

        /**
         * 乡助发布类型
         */
        @GET("basedata/farmLdleTransType/list")
        Observable<ResponseBean<String>> doXZPublish(@Query("parentId") String parentId);

        /**
         * 乡助发布
         */
        @POST("basedata/farmLdleTransInfo/save")
        Observable<ResponseBean<String>> doXZPublish(@Body RequestBody requestBody);

        /**
         * 乡助管理列表
         */
        @GET("basedata/farmLdleTransInfo/myList")
        Observable<ResponseBean<List<MyXZListBean>>> getMyXZPage(@Query("searchKey") String searchKey);

        /**
         * 乡助详情
         */
        @GET("basedata/farmLdleTransInfo/detail/{id}")
        Observable<ResponseBean<XZDeatilBean>> getXZDetail(@Path("id") String id);

        /**
         * 乡助删除发布
         */
        @POST("basedata/farmLdleTransInfo/delete/{id}")
        Observable<ResponseBean<String>> delMyPublish(@Path("id") String id);

        /**
         * 乡助列表
         */
        @GET("basedata/farmLdleTransType/listAll")
        Observable<ResponseBean<List<ZXFarmLdleTransTypeListBean>>> getXZFarmLdleTransTypeListAll();

        /**
         * 乡助信息
         */
        @GET("basedata/farmLdleTransInfo/page")
        Observable<ResponseBean<XZFarmLdleTransInfoPageBean>> getXZFarmLdleTransInfoPage(@Query("type")String type,@Query("current") int current, @Query("size") int size,@Query("searchKey")String searchKey);
        /**
         * 乡助信息金刚区类别
         */
        @GET("basedata/farmLdleTransType/kingkongList")
        Observable<ResponseBean<List<XZKingKongListBean>>> getXZKingKongList();

        /**
         * 乡助类型子列表
         */
        @GET("basedata/farmLdleTransType/list")
        Observable<ResponseBean<List<ZXFarmLdleTransTypeListBean>>> getXZFarmLdleTransTypeList(@Query("parentId")String parentId);
        /**
         * 获取首页配置的发现列表
         */
        @GET("app/config/listPalmItem")
        Observable<ResponseBean<List<ListPalmItemBean>>> getListPalmItem();

        /**
         * 获取首页可配置的活动
         */
        @GET("app/banner/queryActive")
        Observable<ResponseBean<ActiveListBean>> getActiveList(@Query("status")String status,@Query("current") int current, @Query("size") int size);


        /**
         * 获取首页活动详情
         */
        @GET("app/banner/getDetail")
        Observable<ResponseBean<ActiveDetailBean>> getActiveDetail(@Query("id")String id);

        /**
         * 修改头像
         */
        @PUT("admin/my/avatar")
        Observable<ResponseBean<String>> setAvatar(@Query("avatarUrl") String avatarUrl);
        /**
         * 修改昵称
         */
        @PUT("admin/my/nickname")
        Observable<ResponseBean<String>> saveNickName(@Query("nickName") String nickName);

        /**
         * 获取农业助手文章列表
         */
        @GET("app/farmConfigInvest/page")
        Observable<ResponseBean<RuralAssistantBean>> getRuralAssistanceList(@Query("current") int current, @Query("size") int size);

        /**
         * 获取个人中心信息
         */
        @GET("app/userCenter/getCenter")
        Observable<ResponseBean<PersonCenterInfoBean>> getPersonCenterInfo();
        /**
         * 获取用户信息
         */
        @GET("admin/user/info")
        Observable<ResponseBean<MyUserInfoBean>> getUserInfo();
        /**
         * 修改手机号
         */
        @PUT("admin/my/changePhone")
        Observable<ResponseBean<String>> doChangePhone(@Query("newPhone")String newPhone, @Query("code")String code);

        /**
         * 发送修改手机号验证码
         */
        @PUT("admin/my/send/changePhone/sms")
        Observable<ResponseBean<String>> getChangePhoneYZM(@Query("newPhone")String newPhone);
        /**
         * 发送注销账号验证码
         */
        @GET("admin/my/send/cancel/sms")
        Observable<ResponseBean<String>> getCancelYZM();

        /**
         * 获取活动类别
         */
        @GET("basedata/activityType/activityList")
        Observable<ResponseBean<List<UHJgqBean>>> getUserActCat(@Query("publishingType")String publishingType);

        /**
         * 获取更多活动
         */
        @GET("basedata/activity/listMore")
        Observable<ResponseBean<ActListBean>> getMoreAct(@Query("farmSectionType")String farmSectionType,@Query("lat")String lat,@Query("lon") String lon,@Query("activityTypeId") String activityTypeId);

        /**
         *
         * 获取活动详情
         */
        @GET("basedata/activity/getDetail")
        Observable<ResponseBean<ActListBean.ActBean>> getUserActDetail(@Query("farmSectionType")String farmSectionType,@Query("lat")String lat,@Query("lon") String lon,@Query("id") String id,@Query("activityTypeId") String activityTypeId);
        /**
         *
         * 获取活动列表
         */
        @GET("basedata/activity/queryActive")
        Observable<ResponseBean<ActListBean>> getUserActList(@Query("current") int current, @Query("size") int size,@Query("farmSectionType")String farmSectionType,@Query("lat")String lat,@Query("lon") String lon,@Query("publishingType")String publishingType,@Query("activityTypeId") String activityTypeId,@Query("name") String name);
        /**
         * 参加活动
         */
        @POST("basedata/activityUser/singupActive")
        Observable<ResponseBean<String>> regAct(@Query("activityId") String activityId);
        /**
         * 首页活动报名
         */
        @POST("app/banner/singupActive")
        Observable<ResponseBean<String>> setActive(@Query("bannerId") String bannerId,@Query("mobile") String mobile,@Query("userName") String userName);

        /**
         * 获取VIP信息
         */
        @GET("app/farmVipUserInfo/myVipInfo")
        Observable<ResponseBean<VipInfoBean>> getVipInfo();

        /**
         * 检查库存是否存在
         */
        @POST("app/farmShopCart/checkStock")
        Observable<ResponseBean<String>> checkStock(@Body RequestBody requestBody);
        /**
         * 发送验证码
         */
        @GET("admin/account/consumer/send/{phone}")
        Observable<ResponseBean<String>> getYZM(@Path("phone") String phone);

        /*
         * 请求版本信息
         * */
        @GET("app/config/getCurrVersion")
        Observable<ResponseBean<VersionBean>> getCurrVersion(@Query("type") String type);

        /**
         * 获取购买须知
         */
        @GET("app/config/getBuyNotice")
        Observable<ResponseBean<BuyNoticeBean>> getBuyNotice();

        /*
         * 获取地图标记点
         * */
        @GET("app/farmTravelMap/listTravelMapDetail")
        Observable<ResponseBean<List<MarkerIconLatlng>>> getIconlatLng(@Query("type") String type, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("name") String name);

        /*
         * 获取地图标记点对应的店铺信息
         * */
        @GET("app/farmTravelMap/getShopInfo")
        Observable<ResponseBean<MarkerIconLatlng>> getMarkerInfo(@Query("id") String id, @Query("type") String type, @Query("latitude") String latitude, @Query("longitude") String longitude);

        /*
         * 按分类组获取基地列表
         */
        @GET("app/farmBaseInfo/list")
        Observable<ResponseBean<List<FarmMarkerBean>>> getCategoryInfo(@Query("name") String name, @Query("groupCode") String groupCode);


        /*
         * 获路线地图上面的选择栏
         * */
        @GET("app/farmTravelMap/getTravelMap")
        Observable<ResponseBean<TravelRoutLabelBean>> getTravelMap();

        /*
         * 获取基地列表
         */
        @GET("app/farmBaseInfo/list")
        Observable<ResponseBean<List<FarmMarkerBean>>> getFarmList(@Query("latitude") String lat, @Query("longitude") String longitude, @Query("name") String name, @Query("groupCode") String groupCode);

        /*
         * 获取基地详情
         */
        @GET("app/farmBaseInfo/getDetail")
        Observable<ResponseBean<FarmInfoBean>> getFarmInfo(@Query("latitude") String lat, @Query("longitude") String longitude, @Query("name") String name, @Query("shopId") String shopId);

        /*
         * 获取路线的线数据
         */
        @GET("app/farmTravelMap/getTravelRoute")
        Observable<ResponseBean<List<List<RouteLineBean.DataBean>>>> getTravelRoute(@Query("latitude") String lat, @Query("longitude") String longitude, @Query("distance") String distance, @Query("labels") String labels);

        /*
         * 获取一条路线完整的信息
         */
        @GET("app/farmTravelMap/getTravelRouteDetail")
        Observable<ResponseBean<RouteDetailBean>> getTravelRouteDetail(@Query("latitude") String lat, @Query("longitude") String longitude, @Query("distance") String distance, @Query("labels") String labels);

        /*
         * 获取指定路线信息
         */
        @GET("app/farmTravelRoute/{id}")
        Observable<ResponseBean<RouteDetailBean>> getRouteDetail(@Path("id") String id);

        /*
         * 路线根据id获取更多推荐路线
         */
        @GET("app/farmTravelRoute/more")
        Observable<ResponseBean<RouteMoreBean>> getRouteMore(@Query("id") String id, @Query("current") int current, @Query("size") int size);

        /*
         * 路线配置条件搜索
         */
        @GET("app/farmTravelRoute/page")
        Observable<ResponseBean<FarmTravelRouteListBean>> getRouteList(@Query("current") int current, @Query("size") int size, @Query("latitude") String latitude,
                                                                       @Query("longitude") String longitude, @Query("name") String name, @Query("labels") String labels,
                                                                       @Query("dayNums") String dayNums, @Query("orderFlag") String orderFlag, @Query("sortMode") String sortMode);

        /*
         * 获取店铺出游日历分页
         */
        @GET("app/farmTravelCalendar/storePage")
        Observable<ResponseBean<CalendarBean>> getCalendarPage(@Query("id") String id, @Query("lat") String lat, @Query("lng") String lng, @Query("current") int current, @Query("size") int size);
        /*
         * 获取配置标签
         */
        @GET("app/farmTravelRoute/getSearchLabel")
        Observable<ResponseBean<RouteLabelBean>> getSearchLabel();
        /*
         * 获取我的路线
         */
        @GET("app/farmUserCollect/listRoute")
        Observable<ResponseBean<List<MyRouteBean>>> getMyRoute(@Query("name") String name);
    }

       /**
        * Kept as an opaque literal. A static final String initialised from a literal is a
        * compile-time constant, so javac copies its value into every class that reads it. A
        * changed value therefore reaches those classes only after they are recompiled too.
        */
       public static final String BasicString = "c3puY19hcHA6OThkMzVjODEtOGYwZS00MjM4LWJjODYtYjkwMjYwMmVlZTAz";
       public static final String BASE_URL    = "http://appapi.example/";
       /**
        * Holds the same text as BASE_URL, but as a separate literal. Editing one constant leaves
        * the other unchanged, and each is inlined separately into the classes that read it.
        */
       public static final String PREFIX      = "http://appapi.example/";
       /**
        * A complete page address on a different host and port from BASE_URL, so it is not built
        * from that base. It has no trailing slash and points at an HTML file, so it could not
        * serve as a Retrofit base URL under the rule noted above.
        */
       public static final String YSXYURL     = "http://203.0.113.10:8009/privacy.html";


}
