/*
 * Runs a tourist map screen: a category icon list picks which points the presenter loads, and the
 * points are drawn as clusters whose single-point taps fetch details into a bottom panel. A search
 * box queries points of the current category, and choosing a result replaces the map with that one
 * point. The category of type "7" switches to route mode: the user picks distance and label
 * filters, and the first returned route is drawn as markers plus a driving path computed by
 * AMapNavi and drawn as a textured polyline. The state shared across these paths is
 * iconLatlngList, whose positions match the string titles given to cluster items and stored in
 * selectMarker. Every path that loads new data first calls aMap.clear(), so only one mode's
 * overlays are on the map at a time.
 */
package com.quarador.sznc.ui.travel_map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.adapter.MapSearchAdapter;
import com.quarador.sznc.ui.travel_map.adapter.RouteDistanceAdapter;
import com.quarador.sznc.ui.travel_map.adapter.RouteLabelAdapter;
import com.quarador.sznc.ui.travel_map.adapter.TravelMapAdapter;
import com.quarador.sznc.ui.travel_map.bean.MapListIconBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.bean.RouteLineBean;
import com.quarador.sznc.ui.travel_map.bean.TravelRoutLabelBean;
import com.quarador.sznc.ui.travel_map.mvp.contract.TravelMapContract;
import com.quarador.sznc.ui.travel_map.mvp.presenter.TravelMapPresenter;
import com.quarador.sznc.ui.travel_map.overlay.ClusterClickListener;
import com.quarador.sznc.ui.travel_map.overlay.ClusterItem;
import com.quarador.sznc.ui.travel_map.overlay.ClusterOverlay;
import com.quarador.sznc.ui.travel_map.overlay.ClusterRender;
import com.quarador.sznc.ui.travel_map.overlay.demo.RegionItem;
import com.quarador.sznc.ui.travel_map.view.MaxHeightRecyclerView;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DensityUtil;
import com.quarador.sznc.util.LocationUtil;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MapNaviUtils;
import com.quarador.sznc.util.MapUtils;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * @ClassName TravelMapActivity
 * @describe 旅游地图主页面
 */
