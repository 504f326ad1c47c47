/*
 * Shows one shop product: a banner (image, looping video or live monitor stream), prices, SKUs,
 * coupons, freight, a rating, three extra sections and a grid of recommendations, and lets a
 * logged-in user add to cart, buy now or buy in a timed flash sale. initView wires the presenters
 * and lists, initData sends the first requests, and ProductDetailPresenter answers through the
 * matching Success and Fail callbacks. getProductDetailSuccess stores the response in mBean, which
 * the click handlers, the spec popup and the video fallbacks read afterwards, so they expect a
 * detail to have arrived first. In flash-sale mode a CountDownTimer follows the sale window and
 * reloads the detail when it runs out, moving state between waiting, running, sold out and ended.
 * Sharing first asks for permissions through PermissionHelper and then shows a ShareDialog filled
 * from SharePresenter's answer.
 */
package com.quarador.sznc.ui.shop;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.coupon.ReceiveCouponActivity;
import com.quarador.sznc.ui.coupon.bean.ChooseCouponRequsetBean;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.adapter.ChooseGgAdapter;
import com.quarador.sznc.ui.shop.adapter.PZSYAdapter;
import com.quarador.sznc.ui.shop.adapter.SPYBAdapter;
import com.quarador.sznc.ui.shop.bean.AddShopCartRequestBean;
import com.quarador.sznc.ui.shop.bean.BuyNoticeBean;
import com.quarador.sznc.ui.shop.bean.ProductDetailBean;
import com.quarador.sznc.ui.shop.bean.SPYBBean;
import com.quarador.sznc.ui.shop.fragment.ProductDetailFwbFragment;
import com.quarador.sznc.ui.shop.mvp.contract.ProductDetailContract;
import com.quarador.sznc.ui.shop.mvp.presenter.ProductDetailPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.adpter.MsTjAdapter;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.sub_order.ShopConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.adapter.HouseNumChooseAdapter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateTimeUtils;
import com.quarador.sznc.util.DensityUtil;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;
import com.quarador.sznc.view.CustomVideoView;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;
import com.quarador.sznc.view.WrapContentHeightViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * Acts as the view for both presenters, as the TextureView's surface listener and as the
 * PermissionInterface that PermissionHelper reads its request code and permission list from and
 * reports results to.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View, ShareContract.View, TextureView.SurfaceTextureListener, PermissionInterface {
    /**
     * Created in initView; every request in this class except share info goes through it.
     */
    private ProductDetailPresenter mPresenter;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_fx)
    ImageView mIvFx;
    @BindView(R.id.tv_jrgwc)
    TextView mTvJrgwc;
    @BindView(R.id.tv_ljgm)
    TextView mTvLjgm;
    @BindView(R.id.ll_ms_btn)
    LinearLayout mLlMsBtn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_store_img)
    RoundedImageView mIvStroeImg;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sku)
    TextView mTvSuk;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.bar)
    CBRatingBar bar;
    @BindView(R.id.iv_img)
    ImageView mImg;
    @BindView(R.id.texture_view)
    TextureView textureView;
    @BindView(R.id.banner_video)
    CustomVideoView mBannerVideo;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Replaced with a fresh instance whenever the tabs are rebuilt; initMagicIndicator configures
     * whichever instance is current at that moment.
     */
    CommonNavigator commonNavigator;
    @BindView(R.id.vp_pager)
    WrapContentHeightViewPager mVpPager;
    CropManagementPagerAdapter viewPagerAdapter;
    /**
     * fragmentList and tablist run in parallel: title i in tablist belongs to fragment i, and both
     * lists go to the pager adapter together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    private CustomPopWindow mPopWindow;
    @BindView(R.id.view_status)
    View mViewStatus;
    /**
     * Set by the cart and buy-now buttons just before showPop: 1 makes the popup's confirm add to
     * the cart, 2 makes it open order confirmation.
     */
    private int type;
    /**
     * Exists only after a monitor URL arrives; onDestroy sets it back to null, which the delayed
     * start in queryBaseMonitorVideoUrlSuccess checks before playing.
     */
    private HikVideoPlayer mPlayer;
    @BindView(R.id.tv_yf)
    TextView mTvYf;
    @BindView(R.id.tv_by)
    TextView mTvBy;
    /**
     * Quantity chosen in the spec popup; showPop resets it to 1, and the plus and minus buttons
     * and the text watcher keep it in step with the quantity field.
     */
    private int number;
    private List<RecommendBean.RecordsBean> mTjList = new ArrayList<>();
    private MsTjAdapter mTjAdapter;
    /**
     * Recommendation page number; each request asks for 8 items, and opening another product
     * resets it to 1.
     */
    int current = 1;
    @BindView(R.id.ll_ms)
    LinearLayout mLlMs;
    @BindView(R.id.tv_ms_price)
    TextView mTvMsPrice;
    @BindView(R.id.tv_ms_time)
    TextView mTvMsTime;
    @BindView(R.id.tv_ms_name)
    TextView mTvMsName;
    /**
     * Holds the single flash-sale countdown; it is cancelled before a new detail is applied and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * time and nowTime are compared as seconds: nowTime is the current milliseconds divided by
     * 1000, and time is the parsed begin or end time.
     */
    private long time;
    private long nowTime;
    private String startTime;
    private String endTime;
    /**
     * Flash-sale mode, read from the isMs extra and turned off when a recommendation is opened; it
     * decides which bottom buttons show, the share type and whether the countdown runs.
     */
    private boolean isMs = false;
    /**
     * Flash-sale status: 0 before evaluation or when date parsing throws, 1 sold out, 2 not
     * started, 3 running, 4 ended. Only 3 lets the flash-sale button place an order.
     */
    private int state = 0;
    /**
     * Last detail received; null until the first response arrives.
     */
    private ProductDetailBean mBean;
    /**
     * skuId and skuName hold the SKU picked in the spec popup; each time the popup is built they
     * start from the first SKU.
     */
    private String skuId;
    private String skuName;
    private CustomPopWindow mPhonePopWindow;
    private HouseNumChooseAdapter mPhoneAdapter;
    /**
     * Contact numbers split from the product's phone field; backs the adapter of the phone
     * chooser.
     */
    private List<String> mPhoneList = new ArrayList<>();
    /**
     * Inflated once in initView and reused by every phone chooser popup.
     */
    private View contentPhoneView;
    @BindView(R.id.tv_lxfs)
    TextView mTvLxfs;
    @BindView(R.id.tv_qm)
    TextView mTvQm;
    @BindView(R.id.tv_cd)
    TextView mTvCd;
    @BindView(R.id.tv_nc_name)
    TextView mTvNcName;
    @BindView(R.id.tv_cp_name)
    TextView mTvCpName;
    @BindView(R.id.recyclerview_spyb)
    RecyclerView mSpybRecyclerView;
    private SPYBAdapter mSPYBAdapter;
    @BindView(R.id.recyclerview_pzsy)
    RecyclerView mPzsyRecyclerView;
    private PZSYAdapter mPZSYAdapter;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.ll_spyb)
    LinearLayout mLlSpyb;
    @BindView(R.id.ll_ncphgz)
    LinearLayout mLlNcphgz;
    @BindView(R.id.ll_pzsy)
    LinearLayout mLlPzsy;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.tv_yhj_lx_2)
    TextView mTvYhjLx2;
    @BindView(R.id.tv_yhj_lx_1)
    TextView mTvYhjLx1;
    @BindView(R.id.ll_yhj)
    LinearLayout mLlYhj;
    @BindView(R.id.ll_cnxh)
    LinearLayout mLlCnxh;
    private SharePresenter mSharePresenter;
    /**
     * Records the outcome of the most recent permission request.
     */
    boolean isPermissionOk = false;
    /**
     * The tapped-recommendation handler overwrites this extra, so later reloads and shares use the
     * newly shown product.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    /**
     * Raw flash-sale flag from the intent; only the exact string "1" turns the mode on.
     */
    private String getIsMs() {
        return getIntent().getStringExtra("isMs");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected void initView() {
        // The Hik library is initialized only while the stored initHIK flag is false; the flag is
        // then set so later visits skip initialization.
        if (!(boolean) MSPUtils.get("initHIK", false)){
            HikVideoPlayerFactory.initLib(null, true);
            MSPUtils.put("initHIK",true);
        }
        // The helper takes this activity both as context and as PermissionInterface, so it can
        // call back requestPermissionsSuccess or requestPermissionsFail.
        mPermissionHelper=new PermissionHelper(this, this);
        // Gives the spacer view the height of the status bar so the content below it starts under
        // the status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Both presenters must exist before initData runs, because it sends the first requests at
        // once.
        mPresenter = new ProductDetailPresenter(this);
        mSharePresenter=new SharePresenter(this);
        isMs = "1".equals(getIsMs());
        // Recommendations use a two-column grid over mTjList; the list is changed in place and the
        // adapter is notified afterwards.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mTjAdapter = new MsTjAdapter(mTjList);
        mRecyclerView.setAdapter(mTjAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSpybRecyclerView.setLayoutManager(manager);
        // Both adapters start empty; getSPYBSuccess gives them their data through setNewData.
        mSPYBAdapter = new SPYBAdapter(null);
        mSpybRecyclerView.setAdapter(mSPYBAdapter);
        // With nested scrolling off, the horizontal list does not take part in the
        // NestedScrollView's scroll.
        mSpybRecyclerView.setNestedScrollingEnabled(false);
        mPzsyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPZSYAdapter = new PZSYAdapter(null);
        mPzsyRecyclerView.setAdapter(mPZSYAdapter);
        // The phone chooser layout is built once here, and handlePhoneListView wires its list and
        // close actions.
        contentPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_fj_choose, null);
        handlePhoneListView(contentPhoneView);
    }

    /**
     * Binds the chooser list to mPhoneList, so the refills in getProductDetailSuccess show up
     * through notifyDataSetChanged. Tapping a number calls it and closes the popup, and tapping
     * the background or cancel only closes it. mPhonePopWindow is assigned only when tv_lxkf opens
     * the chooser, and these handlers dismiss that instance.
     */
    private void handlePhoneListView(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPhoneAdapter = new HouseNumChooseAdapter(mPhoneList);
        mRecyclerView.setAdapter(mPhoneAdapter);
        //为RecyclerView添加点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                call(mPhoneList.get(position));
                mPhonePopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhonePopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhonePopWindow.dissmiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Three separate requests that this code puts in no order; only getProductDetailSuccess
        // sets mBean, and the recommendation request asks for page current with 8 items.
        mPresenter.getProductDetail(isMs, getID());
        mPresenter.getRecommend(current, 8);
        mPresenter.getSPYB(getID());
    }

    /**
     * Configures the current commonNavigator over tablist and attaches it to mVpPager, so callers
     * must create the navigator and set the pager adapter first. Tapping a title moves the pager
     * to that index, and ViewPagerHelper.bind keeps the indicator in step when the pager is
     * swiped.
     */
    private void initMagicIndicator() {
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null tablist counts as zero tabs instead of failing.
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below rather than at the
                // width of the title.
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
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }


    @Override
    protected void initEvent() {
        // The top bar changes only when the scroll crosses 850 px. Going from 800 to 900 makes it
        // white with black icons, going from 900 to 800 makes it transparent with white icons
        // again, and any movement that stays on one side changes nothing.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 850 && oldScrollY < 850) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_black);
                    mIvFx.setImageResource(R.mipmap.icon_bar_fx_black);
                } else if (scrollY < 850 && oldScrollY >= 850) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mIvBack.setImageResource(R.mipmap.icon_bar_back_white);
                    mIvFx.setImageResource(R.mipmap.icon_bar_fx_white);
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Common.isFastClick returns false for taps that should be ignored, and such taps
                // do nothing.
                if (!Common.isFastClick()) {
                    return;
                }
                // Tapping a recommendation reuses this screen. isMs is turned off, the tapped
                // product becomes the screen's id and is loaded, the scroll goes back to the top,
                // and the recommend list is cleared and fetched again from page 1 with 8 items.
                isMs = false;
                getIntent().putExtra("id", mTjList.get(position).getId());
                mPresenter.getProductDetail(isMs, mTjList.get(position).getId());
                mScrollView.scrollTo(0, 0);
                current = 1;
                mTjList.clear();
                mTjAdapter.notifyDataSetChanged();
                mPresenter.getRecommend(current, 8);
            }
        });
        // When the clip ends it starts again and looping is switched on, so the banner video keeps
        // repeating.
        mBannerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

        // On a playback error the banner image from mBean replaces the video. Returning true marks
        // the error as handled, so the VideoView does not report it further.
        mBannerVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg, mBean.getBannerUrl());
                mBannerVideo.stopPlayback();
                mBannerVideo.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * One handler serves all header and bottom-bar taps and sits behind the fast-click guard.
     * Cart, buy-now and flash-sale taps send a logged-out user to login instead. Store and coupon
     * taps read mBean, so they expect a detail to have loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.tv_dp, R.id.ll_ms_btn, R.id.tv_jrgwc, R.id.tv_go_gwc, R.id.tv_ljgm, R.id.tv_lj, R.id.tv_lxkf, R.id.iv_jrdp})
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_jrdp:
            case R.id.tv_dp:
                // Opens the store linked to this product, passing its shop id as the id extra.
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getLinkShopId()));
                break;
            case R.id.iv_fx:
                // The stored initUmeng flag picks the path. When it is set, share info is
                // requested at once, with type "9" in flash-sale mode and "2" otherwise. When it
                // is not set, a prompt comes first, only its confirm button starts the permission
                // request, and requestPermissionsSuccess then requests the same share info.
                if ((boolean)MSPUtils.get("initUmeng",false)){
                    if (isMs){
                        mSharePresenter.getShareInfo(getID(),"9");
                    }else {
                        mSharePresenter.getShareInfo(getID(),"2");
                    }
                }else {
                    new DialogBuilder(this).title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                    mPermissionHelper.requestPermissions();
                                }
                            }).setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Common.isFastClick()) {
                                return;
                            }
                        }
                    }).build().show();
                }
                break;
            case R.id.ll_ms_btn:
                if (!isLogin()) {
                    startActivity(new Intent(this, ThirdLoginActivity.class));
                    return;
                }
                // Ordering works only while the sale is running (state 3). The order always has
                // quantity 1 and the first SKU, and the confirm screen gets isMs "1". Taps in any
                // other state are ignored.
                if (state == 3) {
                    AddShopCartRequestBean bean = new AddShopCartRequestBean();
                    bean.setProductId(mBean.getId());
                    bean.setShopId(mBean.getLinkShopId());
                    bean.setQuantity(1);
                    bean.setProductSkuId(mBean.getList().get(0).getId());
                    bean.setProductAttr(mBean.getList().get(0).getStandardsName());
                    startActivity(new Intent(this, ShopConfirmOrderActivity.class).putExtra("bean", new Gson().toJson(bean)).putExtra("isMs", "1"));
                }
                break;
            case R.id.tv_go_gwc:
                // Posts an event on RxBus, then brings up MainActivity.
                RxBus.getDefault().post(new RxBusEvent(1, "", 2, 0));
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_jrgwc:
                if (!isLogin()) {
                    startActivity(new Intent(this, ThirdLoginActivity.class));
                    return;
                }
                // type tells the popup's confirm button whether to add to the cart or to buy
                // directly.
                type = 1;
                showPop();
                break;
            case R.id.tv_ljgm:
                if (!isLogin()) {
                    startActivity(new Intent(this, ThirdLoginActivity.class));
                    return;
                }
                type = 2;
                showPop();
                break;
            case R.id.tv_lj:
                // Opens coupon claiming for this product's shop; the request is passed as JSON in
                // the bean extra, with from type "1".
                ChooseCouponRequsetBean couponRequsetBean = new ChooseCouponRequsetBean();
                couponRequsetBean.setFromType("1");
                couponRequsetBean.setShopId(mBean.getLinkShopId());
                startActivity(new Intent(this, ReceiveCouponActivity.class).putExtra("bean", new Gson().toJson(couponRequsetBean)));
                break;
            case R.id.tv_lxkf:
                // With no numbers a message shows, with exactly one it is dialled directly, and
                // with two or more the chooser popup opens.
                if (mPhoneList.size() == 0) {
                    showMsg("无电话号码");
                } else if (mPhoneList.size() == 1) {
                    call(mPhoneList.get(0));
                } else {
                    // Each time a new popup is built around the shared contentPhoneView and
                    // stored, so the list handlers can dismiss it. It fills the screen, darkens
                    // the background to 0.7 and is anchored at the bottom of mViewStatus.
                    mPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(contentPhoneView)
                            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f)//控制亮度
                            .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                            .setFocusable(false)//设置PopupWindow是否能响应外部点击事件
                            .setAnimationStyle(R.style.MyPopWindowAnim)
                            .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                            .create()
                            .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                }
        }

    }

    private PermissionHelper mPermissionHelper;

    /**
     * The helper gets the result first; only request codes it did not handle go on to the base
     * class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getPermissionsRequestCode() {
        //设置权限请求requestCode，只有不跟onRequestPermissionsResult方法中的其他请求码冲突即可。
      return  1000;
    }

    @Override
    public String[] getPermissions() {
        //设置该界面所需的全部权限
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };
    }

    /**
     * Initializes Umeng through the application, then fetches share info with the same type rule
     * as the share button; the dialog appears once getShareInfoSuccess arrives.
     */
    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        if (isMs){
            mSharePresenter.getShareInfo(getID(),"9");
        }else{
            mSharePresenter.getShareInfo(getID(),"2");
        }
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }
    /**
     * Stock of the SKU selected in the popup; the plus button uses it as the upper limit.
     */
    private int mStockNum = 0;
    /**
     * Rebuilds the spec popup from scratch on every open: the quantity goes back to 1, a fresh
     * layout is inflated and wired by handleListView, then shown full screen with a darkened
     * background. handleListView reads SKU entry 0, so the product needs at least one SKU.
     */
    private void showPop() {
        number = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_product_gg, null);
        handleListView(view);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.MyPopWindowAnim)
                .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from mBean and starts from the first SKU: prices, spec name, stock, skuId
     * and skuName all come from entry 0. Tapping a spec chip moves the selection and refreshes the
     * same values. Confirm packs product, shop, number, skuId and skuName into one
     * AddShopCartRequestBean and acts on it according to type.
     */
    private void handleListView(View view) {
        Common.glide((ImageView) view.findViewById(R.id.iv_img), mBean.getBannerUrl());
        Common.glide((ImageView) view.findViewById(R.id.iv_vip), mBean.getVipImg());
        TextView mTvSalePrice = view.findViewById(R.id.tv_sale_price);
        TextView mTvVipPrice = view.findViewById(R.id.tv_vip_price);
        TextView mTvSelected = view.findViewById(R.id.tv_selected);
        EditText mTvNum = view.findViewById(R.id.tv_num);
        mTvSalePrice.setText("￥" + mBean.getList().get(0).getSalePrice());
        mTvVipPrice.setText("￥" + mBean.getList().get(0).getVipPrice());
        mTvSelected.setText(mBean.getList().get(0).getStandardsName());
        mStockNum = mBean.getList().get(0).getStockNum();
        // The select flags live on the SKU beans shared with mBean and survive between popups, so
        // they are all cleared before entry 0 is marked, leaving one selected chip.
        for (ProductDetailBean.ListBean bean : mBean.getList()) {
            bean.setSelect(false);
        }
        mBean.getList().get(0).setSelect(true);
        skuId = mBean.getList().get(0).getId();
        skuName = mBean.getList().get(0).getStandardsName();
        RecyclerView mLabelRecyclerView = view.findViewById(R.id.recyclerview_lb);
        FlowLayoutManager manager = new FlowLayoutManager();
        mLabelRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5f)));
        mLabelRecyclerView.setLayoutManager(manager);
        ChooseGgAdapter mLabelAdapter = new ChooseGgAdapter(this,mBean.getList());
        mLabelRecyclerView.setAdapter(mLabelAdapter);
        // Clears every flag, marks the tapped SKU, redraws the chips, and copies that SKU's
        // prices, stock, spec name and id into the popup and fields.
        mLabelAdapter.setOnItemClickListener(new ChooseGgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (ProductDetailBean.ListBean bean : mBean.getList()) {
                    bean.setSelect(false);
                }
                mBean.getList().get(position).setSelect(true);
                mLabelAdapter.notifyDataSetChanged();
                mTvSalePrice.setText("￥" + mBean.getList().get(position).getSalePrice());
                mTvVipPrice.setText("￥" + mBean.getList().get(position).getVipPrice());
                mStockNum = mBean.getList().get(position).getStockNum();
                mTvSelected.setText(mBean.getList().get(position).getStandardsName());
                skuId = mBean.getList().get(position).getId();
                skuName = mBean.getList().get(position).getStandardsName();
            }
        });

        // Tapping the dimmed background hides the keyboard and closes the popup without acting.
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                hideSoftKeyboard(ProductDetailActivity.this);
                mPopWindow.dissmiss();
            }
        });
        // Type 1 sends the JSON to addShopCart, which answers through addShopCartSuccess or
        // addShopCartFail. Type 2 opens order confirmation with the JSON and isMs "0". Any other
        // type only closes the popup.
        view.findViewById(R.id.iv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                AddShopCartRequestBean bean = new AddShopCartRequestBean();
                bean.setProductId(mBean.getId());
                bean.setShopId(mBean.getLinkShopId());
                bean.setQuantity(number);
                bean.setProductSkuId(skuId);
                bean.setProductAttr(skuName);
                if (type == 1) {
                    mPresenter.addShopCart(new Gson().toJson(bean));
                } else if (type == 2) {
                    startActivity(new Intent(ProductDetailActivity.this, ShopConfirmOrderActivity.class).putExtra("bean", new Gson().toJson(bean)).putExtra("isMs", "0"));
                }
                hideSoftKeyboard(ProductDetailActivity.this);
                mPopWindow.dissmiss();
            }
        });
        // The close icon acts like the background: it hides the keyboard and dismisses the popup.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                hideSoftKeyboard(ProductDetailActivity.this);
                mPopWindow.dissmiss();
            }
        });
        // Reads the field again before acting, so a typed value counts. An empty field resets to
        // 1. At 1 a message shows and nothing changes, and above 1 the quantity steps down, so 5
        // becomes 4.
        view.findViewById(R.id.iv_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                hideSoftKeyboard(ProductDetailActivity.this);
                if (TextUtils.isEmpty(mTvNum.getText().toString())) {
                    number = 1;
                    mTvNum.setText(number + "");
                } else {
                    try {
                        number = Integer.parseInt(mTvNum.getText().toString());
                    } catch (NumberFormatException e) {
                        // a quantity that does not fit in an int keeps the last one that did
                    }
                    if (number == 1) {
                        showMsg("数量不能小于1");
                    } else {
                        number--;
                        mTvNum.setText(number + "");
                    }
                }
            }
        });
        view.findViewById(R.id.iv_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case with stock 3: a field of 2 becomes 3, while a field of 3 shows the
                // stock message and stays 3.
                hideSoftKeyboard(ProductDetailActivity.this);
                // An empty field resets to 1. Reaching mStockNum or more stops further increments.
                if (TextUtils.isEmpty(mTvNum.getText().toString())) {
                    number = 1;
                    mTvNum.setText(number + "");
                } else {
                    try {
                        number = Integer.parseInt(mTvNum.getText().toString());
                    } catch (NumberFormatException e) {
                        // a quantity that does not fit in an int keeps the last one that did
                    }
                    if (number >= mStockNum) {
                        showMsg("数量不能大于库存");
                    } else {
                        number++;
                        mTvNum.setText(number + "");
                    }
                }
            }
        });
        // Keeps number in step with typing, so confirm uses a typed quantity even when plus and
        // minus are never pressed. Clearing the field leaves number at its previous value.
        mTvNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        number = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // a quantity that does not fit in an int keeps the last one that did
                    }
                }
            }
        });
    }

    /**
     * Applies a detail response and fills almost every part of the screen from it. It also runs
     * again after a recommendation tap and from each countdown's onFinish, so it first hides all
     * three banner views, empties the phone list and resets the coupon row before filling them.
     */
    @Override
    public void getProductDetailSuccess(ProductDetailBean bean) {
        mBean = bean;
        mImg.setVisibility(View.GONE);
        mBannerVideo.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        // Banner type "0" shows the image. "2" plays the video when a URL exists and falls back to
        // the image otherwise. "1" shows the TextureView and asks for a monitor stream URL. Any
        // other value leaves all three hidden.
        if ("0".equals(bean.getBannerType())) {
            mImg.setVisibility(View.VISIBLE);
            Common.glide(mImg, bean.getBannerUrl());
        } else if ("2".equals(bean.getBannerType())) {
            if (TextUtils.isEmpty(bean.getVideoUrl())) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg, bean.getBannerUrl());
            } else {
                mBannerVideo.setVisibility(View.VISIBLE);
                mBannerVideo.setVideoPath(bean.getVideoUrl());
                mBannerVideo.start();
            }
        } else if ("1".equals(bean.getBannerType())) {
            textureView.setVisibility(View.VISIBLE);
            // This activity's surface callbacks do nothing except onSurfaceTextureDestroyed, which
            // returns true.
            textureView.setSurfaceTextureListener(this);
            mPresenter.queryBaseMonitorVideoUrl(bean.getMonitorCode());
        }
        // The phone field is split on commas and empty pieces are dropped, so "a,,b" gives the two
        // entries a and b.
        mPhoneList.clear();
        mPhoneAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(mBean.getNewLinkPhone())) {
            String[] array = mBean.getNewLinkPhone().split(",");
            for (String str : array) {
                if (!TextUtils.isEmpty(str)) {
                    mPhoneList.add(str);
                }
            }
            mPhoneAdapter.notifyDataSetChanged();
        }
        Common.glide(mIvVip, bean.getVipImg());
        Common.glide(mIvStroeImg, bean.getMainBodyBannerUrl());
        mTvName.setText(bean.getNativeProductName());
        mTvStoreName.setText(bean.getLinkShop());
        //0-没有 1-店铺优惠券 2-平台优惠券 3-店铺和平台都有
        mLlYhj.setVisibility(View.VISIBLE);
        mTvYhjLx2.setVisibility(View.GONE);
        // An unrecognised coupon type keeps the row visible with whatever text the last load left
        // in it.
        switch (bean.getCouponType()) {
            case "0":
                mLlYhj.setVisibility(View.GONE);
                break;
            case "1":
                mTvYhjLx1.setText("店铺优惠券");
                break;
            case "2":
                mTvYhjLx1.setText("全场优惠券");
                break;
            case "3":
                mTvYhjLx2.setVisibility(View.VISIBLE);
                mTvYhjLx1.setText("全场优惠券");
                mTvYhjLx2.setText("店铺优惠券");
                break;
        }

        // Freight type "0" shows the free-shipping threshold when a freight value exists, and "1"
        // shows the freight amount. Other values leave both views as the last load set them.
        switch (bean.getFreightType()) {
            case "0":
                mTvBy.setVisibility(View.VISIBLE);
                if (mBean.getFreight() != null) {
                    mTvBy.setText("满" + mBean.getFreight() + "包邮");
                }
                mTvYf.setVisibility(View.GONE);
                break;
            case "1":
                mTvBy.setVisibility(View.GONE);
                mTvYf.setVisibility(View.VISIBLE);
                mTvYf.setText(mBean.getFreight() + "元");
                break;
        }
        // SKU names are joined with "  |  ", so 500g and 1kg give "500g  |  1kg". While the joined
        // text is still empty, the next name starts it afresh, so an empty first name adds no
        // separator.
        String mSuk = "";
        for (ProductDetailBean.ListBean skuBean : mBean.getList()) {
            if (TextUtils.isEmpty(mSuk)) {
                mSuk = skuBean.getStandardsName();
            } else {
                mSuk = mSuk + "  |  " + skuBean.getStandardsName();
            }
        }
        mTvSuk.setText(mSuk);
        mTvVipPrice.setText("￥" + bean.getSalePrice() + "");
        mTvScore.setText(bean.getScore() + "");
        // The score is scaled by 20 for the star bar, so a score of 4.5 gives a progress of 90.
        bar.setStarProgress(bean.getScore().multiply(new BigDecimal(20)).floatValue());
        // Tabs are cleared here and rebuilt below with the single intro tab.
        tablist.clear();
        fragmentList.clear();
        // When canBuy is "1", the cart and buy-now buttons use the orange style and are enabled.
        // Otherwise they turn grey and disabled, and the price is hidden.
        if ("1".equals(bean.getCanBuy())) {
            mTvVipPrice.setVisibility(View.VISIBLE);
            mTvJrgwc.setBackgroundResource(R.drawable.box_hollow_f66417_38dp);
            mTvJrgwc.setTextColor(getResources().getColor(R.color.colorF66417));
            mTvLjgm.setBackgroundResource(R.drawable.box_shape_ef480b_fd7f23_38dp);
            mTvJrgwc.setEnabled(true);
            mTvLjgm.setEnabled(true);
        } else {
            mTvVipPrice.setVisibility(View.GONE);
            mTvJrgwc.setBackgroundResource(R.drawable.box_hollow_b2b2b2_38dp);
            mTvJrgwc.setTextColor(getResources().getColor(R.color.colorb2b2b2));
            mTvLjgm.setBackgroundResource(R.drawable.box_shape_b2b2b2_38dp);
            mTvJrgwc.setEnabled(false);
            mTvLjgm.setEnabled(false);
        }
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // A new navigator and a new adapter are made on every load, and the pager adapter must be
        // set before initMagicIndicator binds the indicator to the pager.
        commonNavigator = new CommonNavigator(this);
        tablist.add("简介");
        fragmentList.add(ProductDetailFwbFragment.newInstance(bean.getContent()));
        commonNavigator.setAdjustMode(true);
        viewPagerAdapter = new CropManagementPagerAdapter(this.getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        initMagicIndicator();
        // In flash-sale mode the normal cart and buy-now buttons hide and the flash-sale bar shows
        // instead.
        mTvJrgwc.setVisibility(isMs ? View.GONE : View.VISIBLE);
        mTvLjgm.setVisibility(isMs ? View.GONE : View.VISIBLE);
        mLlMs.setVisibility(isMs ? View.VISIBLE : View.GONE);
        // Any running countdown is cancelled first, so a reload never leaves two timers going.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isMs) {
            // Starts from state 0 with the white, not-yet-active styling before the sale window is
            // checked.
            state = 0;
            mTvMsPrice.setText("\u00A5" + bean.getList().get(0).getSalePrice());
            mTvMsTime.setVisibility(View.VISIBLE);
            mTvMsName.setTextColor(getResources().getColor(R.color.colorWhite));
            mTvMsTime.setTextColor(getResources().getColor(R.color.colorWhite));
            mLlMsBtn.setBackgroundResource(R.drawable.box_shape_33000000_29dp);
            // The sale counts as sold out when the first SKU's sale count equals its stock. In
            // that case it returns early, with no date parsing and no timer.
            if (bean.getList().get(0).getSaleNum() == bean.getList().get(0).getStockNum()) {
                state = 1;
                mTvMsName.setText("已抢完");
                mTvMsTime.setVisibility(View.GONE);
                return;
            }
            startTime = bean.getBeginTime();
            endTime = bean.getEndTime();
            try {
                // The begin time is parsed with the yyyy-MM-dd HH:mm:ss pattern and compared with
                // now in seconds. If it begins 90 s from now, a 90000 ms timer ticks every second,
                // shows the remaining whole seconds through timeConversion2, and on finishing
                // reloads the detail, which then reaches the running branch.
                time = DateTimeUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
                nowTime = System.currentTimeMillis() / 1000;
                if (nowTime < time) {
                    state = 2;
                    mTvMsName.setText("等待开始");
                    countDownTimer = new CountDownTimer((time - nowTime) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvMsTime.setText(DateTimeUtils.timeConversion2((int) (millisUntilFinished / 1000)));
                        }

                        @Override
                        public void onFinish() {
                            mPresenter.getProductDetail(isMs, getID());
                        }
                    }.start();
                } else {
                    // Once the sale has begun, the end time decides. Before it, state 3 styles the
                    // button as active and counts down to the end, reloading the detail
                    // afterwards. After it, state 4 shows the ended text and hides the time.
                    time = DateTimeUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                    nowTime = System.currentTimeMillis() / 1000;
                    if (nowTime < time) {
                        state = 3;
                        mTvMsName.setText("立即抢购");
                        mTvMsName.setTextColor(getResources().getColor(R.color.colorF66417));
                        mTvMsTime.setTextColor(getResources().getColor(R.color.colorF66417));
                        mLlMsBtn.setBackgroundResource(R.drawable.box_shape_white_29dp);
                        countDownTimer = new CountDownTimer((time - nowTime) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mTvMsTime.setText(DateTimeUtils.timeConversion2((int) (millisUntilFinished / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                mPresenter.getProductDetail(isMs, getID());
                            }
                        }.start();
                    } else {
                        state = 4;
                        mTvMsName.setText("已结束");
                        mTvMsTime.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getProductDetailFail(String msg) {
        showMsg(msg);
    }

    /**
     * Each page is appended; a recommendation tap clears the list before it asks for page 1 again.
     */
    @Override
    public void getRecommendSuccess(RecommendBean bean) {
        mTjList.addAll(bean.getRecords());
        mTjAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendFail(String msg) {
        showMsg(msg);
    }

    /**
     * Confirms the addition in a dialog whose only button just closes it.
     */
    @Override
    public void addShopCartSuccess(String msg) {
        new DialogBuilder(this)
                .message("已添加到购物车")
                .sureText("确定")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void addShopCartFail(String msg) {
        showMsg(msg);
    }

    /**
     * Adds an intro tab built from mBean's content and a purchase-notice tab built from this
     * response to tablist and fragmentList as they stand, then builds a new navigator and adapter
     * and binds the indicator again. It reads mBean, so the detail must have loaded.
     */
    @Override
    public void getBuyNoticeSuccess(BuyNoticeBean bean) {
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        commonNavigator = new CommonNavigator(this);
        tablist.add("简介");
        fragmentList.add(ProductDetailFwbFragment.newInstance(mBean.getContent()));
        tablist.add("购买须知");
        fragmentList.add(ProductDetailFwbFragment.newInstance(bean.getContent()));
        commonNavigator.setAdjustMode(true);
        viewPagerAdapter = new CropManagementPagerAdapter(this.getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        initMagicIndicator();
    }

    @Override
    public void getBuyNoticeFail(String msg) {
        showMsg(msg);
    }

    /**
     * The two list sections hide when their lists are empty, and the certificate section hides
     * when its object is null; otherwise its text views are filled with prefixed labels.
     */
    @Override
    public void getSPYBSuccess(SPYBBean bean) {
        mLlSpyb.setVisibility(bean.getCompanyHonorVO().size() == 0 ? View.GONE : View.VISIBLE);
        mSPYBAdapter.setNewData(bean.getCompanyHonorVO());
        mLlPzsy.setVisibility(bean.getFarmingVO().size() == 0 ? View.GONE : View.VISIBLE);
        mPZSYAdapter.setNewData(bean.getFarmingVO());
        if (bean.getFarmingProofVO() == null) {
            mLlNcphgz.setVisibility(View.GONE);
        } else {
            mLlNcphgz.setVisibility(View.VISIBLE);
            mTvCpName.setText(bean.getFarmingProofVO().getProductName());
            mTvNcName.setText(bean.getFarmingProofVO().getEntityName());
            mTvCd.setText("产地：" + bean.getFarmingProofVO().getAddress());
            mTvQm.setText("生产者签名：" + bean.getFarmingProofVO().getContactName());
            mTvLxfs.setText("联系方式：" + bean.getFarmingProofVO().getMobileNumber());
        }

    }

    /**
     * Any failure hides all three sections rather than showing a message.
     */
    @Override
    public void getSPYBFail(String msg) {
        mLlSpyb.setVisibility(View.GONE);
        mLlPzsy.setVisibility(View.GONE);
        mLlNcphgz.setVisibility(View.GONE);
    }

    /**
     * An empty URL falls back to the banner image. Otherwise a Hik player is created with hardware
     * decoding off and smart detection on, and playback starts one second later on a Handler bound
     * to the calling thread's looper.
     */
    @Override
    public void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean) {
        if (TextUtils.isEmpty(bean.getUrl())) {
            if (mImg == null) {
                return;
            }
            textureView.setVisibility(View.GONE);
            mImg.setVisibility(View.VISIBLE);
            Common.glide(mImg, mBean.getBannerUrl());
        } else {
            // 设置是否硬解优先
            mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
            mPlayer.setHardDecodePlay(false);
            //打开智能分析功能
            mPlayer.setSmartDetect(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy may have cleared the player during the delay; then nothing is
                    // started.
                    if (mPlayer == null) {
                        return;
                    }
                    mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                    mPlayer.startRealPlay(bean.getUrl(), new HikVideoPlayerCallback() {
                        @Override
                        public void onPlayerStatus(HikVideoPlayerCallback.Status status, int errCode) {
                        }
                    });
                }
            }, 1000);
        }


    }

    /**
     * Without a stream URL the TextureView hides and the banner image shows instead; the mImg
     * check skips this when the view is not bound.
     */
    @Override
    public void queryBaseMonitorVideoUrlFail(String msg) {
        if (mImg == null) {
            return;
        }
        textureView.setVisibility(View.GONE);
        mImg.setVisibility(View.VISIBLE);
        Common.glide(mImg, mBean.getBannerUrl());
    }

    /**
     * Each resume sets the video path again and restarts playback when the banner is a video with
     * a URL, so the clip plays again after the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBean != null) {
            if ("2".equals(mBean.getBannerType()) && !TextUtils.isEmpty(mBean.getVideoUrl())) {
                mBannerVideo.setVideoPath(mBean.getVideoUrl());
                mBannerVideo.start();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner video is stopped only when it is playing. The player is stopped and cleared,
        // so a pending delayed start exits, and cancelling the timer stops its onFinish from
        // reloading after the screen is gone.
        if (mBannerVideo != null && mBannerVideo.isPlaying()) {
            mBannerVideo.stopPlayback();
            mBannerVideo = null;
        }
        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * This parameter hides the product field mBean inside this method; it is the share info from
     * SharePresenter.
     */
    @Override
    public void getShareInfoSuccess(ShareInfoBean mBean) {
        showShare(mBean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }
    /**
     * The dialog is cached together with the share info it was built for, so showShare can reuse
     * it.
     */
    ShareDialog mShareDialog;
    private ShareInfoBean mShareInfo;

    /**
     * 功能描述：分享
     */
    private void showShare(ShareInfoBean mBean) {
        // The dialog and its listeners are created again whenever new share info arrives.
        if (mShareDialog == null || mShareInfo != mBean) {
            mShareInfo = mBean;
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            // The listeners capture the share-info parameter, not the product. Each platform
            // passes the share URL, title, content, image URL and launcher icon to
            // ShareUtils.shareWeb with its own SHARE_MEDIA value, while onDy opens a DYShareDialog
            // with the share image info instead.
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                        @Override
                        public void onWechat() {
                            ShareUtils.shareWeb(ProductDetailActivity.this,
                                    mBean.getShareUrl(),
                                    mBean.getTitle(),
                                    mBean.getContent(),
                                    mBean.getImgUrl(),
                                    R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void onMoment() {
                            ShareUtils.shareWeb(ProductDetailActivity.this,
                                    mBean.getShareUrl(),
                                    mBean.getTitle(),
                                    mBean.getContent(),
                                    mBean.getImgUrl(),
                                    R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        @Override
                        public void onDy() {
                            new DYShareDialog(
                                    ProductDetailActivity.this,
                                    R.style.dialog_bottom_to_center,
                                    ProductDetailActivity.this,
                                    mBean.getShareImgInfo()).show();
                        }


                        @Override
                        public void onQQ() {
                            ShareUtils.shareWeb(ProductDetailActivity.this,
                                    mBean.getShareUrl(),
                                    mBean.getTitle(),
                                    mBean.getContent(),
                                    mBean.getImgUrl(),
                                    R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                        }

                        @Override
                        public void onZone() {
                            ShareUtils.shareWeb(ProductDetailActivity.this,
                                    mBean.getShareUrl(),
                                    mBean.getTitle(),
                                    mBean.getContent(),
                                    mBean.getImgUrl(),
                                    R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                        }
                    });
        }

        // Showing the dialog comes after the rebuild check, so the same instance is shown again
        // while the share info has not changed.
        mShareDialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textureView.isAvailable()) {
            // This calls the activity's own listener method directly, which only returns true;
            // the TextureView does nothing with that result here.
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }
}
