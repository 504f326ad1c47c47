/*
 * Shows farms as clustered markers on a styled AMap and lets the user pick them by category or by
 * a text search. The presenter first returns the category groups: the first group is marked
 * selected and its farms are loaded, and tapping another row reloads the map with that group.
 * Markers are built on a background thread that blocks on Glide for each icon, then handed to a
 * ClusterOverlay, which calls back getDrawAble for cluster backgrounds and onClick for taps. A tap
 * on a single farm requests its details for a sliding info panel, and tapping that panel opens the
 * store detail screen. Typing in the search box queries a farm list whose rows each place one
 * marker; the listenForChanges flag lets code clear the box without starting a query.
 */
package com.quarador.sznc.ui.travel_map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.adapter.DigitalFarmAdapter;
import com.quarador.sznc.ui.travel_map.adapter.FarmSearchAdapter;
import com.quarador.sznc.ui.travel_map.bean.FarmInfoBean;
import com.quarador.sznc.ui.travel_map.bean.FarmListBean;
import com.quarador.sznc.ui.travel_map.bean.FarmMarkerBean;
import com.quarador.sznc.ui.travel_map.bean.MarkerIconLatlng;
import com.quarador.sznc.ui.travel_map.mvp.contract.DigitalFarmContract;
import com.quarador.sznc.ui.travel_map.mvp.presenter.DigitalFarmPresenter;
import com.quarador.sznc.ui.travel_map.overlay.ClusterClickListener;
import com.quarador.sznc.ui.travel_map.overlay.ClusterItem;
import com.quarador.sznc.ui.travel_map.overlay.ClusterOverlay;
import com.quarador.sznc.ui.travel_map.overlay.ClusterRender;
import com.quarador.sznc.ui.travel_map.overlay.demo.RegionItem;
import com.quarador.sznc.ui.travel_map.view.MaxHeightRecyclerView;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MapUtils;
import com.quarador.sznc.util.WidgetController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Acts as the view for both presenters and as the renderer and click listener that ClusterOverlay
 * calls back into.
 */