public class TravelMapActivity extends BaseActivity implements TravelMapContract.View, AMapNaviListener,INaviInfoCallback, AMap.OnPolylineClickListener, DistanceSearch.OnDistanceSearchListener, ClusterRender, ClusterClickListener, SearchHintContract.View {
    /**
     * MapView whose lifecycle is forwarded by hand in onCreate, onResume, onPause, onDestroy and
     * onSaveInstanceState; aMap is obtained from it in init.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.my_adress)
    ImageView myAdress;
    @BindView(R.id.narrow)
    ImageView narrow;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    /**
     * Category icon list; a click on an item resets the map and reloads points or routes for that
     * item's type.
     */
    @BindView(R.id.map_rev_icon)
    MaxHeightRecyclerView mapRevIcon;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    /**
     * Detail panel used when clickType is 1; its click opens the store detail screen for the point
     * at selectMarker.
     */
    @BindView(R.id.map_info)
    LinearLayout mapInfo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_xydj)
    CBRatingBar tvXydj;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv)
    RoundedImageView iv;
    /**
     * Panel used when clickType is 2; its click opens a popup for choosing an external map app.
     */
    @BindView(R.id.map_nav)
    LinearLayout mapNav;
    @BindView(R.id.nav_iv)
    RoundedImageView navIv;
    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.nav_jl)
    TextView navJl;
    /**
     * Search result list, visible only while the search box holds text.
     */
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Route filter panel, made visible only when the type "7" category is chosen.
     */
    @BindView(R.id.map_route)
    LinearLayout mapRoute;
    /**
     * Anchor view for the navigation popup, which is shown at its bottom.
     */
    @BindView(R.id.show_fl)
    FrameLayout showFl;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rv_distance)
    RecyclerView rvDistance;
    /**
     * Chip row for comma-separated labels, shown only when a point has labels but no goods.
     */
    @BindView(R.id.label_fv)
    FlowView labelFv;
    @BindView(R.id.type_1)
    LinearLayout type1;
    /**
     * Row showing the first goods item of a point, shown only when goods exist.
     */
    @BindView(R.id.label_ll)
    LinearLayout labelLl;
    @BindView(R.id.type_2)
    LinearLayout type2;
    @BindView(R.id.show_pop_ll)
    LinearLayout showPopLl;
    /**
     * Search input; code that sets its text turns listenForChanges off first so that no search
     * request is fired.
     */
    @BindView(R.id.search_latlng)
    EditText searchLatlng;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Map controller, fetched once in init and used by every drawing and camera step.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle mMyLocationStyle;
    private LocationUtil locationUtil;
    /**
     * Cluster layer for the current points; replaced on each load and destroyed when a category is
     * clicked.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * Position in iconLatlngList, held as a string, of the last single point tapped; set in the
     * cluster click handler and parsed when a panel is clicked.
     */
    private String selectMarker = "";
    /**
     * Markers added for the current route, used to fit the camera to the route; reassigned to a
     * fresh list rather than cleared.
     */
    ArrayList<Marker> markers = new ArrayList<>();
    private TravelMapAdapter mapAdapter;
    private Marker mStartMarker;
    private Marker mEndMarker;
    /**
     * Reused options object, rebuilt for each route marker.
     */
    private MarkerOptions markerOption;
    /**
     * Popup for picking a map app; every button handler in gotoMap dismisses it.
     */
    private CustomPopWindow mPopWindow;
    private TravelMapPresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_travel_map;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    //聚合半径
    private int clusterRadius = 50;
    //将生成的气泡缓存起来，避免重复生成
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    //本人信息位置
    private LatLng myLatLng;
    //最后点击的图标
    private int lastClick = 0;
    //1，简单类型   2，导航类型    3，包含方案的
    private int clickType = 1;

    /**
     * Used only to seed listenForChanges.
     */
    private Boolean isFlag = true;
    private Boolean isDrawer = false;
    //是否响应EditText的数据变化
    private Boolean listenForChanges = isFlag;

    //图标按钮的集合
    private List<MapListIconBean.DataBean> list = new ArrayList<>();
    //搜索集合
    private List<MarkerIconLatlng> infoList = new ArrayList<>();
    /**
     * Points currently on the map, in the order whose indexes become cluster item titles.
     */
    private List<MarkerIconLatlng> iconLatlngList = new ArrayList<>();

    private MapSearchAdapter searchAdapter;
    //距离
    private String distance = "";
    //标签
    private String labels = "";
    /**
     * Coordinates used for the last route request, also passed on to RouteDetailActivity from the
     * route info window.
     */
    private String routeLat = "";
    private String routeLng = "";

    /**
     * Builds presenters and the four lists, each adapter bound to a list field so that later
     * clear, addAll and notify calls refresh what is shown.
     */
    @Override
    protected void initView() {
        //设置动态状态栏高度
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());

        // Both presenters report back through this activity's contract methods.
        mPresenter = new TravelMapPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);

        mapRevIcon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same list object that getMapIconSuccess clears and refills.
        mapAdapter = new TravelMapAdapter(list);
        mapRevIcon.setAdapter(mapAdapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MapSearchAdapter(infoList);
        rvSearch.setAdapter(searchAdapter);

        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch = new DistanceSearch(this);

        // Distance and label chips wrap across rows through FlowLayoutManager, with 3 dp spacing.
        FlowLayoutManager layoutM = new FlowLayoutManager();
        rvDistance.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(3f)));
        rvDistance.setLayoutManager(layoutM);
        distanceAdapter = new RouteDistanceAdapter(distanceListBeanList);
        rvDistance.setAdapter(distanceAdapter);

        FlowLayoutManager layout = new FlowLayoutManager();
        rvLabel.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(3f)));
        rvLabel.setLayoutManager(layout);
        labelAdapter = new RouteLabelAdapter(farmLabelDataVOListBeanList);
        rvLabel.setAdapter(labelAdapter);
    }

    /**
     * Starts the two first requests: the category icons, whose success loads the first points, and
     * the search box hint with argument "6".
     */
    @Override
    protected void initData() {
        mPresenter.getMapIcon();
        mSearchHintPresenter.getSearchHint("6");
    }

    /**
     * Handles zoom, recenter, back, clear search and the two detail panels; returns early when
     * Common.isFastClick() is false so repeated fast taps are dropped.
     */
    @OnClick({R.id.narrow, R.id.enlarge, R.id.my_adress, R.id.iv_back, R.id.map_nav, R.id.map_info, R.id.iv_close})
    public void OnClick(View v) {
        if(!Common.isFastClick()) return;
        switch (v.getId()) {
            //缩小
            case R.id.narrow:
                // Passing true animates the zoom over 100 ms through changeCamera.
                changeCamera(CameraUpdateFactory.zoomOut(), null, true);
                break;
            //放大
            case R.id.enlarge:
                changeCamera(CameraUpdateFactory.zoomIn(), null, true);
                break;
            //到自己所在位置
            case R.id.my_adress:
                if (myLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // The flag is turned off around setText("") so that clearing the box does not start a
            // search, then the close button and result list are hidden by hand.
            case R.id.iv_close:
                listenForChanges = false;
                searchLatlng.setText("");
                listenForChanges = true;
                ivClose.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                break;
            // selectMarker holds the index set when a single-point cluster was tapped; the panel
            // only appears after that tap, so the string parses.
            case R.id.map_info:
                MarkerIconLatlng markerInfo = iconLatlngList.get(Integer.parseInt(selectMarker));
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", markerInfo.getId()));
                break;
            case R.id.map_nav:
                // Shows the popup full screen at the bottom with the background darkened to 0.7
                // alpha, then gotoMap wires its buttons for the selected point.
                MarkerIconLatlng nav = iconLatlngList.get(Integer.parseInt(selectMarker));
                View popView = LayoutInflater.from(this).inflate(R.layout.pop_gotomap, null);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(showFl, Gravity.BOTTOM, 0, 0);
                gotoMap(popView, nav.getLatitude(), nav.getLongitude(), nav.getName());
                break;
        }
    }

    /**
     * 地图缩放
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback, boolean resetTilt) {
        if (resetTilt) {
            aMap.animateCamera(update, 100, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    /**
     * Wires the chip lists, category list, search results and search text watcher; each route
     * filter change resends the route request with both filters.
     */
    @Override
    protected void initEvent() {
        //标签点击事件
        rvDistance.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < distanceListBeanList.size(); i++) {
                    if (i != position) {
                        distanceListBeanList.get(i).setSelseted(false);
                    }
                }
                distanceListBeanList.get(position).setSelseted(!distanceListBeanList.get(position).isSelseted());
                distanceAdapter.notifyDataSetChanged();
                distance = "";
                if (distanceListBeanList.get(position).isSelseted()) {
                    distance = distance + distanceListBeanList.get(position).getMaxDistance();
                }
                // Reads the stored "lat" and "log" values with fixed fallbacks, and keeps them in
                // routeLat and routeLng so the route detail screen gets the same values.
                routeLat = MSPUtils.get("lat", "29.805616") + "";
                routeLng = MSPUtils.get("log", "121.546107") + "";
                mPresenter.getTravelRoute(routeLat , routeLng, distance, labels);
            }
        });

        // Label chips act as multiple choice; after toggling, labels is rebuilt from every
        // selected chip in list order, so selected ids 3 and 7 give "3,7".
        rvLabel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                farmLabelDataVOListBeanList.get(position).setSelseted(!farmLabelDataVOListBeanList.get(position).isSelseted());
                labelAdapter.notifyDataSetChanged();
                labels = "";
                for (TravelRoutLabelBean.TravelMapLabelListBean.FarmLabelDataVOListBean vosBean : farmLabelDataVOListBeanList) {
                    if (vosBean.isSelseted()) {
                        if (TextUtils.isEmpty(labels)) {
                            labels = labels + vosBean.getId();
                        } else {
                            labels = labels + "," + vosBean.getId();
                        }
                    }
                }
                routeLat = MSPUtils.get("lat", "29.805616") + "";
                routeLng = MSPUtils.get("log", "121.546107") + "";
                mPresenter.getTravelRoute(routeLat , routeLng, distance, labels);
            }
        });
        //主标签点击事件
        mapRevIcon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //首先修改UI（选中状态）
                for (MapListIconBean.DataBean dataBean : list) {
                    dataBean.setShow(false);
                }
                list.get(position).setShow(true);
                mapAdapter.notifyDataSetChanged();

                //清空标记
                lastClick = position;
                if (mClusterOverlay != null) {
                    mClusterOverlay.onDestroy();
                }

                mapRoute.setVisibility(View.GONE);

                listenForChanges = false;
                searchLatlng.setText("");
                listenForChanges = true;
                hideDetails();

                naviPathList.clear();
                selectRoute = 0;
                distance = "";
                labels = "";
                // Removes any stored RouteOverLay objects; aMap.clear() in the later success
                // handlers removes the rest.
                clearRoute();
                // Type "7" shows the route panel and asks for both the filter options and a route
                // with empty filters, since distance and labels were just reset.
                if ("7".equals(list.get(position).getType())) {
                    clickType = 3;
                    mapRoute.setVisibility(View.VISIBLE);
                    //获取路线标签
                    mPresenter.getTravelMap();
                    //获取默认路线
                    routeLat = MSPUtils.get("lat", "29.805616") + "";
                    routeLng = MSPUtils.get("log", "121.546107") + "";
                    mPresenter.getTravelRoute(routeLat, routeLng, distance, labels);
                } else if ("5".equals(list.get(position).getType())
                        || "6".equals(list.get(position).getType())
                        || "8".equals(list.get(position).getType())
                        || "9".equals(list.get(position).getType())) {
                    // Both remaining branches request points the same way, with an empty keyword;
                    // only clickType differs.
                    clickType = 2;
                    mPresenter.getIconlatLng(list.get(position).getType(), MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", "");
                } else {
                    clickType = 1;
                    mPresenter.getIconlatLng(list.get(position).getType(), MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", "");
                }
            }
        });
        //搜索点击事件
        rvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置marker的位置
                rvSearch.setVisibility(View.GONE);
                listenForChanges = false;
                searchLatlng.setText(infoList.get(position).getName());
                listenForChanges = true;
                addMarker(infoList.get(position));
            }
        });

        //输入框数据变化监听
        searchLatlng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs only when listenForChanges is true; empty text hides the close button and list,
            // any other text sends a request for the current category on each edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (listenForChanges) {
                    if (TextUtils.isEmpty(s)) {
                        ivClose.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                    } else {
                        ivClose.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.VISIBLE);
                        // Uses the type at lastClick, so a search always stays within the
                        // highlighted category.
                        mPresenter.getMarkerList(list.get(lastClick).getType(), MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", searchLatlng.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * @param lat     纬度
     * @param lng     经度
     * @param context 目的地名称
     */
    private void gotoMap(View view, String lat, String lng, String context) {
        // The popup is already on screen when this runs, so it is dismissed here before returning.
        if (lat == null || lng == null || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            this.showMsg("经纬度为空,无法进行导航");
            mPopWindow.dissmiss();
            return;
        }

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        // True once an earlier app row is visible, so a divider is shown only between two visible
        // rows. Example: only the second and third apps installed gives no view_one but does give
        // view_two.
        Boolean hasOtherMap = false;

        // When none of the three app checks pass, the not_map view is shown instead.
        if (!MapNaviUtils.isGdMapInstalled() && !MapNaviUtils.isBaiduMapInstalled() && !MapNaviUtils.isTencentMapInstalled()) {
            view.findViewById(R.id.not_map).setVisibility(View.VISIBLE);
        }
        if (MapNaviUtils.isGdMapInstalled()) {
            view.findViewById(R.id.gaode_map).setVisibility(View.VISIBLE);
            hasOtherMap = true;
        }
        if (MapNaviUtils.isBaiduMapInstalled()) {
            view.findViewById(R.id.baidu_map).setVisibility(View.VISIBLE);
            if (hasOtherMap) {
                view.findViewById(R.id.view_one).setVisibility(View.VISIBLE);
            }
            hasOtherMap = true;
        }
        if (MapNaviUtils.isTencentMapInstalled()) {
            view.findViewById(R.id.tencent_map).setVisibility(View.VISIBLE);
            if (hasOtherMap) {
                view.findViewById(R.id.view_two).setVisibility(View.VISIBLE);
            }
        }
        // Each button checks installation again at click time and dismisses the popup in every
        // case; the coordinate strings are parsed to double only here.
        view.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(TravelMapActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), context);
                } else {
                    Toast.makeText(TravelMapActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(TravelMapActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), context);
                } else {
                    Toast.makeText(TravelMapActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tencent_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNaviUtils.isTencentMapInstalled()) {
                    MapNaviUtils.openTencentMap(TravelMapActivity.this, 0, 0, null, Double.parseDouble(lat), Double.parseDouble(lng), context);
                } else {
                    Toast.makeText(TravelMapActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
    }

    /**
     * Saves map state along with the activity state so the MapView can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }


    /**
     * Pauses map rendering along with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Resumes map rendering along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * Removes this listener from the AMapNavi instance before the MapView is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
        }
        map.onDestroy();
    }

    /**
     * 启动时指定选中的图标类型，未指定为-1
     */
    private int getSidebar() {
        return getIntent().getIntExtra("sidebar", -1);
    }

    /**
     * ButterKnife.bind must run before map.onCreate so the map field is set, and map.onCreate must
     * run before init calls map.getMap().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        map.onCreate(savedInstanceState);
        init();
    }

    /**
     * The aMap null check makes the map setup run once; the touch listener after it is set again
     * on every call.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
            //自定义地图
            CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
            // Applies style data and extra data read from assets through MapUtils.
            mapStyleOptions.setEnable(true);
            mapStyleOptions.setStyleData(MapUtils.getAssetsStyle(this));
            mapStyleOptions.setStyleExtraData(MapUtils.getAssetsStyleExtra(this));
            aMap.setCustomMapStyle(mapStyleOptions);

            //禁用旋转
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //禁用倾斜
            aMap.getUiSettings().setTiltGesturesEnabled(false);

            //取消放大缩小的控件
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            //左下角设置距离远点位置
            uiSettings.setLogoBottomMargin(-100);

            //线点击
            aMap.setOnPolylineClickListener(this);

            //移动到特定的位置点
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(29.860005, 121.625605)));

            //配置定位
            mMyLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // Location runs in continuous mode, every 2000 ms, with a custom icon and a
            // transparent accuracy circle.
            mMyLocationStyle.interval(2000);   //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.myadress));  //设置自定义定位蓝点图标
            mMyLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
            mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));  // 设置圆形的边框颜色
            mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));  //  设置圆形的填充颜色
            aMap.setMyLocationStyle(mMyLocationStyle);
            // 显示定位蓝点
            aMap.setMyLocationEnabled(true);
            // 设置定位监听
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // 定位回调监听
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());   //位置信息
                }
            });

            //初始化路线导航
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        }

        // Any touch on the map hides both detail panels.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                hideDetails();
            }
        });
    }

    /**
     * 隐藏详情
     */
    private void hideDetails() {
        if (mapInfo.getVisibility() == View.VISIBLE) {
            mapInfo.setAnimation(MapUtils.moveToViewBottom());
            mapInfo.setVisibility(View.GONE);
        }
        if (mapNav.getVisibility() == View.VISIBLE) {
            mapNav.setAnimation(MapUtils.moveToViewBottom());
            mapNav.setVisibility(View.GONE);
        }
    }

    /**
     * 显示详情
     */
    private void showDetails(String msg) {
        Integer clickIndex = Integer.parseInt(msg);
        MarkerIconLatlng markerInfo = iconLatlngList.get(clickIndex);
        if ("5".equals(markerInfo.getType())
                || "6".equals(markerInfo.getType())
                || "8".equals(markerInfo.getType())
                || "9".equals(markerInfo.getType())) {
            clickType = 2;
        } else {
            clickType = 1;
        }
        if (clickType == 1) {
            mapInfo.setVisibility(View.VISIBLE);
            tvShopName.setText(markerInfo.getName());
            tvJl.setText(markerInfo.getDistance());
            tvScore.setText(markerInfo.getScore() + "");
            // Score is multiplied by 20 for the star bar, so a score of 4.5 gives 90.0.
            tvXydj.setStarProgress(markerInfo.getScore().multiply(new BigDecimal(20)).floatValue());
            Common.glide(iv, markerInfo.getImgUrl());

            // Three cases: goods exist, so the first goods item's price, name and tip are shown;
            // only a label string exists, so it is split on commas into one row of chips; neither,
            // so both rows and the tip are hidden.
            if(markerInfo.getFarmGoodsVO() != null && markerInfo.getFarmGoodsVO().size() > 0) {
                MarkerIconLatlng.GoodsListBean info = markerInfo.getFarmGoodsVO().get(0);

                tvPrice.setText("￥" + info.getSalePrice());
                tvName.setText(info.getName());
                if(TextUtils.isEmpty(info.getLabel())) {
                    tvTip.setVisibility(View.GONE);
                }else {
                    tvTip.setText(info.getLabel());
                }

                labelFv.setVisibility(View.GONE);
                labelLl.setVisibility(View.VISIBLE);
            }else if(markerInfo.getLabel() != null && !TextUtils.isEmpty(markerInfo.getLabel())) {
                labelFv.setVisibility(View.VISIBLE);
                labelLl.setVisibility(View.GONE);

                String[] labels = markerInfo.getLabel().split(",");
                EwDwLabelAdapter eadapter = new EwDwLabelAdapter(0);
                eadapter.setData(new ArrayList<>(Arrays.asList(labels)));
                labelFv.setMaxRow(1);
                labelFv.setAdapter(eadapter);
            }else {
                labelFv.setVisibility(View.GONE);
                labelLl.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }
        } else if (clickType == 2) {
            mapNav.setVisibility(View.VISIBLE);
            mapNav.setAnimation(MapUtils.moveToViewLocation());
            navJl.setText(markerInfo.getDistance());
            navTitle.setText(markerInfo.getName());
        }
    }

    /**
     * 获取标记图标
     */
    @Override
    public void getMapIconSuccess(List<MapListIconBean.DataBean> bean) {
        list.clear();
        list.addAll(bean);
        if (list.size() > 0) {
            String type = list.get(0).getType();
            for (MapListIconBean.DataBean dataBean : bean) {
                // Each type is parsed as an integer, so types must be numeric strings. Example:
                // sidebar 6 with types "1" and "6" loads "6" and sets lastClick to 1.
                if (Integer.parseInt(dataBean.getType()) == getSidebar()) {
                    dataBean.setShow(true);
                    type = dataBean.getType();
                    lastClick = list.indexOf(dataBean);
                    break;
                }
            }
            // Only one points request is sent, and only when at least one category exists.
            mPresenter.getIconlatLng(type, MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", "");
        }
        mapAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMapIconFail(String msg) {
        showMsg(msg);
    }

    /**
     * 根据相应的类型获取标记图标经纬度
     */
    public void getIconlatLngSuccess(List<MarkerIconLatlng> msg) {
        aMap.clear();
        iconLatlngList.clear();
        markers = new ArrayList<>();

        iconLatlngList.addAll(msg);
        if (msg == null||msg.size() <=0) return;
        // Glide's blocking get() waits for each icon, which is why this runs on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Each point becomes a cluster item titled with its index i, the link back to
                // iconLatlngList used by the cluster click handler.
                for (int i = 0; i < msg.size(); i++) {
                    double lat = Double.parseDouble(msg.get(i).getLatitude());
                    double lng = Double.parseDouble(msg.get(i).getLongitude());
                    LatLng latLng = new LatLng(lat, lng, false);
                    builder.include(latLng);
                    // A failed icon load skips the item entirely, since add sits inside the try; a
                    // null showIcon gives an item with a null bitmap.
                    try {
                        Bitmap bitmap = null;
                        if (msg.get(i).getShowIcon() != null) {
                            bitmap = Glide.with(TravelMapActivity.this)
                                    .asBitmap()
                                    .load(msg.get(i).getShowIcon())
                                    .submit(100, 100).get();
                        }
                        items.add(new RegionItem(latLng, i + "", msg.get(i).getName(), bitmap));
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The overlay uses this activity for cluster drawables and clicks.
                mClusterOverlay = new ClusterOverlay(aMap, items,
                        MapUtils.dp2px(getApplicationContext(), clusterRadius),
                        getApplicationContext());
                mClusterOverlay.setClusterRenderer(TravelMapActivity.this);
                mClusterOverlay.setOnClusterClickListener(TravelMapActivity.this);
                // Fits the camera to all points with 200 px padding.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
        }).start();
    }

    @Override
    public void getIconlatLngFail(String msg) {
        showMsg(msg);
    }

    /**
     * 标记点击皆 根据相应的类型获取标记图标经纬度
     */
    @Override
    public void getMarkerInfoSuccess(MarkerIconLatlng msg) {
        if ("5".equals(msg.getType())
                || "6".equals(msg.getType())
                || "8".equals(msg.getType())
                || "9".equals(msg.getType())) {
            clickType = 2;
        } else {
            clickType = 1;
        }
        if (clickType == 1) {
            mapInfo.setVisibility(View.VISIBLE);
            mapInfo.setAnimation(MapUtils.moveToViewLocation());
            tvShopName.setText(msg.getName());
            tvJl.setText(msg.getDistance());
            tvScore.setText(msg.getScore() + "");
            // Same scale as showDetails: a score of 3 gives 60.0 on the star bar.
            tvXydj.setStarProgress(msg.getScore().multiply(new BigDecimal(20)).floatValue());
            Common.glide(iv, msg.getImgUrl());

            if(msg.getFarmGoodsVO() != null && msg.getFarmGoodsVO().size() > 0) {
                MarkerIconLatlng.GoodsListBean info = msg.getFarmGoodsVO().get(0);

                tvPrice.setText("￥" + info.getSalePrice());
                tvName.setText(info.getName());
                if(TextUtils.isEmpty(info.getLabel())) {
                    tvTip.setVisibility(View.GONE);
                }else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(info.getLabel());
                }

                labelFv.setVisibility(View.GONE);
                labelLl.setVisibility(View.VISIBLE);
            }else if(msg.getLabel() != null && !TextUtils.isEmpty(msg.getLabel())) {
                labelFv.setVisibility(View.VISIBLE);
                labelLl.setVisibility(View.GONE);

                String[] labels = msg.getLabel().split(",");
                EwDwLabelAdapter eadapter = new EwDwLabelAdapter(0);
                eadapter.setData(new ArrayList<>(Arrays.asList(labels)));
                labelFv.setMaxRow(1);
                labelFv.setAdapter(eadapter);
            }else {
                labelFv.setVisibility(View.GONE);
                labelLl.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }
        } else if (clickType == 2) {
            mapNav.setVisibility(View.VISIBLE);
            mapNav.setAnimation(MapUtils.moveToViewLocation());
            navJl.setText(msg.getDistance());
            navTitle.setText(msg.getName());
        }
    }

    @Override
    public void getMarkerInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getMarkerListSuccess(List<MarkerIconLatlng> msg) {
        //更新适配器
        infoList.clear();
        if (msg == null || msg.size() < 1) {
            View view = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
            tv_describe.setText(getResources().getString(R.string.no_data));
            searchAdapter.setEmptyView(view);
            searchAdapter.notifyDataSetChanged();
        } else {
            infoList.addAll(msg);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMarkerListFail(String msg) {
        showMsg(msg);
    }

    /**
     * 获取路线筛选的距离和标签
     */
    public void getTravelMapSuccess(TravelRoutLabelBean bean) {
        //list 有数据才显示
        if (bean.getTravelMapDistanceList() != null && bean.getTravelMapDistanceList().size() > 0) {
            tvDistance.setVisibility(View.VISIBLE);
            rvDistance.setVisibility(View.VISIBLE);
            distanceListBeanList.clear();
            distanceListBeanList.addAll(bean.getTravelMapDistanceList());
            distanceAdapter.notifyDataSetChanged();
        } else {
            tvDistance.setVisibility(View.GONE);
            rvDistance.setVisibility(View.GONE);
        }
        if (bean.getTravelMapLabelList() != null && bean.getTravelMapLabelList().size() > 0 &&  bean.getTravelMapLabelList().get(0).getFarmLabelDataVOList() != null && bean.getTravelMapLabelList().get(0).getFarmLabelDataVOList().size() > 0) {
            tvLabel.setVisibility(View.VISIBLE);
            rvLabel.setVisibility(View.VISIBLE);
            farmLabelDataVOListBeanList.clear();
            farmLabelDataVOListBeanList.addAll(bean.getTravelMapLabelList().get(0).getFarmLabelDataVOList());
            labelAdapter.notifyDataSetChanged();
        } else {
            tvLabel.setVisibility(View.GONE);
            rvLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTravelMapFail(String msg) {
        showMsg(msg);
    }

    //标签
    private DistanceSearch.DistanceQuery distanceQuery;
    private DistanceSearch distanceSearch;
    private RouteDistanceAdapter distanceAdapter;
    private RouteLabelAdapter labelAdapter;
    private List<TravelRoutLabelBean.TravelMapDistanceListBean> distanceListBeanList = new ArrayList<>();
    private List<TravelRoutLabelBean.TravelMapLabelListBean.FarmLabelDataVOListBean> farmLabelDataVOListBeanList = new ArrayList<>();

    /**
     * 获取路线成功
     *
     * @param allmap 路线集合
     */
    public void getTravelRouteSuccess(List<List<RouteLineBean.DataBean>> allmap) {
        aMap.clear();
        iconLatlngList.clear();
        //路线集合
        routeLineList.clear();
        startList.clear();
        endList.clear();

        routeLineList.addAll(allmap);
        markers = new ArrayList<>();
        if(routeLineList.size() > index && routeLineList.get(index) != null && routeLineList.get(index).size() > 2) {
            NaviLatLng start = new NaviLatLng();
            NaviLatLng end = new NaviLatLng();
            List<NaviLatLng> wayList = new ArrayList<>();
            // Copied so the worker thread keeps its own point list.
            final List<RouteLineBean.DataBean> routePoints = new ArrayList<>(routeLineList.get(index));
            // Marker icons load with blocking Glide calls, so markers are built on a worker
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < routePoints.size(); i++) {

                        Boolean isShowInfoWindow = false;
                        // The middle point, size / 2, carries the info window. Example: 5 points
                        // give start at 0, waypoints 1 to 3, end at 4, info window on 2.
                        if (i == routePoints.size() / 2) {
                            isShowInfoWindow = true;
                        }
                        if (i == 0) {//起点
                            start.setLatitude(Double.parseDouble(routePoints.get(i).getLatitude()));
                            start.setLongitude(Double.parseDouble(routePoints.get(i).getLongitude()));
                            addRouteMarker(TravelMapActivity.this, routePoints.get(i), i, isShowInfoWindow);
                        } else if (i == routePoints.size() - 1) {//终点
                            end.setLatitude(Double.parseDouble(routePoints.get(i).getLatitude()));
                            end.setLongitude(Double.parseDouble(routePoints.get(i).getLongitude()));
                            addRouteMarker(TravelMapActivity.this, routePoints.get(i), i, isShowInfoWindow);
                        } else {//途经点
                            wayList.add(new NaviLatLng(Double.parseDouble(routePoints.get(i).getLatitude()), Double.parseDouble(routePoints.get(i).getLongitude())));
                            addRouteMarker(TravelMapActivity.this, routePoints.get(i), i, isShowInfoWindow);
                        }
                    }
                    //设置视图可以容纳所有marker
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i = 0; i < markers.size(); i++) {
                        builder.include(markers.get(i).getPosition());
                    }
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));

                    //画路线
                    createRouteLine(start,end,wayList);
                }
            }).start();
        }
    }

    @Override
    public void getTravelRouteFail(String msg) {
        showMsg(msg);
    }

    /**
     * Renders activity_marker_bg into a bitmap marker for one route point, using the loaded icon
     * or a default green icon, and titles it with msg.
     */
    private void addRouteMarker(Context context, RouteLineBean.DataBean dataBean, Integer msg, boolean isShowInfoWindow) {
        if (aMap != null) {
            //初始化自定义标记
            View recognizeView = View.inflate(context, R.layout.activity_marker_bg, null);
            TextView iconMapTv = (TextView) recognizeView.findViewById(R.id.icon_map_tv);
            // Points with an empty name show only the icon.
            if(TextUtils.isEmpty(dataBean.getName())) {
                iconMapTv.setVisibility(View.GONE);
            }else {
                iconMapTv.setVisibility(View.VISIBLE);
                iconMapTv.setText(dataBean.getName());
            }

            LatLng latLng = new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude()));
            ImageView iconMapIv = (ImageView) recognizeView.findViewById(R.id.icon_map_iv);
            Bitmap loadBitmap = null;
            if (dataBean.getShowIcon() != null) {
                try {
                    // Blocking load of a 100 by 100 bitmap; a failure leaves loadBitmap null and
                    // the default icon is used.
                    loadBitmap = Glide.with(this).asBitmap().load(dataBean.getShowIcon()).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (loadBitmap != null) {
                iconMapIv.setImageBitmap(loadBitmap);
            } else {
                iconMapIv.setImageResource(R.mipmap.icon_address_green);
            }
            Bitmap bitmap = MapUtils.convertViewToBitmap(recognizeView);

            markerOption = new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .title(msg + "")
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));//设置自定义图标

            markerOption.infoWindowEnable(isShowInfoWindow);//显示气泡
            Marker marker = aMap.addMarker(markerOption);
            // Only the middle point's marker gets an info window; clicking it opens the route
            // detail screen with the current route coordinates and filters.
            if (isShowInfoWindow) {
                marker.showInfoWindow();
                AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
                    // 参数为被点击的infowindow所绑定的marker
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        //跳转到路线详情
                        if(!Common.isFastClick()) return;
                        startActivity(new Intent(TravelMapActivity.this , RouteDetailActivity.class)
                                .putExtra("lat" , routeLat)
                                .putExtra("lng" , routeLng)
                                .putExtra("distance" , distance)
                                .putExtra("labels" , labels));
                    }
                };
                // These listeners are set on the map as a whole, not on this marker.
                aMap.setOnInfoWindowClickListener(listener);
                aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker arg0) {
                        // Both hooks inflate the same layout, so the info window has no per-marker
                        // content.
                        return LayoutInflater.from(TravelMapActivity.this).inflate(R.layout.item_map_infowindow, null);
                    }

                    @Override
                    public View getInfoContents(Marker arg0) {
                        return LayoutInflater.from(TravelMapActivity.this).inflate(R.layout.item_map_infowindow, null);
                    }
                });
            }
            // Added to markers so the caller can fit the camera to the route.
            markers.add(marker);
            bitmap.recycle();
        }
    }

    //添加定点
    private void addMarker(final MarkerIconLatlng markerIconLatlng) {
        aMap.clear();
        iconLatlngList.clear();
        markers = new ArrayList<>();
        iconLatlngList.add(markerIconLatlng);
        hideDetails();
        // Runs on a worker thread because the Glide get() call blocks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                double lat = Double.parseDouble(markerIconLatlng.getLatitude());
                double lng = Double.parseDouble(markerIconLatlng.getLongitude());
                LatLng latLng = new LatLng(lat, lng, false);
                builder.include(latLng);
                try {
                    Bitmap bitmap = null;
                    if (markerIconLatlng.getShowIcon() != null) {
                        bitmap = Glide.with(TravelMapActivity.this)
                                .asBitmap()
                                .load(markerIconLatlng.getShowIcon())
                                .submit(100, 100).get();
                    }
                    items.add(new RegionItem(latLng, "0", markerIconLatlng.getName(), bitmap));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mClusterOverlay = new ClusterOverlay(aMap, items,
                        MapUtils.dp2px(getApplicationContext(), clusterRadius),
                        getApplicationContext());
                mClusterOverlay.setClusterRenderer(TravelMapActivity.this);
                mClusterOverlay.setOnClusterClickListener(TravelMapActivity.this);
                // Fits the camera to the single point with 200 px padding.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
        }).start();
    }

    //-------------------------路线-------------------------------//
    private AMapNavi mAMapNavi;
    /**
     * Paths drawn by drawRouteLine; cleared and refilled on each successful calculation.
     */
    private List<AMapNaviPath> naviPathList = new ArrayList<>();    //路线选贴线集合
    //路线集合
    private List<List<RouteLineBean.DataBean>> routeLineList = new ArrayList<>();//全部路线集合
    /**
     * Start and end lists given to calculateDriveRoute; cleared in getTravelRouteSuccess before
     * createRouteLine adds one entry to each.
     */
    List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    /**
     * Overlays removed by clearRoute; cleared again when a calculation succeeds.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    private int selectRoute = 0;
    private boolean calculateSuccess = false;   //路线是否规划成功
    private boolean chooseRouteSuccess = false; //路线选择按钮是否可用

    //创建路线
    private void createRouteLine(NaviLatLng start, NaviLatLng end, List<NaviLatLng> wayList) {
        startList.add(start);
        endList.add(end);
        //策略
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            //驾车
            strategy = mAMapNavi.strategyConvert(false, false, false, false, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a negative strategy prevents the calculation request.
        if (strategy >= 0) {
            mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);
        }
    }

    /**
     * 路径计算成功回调
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult arg0) {
        Log.i("map", "=========onCalculateRouteSuccess==================2");
        routeOverlays.clear();
        int[] ids = arg0.getRouteid();
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        // Only the first id with a known path is used. It replaces the contents of naviPathList,
        // and drawRouteLine draws every path in that list.
        for (int i = 0; i < ids.length; i++) {
            AMapNaviPath path = paths.get(ids[i]);
            if (path != null) {
                naviPathList.clear();
                naviPathList.add(path);
                drawRouteLine();
                break;
            }
        }

    }

    /**
     * 路径计算失败回调，会返回失败的原因errorcode
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {
        calculateSuccess = false;
        Toast.makeText(getApplicationContext(), "计算路线失败，errorcode＝" + arg0.getErrorCode(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 路线绘制
     */
    private void drawRouteLine() {
        Log.i("map", "===========crate=====" + naviPathList.size());
        for (int i = 0; i < naviPathList.size(); i++) {
            if (naviPathList.get(i).getCoordList() != null) {
                ArrayList<LatLng> list = new ArrayList<>();
                // Coordinates are taken from the last one down to the first, so the polyline runs
                // from end to start. For example, 4 coordinates give points 3, 2, 1, 0.
                for (int j = naviPathList.get(i).getCoordList().size() - 1; j >= 0; j--) {
                    NaviLatLng naviLatLng = naviPathList.get(i).getCoordList().get(j);
                    list.add(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
                }
                //生成自定义纹理图片
                BitmapDescriptor textColorTextureBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_road_green_arrow);
                PolylineOptions options = new PolylineOptions()
                        .setUseTexture(true)//设置是否将线段的绘制换成对应纹理的接口，可选。
                        .width(20)//设置线段绘制的宽度，可选。
                        .setCustomTexture(textColorTextureBitmap)
                        .addAll(list);
                aMap.addPolyline(options);
            }
        }
    }

    /**
     * 清理路线
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    /**
     * Position in routeLineList of the route drawn by getTravelRouteSuccess.
     */
    int index = 0;

    //-------------------------路线-------------------------------//

    /**
     * 聚合点点击：单个点显示详情，多个点缩放到其范围
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        hideDetails();
        if (clusterItems.size() == 1) {
            String msg = ((RegionItem) clusterItems.get(0)).getTitle();
            selectMarker = msg;
            MarkerIconLatlng markerInfo = iconLatlngList.get(Integer.parseInt(msg));
            // Sends the stored coordinates so the detail can include distance.
            mPresenter.getMarkerInfo(markerInfo.getId() , markerInfo.getType() , MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "");
        } else {
            hideDetails();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            //获取经纬度的边框
            LatLngBounds latLngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        int radius = MapUtils.dp2px(getApplicationContext(), 60);
        if (clusterNum == 1) {
            Drawable bitmapDrawable = mBackDrawAbles.get(1);
            return bitmapDrawable;
        } else if (clusterNum < 5) {
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        new BitmapDrawable(null, MapUtils.drawCircle(radius,
                                Color.argb(89, 33, 208, 135)));
                mBackDrawAbles.put(2, bitmapDrawable);
            }

            return bitmapDrawable;
        } else if (clusterNum < 10) {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        new BitmapDrawable(null, MapUtils.drawCircle(radius,
                                Color.argb(166, 33, 208, 135)));
                mBackDrawAbles.put(3, bitmapDrawable);
            }

            return bitmapDrawable;
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        new BitmapDrawable(null, MapUtils.drawCircle(radius,
                                Color.argb(242, 33, 208, 135)));
                mBackDrawAbles.put(4, bitmapDrawable);
            }

            return bitmapDrawable;
        }
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        if(bean != null && bean.getSearchContent() != null) {
            searchLatlng.setHint(bean.getSearchContent());
        }
    }

    @Override
    public void getSearchHintFail(String msg) {
        showMsg(msg);
    }

    /**
     * From here the navigation and map callbacks have empty bodies; the route flow uses only the
     * two result-based calculation callbacks above.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }


    @Override
    public void onPlayRing(int i) {
    }

    /**
     * Registered in init as the polyline click listener but does nothing.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {

    }

    /**
     * Returns null from each of the three custom navigation view hooks.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public void onNaviDirectionChanged(int i) {
    }

    @Override
    public void onReCalculateRoute(int i) {
    }

    @Override
    public void onExitPage(int i) {
    }

    @Override
    public void onStrategyChanged(int i) {
    }

    @Override
    public void onBroadcastModeChanged(int i) {
    }

    @Override
    public void onScaleAutoChanged(boolean b) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onStopSpeaking() {
    }

    @Override
    public void onDayAndNightModeChanged(int i) {
    }
}
