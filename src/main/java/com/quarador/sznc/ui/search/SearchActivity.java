/*
 * Search screen with a query box, a row of past-search labels and a tabbed pager of category
 * fragments. Presenter callbacks fill shared lists. History results go into historyList, which
 * LabelAdapter shows and which also decides whether ll_history is visible. Product types rebuild
 * tablist and fragmentList, which feed both the ViewPager adapter and the MagicIndicator
 * navigator. A keyboard search action, the search icon, or a tap on a history label sends text to
 * SearchResultActivity under the "searchString" extra. An RxBus subscription made in initEvent
 * either reloads history or rewrites the query text, and onDestroy releases it.
 */
package com.quarador.sznc.ui.search;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.CropManagementPagerAdapter;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.search.adapter.LabelAdapter;
import com.quarador.sznc.ui.search.bean.HistoryListBean;
import com.quarador.sznc.ui.search.bean.ProductTypeBean;
import com.quarador.sznc.ui.search.fragment.SearchSortFragment;
import com.quarador.sznc.ui.search.mvp.contract.SearchContract;
import com.quarador.sznc.ui.search.mvp.presenter.SearchPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DensityUtil;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscription;
import rx.functions.Action1;

//搜索页面
public class SearchActivity extends BaseActivity implements SearchContract.View, SearchHintContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.recyclerview_ls)
    RecyclerView mLsRecyclerView;//历史搜索记录

    private SearchPresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;
    private LabelAdapter mLabelAdapter;
    /**
     * mLabelAdapter holds this same list object, so getHistoryListSuccess changes it in place with
     * clear and addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<HistoryListBean> historyList = new ArrayList<>();
    private Subscription rxSbscription;
    /**
     * Assigned in getProductTypeSuccess and dereferenced by initMagicIndicator, so the indicator
     * can only be set up after that assignment.
     */
    CommonNavigator commonNavigator;
    CropManagementPagerAdapter viewPagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles kept index-aligned with fragmentList: entry i titles fragment i in both the pager
     * adapter and the indicator.
     */
    private List<String> tablist = new ArrayList<>();

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_search;
    }


    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // The history block stays hidden until getHistoryListSuccess receives a non-empty list.
        ll_history.setVisibility(View.GONE);
        mPresenter = new SearchPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mLsRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5)));
        mLsRecyclerView.setLayoutManager(layoutManager);
        // initEvent attaches the label click listener to this adapter, so it must already exist
        // when initEvent runs.
        mLabelAdapter = new LabelAdapter(SearchActivity.this, historyList);
        mLsRecyclerView.setAdapter(mLabelAdapter);

        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        //打开软件展示键盘
        final Timer timer = new Timer();
        // Runs once after 200 ms; cancelling the timer inside run ends it, so no further tasks run
        // on it.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtSearch, 0);
                timer.cancel();
            }

        }, 200);



    }


    @Override
    protected void initData() {
        // History is requested only while logged in; product types and the hint are requested
        // either way.
        if (isLogin()) {
            mPresenter.getHistoryList();
        }
        mPresenter.getProductType();
        mSearchHintPresenter.getSearchHint("1");//获取搜索关键字
    }

    @Override
    protected void initEvent() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly when the box has text, including text set from
                // code such as the bus handler.
                if (TextUtils.isEmpty(s)) {
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }

        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the IME search action; any other action returns false so
                // the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }

                return false;
            }
        });

        mLabelAdapter.setOnItemClickListener(new LabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike doSearch, this opens the result screen for a result with request code 14
                // and sends the label's stored text rather than the box contents.
                startActivityForResult(new Intent(SearchActivity.this, SearchResultActivity.class)
                        .putExtra("searchString", historyList.get(position).getSearchContent()), 14);
            }
        });

        // Bus events of type 6 reload history when logged in, type 8 copies the event's code into
        // the query box or clears it when the code is empty, and every other type is ignored. The
        // Subscription is kept so onDestroy can end it.
        rxSbscription = RxBus.getDefault()
                .toObservable(RxBusEvent.class)
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent rxBusEvent) {
                        if (rxBusEvent.getType() == 6) {
                            if (isLogin()) {
                                mPresenter.getHistoryList();
                            }
                        } else if (rxBusEvent.getType() == 8) {
                            if (!TextUtils.isEmpty(rxBusEvent.getCode())) {
                                mEtSearch.setText(rxBusEvent.getCode());
                            } else {
                                mEtSearch.setText("");
                            }
                        }
                    }
                });
    }


    /**
     * An empty box shows a prompt and stops; otherwise the keyboard is hidden and the typed text
     * is passed on unchanged. TextUtils.isEmpty does not trim, so a query of a single space is
     * searched.
     */
    private void doSearch() {

        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            showMsg("请输入要搜索的内容");
            return;
        }
        hideSoftKeyboard(this);
        startActivity(new Intent(SearchActivity.this, SearchResultActivity.class)
                .putExtra("searchString", mEtSearch.getText().toString()));

    }


    /**
     * Receives clicks from the four icons wired in SearchActivity_ViewBinding. When
     * Common.isFastClick() returns false the tap is dropped before the switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_search, R.id.iv_del})
    public void OnClick(View view) {

        if (!Common.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_del:
                // Only asks the presenter to delete; the list is refreshed later, in
                // deleteHistorySuccess.
                mPresenter.deleteHistory();
                break;
        }
    }

    /**
     * 初始化指示器Indicator
     */
    private void initMagicIndicator() {

        //设置滚动中心点位置
        commonNavigator.setScrollPivotX(0.65f);

        // The adapter reads tablist each time it is queried, so titles follow whatever
        // getProductTypeSuccess built; getCount yields 0 for a null list.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tablist == null ? 0 : tablist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title holds its own index, so a tap moves the pager to the matching
                // fragment.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                //提示文本
                simplePagerTitleView.setText(tablist.get(index));
                //正常字体大小
                simplePagerTitleView.setTextSize(13);
                //正常文本颜色
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorb2b2b2));
                //选中文本颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4D4D4D));
                //点击事件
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
                // MODE_EXACTLY draws the line at the fixed 35 dp width set below rather than the
                // title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //模式  切换过程中底部指示器效果
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //指示器高度
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                //指示器宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                //指示器圆角
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // An accelerating start edge with a decelerating end edge makes the line stretch
                // and then settle while the pager is dragged between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //指示器颜色
                indicator.setColors(getResources().getColor(R.color.color26E8AC));


                return indicator;
            }
        });

        // After binding, pager swipes move the indicator and indicator taps move the pager.
        mMagicIndicator.setNavigator(commonNavigator);
        //ViewPagerHelper.bind:通过ViewPagerHelper实现ViewPager的联动
        ViewPagerHelper.bind(mMagicIndicator, mVpPager);
    }

    /**
     * Replaces the whole history with the new result and shows the block only when it is
     * non-empty, so an empty reply after a delete hides it.
     */
    @Override
    public void getHistoryListSuccess(List<HistoryListBean> bean) {

        historyList.clear();
        historyList.addAll(bean);
        mLabelAdapter.notifyDataSetChanged();
        if (historyList.size() != 0) {
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHistoryListFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void deleteHistorySuccess(String msg) {
        // Shows a fixed message instead of the server's msg, then reloads history so the emptied
        // list hides the block.
        showMsg("历史搜索记录删除成功");
        if (isLogin()) {
            mPresenter.getHistoryList();
        }
    }

    @Override
    public void deleteHistoryFail(String msg) {
        showMsg(msg);
    }

    /**
     * Adds one tab per type whose id is one of the strings "1" to "6", in the order received, and
     * skips any other id. For example, ids "2", "9", "1" give two tabs, "2" then "1". Each
     * SearchSortFragment receives its type id. A new navigator and pager adapter are then built
     * over the two lists.
     */
    @Override
    public void getProductTypeSuccess(List<ProductTypeBean> bean) {
        tablist.clear();
        fragmentList.clear();
        for (ProductTypeBean type : bean) {
            switch (type.getId()) {
                case "1":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("1"));
                    break;
                case "2":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("2"));
                    break;
                case "3":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("3"));
                    break;
                case "4":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("4"));
                    break;
                case "5":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("5"));
                    break;
                case "6":
                    tablist.add(type.getName());
                    fragmentList.add(SearchSortFragment.newInstance("6"));
                    break;
            }
        }
        mVpPager.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // A fresh navigator is created on every success, so a repeated call replaces the earlier
        // tabs instead of adding to them.
        commonNavigator = new CommonNavigator(this);
        //自适应模式设置成false （默认是false）
        commonNavigator.setAdjustMode(false);
        viewPagerAdapter = new CropManagementPagerAdapter(getSupportFragmentManager(), fragmentList, tablist);
        // 为ViewPager设置适配器
        mVpPager.setAdapter(viewPagerAdapter);

        // Must follow the navigator assignment above, because initMagicIndicator configures
        // commonNavigator.
        initMagicIndicator();


    }


    @Override
    public void getProductTypeFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops bus events from reaching this screen's views after it is
        // destroyed.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up history added elsewhere, for example after returning
        // from SearchResultActivity.
        if (isLogin()) {
            mPresenter.getHistoryList();
        }
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        // The server's keyword becomes the placeholder text; it is not inserted into the box, so
        // doSearch still sees an empty query.
        mEtSearch.setHint(bean.getSearchContent());
    }

    /**
     * On failure the placeholder keeps whatever the layout defines, and no message is shown.
     */
    @Override
    public void getSearchHintFail(String msg) {

    }
}
