/*
 * Shop tab screen. initView creates the two presenters and the banner loader, initData requests
 * the category list, the banner, the flash-sale item and the search hint, and each *Success
 * callback fills its part of the layout. Categories become ViewPager pages with a MagicIndicator
 * tab strip. The four sort buttons and each tab click post an RxBus event of type 9 carrying
 * sortMode. A bus event of type 0 with position1 1 resets the sort and reloads. The flash-sale
 * card runs a CountDownTimer that re-requests the sale when it ends, and onDestroy cancels both
 * the timer and the bus subscription.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.BannerItem;
import com.quarador.sznc.ui.search.SearchActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.bean.ShopSortBean;
import com.quarador.sznc.ui.shop.bean.SpikeListBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopContract;
import com.quarador.sznc.ui.shop.mvp.presenter.ShopPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateTimeUtils;
import com.quarador.sznc.util.GlideRoundTransform;
import com.quarador.sznc.util.JumpActivityUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;
import com.quarador.sznc.view.saleprogressview.SaleProgressView;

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

import rx.Subscription;
import rx.functions.Action1;

/**
 * 购物
 */
public class ShopFragment extends BaseFragment implements ShopContract.View, SearchHintContract.View {


    //状态栏占位
    @BindView(R.id.view_status)
    View mViewStatus;