public class DigitalFarmActivity extends BaseActivity implements DigitalFarmContract.View, ClusterRender, ClusterClickListener, SearchHintContract.View {
    ArrayList<Marker> markers = new ArrayList<>();
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.narrow)
    ImageView narrow;
    @BindView(R.id.enlarge)
    ImageView enlarge;
    @BindView(R.id.map_rev_icon)
    MaxHeightRecyclerView mapRevIcon;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.show_fl)
    FrameLayout showFl;
    @BindView(R.id.iv)
    RoundedImageView iv;
    @BindView(R.id.tv_xydj)
    CBRatingBar tvXydj;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.type_1)
    LinearLayout type1;
    @BindView(R.id.map_info)
    LinearLayout mapInfo;
    @BindView(R.id.show_pop_ll)
    LinearLayout showPopLl;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_latlng)
    EditText searchLatlng;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    private AMap aMap;
    private MarkerOptions markerOption;
    private DigitalFarmPresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;
    private DigitalFarmAdapter farmAdapter;
    /**
     * Category groups behind mapRevIcon; the adapter holds this same list, so it is changed in
     * place and then notified, never replaced.
     */
    private List<FarmListBean> list = new ArrayList<>();
    /**
     * Farms currently on the map, refilled by both a category load and a single search result.
     */
    private List<FarmMarkerBean> iconLatlngList = new ArrayList<>();
    /**
     * Rows behind the search results list; rvSearch clicks index into it by position.
     */
    private List<FarmMarkerBean> infoList = new ArrayList<>();
    private FarmSearchAdapter searchAdapter;
    /**
     * While false, afterTextChanged ignores edits, so code can clear the search box without hiding
     * views or sending a farm list query.
     */
    private Boolean listenForChanges = true;

    private UiSettings uiSettings;
    //圆点半径设置
    private int clusterRadius = 50;
    //聚合点的管理类
    private ClusterOverlay mClusterOverlay;
    /**
     * Cache of cluster background drawables keyed by size tier (2, 3, 4), so each ring bitmap is
     * drawn once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    private Marker mCurrentMemMarker;
    /**
     * Id sent with the farm info request and passed to the store detail screen; it holds the title
     * of the last single marker tapped.
     */
    private String selectMarker = "";
    private int lastClick = 0;//记录点击的item
    private String code = "001";
    /**
     * Name filter for the first category load; it starts empty, so that load sends no name.
     */
    private String name = "";

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_digitalfarm_map;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the content sits below it.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new DigitalFarmPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mapRevIcon.setLayoutManager(new LinearLayoutManager(this));
        farmAdapter = new DigitalFarmAdapter(list);
        mapRevIcon.setAdapter(farmAdapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new FarmSearchAdapter(infoList);
        rvSearch.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCategoryGroup();
        // Search hint text comes back through getSearchHintSuccess and only changes the search box
        // hint.
        mSearchHintPresenter.getSearchHint("8");
    }

    @Override
    protected void initEvent() {
        mapRevIcon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one category row may be marked shown, so every flag is cleared before the
                // tapped one is set.
                for (FarmListBean bean : list) {
                    bean.setShow(false);
                }
                list.get(position).setShow(true);
                farmAdapter.notifyDataSetChanged();
                lastClick = position;
                // The old overlay is destroyed before the new category's markers arrive, so its
                // clusters do not stay on the map.
                if (mClusterOverlay != null) {
                    mClusterOverlay.onDestroy();
                }
                hideDetails();
                // The box is cleared with the watcher muted; otherwise the empty text would run
                // the empty branch of afterTextChanged.
                listenForChanges = false;
                searchLatlng.setText("");
                listenForChanges = true;
                // An empty name is sent here, unlike the initial load, which sends the name field;
                // the result arrives in getCategoryInfoSuccess.
                mPresenter.getCategoryInfo("", list.get(position).getCode());
            }
        });
        rvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The results list is hidden by hand because the muted watcher will not hide it
                // when the box is cleared.
                rvSearch.setVisibility(View.GONE);
                listenForChanges = false;
                searchLatlng.setText("");
                listenForChanges = true;
                // The chosen search row replaces the whole map with that one farm.
                addMarker(infoList.get(position));
            }
        });
        searchLatlng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listenForChanges) {
                    // An empty box hides the close icon and the results. Any other text shows both
                    // and queries farms near the stored lat and log values, which fall back to
                    // fixed defaults when nothing is stored.
                    if (TextUtils.isEmpty(s)) {
                        ivClose.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                    } else {
                        ivClose.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.VISIBLE);
                        mPresenter.getFarmList(MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", searchLatlng.getText().toString(), "");
                    }
                }
            }
        });
    }

    @Override
    public void getCategoryGroupSuccess(List<FarmListBean> items) {
        // The list is refilled in place because farmAdapter keeps a reference to it.
        list.clear();
        list.addAll(items);
        // The first group is preselected and loaded so the map is not empty on entry; an empty
        // result leaves the map untouched.
        if (list.size() > 0)
            list.get(0).setShow(true);
        farmAdapter.notifyDataSetChanged();
        if (list.size() > 0)
            mPresenter.getCategoryInfo(name, list.get(0).getCode());
    }

    @Override
    public void getCategoryGroupFail(String msg) {
        showMsg(msg);
    }

    /**
     * Clears the map and shows one farm. The icon is loaded on a worker thread, then a new
     * ClusterOverlay is built with that single item.
     */
    private void addMarker(FarmMarkerBean farmMarkerBean) {
        // As in a category load, a result without both coordinates has no place on the map.
        if (farmMarkerBean.getLatitude() == null || farmMarkerBean.getLongitude() == null) {
            return;
        }
        // aMap.clear removes every marker, including those drawn by the previous overlay.
        aMap.clear();
        iconLatlngList.clear();
        markers = new ArrayList<>();
        iconLatlngList.add(farmMarkerBean);
        // Glide's submit().get() blocks until the bitmap is ready, so it must not run on the main
        // thread.
        new Thread(new Runnable() {
            public void run() {
                List<ClusterItem> items = new ArrayList<>();
                LatLngBounds.Builder builder = LatLngBounds.builder();
                double latitude = Double.parseDouble(farmMarkerBean.getLatitude());
                double longitude = Double.parseDouble(farmMarkerBean.getLongitude());
                LatLng latLng = new LatLng(latitude, longitude, false); //创建 LatLng对象
                builder.include(latLng);
                Bitmap bmIcon = null;
                try {
                    // A farm with no icon URL still gets a marker, with a null bitmap. If the icon
                    // load throws, the catch skips items.add, so that farm gets no marker.
                    if (farmMarkerBean.getShowIcon() != null)
                        bmIcon = Glide.with(DigitalFarmActivity.this)
                                .asBitmap()
                                .load(farmMarkerBean.getShowIcon())
                                .submit(100, 100).get();
                    items.add(new RegionItem(latLng, farmMarkerBean.getId(), farmMarkerBean.getName(), bmIcon));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The cluster radius of 50 dp is turned into pixels for the overlay's grouping
                // distance.
                mClusterOverlay = new ClusterOverlay(aMap, items,
                        MapUtils.dp2px(getApplicationContext(), clusterRadius),
                        getApplicationContext());
                mClusterOverlay.setClusterRenderer(DigitalFarmActivity.this);
                mClusterOverlay.setOnClusterClickListener(DigitalFarmActivity.this);
                // With a single point the bounds collapse to that point, and the 200 px padding
                // keeps it clear of the screen edges.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
        }).start();
    }

    @Override
    public void getCategoryInfoSuccess(final List<FarmMarkerBean> bean) {
        // The map and the marker list are reset before the size check, so an empty result still
        // leaves a blank map.
        aMap.clear();
        iconLatlngList.clear();
        markers = new ArrayList<>();
        iconLatlngList.addAll(bean);
        if (bean != null && bean.size() > 0) {
            // Icons are fetched one after another on this worker thread; each get() waits for its
            // bitmap before the next farm is handled.
            new Thread(new Runnable() {
                public void run() {
                    List<ClusterItem> items = new ArrayList<>();
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (int i = 0; i < bean.size(); i++) {
                        // Farms missing either coordinate are skipped, so they add neither a
                        // bounds point nor a cluster item.
                        if (bean.get(i).getLatitude()!=null&&bean.get(i).getLongitude()!=null) {
                            double latitude = Double.parseDouble(bean.get(i).getLatitude());
                            double longitude = Double.parseDouble(bean.get(i).getLongitude());

                            LatLng latLng = new LatLng(latitude, longitude, false); //创建 LatLng对象
                            builder.include(latLng);
                            Bitmap bmIcon = null;
                            try {
                                if (bean.get(i).getShowIcon() != null)
                                    bmIcon = Glide.with(DigitalFarmActivity.this)
                                            .asBitmap()
                                            .load(bean.get(i).getShowIcon())
                                            .submit(100, 100).get();
                                // The id goes in as the item's second argument; onClick later
                                // reads the tapped item's title into selectMarker.
                                items.add(new RegionItem(latLng, bean.get(i).getId(), bean.get(i).getName(), bmIcon));
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mClusterOverlay = new ClusterOverlay(aMap, items,
                            MapUtils.dp2px(getApplicationContext(), clusterRadius),
                            getApplicationContext());
                    mClusterOverlay.setClusterRenderer(DigitalFarmActivity.this);
                    mClusterOverlay.setOnClusterClickListener(DigitalFarmActivity.this);
                    // The camera fits every included point with 200 px of padding; for example,
                    // farms spread over one town are framed together.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                }
            }).start();
        }
    }

    @Override
    public void getCategoryInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getFarmInfoSuccess(FarmInfoBean bean) {
        if (bean != null) {
            // The panel is shown and given a slide-in animation; hideDetails reverses this with
            // moveToViewBottom.
            mapInfo.setVisibility(View.VISIBLE);
            mapInfo.setAnimation(MapUtils.moveToViewLocation());

            tvShopName.setText(bean.getName());
            tvJl.setText(bean.getDistance());
            tvScore.setText(bean.getScore() + "");
            // The score is a BigDecimal scaled by 20 for the rating bar; a score of 4.5 gives a
            // star progress of 90.0.
            tvXydj.setStarProgress(bean.getScore().multiply(new BigDecimal(20)).floatValue());
            Common.glide(iv, bean.getImgUrl());
            // Only the first goods entry is shown. With no goods the tip is hidden, while the
            // price and name keep whatever they showed before.
            if (bean.getFarmGoodsVO() != null && bean.getFarmGoodsVO().size() > 0) {
                MarkerIconLatlng.GoodsListBean goodsListBean = bean.getFarmGoodsVO().get(0);
                tvPrice.setText("￥" + goodsListBean.getSalePrice());
                tvName.setText(goodsListBean.getName());
                // An empty label hides the tip instead of showing a blank badge.
                if (TextUtils.isEmpty(goodsListBean.getLabel())) {
                    tvTip.setVisibility(View.GONE);
                } else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(goodsListBean.getLabel());
                }
            } else {
                tvTip.setVisibility(View.GONE);
            }
        } else {
            showMsg("暂无店铺信息");
        }
    }

    @Override
    public void getFarmInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getFarmListSuccess(List<FarmMarkerBean> items) {
        infoList.clear();
        // A null or empty result shows an empty view with the no-data text; infoList was already
        // cleared, so stale rows cannot stay visible.
        if (items == null || items.size() < 1) {
            View view = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tvDescribe = view.findViewById(R.id.tv_describe);
            tvDescribe.setText(getResources().getString(R.string.no_data));
            searchAdapter.setEmptyView(view);
            searchAdapter.notifyDataSetChanged();
        } else {
            infoList.addAll(items);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFarmListFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before map.onCreate and init, because both use the MapView field that
        // ButterKnife fills.
        ButterKnife.bind(this);
        // The MapView must get each lifecycle call; onResume, onPause and onDestroy below forward
        // them in the same way.
        map.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay is destroyed before the map it draws on.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        map.onDestroy();
    }

    private void init() {
        // Style, UI settings and the starting camera are applied only the first time the map is
        // fetched; the touch listener is set on every call.
        if (aMap == null) {
            aMap = map.getMap();
            CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
            styleOptions.setEnable(true);
            styleOptions.setStyleData(MapUtils.getAssetsStyle(this));
            styleOptions.setStyleExtraData(MapUtils.getAssetsStyleExtra(this));
            aMap.setCustomMapStyle(styleOptions);
            uiSettings = aMap.getUiSettings();
            // Built-in zoom controls are hidden because the narrow and enlarge buttons call
            // changeCamera instead.
            uiSettings.setZoomControlsEnabled(false);
            // A negative bottom margin moves the map logo down past its default spot.
            uiSettings.setLogoBottomMargin(-100);
            //地图移动地点
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(29.860005, 121.625605)));
        }
        AMap.OnMapTouchListener mapTouchListener = new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any touch on the map closes the farm info panel.
                hideDetails();
            }
        };
        aMap.setOnMapTouchListener(mapTouchListener);
    }

    @OnClick({R.id.narrow, R.id.enlarge, R.id.map_info, R.id.iv_back, R.id.iv_close})
    public void OnClick(View view) {
        // Taps that Common.isFastClick rejects are dropped before the switch, which avoids
        // repeated zooms or opening the detail screen twice.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.narrow:
                changeCamera(
                        CameraUpdateFactory.zoomOut(), null, true);
                break;
            case R.id.enlarge:
                changeCamera(
                        CameraUpdateFactory.zoomIn(), null, true);
                break;
            case R.id.map_info:
                // Opens the store detail screen with the id of the last single farm tapped.
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", selectMarker));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                // The watcher is muted so that clearing the box does not start a search; the close
                // icon and results are then hidden by hand.
                listenForChanges = false;
                searchLatlng.setText("");
                listenForChanges = true;

                ivClose.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * With anim true the camera changes over 100 ms and the callback runs when it ends. With anim
     * false it jumps at once and the callback is not used.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback, boolean anim) {
        if (anim) {
            aMap.animateCamera(update, 100, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    /**
     * 隐藏详情
     */
    private void hideDetails() {
        // The exit animation runs only when the panel is showing, so frequent map touches do not
        // replay it.
        if (mapInfo.getVisibility() == View.VISIBLE) {
            mapInfo.setAnimation(MapUtils.moveToViewBottom());
            mapInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 聚合点的点击事件
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Any open panel is closed first, so details from a previous farm do not stay on screen.
        hideDetails();
        // Only a cluster holding exactly one farm requests farm info; the tapped item is cast to
        // RegionItem, the type every marker in this file is built with.
        if (clusterItems.size() == 1) {
            RegionItem regionItem = (RegionItem) clusterItems.get(0);
            selectMarker = regionItem.getTitle();

            mPresenter.getFarmInfo(MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", "", selectMarker);
        } else {
            hideDetails();
            // A group tap zooms so that every farm in the cluster fits with no padding; this
            // usually splits the group into smaller clusters.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }

    }

    /**
     * 聚合点的背景渲染
     *
     * @param clusterNum 覆盖物下聚合的点个数
     * @return 渲染的Drawable
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Every ring is drawn with a 60 dp radius; the tiers differ only in alpha.
        int radius = MapUtils.dp2px(getApplicationContext(), 60);
        // A cluster of one returns whatever is cached under key 1, and this method never creates
        // that entry.
        if (clusterNum == 1) {
            Drawable drawable = mBackDrawAbles.get(1);
            return drawable;
        } else if (clusterNum < 5) {
            Drawable drawable = mBackDrawAbles.get(2);
            if (drawable == null) {
                Bitmap ring = MapUtils.drawCircle(radius,
                        Color.argb(89, 33, 208, 135));
                // Each drawable is created on first use and cached, so later clusters in the same
                // tier share it.
                drawable = new BitmapDrawable(null, ring);
                mBackDrawAbles.put(2, drawable);
            }
            return drawable;
        } else if (clusterNum < 10) {
            Drawable drawable = mBackDrawAbles.get(3);
            if (drawable == null) {
                Bitmap ring = MapUtils.drawCircle(radius,
                        Color.argb(166, 33, 208, 135));
                drawable = new BitmapDrawable(null, ring);
                mBackDrawAbles.put(3, drawable);
            }
            return drawable;
        } else {
            Drawable drawable = mBackDrawAbles.get(4);
            if (drawable == null) {
                Bitmap ring = MapUtils.drawCircle(radius,
                        Color.argb(242, 33, 208, 135));
                drawable = new BitmapDrawable(null, ring);
                mBackDrawAbles.put(4, drawable);
            }
            return drawable;
        }
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        // The default hint stays when the response or its content is null.
        if (bean != null && bean.getSearchContent() != null) {
            searchLatlng.setHint(bean.getSearchContent());
        }
    }

    @Override
    public void getSearchHintFail(String msg) {
        showMsg(msg);
    }
}
