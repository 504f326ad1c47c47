/*
 * Hosts a tabbed pager of farming-experience detail pages, with a share button for the page in
 * view. initView decodes the item list from the launching intent's JSON extra and builds one tab
 * title and one FarmingExperienceDetailsFragment per item, in the same order. It then wires the
 * MagicIndicator to the ViewPager, and initData jumps to the intent's starting index. The selected
 * page index is copied into a field so the share button can find the matching item's id. When the
 * stored initUmeng flag is false, sharing first shows a consent dialog and a permission request;
 * after that SharePresenter fetches share info, and the result opens a ShareDialog.
 */
package com.quarador.sznc.ui.farming_experience;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.quarador.sznc.ui.farming_experience.fragment.FarmingExperienceDetailsFragment;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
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

public class FarmingExperienceDetailsActicity extends BaseActivity implements ShareContract.View
        , PermissionInterface {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    /**
     * Gives initData its starting page, or 0 when the intent has no "index" extra.
     */
    private int getIndex() {
        Intent intent = getIntent();
        return intent.getIntExtra("index",0);
    }
    private PermissionHelper mPermissionHelper;
    private SharePresenter mSharePresenter;
    /**
     * Cached together with mShareInfo, so repeat taps reuse the dialog while the share info object
     * stays the same.
     */
    ShareDialog mShareDialog;
    private ShareInfoBean mShareInfo;
    /**
     * Holds the items behind the tabs; position n here matches tab n and fragment n, which is how
     * the share button maps the page index to an item id.
     */
    private List<StoreDetailBean.FarmingGoodsBean.ListBeanX> mList = new ArrayList<>();
    /**
     * Parses the "list" extra, a JSON array, through a Gson TypeToken so the generic element type
     * is kept. Precondition: the extra is present and parses, because initView passes the result
     * straight to addAll.
     */
    private List<StoreDetailBean.FarmingGoodsBean.ListBeanX> getList() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("list");
        Gson gson = new Gson();
        List<StoreDetailBean.FarmingGoodsBean.ListBeanX> mList = gson.fromJson(data, new
                TypeToken<List<StoreDetailBean.FarmingGoodsBean.ListBeanX>>() {
                }.getType());
        return mList;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height.
        WidgetController.setViewSize(mViewStatus, 0,(int) Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this, this);
        mSharePresenter = new SharePresenter(this);
        // Must come before the loop below and before the adapter is created, since the tab and
        // fragment counts come from this list.
        mList.addAll(getList());
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        commonNavigator = new CommonNavigator(this);

        // length starts at the item count, and each name's length is added to it, giving a rough
        // measure of the total tab text. Example: names "AB" and "CDEF" give 2 + 2 + 4 = 8, which
        // is under 15, so adjust mode spreads the tabs across the width; a total of 15 or more
        // leaves adjust mode off.
        int length = mList.size();
        for (StoreDetailBean.FarmingGoodsBean.ListBeanX mBean : mList) {
            tablist.add(mBean.getName());
            fragmentList.add(FarmingExperienceDetailsFragment.newInstance(mBean.getId()));
            length += mBean.getName().length();
        }
        commonNavigator.setAdjustMode(length < 15);//< 15 如需标签多了则改为false开启滑动

        // The adapter receives the fragment and title lists in matching order.
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        // Called last so the navigator adapter sees the filled tablist.
        initMagicIndicator();
    }


    CommonNavigator commonNavigator;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    CropManagementPagerAdapter viewPagerAdapter;

    private void initMagicIndicator() {
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));
                simplePagerTitleView.setTextSize(13.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));
                // Tapping a title selects the matching page; the indicator follows through the
                // ViewPagerHelper binding set up below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                // With a single item the line is transparent, so a lone tab shows no underline.
                indicator.setColors(getResources().getColor(
                        mList.size() == 1 ? R.color.transparent : R.color.color26E8AC));
                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Records the selected page for the share button.
                FarmingExperienceDetailsActicity.this.i = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Forwards ViewPager scroll and selection events to the indicator so the two stay in step.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The index is not range-checked here; ViewPager clamps an out-of-range value to the first
        // or last page.
        mVpPager.setCurrentItem(getIndex());
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_eat_well_drink_well_package_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    /**
     * Index of the selected page, starting at 0; the share paths use it to pick mList.get(i).
     */
    private int i = 0;


    @OnClick({R.id.iv_back,R.id.iv_fx})
    public void OnClick(View view) {
        // Proceeds only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_fx) {
            // The stored initUmeng flag chooses the path. When it is true, share info for the
            // current item is requested at once; otherwise a consent dialog comes before any
            // permission request.
            if ((Boolean) MSPUtils.get("initUmeng", false)) {
                mSharePresenter.getShareInfo(mList.get(i).getId(),"5");
            } else {
                new DialogBuilder(this)
                        .title("温馨提示")
                        .message("我们需要获取本机设备信息用于分享到第三方应用")
                        .cancelText("不授权")
                        .sureText("授权")
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!Common.isFastClick()) return;
                                mPermissionHelper.requestPermissions();
                            }
                        })
                        .setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining starts no request and no share.
                                if (!Common.isFastClick()) return;
                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper returns true when it handled the result itself; otherwise the result goes to
        // the default handling.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //PermissionHelper已经处理了
        } else {
            //如果由自己处理则调用
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    boolean isPermissionOk = false;

    @Override
    public int getPermissionsRequestCode() {
        return 1000;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        // Initialises Umeng before fetching share info, the same request that OnClick makes when
        // the flag is already set.
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(mList.get(i).getId(),"5");
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean mBean) {
        showShare(mBean);
    }

    @Override
    public void getShareInfoFail(String error) {
        showMsg(error);
    }

    /**
     * The dialog is built again whenever new share info arrives. Each button
     * shares the same link data to a different platform.
     */
    private void showShare(ShareInfoBean mBean) {
        // mShareInfo != mBean compares references, so any newly delivered bean rebuilds the dialog
        // and its listeners, even one with equal content.
        if (mShareDialog == null || mShareInfo != mBean) {
            mShareInfo = mBean;
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // Each callback reads the mBean parameter captured when the dialog was built,
                    // not the mShareInfo field.
                    ShareUtils.shareWeb(FarmingExperienceDetailsActicity.this,
                            mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }
                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(FarmingExperienceDetailsActicity.this,
                            mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(FarmingExperienceDetailsActicity.this,
                            mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }
                @Override
                public void onZone() {
                    ShareUtils.shareWeb(FarmingExperienceDetailsActicity.this,
                            mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
                @Override
                public void onDy() {
                    // onDy opens a DYShareDialog built from getShareImgInfo instead of calling
                    // shareWeb.
                    new DYShareDialog(FarmingExperienceDetailsActicity.this, R.style.dialog_bottom_to_center,
                            FarmingExperienceDetailsActicity.this, mBean.getShareImgInfo())
                            .show();
                }
            });
        }
        // Shown on every call, whether the dialog was reused or just rebuilt.
        mShareDialog.show();
    }

}
