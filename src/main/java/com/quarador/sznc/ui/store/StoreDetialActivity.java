/*
 * Shows one store's detail page: a banner (still image, looping video or live camera stream),
 * rating, labels, phone numbers, opening hours, address, an HTML description that can be
 * collapsed, a holiday list, a camera list, weather charts and product tabs in a ViewPager.
 * initData sends three presenter requests keyed by the "id" extra, and each result arrives through
 * a StoreDetailContract.View callback that fills its own section. getStoreDetailSuccess stores the
 * detail bean in mStoreDetailBean, which the navigation popup, the banner fallbacks and onResume
 * later read. The live stream flows from bannerType "1" to a type "1" URL request, then to a
 * HikVideoPlayer drawn on the TextureView; onPause and onResume stop and restart it through the
 * surface callbacks. Sharing first checks a stored Umeng flag and otherwise goes through a consent
 * dialog and PermissionHelper before share info is fetched.
 */
package com.quarador.sznc.ui.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.liyi.flow.FlowView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wiser.self_vp.SelfHeightViewPagerN;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.store.adpter.JdjsAdapter;
import com.quarador.sznc.ui.store.adpter.NsjqAdapter;
import com.quarador.sznc.ui.store.bean.BaseMonitorListBean;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.bean.WeatherListBean;
import com.quarador.sznc.ui.store.frgament.EatWellDrinkWellFragment;
import com.quarador.sznc.ui.store.frgament.FarmingExperienceFragment;
import com.quarador.sznc.ui.store.frgament.HotelFragment;
import com.quarador.sznc.ui.store.frgament.SpecialtyFragment;
import com.quarador.sznc.ui.store.mvp.contract.StoreDetailContract;
import com.quarador.sznc.ui.store.mvp.presenter.StoreDetailPresenter;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MapNaviUtils;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;
import com.quarador.sznc.view.CustomVideoView;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the view for both presenters, the page-change listener for the product pager, the
 * surface listener for the live-stream TextureView and the callback target for PermissionHelper.
 */
public class StoreDetialActivity extends BaseActivity implements StoreDetailContract.View, ViewPager.OnPageChangeListener, ShareContract.View, TextureView.SurfaceTextureListener, PermissionInterface {

