/*
 * Shows a user-activity home screen with a five-column grid of categories above a tabbed pager
 * that has one list page per category, plus a leading tab for all of them. initView creates the
 * presenter and links the tab indicator to the pager, and initData and onResume ask the presenter
 * for categories. The presenter answers through getUserActCatSuccess or getUserActCatInfoFail. The
 * success callback rebuilds the tab titles, the pages and the grid data together, so index i means
 * the same category in all three. Tapping a grid cell opens the detail screen for that category's
 * id, and the search and back buttons go through event_onClick.
 */
package com.quarador.sznc.ui.user_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.ui.user_activity.adapter.UHJgqAdapter;
import com.quarador.sznc.ui.user_activity.bean.UHJgqBean;
import com.quarador.sznc.ui.user_activity.fragment.ActivityListFragment;
import com.quarador.sznc.ui.user_activity.mvp.contract.UserHomeContract;
import com.quarador.sznc.ui.user_activity.mvp.presenter.UserHomePresenter;
import com.quarador.sznc.util.Common;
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

public class UserHomeActivity extends BaseActivity implements UserHomeContract.View {
    @BindView(R.id.uh_recyclerview)
    RecyclerView uh_recyclerview;

    @BindView(R.id.uh_pager)
    ViewPager uh_pager;

    @BindView(R.id.uh_magic_indicator)
    MagicIndicator uh_magic_indicator;

    /**
     * Created in initView; initData and onResume call it, so initView has to run before either of
     * them.
     */
    private UserHomePresenter mPresenter;
    private UHJgqAdapter jgqAdapter;

    /**
     * Pages of the pager, kept in the same order as tablist so that tab i shows page i.
     */
    private List<Fragment> fragmentList;
    private List<String> tablist;
    private CommonNavigator commonNavigator;
    private CropManagementPagerAdapter viewPagerAdapter;
    /**
     * Copy of the latest category list; grid click positions index into it, which works because
     * the grid adapter shows the same list in the same order.
     */
    private List<UHJgqBean> jgqBeanList;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new UserHomePresenter(this);
        // Five cells per row, so ten categories fill two rows.
        uh_recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(uh_magic_indicator, uh_pager);
    }

    @Override
    protected void initData() {
        tablist = new ArrayList<>();
        fragmentList = new ArrayList<>();
        jgqBeanList = new ArrayList<>();
        mPresenter.getUserActCat("0");
    }

    @Override
    protected void initEvent() {
        uh_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Continues only when Common.isFastClick() returns true; event_onClick uses the
                // same check.
                if (!Common.isFastClick()) return;
                // The id is sent as a string extra under ActDetailActivity.KEY, because the detail
                // screen reads it that way.
                startActivity(new Intent(UserHomeActivity.this, ActDetailActivity.class).putExtra(ActDetailActivity.KEY, String.valueOf(jgqBeanList.get(position).getId())));
            }
        });
    }

    @Override
    public void getUserActCatSuccess(List<UHJgqBean> top10Info) {
        // Every success replaces the lists instead of appending to them, because onResume fetches
        // again; three categories give four tabs each time, not four and then eight.
        tablist.clear();
        fragmentList.clear();
        jgqBeanList.clear();
        jgqBeanList.addAll(top10Info);

        commonNavigator = new CommonNavigator(this);
        // Tab 0 gets a fragment with an empty category id, which makes it the unfiltered list, so
        // category k ends up at tab k+1.
        tablist.add("全部");

        fragmentList.add(ActivityListFragment.newInstance(""));
        for (UHJgqBean jgqBean : jgqBeanList) {
            tablist.add(jgqBean.getName());
            fragmentList.add(ActivityListFragment.newInstance(String.valueOf(jgqBean.getId())));
        }

        //设置为false，tab的间隔则相同
        commonNavigator.setAdjustMode(false);
        // A new adapter is built over the freshly filled lists on every success, instead of the
        // old one being updated.
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        uh_pager.setAdapter(viewPagerAdapter);
        // Has to follow the creation of commonNavigator and the filling of tablist, because the
        // navigator adapter reads both.
        initMagicIndicator();

        // The grid gets top10Info directly; its positions match jgqBeanList because jgqBeanList
        // was filled from the same list in order.
        jgqAdapter = new UHJgqAdapter(top10Info);
        uh_recyclerview.setAdapter(jgqAdapter);
        uh_recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the categories again each time the screen comes back to the foreground, for
        // example on return from the detail or search screen.
        mPresenter.getUserActCat("0");
    }

    @Override
    public void getUserActCatInfoFail(String error) {
        // Only shows the message; the existing tabs and grid stay as they were, because nothing is
        // cleared on failure.
        showMsg(error);
    }


    @OnClick({R.id.ll_search, R.id.iv_back})
    void event_onClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_search:
                event_ll_search();
                break;
            case R.id.iv_back:
                event_iv_back();
                break;
        }
    }

    private void event_ll_search() {
        startActivity(new Intent(this, ActSearchActivity.class));
    }

    private void event_iv_back() {
        finish();
    }

    /**
     * Builds the title bar that sits above the pager; the adapter reads tablist directly, so the
     * title count and text always follow the last successful load.
     */
    private void initMagicIndicator() {

        // 自定义距离
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero if the lists haven't been created yet.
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
                        // Tapping a title selects the page at the same index, which relies on
                        // tablist and fragmentList staying aligned.
                        uh_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks back while the pager moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color26E8AC));
                return indicator;
            }
        });
        uh_magic_indicator.setNavigator(commonNavigator);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_user_home;
    }

    @Override
    protected int setTittleColor() {
        return R.color.color1EC57B;
    }
}
