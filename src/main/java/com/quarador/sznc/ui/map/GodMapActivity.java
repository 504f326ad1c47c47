/*
 * Map screen for choosing a place, returning that place's address and coordinates to the screen
 * that opened it. A pin stays at the map centre, and the first location fix moves the camera
 * there. Each camera move that is not caused by a list pick is reverse-geocoded, and the result
 * fills the search box and starts a POI search around the centre that refills the list. A keyboard
 * search looks for the typed text around the same centre, and tapping a list item moves the camera
 * and stores that item instead. strAddressName, strLat and strLgt hold the current choice, and the
 * confirm button returns them.
 */
package com.quarador.sznc.ui.map;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.map.adapter.GodSearchAdapter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.LocationUtil;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class GodMapActivity extends BaseActivity implements LocationSource,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener {


    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_Toolbar)
    TextView mTvToobar;
    @BindView(R.id.tv_Click)
    TextView mTvClick;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    //点位拖动点
    private Marker marker;
    private AMap aMap;
    MyLocationStyle mMyLocationStyle;
    /**
     * activate stores the map's listener here and deactivate clears it; the location callback
     * pushes the first fix through it to the map's location layer.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Created in setLocationCallBack. activate uses it to start locating, and it also builds the
     * markers for a fix and for a list pick.
     */
    private LocationUtil locationUtil;
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Holds the latest query. onPoiSearched ignores any result whose query is not equal to this
     * one, so a slower reply to an older search cannot replace a newer list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String keyWord;
    private final int ADDRESS_LOCATION_GET = 3242;
    private GeocodeSearch geocodeSearch;
    private List<PoiItem> poiItems;
    /**
     * Map centre after the last finished camera move, and the centre of every reverse geocode and
     * every 1000 m POI search bound. It stays null until the first camera move finishes.
     */
    private LatLonPoint latLonPoint;
    /**
     * The current choice that the confirm button returns. It is set by the first location fix, by
     * camera moves (coordinates at once, address once reverse geocoding succeeds) and by list
     * picks.
     */
    private String strAddressName;
    private String strLgt;
    private String strLat;
    private String strArea;
    private String strCity;
    private String strProvince;
    private GodSearchAdapter mAdapter;
    private String type;
    /**
     * Pipe-separated category filter, passed as the type argument of every PoiSearch.Query.
     */
    private String POI_SEARCH_TYPE = "\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u516c\u5171\u8bbe\u65bd";
    /**
     * False only between a list pick and the camera-finish callback that the pick's move triggers.
     * That callback sets it back to true.
     */
    private boolean isSS=true;
    /**
     * Starts false and is set by the first location fix that gets applied.
     */
    private boolean located;

    //上个页面传递过来的类型
    private String getType() {
        // Returns null when the opening Intent has no "type" extra; initView treats null like any
        // value other than "1".
        return getIntent().getStringExtra("type");

    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_godmap;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        type = getType();
        // Only type "1" gets the first title; any other value, or a missing one, gets the second
        // title.
        if ("1".equals(type)) {
            mTvToobar.setText("\u95f2\u7f6e\u7269\u5730\u70b9");

        } else {
            mTvToobar.setText("\u9009\u62e9\u5b9a\u4f4d");

        }
    }

    @Override
    protected void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and rows arrive only through onPoiSearched.
        mAdapter = new GodSearchAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        //点击键盘上的搜索进行搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches the typed text within 1000 m of the last finished camera centre.
                    doSearchQuery(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        //点击adapter上的item传递信息
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared before the camera moves, so the camera-finish callback leaves this
                // item's address and coordinates in place and does not reverse-geocode the new
                // centre.
                isSS=false;
                //移动到相应的的点击的地址
                aMap.moveCamera(CameraUpdateFactory
                        .changeLatLng(new LatLng(
                                Double.valueOf((String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                                        + "").get(0)),
                                Double.valueOf((String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                                        + "").get(1)))));
                //改变地图上的标记位置
                if (marker != null) {
                    // This field only ever holds the marker from an earlier list pick. The centre
                    // pin and the location-fix marker are not stored here, so they stay on the
                    // map.
                    marker.remove();
                }
                // The marker's title is city name + area name + snippet. As in the camera move,
                // the item's LatLonPoint is turned into text and split with Common.stringToList;
                // element 0 is used as the latitude and element 1 as the longitude.
                marker = aMap.addMarker(locationUtil.getMarkerOption(mAdapter.getData().get(position).getCityName() + mAdapter.getData().get(position).getAdName() + mAdapter.getData().get(position).getSnippet(),
                        Double.valueOf((String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                                + "").get(0)),
                        Double.valueOf((String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                                + "").get(1))));
                //改变搜索框里面文字
                strAddressName = mAdapter.getData().get(position).getSnippet();
                // The pick becomes the current choice: its snippet is the address and its two
                // parsed parts are strLat and strLgt.
                strLat = (String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                        + "").get(0);
                strLgt = (String) Common.stringToList(mAdapter.getData().get(position).getLatLonPoint()
                        + "").get(1);
                // The search box shows the snippet, and the list is then emptied until the next
                // search.
                mEtSearch.setText(strAddressName);
                //清空数据重新，重新加载
                mAdapter.setNewData(null);
            }
        });

    }

    //判断键盘是否弹出
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the bottom of the visible frame lies above two thirds
        // of the decor view's height. For example, a 1800 px window gives 1200, so a visible
        // bottom of 1000 counts as shown and 1800 does not.
        int temp = screenHeight * 2 / 3;
        if (temp > rect.bottom) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns the mapView field, so it must run before mapView.onCreate. The
        // map view's onCreate must in turn run before init reads its AMap.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        init();
    }


    @OnClick({R.id.title_back, R.id.tv_Click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_Click:
                // The caller gets address, lgt and lat as strings whatever type was passed; any of
                // them is null if nothing has set it yet.
                if ("1".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", strAddressName);
                    intent.putExtra("lgt", strLgt);
                    intent.putExtra("lat", strLat);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("address", strAddressName);
                    intent.putExtra("lgt", strLgt);
                    intent.putExtra("lat", strLat);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    //初始化数据
    private void init() {
        // getMap runs only while aMap is null, so the UI settings are applied once to the same
        // AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoBottomMargin(-100);
            uiSettings.setMyLocationButtonEnabled(true);

        }
        // Creates locationUtil, which must exist before the map calls activate, since activate
        // uses it to start locating.
        setLocationCallBack();
        mMyLocationStyle = new MyLocationStyle();
        // The built-in location dot is hidden, because the location callback adds its own marker
        // for the fix.
        mMyLocationStyle.showMyLocation(false);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationStyle(mMyLocationStyle);
        // Zoom 15 is set before any fix arrives. The later changeLatLng moves change only the
        // centre, so they keep this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapClickListener(this);
        // Reverse geocoding for camera moves goes through this object, and its replies come back
        // in onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
//       地图中心获取地址
        final Marker marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(0.0F))
                .draggable(true));
//        设置地图中心点标记
        marker.showInfoWindow();
        // During a move the local centre pin follows the camera target frame by frame. When the
        // move finishes, the new centre is recorded, and unless the move came from a list pick,
        // its coordinates are stored and reverse geocoding starts.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                marker.setPosition(cameraPosition.target);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // latLonPoint is updated even for list-pick moves, so later searches are bounded
                // around the picked place.
                latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // A move made by a list pick keeps the picked address and coordinates.
                if (!isSS) {
                    isSS = true;
                    return;
                }
                // The coordinates are taken from the camera at once, while the address follows
                // later, in onRegeocodeSearched.
                strLat = String.valueOf(cameraPosition.target.latitude);
                strLgt = String.valueOf(cameraPosition.target.longitude);
                // Looks up the address within 1000 m of the centre, using the AMap coordinate
                // type.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);

            }
        });

    }

    //定位回调
    private void setLocationCallBack() {
        // Handles each fix from locationUtil. Only the first fix is applied, and only if no list
        // item has been picked yet.
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation aMapLocation) {
                // Once an earlier fix or a list pick has placed the map, later fixes are ignored
                // so the camera does not jump back.
                if (located || marker != null) {
                    return;
                }
                located = true;
                // Removes the country, province, city and district text from the full address. For
                // example, "province + city + district + street" leaves only "street". The search
                // box still shows the full address.
                strAddressName = address.replace(aMapLocation.getCountry(), "").replace(aMapLocation.getProvince(),
                        "").replace(aMapLocation.getCity(), "").replace(aMapLocation.getDistrict(), "");
                strLat = String.valueOf(lat);
                strLgt = String.valueOf(lgt);
                mEtSearch.setText(address);
                aMap.moveCamera(CameraUpdateFactory
                        .changeLatLng(new LatLng(lat, lgt)));
                // Passes the fix to the map's location layer through the listener that activate
                // stored.
                mListener.onLocationChanged(aMapLocation);
                // This marker is not kept in the marker field, so a later list pick does not
                // remove it.
                aMap.addMarker(locationUtil.getMarkerOption(address, lat, lgt));
                //定位成功后，加载附近的地点
                doSearchQuery("");
            }
        });
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The map calls this once this activity is its location source and the location layer is
        // enabled. Locating starts with the application context.
        mListener = onLocationChangedListener;
        //定位
        locationUtil.startLocate(getApplicationContext());
    }

    @Override
    public void deactivate() {
        mListener = null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle callback here, along with onCreate, is forwarded to the MapView so it can
        // manage its own rendering and saved state.
        mapView.onPause();

    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /*
	 * 点击搜索按钮
	 */

    protected void doSearchQuery(String keyWord) {
        // Each call restarts at page 0 and replaces query, so replies to any earlier search are
        // ignored. An empty keyword, as sent after a fix or a reverse geocode, searches by the
        // category filter alone, and the empty city leaves the area to the bound.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, POI_SEARCH_TYPE, "");

        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The true flag asks for results sorted by distance from latLonPoint.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));// 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 is handled. Any other code leaves the list and poiItems as they were,
        // with no message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    if (poiItems != null && poiItems.size() > 0) {
                        poiItems.clear();
                    }
                    poiItems = poiResult.getPois();
                    ArrayList list = (ArrayList<PoiItem>) poiItems;
                    mAdapter.setNewData(list);
                    // An empty or null result is still passed to the adapter before the no-data
                    // message is shown.
                    if (poiItems == null || poiItems.size() == 0) {
                        showMsg("暂无该地址数据");
                    }

                }
            }
        }
    }

    /**
     * 逆向地理查询结果的回调
     *
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On success, the formatted address loses its country, province, city and district, as in
        // the location callback. It then becomes the current address and the search box text, and
        // a POI search starts around the same centre. A failed lookup changes nothing.
        if (rCode == 1000) {
            strAddressName = regeocodeResult.getRegeocodeAddress().getFormatAddress().replace(regeocodeResult.getRegeocodeAddress().getCountry(), "").replace(regeocodeResult.getRegeocodeAddress().getProvince(), "").replace(regeocodeResult.getRegeocodeAddress().getCity(), "").replace(regeocodeResult.getRegeocodeAddress().getDistrict(), "");
            mEtSearch.setText(strAddressName);
            doSearchQuery("");
        }
    }

    /**
     * The listener interfaces require these three methods; single-item POI results, map taps and
     * forward geocode results are left unhandled.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