    @BindView(R.id.ll_sj)
    LinearLayout mLlSj;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.vp_pager)
    SelfHeightViewPagerN mVpPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_tittle_name)
    TextView mTittleName;
    @BindView(R.id.iv_fx)
    ImageView mIvFx;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.banner_video)
    CustomVideoView mBannerVideo;
    @BindView(R.id.texture_view)
    TextureView textureView;

    @BindView(R.id.tv_shop_name)
    TextView mShopName;
    @BindView(R.id.tv_score)
    TextView mShopScore;
    @BindView(R.id.flowVi)
    FlowView flowView;
    @BindView(R.id.store_bar)
    CBRatingBar mStoreBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_feb)
    TextView mTvFeb;
    @BindView(R.id.tv_ckgd)
    TextView mTvCkgd;
    @BindView(R.id.ll_nsjq)
    LinearLayout llNsjq;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.recyclerview_nsjq)
    RecyclerView mNsjqRecyclerView;
    /**
     * Holds the store's holiday list; it starts empty in initView and is filled with setNewData
     * once details arrive.
     */
    private NsjqAdapter mNsjqAdapter;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_time)
    TextView mTvAddresstime;

    @BindView(R.id.ll_feb)
    LinearLayout llFeb;
    @BindView(R.id.recyclerview_jdjs)
    RecyclerView mJdjsRecyclerView;
    /**
     * Holds the store's camera list; tapping a row requests a playback URL with type "2", which
     * opens a separate player screen instead of the banner.
     */
    private JdjsAdapter mJdjsAdapter;
    @BindView(R.id.ll_jdhj)
    LinearLayout mLlJdhj;
    @BindView(R.id.tv_fs)
    TextView mTvFs;
    @BindView(R.id.tv_sd)
    TextView mTvSd;
    @BindView(R.id.tv_wd)
    TextView mTvWd;
    @BindView(R.id.tv_dqyl)
    TextView mTvDqyl;
    @BindView(R.id.tv_gzqd)
    TextView mTvGzqd;
    @BindView(R.id.tv_co2)
    TextView mTvCo2;
    @BindView(R.id.tv_o2)
    TextView mTvO2;
    @BindView(R.id.ll_jdfc)
    LinearLayout mLlJdfc;


    @BindView(R.id.tv_dh)
    TextView tvDh;


    /**
     * Recreated on every getStoreDetailSuccess just before initMagicIndicator, which needs it to
     * be non-null.
     */
    CommonNavigator commonNavigator;
    CropManagementPagerAdapter viewPagerAdapter;



    private CustomPopWindow mPopWindow;
    private StoreDetailPresenter mPresenter;
    /**
     * Kept in step with tablist so the fragment and the title at the same index belong to the same
     * product tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    /**
     * Full measured height and width of the description text, captured after layout and restored
     * when the user taps "view more".
     */
    private int mFwbHeight;
    private int mFwbWidth;

    ShareDialog mShareDialog;
    private SharePresenter mSharePresenter;

    /**
     * Pager position to select once the tabs are built; it stays 0 unless the requested tab
     * exists.
     */
    private int index = 0;

    /**
     * Store id from the launching Intent; it keys all three detail requests and the share-info
     * request.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    private String getStartTime() {
        return getIntent().getStringExtra("startTime");
    }

    private String getEndTime() {
        return getIntent().getStringExtra("endTime");
    }

    /**
     * Chooses which product tab opens first: 3 means native goods, 0 agricultural goods, 1 home
     * stays and 2 farming, with 3 as the default when the extra is absent.
     */
    private int getIndex() {
        return getIntent().getIntExtra("index", 3);
    }

    /**
     * Sets up the player library, the permission helper, both presenters and both list adapters,
     * and inflates the phone popup content once so every later phone popup reuses the same view.
     */
    @Override
    protected void initView() {
        // The flag is written right after initLib, so later launches skip library setup for as
        // long as the stored flag is kept.
        if (!(boolean) MSPUtils.get("initHIK", false)) {
            HikVideoPlayerFactory.initLib(null, true);
            MSPUtils.put("initHIK", true);
        }
        // PermissionHelper gets this activity twice, as host and as PermissionInterface, so the
        // permission results come back to the callbacks near the end of this class.
        mPermissionHelper = new PermissionHelper(this, this);
        // Sizes the spacer view to the status-bar height so the content starts below it.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mPresenter = new StoreDetailPresenter(this);
        mSharePresenter = new SharePresenter(this);

        mNsjqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNsjqAdapter = new NsjqAdapter(null);
        mNsjqRecyclerView.setAdapter(mNsjqAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJdjsRecyclerView.setLayoutManager(linearLayoutManager);
        mJdjsAdapter = new JdjsAdapter(null);
        mJdjsRecyclerView.setAdapter(mJdjsAdapter);


        // Inflated without a parent; its listeners refer to mPhonePopWindow, which is only
        // assigned when the phone button opens the popup for two or more numbers.
        contentPhoneView = LayoutInflater.from(this)
                .inflate(R.layout.pop_fj_choose, null);
        handlePhoneListView(contentPhoneView);


    }

    /**
     * The adapter holds mPhoneList itself, and getStoreDetailSuccess clears and refills that same
     * list and notifies the adapter, so the popup always shows the latest numbers without building
     * a new adapter.
     */
    private void handlePhoneListView(View view) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dials the tapped number and then closes the popup.
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });
        // Tapping the dimmed backdrop or the cancel text only closes the popup.
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhonePopWindow.dissmiss();

            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhonePopWindow.dissmiss();

            }
        });
    }

    /**
     * Phone numbers split from getNewLinkPhone on commas, with empty pieces dropped; the phone
     * button checks its size to decide between a message, a direct call and the popup.
     */
    private List<String> mPhoneList = new ArrayList<>();
    private HouseNumChooseAdapter mPhoneAdapter;
    private View contentPhoneView;
    private CustomPopWindow mPhonePopWindow;

    /**
     * Shows the loading dialog and then sends the three requests without waiting between them.
     * Only the detail callbacks close the dialog, either in the delayed runnable of the success
     * path or in the failure path; the weather and camera callbacks leave it open.
     */
    @Override
    protected void initData() {
        LoadingDialogShow("数据加载中...");
        mPresenter.queryShopWeatherList(getID());
        mPresenter.queryBaseMonitorList(getID());
        // Sends the stored "log" and "lat" values as longitude and latitude, with fixed fallback
        // strings when nothing is stored yet; they are concatenated with "" because MSPUtils.get
        // returns an Object.
        mPresenter.getStoreDetail(getID(), "" + MSPUtils.get("log", "121.546107"), "" + MSPUtils.get("lat", "29.805616"));
    }


    @Override
    protected void initEvent() {

        // Uses the tapped camera's monitor code and type "2", so queryBaseMonitorVideoUrlSuccess
        // takes its else branch and opens JDVideoActivity.
        mJdjsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.queryBaseMonitorVideoUrl("2", mJdjsAdapter.getData().get(position).getMonitorCode());
            }
        });

        // Restarts playback when the video ends and turns on looping, so the banner video repeats.
        mBannerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        // On a playback error the banner falls back to the still image and the video view is
        // hidden; returning true tells MediaPlayer the error was handled, so no completion
        // callback follows.
        mBannerVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mIvBanner.setVisibility(View.VISIBLE);
                // Reads mStoreDetailBean, which is assigned in getStoreDetailSuccess before the
                // video is started.
                Common.glide(mIvBanner, mStoreDetailBean.getBannerUrl());
                mBannerVideo.stopPlayback();
                mBannerVideo.setVisibility(View.GONE);
                return true;
            }
        });


    }

    /**
     * Builds the tab strip from tablist and binds it to the pager, so tablist and fragmentList
     * must already be filled and commonNavigator created, as getStoreDetailSuccess does before
     * calling this.
     */
    private void initMagicIndicator() {

        // Sets where the selected title sits when the strip scrolls, 0.65 of the strip's width
        // from the left.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the gray normal color and the dark selected color as
                // the pager moves.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));

                // A title tap also calls resetHeight, because the self-sizing pager has to take
                // the height of the newly shown page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpPager.setCurrentItem(index);
                        mVpPager.resetHeight(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at exactly the 35dp width set below, whatever
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color26E8AC));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll events, then selects the tab index found while
        // the tabs were built.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
        mVpPager.setCurrentItem(index);


    }


    /**
     * Creates the share dialog on the first call and only shows it on later calls. Four options
     * call ShareUtils.shareWeb with the bean's link, title, text and image for their own
     * SHARE_MEDIA target, and the fifth opens a DYShareDialog with the bean's image info.
     */
    private void showShare(ShareInfoBean mBean) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(StoreDetialActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onWechat() {
                    ShareUtils.shareWeb(StoreDetialActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(StoreDetialActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(StoreDetialActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }

                @Override
                public void onDy() {
                    ShareInfoBean.ShareImgInfoBean bean = mBean.getShareImgInfo();
                    DYShareDialog dialog = new DYShareDialog(StoreDetialActivity.this, R.style.dialog_bottom_to_center, StoreDetialActivity.this, bean);
                    dialog.show();
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_store_detail_1;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }


    /**
     * Handles the back, share, phone, "view more" and navigation buttons bound by ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.tv_phone, R.id.tv_ckgd, R.id.tv_dh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // Sharing needs the stored initUmeng flag. Without it a consent dialog is shown,
                // and its confirm button starts the permission request; requestPermissionsSuccess
                // then initializes Umeng and makes the same getShareInfo call.
                if ((boolean) MSPUtils.get("initUmeng", false)) {
                    mSharePresenter.getShareInfo(getID(), "1");
                } else {
                    new DialogBuilder(this)
                            .title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                    mPermissionHelper.requestPermissions();
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                }
                            }).build().show();
                }
                break;
            case R.id.tv_ckgd:
                // Restores the full size measured in getStoreDetailSuccess's delayed runnable and
                // hides the button, so the description can only be expanded once per load.
                ViewGroup.LayoutParams layoutParams = mTvFeb.getLayoutParams();
                layoutParams.height = mFwbHeight;
                layoutParams.width = mFwbWidth;
                mTvFeb.setLayoutParams(layoutParams);
                mTvCkgd.setVisibility(View.GONE);
                break;
            case R.id.tv_dh:
                // Inflates a fresh navigation popup on every tap and shows it before gotoMap runs,
                // because gotoMap may close it straight away when the coordinates are missing.
                View inflate = LayoutInflater.from(StoreDetialActivity.this).inflate(R.layout.pop_gotomap, null);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(StoreDetialActivity.this)
                        .setView(inflate)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create().showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                gotoMap(inflate);
                break;
            case R.id.tv_phone:
                // With no numbers a message is shown, with exactly one it is dialed directly, and
                // only with two or more is the choice popup opened; the early returns skip the
                // popup.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                    return;
                } else if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                    return;
                }
                mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentPhoneView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setFocusable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create().showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Closes the popup with a message when either coordinate is null or empty. Otherwise it shows
     * one button for each installed map app and wires each button to start navigation to the
     * store's coordinates and name.
     */
    private void gotoMap(View inflate) {
        if (mStoreDetailBean.getLatitude() == null || mStoreDetailBean.getLongitude() == null || TextUtils.isEmpty(mStoreDetailBean.getLatitude()) || TextUtils.isEmpty(mStoreDetailBean.getLongitude())) {
            showMsg("经纬度为空,无法进行导航");
            mPopWindow.dissmiss();
        } else {
            inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dissmiss();
                }
            });
            // Records whether an option is already visible, so a divider is shown only between two
            // visible options. For example, with only Baidu and Tencent installed, view_one stays
            // hidden and view_two is shown.
            Boolean code1 = false;
            // When none of the three apps is installed, only the "no map" notice is shown.
            if (!MapNaviUtils.isGdMapInstalled() && !MapNaviUtils.isBaiduMapInstalled() && !MapNaviUtils.isTencentMapInstalled()) {
                inflate.findViewById(R.id.not_map).setVisibility(View.VISIBLE);
            }
            if (MapNaviUtils.isGdMapInstalled()) {
                inflate.findViewById(R.id.gaode_map).setVisibility(View.VISIBLE);
                code1 = true;
            }
            if (MapNaviUtils.isBaiduMapInstalled()) {
                inflate.findViewById(R.id.baidu_map).setVisibility(View.VISIBLE);
                if (code1) {
                    inflate.findViewById(R.id.view_one).setVisibility(View.VISIBLE);
                }
                code1 = true;
            }
            if (MapNaviUtils.isTencentMapInstalled()) {
                inflate.findViewById(R.id.tencent_map).setVisibility(View.VISIBLE);
                if (code1) {
                    inflate.findViewById(R.id.view_two).setVisibility(View.VISIBLE);
                }

            }

            // Each button checks again that its app is installed, parses the stored coordinates as
            // doubles and closes the popup whether or not navigation starts.
            inflate.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        MapNaviUtils.openGaoDeNavi(StoreDetialActivity.this, 0, 0, null, Double.parseDouble(mStoreDetailBean.getLatitude()), Double.parseDouble(mStoreDetailBean.getLongitude()), mStoreDetailBean.getMainBodyName());
                    } else {
                        Toast.makeText(StoreDetialActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                    }
                    mPopWindow.dissmiss();
                }
            });
            inflate.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(StoreDetialActivity.this, 0, 0, null, Double.parseDouble(mStoreDetailBean.getLatitude()), Double.parseDouble(mStoreDetailBean.getLongitude()), mStoreDetailBean.getMainBodyName());
                    } else {
                        Toast.makeText(StoreDetialActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                    }
                    mPopWindow.dissmiss();
                }
            });
            inflate.findViewById(R.id.tencent_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isTencentMapInstalled()) {
                        MapNaviUtils.openTencentMap(StoreDetialActivity.this, 0, 0, null, Double.parseDouble(mStoreDetailBean.getLatitude()), Double.parseDouble(mStoreDetailBean.getLongitude()), mStoreDetailBean.getMainBodyName());
                    } else {
                        Toast.makeText(StoreDetialActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                    }
                    mPopWindow.dissmiss();
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Calls resetHeight on swipes too, so the pager height follows the selected fragment however
     * the page changes.
     */
    @Override
    public void onPageSelected(int position) {
        mVpPager.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fills the header, details, description and product tabs from the response. It hides every
     * banner kind first and then shows the one chosen by bannerType; a type other than "0", "1" or
     * "2" leaves the banner area empty.
     */
    @Override
    public void getStoreDetailSuccess(final StoreDetailBean mStoreDetailBean) {
        mTvCkgd.setVisibility(View.GONE);
        mIvBanner.setVisibility(View.GONE);
        mBannerVideo.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);

        // Keeps the bean for later callbacks: the error fallbacks, the navigation popup and
        // onResume all read this field.
        this.mStoreDetailBean = mStoreDetailBean;
        mTittleName.setText(mStoreDetailBean.getMainBodyName());
        mShopName.setText(mStoreDetailBean.getMainBodyName());
        // "0" shows the image; "2" plays the video, or falls back to the image when the video URL
        // is empty; "1" shows the TextureView and requests a live URL of type "1".
        if ("0".equals(mStoreDetailBean.getBannerType())) {
            mIvBanner.setVisibility(View.VISIBLE);
            Common.glide(mIvBanner, mStoreDetailBean.getBannerUrl());
        } else if ("2".equals(mStoreDetailBean.getBannerType())) {
            if (TextUtils.isEmpty(mStoreDetailBean.getVideoUrl())) {
                mIvBanner.setVisibility(View.VISIBLE);
                Common.glide(mIvBanner, mStoreDetailBean.getBannerUrl());
            } else {
                mBannerVideo.setVisibility(View.VISIBLE);
                mBannerVideo.setVideoPath(mStoreDetailBean.getVideoUrl());
                mBannerVideo.start();
            }
        } else if ("1".equals(mStoreDetailBean.getBannerType())) {
            textureView.setVisibility(View.VISIBLE);
            textureView.setSurfaceTextureListener(this);
            mPresenter.queryBaseMonitorVideoUrl("1", mStoreDetailBean.getMonitorCode());
        }
        // Scales the score by 20 for the rating bar, so a score of 4.5 becomes 90 star progress;
        // getScore must not be null.
        mStoreBar.setStarProgress(mStoreDetailBean.getScore().multiply(new BigDecimal(20)).floatValue());
        mShopScore.setText(mStoreDetailBean.getScore() + "");
        // Labels come as one comma-separated string, and the flow view shows them left-aligned in
        // a single row.
        if (!TextUtils.isEmpty(mStoreDetailBean.getShopLabel())) {
            String[] split = mStoreDetailBean.getShopLabel().split(",");
            EwDwLabelAdapter mEwDwLabelAdapter = new EwDwLabelAdapter(100);
            mEwDwLabelAdapter.setData(new ArrayList<>(Arrays.asList(split)));
            flowView.setMaxRow(1);
            flowView.setHorizontalAlign(Gravity.LEFT);
            flowView.setAdapter(mEwDwLabelAdapter);
        }
        // Clears the numbers and notifies the adapter before refilling, so a repeated load keeps
        // no numbers from the last one.
        mPhoneList.clear();
        mPhoneAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(this.mStoreDetailBean.getNewLinkPhone())) {
            String[] phoneList = this.mStoreDetailBean.getNewLinkPhone().split(",");
            for (String s : phoneList) {
                if (!TextUtils.isEmpty(s)) {
                    mPhoneList.add(s);
                }
            }
            mPhoneAdapter.notifyDataSetChanged();
        }

        mTvDate.setText(mStoreDetailBean.getBusinessCycleName());
        mTvTime.setText(mStoreDetailBean.getOpenTime() + "-" + mStoreDetailBean.getCloseTime());
        mTvAddress.setText(mStoreDetailBean.getAddress());
        mTvAddresstime.setText(mStoreDetailBean.getShopDistance());

        RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, mStoreDetailBean.getContent());

        // Waits 1.5 s so the HTML text has been laid out, then closes the loading dialog and
        // measures it. A height over 500 px clamps the view to 400 px and shows "view more"; for
        // example 800 becomes 400 with the button shown, while 450 is left alone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialogDis();
                mFwbHeight = mTvFeb.getLayout().getHeight();
                mFwbWidth = mTvFeb.getLayout().getWidth();
                if (mFwbHeight > 500) {
                    ViewGroup.LayoutParams layoutParams = mTvFeb.getLayoutParams();
                    layoutParams.height = 400;
                    layoutParams.width = mFwbWidth;
                    mTvFeb.setLayoutParams(layoutParams);
                    mTvCkgd.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);

        // The holiday section is hidden when the list is null or empty, and the description
        // section when the content is null.
        if (mStoreDetailBean.getHolidayList() == null || mStoreDetailBean.getHolidayList().size() < 1) {
            llNsjq.setVisibility(View.GONE);
        }
        if (mStoreDetailBean.getContent() == null) {
            llFeb.setVisibility(View.GONE);
        }

        mNsjqAdapter.setNewData(mStoreDetailBean.getHolidayList());

        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        commonNavigator = new CommonNavigator(this);

        // Tabs are added in a fixed order (native, agricultural, home stay, farming), and only for
        // product groups that are present. When a group matches the requested getIndex code, index
        // takes that tab's position; for example, with native goods absent and getIndex 1,
        // agricultural goods become tab 0 and home stay tab 1, so index is 1.
        if (mStoreDetailBean.getNativeGoods() != null) {
            if (getIndex() == 3) {
                index = tablist.size();
            }
            tablist.add(mStoreDetailBean.getNativeGoods().getConfigGoodsName());
            // Every fragment receives the whole detail bean as JSON; the hotel fragment also gets
            // the start and end times from the Intent.
            fragmentList.add(SpecialtyFragment.newInstance(new Gson().toJson(mStoreDetailBean)));
        }
        if (mStoreDetailBean.getAgriGoods() != null) {
            if (getIndex() == 0) {
                index = tablist.size();
            }
            tablist.add(mStoreDetailBean.getAgriGoods().getConfigGoodsName());
            fragmentList.add(EatWellDrinkWellFragment.newInstance(new Gson().toJson(mStoreDetailBean)));
        }
        if (mStoreDetailBean.getHomeGoods() != null) {
            if (getIndex() == 1) {
                index = tablist.size();
            }
            tablist.add(mStoreDetailBean.getHomeGoods().getConfigGoodsName());
            fragmentList.add(HotelFragment.newInstance(new Gson().toJson(mStoreDetailBean), getStartTime(), getEndTime()));
        }
        if (mStoreDetailBean.getFarmingGoods() != null) {
            if (getIndex() == 2) {
                index = tablist.size();
            }
            tablist.add(mStoreDetailBean.getFarmingGoods().getConfigGoodsName());
            fragmentList.add(FarmingExperienceFragment.newInstance(new Gson().toJson(mStoreDetailBean)));
        }


        commonNavigator.setAdjustMode(false);
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        // Keeps every fragment alive off screen, so switching tabs never recreates a page that
        // resetHeight has to measure.
        mVpPager.setOffscreenPageLimit(fragmentList.size());
        mVpPager.addOnPageChangeListener(this);
        initMagicIndicator();






    }

    @Override
    public void getStoreDetailFail(String message) {
        LoadingDialogDis();
        showMsg(message);
    }

    /**
     * Shows the environment section once the request succeeds; it returns early when the bound
     * layout is null. When the current-weather object is null the section stays visible with
     * nothing filled in.
     */
    @Override
    public void queryShopWeatherListSuccess(WeatherListBean bean) {
        if (mLlJdhj == null) {
            return;
        }
        mLlJdhj.setVisibility(View.VISIBLE);
        if (bean.getFarmShopWeatherVo() == null) {
            return;
        }
        // The air-index row is optional: it is hidden when that object is null, and otherwise
        // shows wind speed, pressure, CO2 and O2 as given.
        if (bean.getFarmShopAirIndexVo() == null) {
            mLlSj.setVisibility(View.GONE);
        } else {
            mLlSj.setVisibility(View.VISIBLE);
            mTvFs.setText(bean.getFarmShopAirIndexVo().getWindSpeed());
            mTvDqyl.setText(bean.getFarmShopAirIndexVo().getPressure());
            mTvCo2.setText(bean.getFarmShopAirIndexVo().getCo2());
            mTvO2.setText(bean.getFarmShopAirIndexVo().getO2());
        }


        mTvSd.setText(bean.getFarmShopWeatherVo().getHumidity());
        mTvWd.setText(bean.getFarmShopWeatherVo().getTemp());
        mTvGzqd.setText(bean.getFarmShopWeatherVo().getUvi());

        //湿度
        initChart(chart1);
        // Each chart point uses the reading's list index as x and its parsed string value as y;
        // for example humidity values "60" and "65" become points (0, 60) and (1, 65).
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < bean.getFarmShopWeatherList().size(); i++) {
            yValues.add(new Entry(i, Float.parseFloat(bean.getFarmShopWeatherList().get(i).getHumidity())));
        }
        LineDataSet set1 = new LineDataSet(yValues, "DataSet 1");
        initLineDataSet(set1, R.color.colorFFBA00);
        LineData data = new LineData(set1);
        chart1.setData(data);
        Drawable dw6 = getResources().getDrawable(R.drawable.fade_shidu);
        // The fill drawable is applied after setData, because setChartFillDrawable does nothing
        // until the chart has a data set.
        setChartFillDrawable(chart1, dw6);

        //温度
        initChart(chart2);
        ArrayList<Entry> yValues2 = new ArrayList<>();
        for (int i = 0; i < bean.getFarmShopWeatherList().size(); i++) {
            // Builds the temperature series the same way, from each reading's getTemp string.
            yValues2.add(new Entry(i, Float.parseFloat(bean.getFarmShopWeatherList().get(i).getTemp())));
        }
        LineDataSet set2 = new LineDataSet(yValues2, "DataSet 2");
        initLineDataSet(set2, R.color.color63EE93);
        LineData data2 = new LineData(set2);
        chart2.setData(data2);
        Drawable dw3 = getResources().getDrawable(R.drawable.fade_wendu);
        setChartFillDrawable(chart2, dw3);


        //光照强度
        initChart(chart3);
        ArrayList<Entry> yValues3 = new ArrayList<>();
        for (int i = 0; i < bean.getFarmShopWeatherList().size(); i++) {
            // Builds the light-intensity series from each reading's getUvi string.
            yValues3.add(new Entry(i, Float.parseFloat(bean.getFarmShopWeatherList().get(i).getUvi())));
        }
        LineDataSet set3 = new LineDataSet(yValues3, "DataSet 3");
        initLineDataSet(set3, R.color.colorEF173A);
        LineData data3 = new LineData(set3);
        chart3.setData(data3);
        Drawable dw = getResources().getDrawable(R.drawable.fade_gzqd);
        setChartFillDrawable(chart3, dw);
    }

    /**
     * Set again by every initChart call, so these end up holding the axes of the last chart set
     * up.
     */
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    @BindView(R.id.lineChart_1)
    LineChart chart1;
    @BindView(R.id.lineChart_2)
    LineChart chart2;
    @BindView(R.id.lineChart_3)
    LineChart chart3;

    /**
     * Removes offsets, description, legend, borders, axes and touch handling, leaving a bare curve
     * that fills the whole view with no interaction.
     */
    private void initChart(LineChart chart) {
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        //是否可以拖动
        chart.setDragEnabled(false);
        //是否有触摸事件
        chart.setTouchEnabled(false);

        // Zero-length animations draw the data at once, with no visible animation.
        chart.animateY(0);
        chart.animateX(0);
        //背景颜色
        chart.setBackgroundColor(Color.WHITE);
        //不绘制边框
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();//x轴
        leftYAxis = chart.getAxisLeft();//y轴
        rightYaxis = chart.getAxisRight();
        xAxis.setEnabled(false);
        rightYaxis.setEnabled(false);
        leftYAxis.setEnabled(false);
    }

    /**
     * Applies one color resource to the line and its circles; circles and value labels are turned
     * off and the line is drawn as a smooth cubic curve with a filled area under it.
     */
    private void initLineDataSet(LineDataSet set1, int mColor) {
        set1.setColor(getResources().getColor(mColor));
        set1.setCircleColor(getResources().getColor(mColor));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);//不显示中间的小圆点
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        set1.setDrawCircles(false); // 是否绘制显示数据处的圆点
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 将曲线变成弧度


    }

    /**
     * Only acts when the chart already has at least one data set; it sets the gradient on the
     * first set and invalidates the chart so the fill is redrawn.
     */
    public void setChartFillDrawable(LineChart mChart, Drawable drawable) {
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            mChart.invalidate();
        }
    }

    /**
     * A failed weather request hides the whole environment section; the null check matches the
     * success path.
     */
    @Override
    public void queryShopWeatherListFail(String message) {
        if (mLlJdhj == null) {
            return;
        }
        mLlJdhj.setVisibility(View.GONE);
    }

    /**
     * The camera section is shown only when the returned list has at least one entry.
     */
    @Override
    public void queryBaseMonitorListSuccess(List<BaseMonitorListBean> list) {
        mJdjsAdapter.setNewData(list);
        mLlJdfc.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Created for each type "1" URL result; mLiveUrl is set only once the delayed start has a
     * surface and a URL, and the surface callbacks need both values to restart the stream.
     */
    private HikVideoPlayer mPlayer;
    private String mLiveUrl;

    @Override
    public void queryBaseMonitorListFail(String message) {
        showMsg(message);
        mLlJdfc.setVisibility(View.GONE);
    }

    /**
     * Type "1" feeds the banner TextureView: the player uses software decoding and smart
     * detection, and the stream starts after one second. The delayed start returns without playing
     * when the surface is not ready yet or the URL is missing; any other type opens
     * JDVideoActivity with the URL.
     */
    @Override
    public void queryBaseMonitorVideoUrlSuccess(String type, final BaseMonitorVideoUrlBean bean) {
        if ("1".equals(type)) {
            mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
            mPlayer.setHardDecodePlay(false);
            mPlayer.setSmartDetect(true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (textureView.getSurfaceTexture() == null) {
                        return;
                    }
                    if (bean == null || bean.getUrl() == null) {
                        return;
                    }
                    mLiveUrl = bean.getUrl();
                    mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                    mPlayer.startRealPlay(bean.getUrl(), new HikVideoPlayerCallback() {
                        @Override
                        public void onPlayerStatus(Status status, int playedTime) {

                        }
                    });

                }
            }, 1000);
        } else {
            startActivity(new Intent(this, JDVideoActivity.class)
                    .putExtra("url", bean.getUrl()));
        }
    }

    /**
     * When a type "1" request fails, the live view is replaced by the banner image; a type "2"
     * failure only shows the message.
     */
    @Override
    public void queryBaseMonitorVideoUrlFail(String type, String message) {
        showMsg(message);
        if ("1".equals(type)) {
            textureView.setVisibility(View.GONE);
            mIvBanner.setVisibility(View.VISIBLE);
            Common.glide(mIvBanner, mStoreDetailBean.getBannerUrl());
        }
    }

    /**
     * Stays null until the first getStoreDetailSuccess, which is why onResume checks it.
     */
    private StoreDetailBean mStoreDetailBean;

    /**
     * Restarts the banner video, because playback does not continue after the activity returns to
     * the foreground. It then replays the live stream through onSurfaceTextureAvailable, which
     * does nothing until mPlayer and mLiveUrl are both set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mStoreDetailBean != null && "2".equals(mStoreDetailBean.getBannerType()) && !TextUtils.isEmpty(mStoreDetailBean.getVideoUrl())) {
            mBannerVideo.setVideoPath(mStoreDetailBean.getVideoUrl());
            mBannerVideo.start();
        }
        if (textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    /**
     * Stops the banner video and the live player when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBannerVideo != null && mBannerVideo.isPlaying()) {
            mBannerVideo.stopPlayback();
            mBannerVideo = null;
        }

        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer = null;
        }
    }

    @Override
    public void getShareInfoSuccess(final ShareInfoBean bean) {
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String message) {
        showMsg(message);
    }

    /**
     * Mirrors onResume: when a surface exists, the live stream is stopped through the same method
     * used for surface destruction.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textureView.isAvailable()) {
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }

    /**
     * Starts the live stream on the given surface, but only after a URL has been recorded, so an
     * early surface before the URL request returns is ignored.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPlayer != null && mLiveUrl != null) {
            mPlayer.setSurfaceTexture(surface);
            mPlayer.startRealPlay(mLiveUrl, new HikVideoPlayerCallback() {
                @Override
                public void onPlayerStatus(Status status, int playedTime) {

                }
            });
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Stops playback but keeps mPlayer and mLiveUrl, so onResume or a new surface can restart the
     * same stream.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    boolean isPermissionOk = false;

    private PermissionHelper mPermissionHelper;

    /**
     * Request code that lets PermissionHelper recognize its own result in
     * onRequestPermissionsResult.
     */
    @Override
    public int getPermissionsRequestCode() {
        return 1000;
    }

    /**
     * Passes the result to PermissionHelper first, and hands it to the superclass only when the
     * helper does not claim it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The four permissions asked for before Umeng is initialized for sharing.
     */
    @Override
    public String[] getPermissions() {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
        return permissions;
    }

    /**
     * After permission is granted, Umeng is initialized and the share info is fetched, making the
     * same call as the share button once the flag is set.
     */
    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(getID(), "1");
    }

    /**
     * On denial only the flag is cleared, and no share dialog is shown.
     */
    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }


}
