/*
 * Shows the user's orders as five swipeable tabs, each an OrderListFragment created with its own
 * string, with a search box above them. initView pairs tab titles with fragments in matching
 * order, hands both to the pager adapter, builds the title strip through initMagicIndicator and
 * hooks up the search box. initData then selects the tab given by the "index" extra. Search text
 * leaves this screen only as RxBus events with code 7: a submitted query posts the trimmed text,
 * while clearing, swiping or tapping a tab posts an empty string. Back, by icon or key, posts
 * another event, opens MainActivity and leaves this screen.
 */
package com.quarador.sznc.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.order.fragment.OrderListFragment;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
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

/**
 * 订单列表
 */
public class OrderListActicity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    /**
     * The last submitted query, already trimmed; only doSearch writes it.
     */
    private String mSearchString;
    CommonNavigator commonNavigator;

    private int pageIndex;

    /**
     * fragmentList and tablist are parallel lists: entry i of one belongs to entry i of the other,
     * so entries must be added to both together.
     */
    private List<Fragment> fragmentList;

    private List<String> tablist;
    CropManagementPagerAdapter viewPagerAdapter; // 滑动widget的adapter

    /**
     * Both lists are created here, so initView can append to them without null checks.
     */
    public OrderListActicity() {
        fragmentList = new ArrayList<>();
        this.tablist = new ArrayList<>();
    }

    /**
     * Returns 0, the first tab, when the activity was started without an "index" extra.
     */
    private int getIndex() {
        Intent intent = getIntent();
        return intent.getIntExtra("index", 0);
    }


    @Override
    protected void initView() {
        // Sizes the placeholder view to the status-bar height, so the screen's content starts
        // below the status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorF8F8F8));
        commonNavigator = new CommonNavigator(this);
        // 设置tab标题
        tablist.add("全部");
        // The string given to newInstance does not equal the tab position: for example, tab 2 gets
        // "1" and tab 3 gets "3".
        fragmentList.add(OrderListFragment.newInstance("-1"));
        // 设置tab标题
        tablist.add("待支付");
        fragmentList.add(OrderListFragment.newInstance("0"));
        // 设置tab标题

        tablist.add("待使用");
        fragmentList.add(OrderListFragment.newInstance("1"));
        // 设置tab标题

        tablist.add("待收货");
        fragmentList.add(OrderListFragment.newInstance("3"));
        tablist.add("已完成");
        fragmentList.add(OrderListFragment.newInstance("4"));

        // With adjust mode off, titles keep their own widths and the strip scrolls, instead of
        // sharing the screen width equally.
        commonNavigator.setAdjustMode(false);
        viewPagerAdapter = new CropManagementPagerAdapter(
                getSupportFragmentManager(), fragmentList, tablist);
        mVpPager.setAdapter(viewPagerAdapter);
        // Must run after tablist is filled, because the navigator adapter reads tablist's size and
        // entries.
        initMagicIndicator();

        // 滑动状态变化时清空搜索内容
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // ViewPager calls this on every scroll state change (dragging, settling, idle), so a
            // single swipe clears the box and posts the empty event more than once.
            @Override
            public void onPageScrollStateChanged(int arg0) {
                mEtSearch.setText("");
                RxBus.getDefault().post(new RxBusEvent(7, "", 0, 0));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

                // isEmpty treats null and "" alike, so the close icon shows only while there is
                // text; a programmatic setText("") hides it too.
                if (TextUtils.isEmpty(editable)) {
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }


            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning true consumes it, and other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Trims the query (for example "  abc " becomes "abc"), posts it as an event with code 7, then
     * hides the keyboard.
     */
    private void doSearch() {
        mSearchString = mEtSearch.getText().toString().trim();
        RxBus.getDefault().post(new RxBusEvent(7, mSearchString, 0, 0));
        hideSoftKeyboard(OrderListActicity.this);
    }

    /**
     * 初始化indicator
     */
    private void initMagicIndicator() {

        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null tablist yields an empty strip instead of an exception.
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title captures its own index, so a tap clears the query and posts the empty
                // event before the pager moves to that tab.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tablist.get(index));    // 标题
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2)); // 未选中颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));  // 选中颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEtSearch.setText("");
                        RxBus.getDefault().post(new RxBusEvent(7, "", 0, 0));
                        mVpPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 35dp line whatever the title width; the accelerating
                // start and decelerating end make the line's two edges move at different speeds
                // during a swipe.
                LinePagerIndicator titleIndicator = new LinePagerIndicator(context);
                titleIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                titleIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                titleIndicator.setLineWidth(UIUtil.dip2px(context, 35));
                titleIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                titleIndicator.setStartInterpolator(new AccelerateInterpolator());
                titleIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                titleIndicator.setColors(getResources().getColor(R.color.color26E8AC));
                return titleIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the strip
        // follows swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    @Override
    protected void initData() {
        // ViewPager clamps the index, so 9 selects the last tab (4) and a negative value selects
        // 0; if no adapter is set yet the call is ignored, so initView's adapter must already be
        // in place.
        mVpPager.setCurrentItem(getIndex());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_search})
    public void OnClick(View view) {
        // The handler continues only when Common.isFastClick() returns true; otherwise the click
        // is dropped.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Posts an event with code 1 and value 3, then starts MainActivity before
                // onBackPressed leaves this screen.
                RxBus.getDefault().post(new RxBusEvent(1, "", 3, 0));
                startActivity(new Intent(this, MainActivity.class));
                onBackPressed();
                break;
            case R.id.iv_close:
                mEtSearch.setText("");
                // Hiding the icon here matches what the text watcher does after setText("").
                mIvClose.setVisibility(View.GONE);
                RxBus.getDefault().post(new RxBusEvent(7, "", 0, 0));
                break;
            case R.id.iv_search:
                doSearch();
                break;
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles only the release of the Back key, in the same way as the back icon; returning
        // true stops the default back handling, and other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            RxBus.getDefault().post(new RxBusEvent(1, "", 3, 0));
            startActivity(new Intent(this, MainActivity.class));
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

}
