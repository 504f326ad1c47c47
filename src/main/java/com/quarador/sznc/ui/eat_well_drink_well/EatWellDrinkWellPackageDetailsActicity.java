/*
 * Shows package-detail pages for a list of items passed in the launching intent as JSON, with one
 * fragment per item and a tab title taken from its name, and shares the page currently shown.
 * initView parses the list, builds the fragments and titles, sets the pager adapter and then the
 * tab indicator, while initData jumps to the intent's start index. A page-change listener keeps
 * pagePosition in step with the pager, and the share button uses it to pick the item id. Sharing
 * goes straight to the presenter when a stored initUmeng flag is true. Otherwise a consent dialog
 * leads to a permission request, and on success the app initialises Umeng and fetches the share
 * info, which the presenter returns to getShareInfoSuccess to open the share dialog.
 */
package com.quarador.sznc.ui.eat_well_drink_well;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.quarador.sznc.ui.eat_well_drink_well.fragment.EatWellDrinkWellPackageDetailsFragment;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;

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

public class EatWellDrinkWellPackageDetailsActicity extends BaseActivity implements ShareContract.View,
        PermissionInterface {


    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.view_status)
    View mViewStatus;
    CropManagementPagerAdapter viewPagerAdapter;
    private PermissionHelper mPermissionHelper;
    ShareDialog mShareDialog;
    private ShareInfoBean mShareInfo;
    CommonNavigator commonNavigator;
    private SharePresenter mSharePresenter;
    private List<NameIdBean> mList = new ArrayList();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    private int pagePosition = 0;

    /**
     * Parses the intent's "list" extra, a JSON array, into NameIdBean objects with Gson; the
     * TypeToken subclass keeps the generic element type at runtime.
     */
    private List<NameIdBean> getList() {
        List<NameIdBean> list = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<NameIdBean>>() {
        }.getType());
        return list;
    }

    /**
     * Start page index from the intent, or 0 when the extra is absent.
     */
    private int getIndex() {
        int index = getIntent().getIntExtra("index", 0);
        return index;
    }


    @Override
    protected void initView() {
        // Gives the status placeholder view the status bar's height.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this, this);
        mSharePresenter = new SharePresenter(this);
        mList.addAll(getList());

        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        commonNavigator = new CommonNavigator(this);
        // le starts at one per tab and then adds each title's character count. For example, titles
        // "Tea" and "Snacks" give 2 + 3 + 6 = 11, which is below 15, so adjust mode spreads the
        // tabs over the full width instead of letting them scroll.
        int le = mList.size();
        for (NameIdBean bean : mList) {
            tablist.add(bean.getName());
            // Fragments and titles are added in the same loop, so index i of fragmentList, tablist
            // and mList always refers to the same item.
            fragmentList.add(EatWellDrinkWellPackageDetailsFragment.newInstance(bean.getId()));
            le += bean.getName().length();
        }
        commonNavigator.setAdjustMode(le < 15);
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);


        // Runs after tablist is filled and the adapter is set, because the navigator adapter reads
        // tablist for its count and its titles.
        initMagicIndicator();


    }

    private void initMagicIndicator() {
        // 0.65 sets the point across the navigator's width that the selected tab is scrolled
        // toward when the tabs do not fit.
        commonNavigator.setScrollPivotX(0.65f);

        CommonNavigatorAdapter commonAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        // Tapping a title selects its page, and the indicator follows through the
                        // ViewPagerHelper binding below.
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
                // With a single tab the underline is drawn transparent, so no indicator is
                // visible.
                indicator.setColors(getResources().getColor(mList.size() == 1 ? R.color.transparent : R.color.color26E8AC));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so that sharing uses the id of the mList entry at the
                // same index.
                pagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Jumps to the tab the caller asked for; ViewPager clamps an index past the last page.
        mVpPager.setCurrentItem(getIndex());
    }


    @OnClick({R.id.iv_back, R.id.iv_fx})
    public void OnClick(View view) {
        // Proceeds only when Common.isFastClick() returns true, for the back and share buttons
        // alike.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // When the stored initUmeng flag is true, share info for the current page's id is
                // requested right away with type "3".
                if ((boolean) MSPUtils.get("initUmeng", false)) {
                    mSharePresenter.getShareInfo(mList.get(pagePosition).getId(), "3");
                } else {
                    // Without the flag the user is asked for consent first; only the agree button
                    // requests permissions, and the cancel handler does nothing beyond its click
                    // check.
                    new DialogBuilder(this).title("温馨提示").message("我们需要获取本机设备信息用于分享到第三方应用").cancelText("不授权")
                            .sureText("授权").setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Common.isFastClick()) {
                                return;
                            }
                            mPermissionHelper.requestPermissions();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Common.isFastClick()) {
                                return;
                            }
                        }
                    }).build().show();
                }
                break;

        }
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_eat_well_drink_well_package_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelper returns true when it has consumed this result, and the result then goes
        // no further; other results go to the base activity.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code for the permissions listed below, handed to PermissionHelper through this
        // interface.
        return 1000;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };

    }

    boolean isPermissionOk = false;

    @Override
    public void requestPermissionsSuccess() {
        // Once permissions are granted, this initialises Umeng and then makes the same share-info
        // request as the direct path in OnClick.
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(mList.get(pagePosition).getId(), "3");

    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;

    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        // The presenter delivers the fetched share info here; on failure its message is shown
        // instead.
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    private void showShare(final ShareInfoBean mBean) {
        // The dialog and its listeners are created again whenever new share info arrives.
        if (mShareDialog == null || mShareInfo != mBean) {
            mShareInfo = mBean;
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            // Each callback uses the captured bean. All except onDy call ShareUtils.shareWeb with
            // the same url, title, content, image and launcher icon, and differ only in the
            // SHARE_MEDIA target.
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    ShareUtils.shareWeb(EatWellDrinkWellPackageDetailsActicity.this, mBean.getShareUrl(), mBean
                            .getTitle(), mBean.getContent(), mBean.getImgUrl(),R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(EatWellDrinkWellPackageDetailsActicity.this, mBean.getShareUrl(), mBean
                            .getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher,SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {
                    // onDy opens a separate dialog with the bean's share image info instead of
                    // making a web share.
                    new DYShareDialog(EatWellDrinkWellPackageDetailsActicity.this, R.style.dialog_bottom_to_center,
                            EatWellDrinkWellPackageDetailsActicity.this, mBean.getShareImgInfo()).show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(EatWellDrinkWellPackageDetailsActicity.this, mBean.getShareUrl(), mBean
                            .getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher,SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(EatWellDrinkWellPackageDetailsActicity.this, mBean.getShareUrl(), mBean
                            .getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher,SHARE_MEDIA.QZONE);
                }
            });
        }
        // Shown on every call, whether the dialog was just built or reused.
        mShareDialog.show();

    }
}
