/*
 * Runs a screen that shows a four-column grid of shortcut entries, a row of swipeable category
 * tabs with one KnockAboutFragment page each, and a header with the signed-in user's name, count
 * and avatar. Setup hooks create the presenter and grid, then initData fires the list, category
 * and user-info requests, whose results come back through the Success and Fail callbacks of
 * KnockAboutContract.View. The category callback rebuilds tablist and fragmentList together and
 * only then wires the MagicIndicator tab bar to the ViewPager. onResume repeats the grid and
 * user-info requests, and clicks route to search, publish, type or login screens depending on
 * login state.
 */
package com.quarador.sznc.ui.knock_about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.ui.knock_about.adapter.XZJgqAdapter;
import com.quarador.sznc.ui.knock_about.bean.XZKingKongListBean;
import com.quarador.sznc.ui.knock_about.bean.XZMyLdleTransInfoBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.fragment.KnockAboutFragment;
import com.quarador.sznc.ui.knock_about.mvp.contract.KnockAboutContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KnockAboutPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;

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

public class KnockAboutActivity extends BaseActivity implements KnockAboutContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_user)
    RoundedImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_hello)
    TextView mTvHello;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * 手机号
     */
    public static String Phone;

    private KnockAboutPresenter mPresenter;
    private XZJgqAdapter mJgqAdapter;

    CommonNavigator commonNavigator;
    CropManagementPagerAdapter viewPagerAdapter;
    /**
     * Kept parallel to tablist: fragmentList.get(i) is the page whose tab title is tablist.get(i),
     * and both lists are cleared and refilled together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_knock_about;
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // initData and onResume both call the presenter, so they depend on initView having run
        // first to create it.
        mPresenter = new KnockAboutPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The grid starts empty; getXZKingKongListSuccess later fills it through setNewData.
        mJgqAdapter = new XZJgqAdapter(null);
        mRecyclerView.setAdapter(mJgqAdapter);
    }

    @Override
    protected void initData() {
        // The three requests are independent and their results arrive through the callbacks below;
        // user info is requested only when logged in, so the user header is made visible only for
        // a logged-in user.
        mPresenter.getXZKingKongList();
        mPresenter.getXZFarmLdleTransTypeList();
        if (isLogin()) {
            mPresenter.getMyLdleTransInfo();
        }
    }

    @Override
    protected void initEvent() {
        // position indexes the adapter's current data, so tapping the third cell opens the search
        // screen with getData().get(2).getId() passed as the "type" extra.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(KnockAboutActivity.this, KnockAboutSearchActivity.class)
                        .putExtra("type", mJgqAdapter.getData().get(position).getId()));
            }
        });
    }

    @OnClick({R.id.ll_my_fb, R.id.tv_user, R.id.ll_search, R.id.iv_back, R.id.fab})
    public void OnClick(View view) {
        // Any click for which Common.isFastClick() returns false is dropped before a branch runs.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            // Publishing and the ll_my_fb entry both need login and otherwise send the user to
            // ThirdLoginActivity; tv_user does something only while logged out.
            case R.id.fab://发布
                if (isLogin()) {
                    startActivity(new Intent(KnockAboutActivity.this, KnockAboutPublishActivity.class));
                } else {
                    startActivity(new Intent(KnockAboutActivity.this, ThirdLoginActivity.class));
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_user: //去登录
                if (!isLogin()) {
                    startActivity(new Intent(KnockAboutActivity.this, ThirdLoginActivity.class));
                }
                break;
            case R.id.ll_search://搜索
                startActivity(new Intent(KnockAboutActivity.this, KnockAboutSearchActivity.class));
                break;
            case R.id.ll_my_fb:
                if (isLogin()) {
                    startActivity(new Intent(KnockAboutActivity.this, KnockAboutTypeActivity.class));
                } else {
                    startActivity(new Intent(KnockAboutActivity.this, ThirdLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getXZKingKongListSuccess(List<XZKingKongListBean> beans) {
        mJgqAdapter.setNewData(beans);
    }

    @Override
    public void getXZKingKongListFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getXZFarmLdleTransTypeListSuccess(List<ZXFarmLdleTransTypeListBean> bean) {
        // Clearing first makes a repeated response replace the tabs instead of appending to them,
        // and a new CommonNavigator is built each time, so initMagicIndicator works on fresh
        // state.
        tablist.clear();
        fragmentList.clear();
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
        commonNavigator = new CommonNavigator(this);

        // Each category adds its title and its page at the same index, so tab i opens page i; an
        // empty list leaves no tabs and no pages.
        for (ZXFarmLdleTransTypeListBean title : bean) {
            tablist.add(title.getName());
            fragmentList.add(KnockAboutFragment.newInstance(title.getId()));
        }
        // With adjust mode off, the tabs keep their own widths and the bar scrolls sideways
        // instead of stretching the tabs to fill it.
        commonNavigator.setAdjustMode(false);
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        // This has to come after the pager adapter is set, because the indicator reads tablist and
        // is bound to mVpPager.
        initMagicIndicator();
    }

    @Override
    public void getXZFarmLdleTransTypeListFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getMyLdleTransInfoSuccess(XZMyLdleTransInfoBean bean) {
        mLlUser.setVisibility(View.VISIBLE);
        mTvUser.setText(bean.getUserName());
        // Adding the count to a string passes text to setText, so the int overload, which treats
        // its argument as a resource id, is not chosen.
        mTvNum.setText("" + bean.getCount());
        Common.glide(mIvUser, bean.getAvatar());
        Phone = bean.getPhone();
        mTvHello.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMyLdleTransInfoFail(String msg) {
        showMsg(msg);
    }

    private void initMagicIndicator() {
        // When the bar scrolls, it places the selected tab at 65% of its width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count matches tablist, so getTitleView only receives indexes inside tablist.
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
                        // Tapping a title switches the pager to that page; the indicator then
                        // follows through the ViewPagerHelper binding.
                        mVpPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below instead of the
                // tab's width; dip2px turns each dp value into pixels for this display.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge accelerates while the trailing edge decelerates with
                // factor 2, so the line stretches and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color26E8AC));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // This keeps the selected tab and the indicator in step with swipes on mVpPager.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    @Override
    protected void onResume() {
        // Each time the screen returns to the front, for example after login or publishing, the
        // grid and the user header are reloaded; the category tabs are loaded only in initData.
        super.onResume();
        mPresenter.getXZKingKongList();
        if (isLogin()) {
            mPresenter.getMyLdleTransInfo();
        }
    }
}