    //magicindicator
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    private ShopPresenter mPresenter;

    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.ll_search_img)
    ImageView llSearchImg;
    @BindView(R.id.mb_view)
    View mbView;
    @BindView(R.id.tv_znpx)
    TextView tvZnpx;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Pages and titles are rebuilt together in getShopSortListSuccess, so index i of fragmentList,
     * tablist and shopList all describe the same category.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    private List<ShopSortBean> shopList = new ArrayList<>();
    /**
     * Sort key sent with type-9 events and given to new pages. It starts as an empty string,
     * becomes null for the first (default) sort and becomes "0", "1" or "2" for the other three
     * buttons.
     */
    private String sortMode = "";
    /**
     * Replaced with a new instance on every category result, and it must be set before
     * initMagicIndicator runs, which configures this field.
     */
    CommonNavigator commonNavigator;

    //秒杀
    @BindView(R.id.ll_ms)
    LinearLayout mLlms;
    @BindView(R.id.iv_sm_img)
    RoundedImageView mIvMsImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.spv)
    SaleProgressView saleProgressView;



    //时分秒
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_sencond)
    TextView mTvSecond;
    @BindView(R.id.tv_go_ms)
    TextView mTvGoMs;
    @BindView(R.id.px)
    LinearLayout px;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;

    /**
     * Holds the only running flash-sale countdown. The code cancels it before any new timer is
     * created and again in onDestroy.
     */
    private CountDownTimer countDownTimer;


    /**
     * 轮播
     */
    @BindView(R.id.banner_shop)
    Banner mShopBanner;
    /**
     * Kept parallel to mData: the banner widget reports a click position, which is used as an
     * index into this list to find the jump target.
     */
    private List<BannerBean> mBannerList = new ArrayList<>();
    private List<BannerItem> mData = new ArrayList<>();
    private SearchHintPresenter mSearchHintPresenter;
    /**
     * Flash-sale product id sent to the detail screen. It stays null until the first flash-sale
     * result arrives.
     */
    private String productId;

    private String endTime;
    private String startTime;
    /**
     * Both are in seconds, because nowTime comes from currentTimeMillis() / 1000 and is compared
     * directly with the parsed start and end times.
     */
    private long nowTime;
    private long time;

    /**
     * Bus subscription made in initEvent, which must run before onDestroy because onDestroy reads
     * this field without a null check.
     */
    private Subscription rxSbscription;

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ShopPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mShopBanner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry imagePath, int position,
                                 View imageView) {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_loading)
                        .error(R.mipmap.icon_load_err)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // Loads the banner's path with a 10-radius round transform and a placeholder and
                // error image, into the view the banner supplies as an ImageView.
                Glide.with(context).
                        load(imagePath.getBannerPath()).
                        transform(new GlideRoundTransform(10))
                        .apply(options)
                        .into((ImageView) imageView);
            }
        });
        mShopBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // Looks up position in mBannerList, which getBannerSuccess fills in the same order
                // as the image list shown by the banner.
                JumpActivityUtils.JumpActivity(getActivity(), mBannerList.get(position).getRelateType(),
                        mBannerList.get(position).getRelateContent(),mBannerList.get(position).getGoodsType(),
                        mBannerList.get(position).getRelateName());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getShopSortList();
        mPresenter.getBanner(2);
        mPresenter.getfarmProductSpike();
        mSearchHintPresenter.getSearchHint("1");
    }

    @Override
    protected void initEvent() {
        // Listens for type-0 events, and only position1 == 1 triggers a reset: the default sort is
        // reselected (which also posts a type-9 event) and categories, banner and flash sale are
        // requested again. The search hint is not requested again.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent event) {
                        if (event.getType() == 0) {
                            if (event.getPosition1() == 1) {
                                doSelect(0);
                                mPresenter.getShopSortList();
                                mPresenter.getBanner(2);
                                mPresenter.getfarmProductSpike();
                            }
                        }
                    }
                });
        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shop_hide);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSearchTop.setVisibility(View.GONE);
                llSearchTop.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shop_hide);
        // Decides which search UI to show from the gap in pixels between the tab strip's top and
        // the bottom of the status-bar placeholder. For example, a tab top at 300 and a
        // placeholder bottom at 80 give 220, which is at least 135, so the full search bar shows.
        // Once the gap falls below 135, the compact search icon and mbView replace it.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int[] location = new int[2];
                mMagicIndicator.getLocationInWindow(location);
                int y = location[1];

                int[] locationStatus = new int[2];
                mViewStatus.getLocationInWindow(locationStatus);
                int y2 = locationStatus[1] + mViewStatus.getHeight();

                if ((y - y2) < 135) {
                    llSearchTop.setVisibility(View.GONE);
                    llSearchImg.setVisibility(View.VISIBLE);
                    mbView.setVisibility(View.VISIBLE);
                } else {
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchImg.setVisibility(View.GONE);
                    mbView.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.ll_search, R.id.ll_search_img, R.id.tv_znpx, R.id.tv_pf, R.id.tv_xl, R.id.tv_jg, R.id.tv_go_ms})
    public void OnClick(View view) {
        // Clicks go ahead only when Common.isFastClick() returns true; otherwise the whole click
        // is ignored.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_znpx:  //智能排序
                doSelect(0);
                break;
            case R.id.tv_pf:  //评分
                doSelect(1);
                break;
            case R.id.tv_xl:  //销量
                doSelect(2);
                break;
            case R.id.tv_jg:  //价格
                doSelect(3);
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_search_img:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_go_ms:
                // Opens the detail screen for the current flash-sale product, with isMs set to
                // "1". productId is null if no flash-sale data has loaded yet.
                startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                        .putExtra("id", productId)
                        .putExtra("isMs", "1")
                );
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four sort labels to the normal color, then highlights the chosen one, stores its
     * sortMode and posts a type-9 event with it. Type 0 maps to null, and types 1 to 3 map to "0"
     * to "2". Any other type leaves every label in the normal color and posts nothing.
     */
    private void doSelect(int type) {
        tvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvXl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvJg.setTextColor(getResources().getColor(R.color.color4D4D4D));
        switch (type) {
            case 0:
                sortMode = null;
                tvZnpx.setTextColor(getResources().getColor(R.color.color21d087));
                RxBus.getDefault().post(new RxBusEvent(9,sortMode, 0, 0));
                break;
            case 1:
                sortMode = "0";
                tvPf.setTextColor(getResources().getColor(R.color.color21d087));
                RxBus.getDefault().post(new RxBusEvent(9,sortMode, 0, 0));
                break;
            case 2:
                sortMode = "1";
                tvXl.setTextColor(getResources().getColor(R.color.color21d087));
                RxBus.getDefault().post(new RxBusEvent(9,sortMode, 0, 0));
                break;
            case 3:
                sortMode = "2";
                tvJg.setTextColor(getResources().getColor(R.color.color21d087));
                RxBus.getDefault().post(new RxBusEvent(9,sortMode, 0, 0));
                break;
            default:
                break;
        }
    }

    /**
     * initMagicIndicator
     */
    private void initMagicIndicator() {
        // Configures the navigator field just created by getShopSortListSuccess. The adapter reads
        // tablist when it runs, so titles follow the latest category list.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero when tablist is null, so the navigator shows no tabs.
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tablist.get(index));
                colorFlipPagerTitleView.setTextSize(13);

                colorFlipPagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2));

                colorFlipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));

                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page and re-posts the current sortMode, so the sort key is
                        // broadcast again on every tab click.
                        mVpPager.setCurrentItem(index);
                        RxBus.getDefault().post(new RxBusEvent(9, sortMode, 0, 0));
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // ViewPagerHelper.bind links indicator and pager so paging also moves the indicator. The
        // indicator must have its navigator first.
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    CropManagementPagerAdapter viewPagerAdapter;

    @Override
    public void getShopSortListSuccess(List<ShopSortBean> data) {
        tablist.clear();
        fragmentList.clear();
        shopList.clear();
        shopList.addAll(data);
        mVpPager.setBackgroundColor(getActivity().getResources().getColor(R.color.colorF8F8F8));
        commonNavigator = new CommonNavigator(getActivity());
        for (ShopSortBean bean : data) {
            tablist.add(bean.getName());
            fragmentList.add(ShopSortFragment.newInstance(bean.getId(), sortMode));
        }
        // Adjust mode off lets the tabs keep their natural widths and scroll, rather than sharing
        // the strip's width equally.
        commonNavigator.setAdjustMode(false);
        viewPagerAdapter = new CropManagementPagerAdapter(getChildFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        initMagicIndicator();
    }

    @Override
    public void getShopSortListFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getBannerSuccess(List<BannerBean> data) {
        mData.clear();
        mBannerList.clear();
        mBannerList.addAll(data);

        for (BannerBean banner : data) {
            // Only getImage3 is passed to the banner. The click target comes from mBannerList
            // instead.
            mData.add(new BannerItem(banner.getImage3(), ""));
        }
        mShopBanner.loadImagePaths(mData);
    }


    @Override
    public void getBannerFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getfarmProductSpikeSuccess(List<SpikeListBean> data) {
        // Returns when the bound views are null, so a late result does not touch a view that no
        // longer exists.
        if (saleProgressView == null){
            return;
        }
        // Cancels the old countdown before any branch below may start a new one. Without this, two
        // timers could write to the same labels.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // An empty list hides the whole card. Otherwise only the first entry is used.
        if (data.size() == 0) {
            mLlms.setVisibility(View.GONE);
        } else {
            mLlms.setVisibility(View.VISIBLE);
            Common.glide(mIvMsImg, data.get(0).getBannerUrl());
            mTvName.setText(data.get(0).getProductName());
            mTvPrice.setText("¥" + data.get(0).getSpikePrice());
            productId = data.get(0).getId();
            // Equal inventory and total sale means sold out: the clock shows zeros and the bar is
            // set to 1 of 1, so it is drawn full.
            if (data.get(0).getInventory() == data.get(0).getTotalSale()) {
                mTvHour.setText("00");
                mTvMinute.setText("00");
                mTvSecond.setText("00");
                mTvGoMs.setText("已抢完");
                mTvGoMs.setBackgroundResource(R.drawable.box_shape_f5f5f5_12dp);
                saleProgressView.setTotalAndCurrentCount(1, 1);
            } else {
                saleProgressView.setTotalAndCurrentCount(data.get(0).getInventory(), data.get(0).getTotalSale());
                startTime = data.get(0).getBeginTime();
                endTime = data.get(0).getEndTime();
                try {
                    // Three states follow from the start and end times. Before the start, the card
                    // waits and counts down to the start. Between start and end, it offers the
                    // sale and counts down to the end. After the end, it shows as ended, with
                    // zeros and no timer. If parsing throws, the exception is printed and the
                    // button text and timer are left unset.
                    time = DateTimeUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
                    nowTime = System.currentTimeMillis() / 1000;
                    if (nowTime < time) {
                        mTvGoMs.setText("等待开始");
                        mTvGoMs.setBackgroundResource(R.drawable.box_shape_f9e234_fca929_12dp);
                        // Converts the gap in seconds to milliseconds with a 1-second tick. For
                        // example, a start 90 seconds away gives a 90000 ms timer. Each tick
                        // passes the remaining whole seconds to timeConversion1 and shows items 0,
                        // 1 and 2 of its result as hours, minutes and seconds.
                        countDownTimer = new CountDownTimer((time - nowTime) * 1000, 1000) {
                            @Override
                            public void onTick(long l) {
                                List<String> list = DateTimeUtils.timeConversion1((int) (l / 1000));
                                mTvHour.setText(list.get(0));
                                mTvMinute.setText(list.get(1));
                                mTvSecond.setText(list.get(2));
                            }

                            @Override
                            public void onFinish() {
                                // Requests the sale again when the timer finishes. The new result
                                // comes back into this method, which then chooses the in-progress
                                // or ended state from the current time.
                                mPresenter.getfarmProductSpike();
                            }
                        }.start();
                    } else {
                        time = DateTimeUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                        nowTime = System.currentTimeMillis() / 1000;
                        if (nowTime < time) {
                            // Progress below 30% is shown as a fixed 3 of 10. For example,
                            // inventory 100 with 20 sold gives 20 < 30, so the bar shows 30%
                            // rather than 20%.
                            if (data.get(0).getTotalSale() < data.get(0).getInventory() * 0.3){  //判断抢购是否进行30%，展示低点
                                saleProgressView.setTotalAndCurrentCount(10, 3);
                            }
                            mTvGoMs.setText("去抢购");
                            mTvGoMs.setBackgroundResource(R.drawable.box_shape_f9e234_fca929_12dp);
                            countDownTimer = new CountDownTimer((time - nowTime) * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    List<String> list = DateTimeUtils.timeConversion1((int) (l / 1000));
                                    // Skips the update when the labels are already unbound.
                                    if (mTvHour == null){
                                        return;
                                    }
                                    mTvHour.setText(list.get(0));
                                    mTvMinute.setText(list.get(1));
                                    mTvSecond.setText(list.get(2));
                                }

                                @Override
                                public void onFinish() {
                                    mPresenter.getfarmProductSpike();
                                }
                            }.start();
                        } else {
                            mTvHour.setText("00");
                            mTvMinute.setText("00");
                            mTvSecond.setText("00");
                            mTvGoMs.setText("已结束");
                            mTvGoMs.setBackgroundResource(R.drawable.box_shape_f5f5f5_12dp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getfarmProductSpikeFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean data) {
        mTvSearch.setText(data.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String msg) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay is paired with the fragment's visibility: it stops on pause and starts
        // again on resume.
        mShopBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShopBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus listener and the countdown so neither calls presenters or views after the
        // fragment is destroyed.
        if(!rxSbscription.isUnsubscribed()){
            rxSbscription.unsubscribe();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
