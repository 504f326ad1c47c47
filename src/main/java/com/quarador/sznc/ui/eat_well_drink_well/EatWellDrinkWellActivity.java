/*
 * Lists records page by page, ten at a time, with keyword search, sort tabs and a filter popup for
 * labels and a price range. Every list query sends EatWellDrinkWellPresenter the current page, the
 * stored coordinates and the fields mSearchString, serviceLabel, sortMode, maxPrice and minPrice.
 * Search, the first three tabs, popup confirm and pull-to-refresh change those fields and then
 * call onRefresh, which clears mList and restarts at page 1. Load-more moves page forward instead.
 * getEatWellDrinkWellListSuccess appends the results and tells the adapter whether more pages
 * exist. The filter popup opens only once the label data requested in initData has arrived.
 */
package com.quarador.sznc.ui.eat_well_drink_well;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EWDWLabeAdapter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EWDWListAdapter;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EatWellDrinkWellListBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EatWellDrinkWellContract;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.presenter.EatWellDrinkWellPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DoubleSlideSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 吃好喝好
 */
public class EatWellDrinkWellActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, EatWellDrinkWellContract.View, SearchHintContract.View{

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_znpx)
    TextView mTvZnpx;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_jl)
    TextView mTvJl;
    @BindView(R.id.tv_sx)
    TextView mTvSx;
    @BindView(R.id.iv_sx)
    ImageView mIvSx;

    private EatWellDrinkWellPresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;

    /**
     * The same list instance is handed to mAdapter in initView, so every change made here is
     * followed by notifyDataSetChanged to keep the RecyclerView in step.
     */
    private List<EatWellDrinkWellListBean.RecordsBean> mList = new ArrayList<>();
    private EWDWListAdapter mAdapter;
    /**
     * 1-based number of the page last requested. onLoadMoreRequested raises it before sending, and
     * the failure paths lower it again so that a failed page is asked for again on the next
     * load-more.
     */
    private int page = 1;

    /**
     * Holds the trimmed box text from the last search, not the live text, so clearing the box with
     * the close icon leaves it unchanged until the next search.
     */
    private String mSearchString = null;

    //筛选条件
    private String serviceLabel = null;
    /**
     * Value sent as the sort: null for mTvZnpx, "0" for mTvPf, "1" for mTvJl; set in doSelect.
     */
    private String sortMode = null;
    /**
     * Price bounds are strings built from the seek bar's floats, so a range of 20 to 150.5 gives
     * "20.0" and "150.5". null means no bound, and the popup's reset button sets them back to
     * null.
     */
    private String maxPrice = null;
    private String minPrice = null;

    /**
     * Built once by showNewPop and then reused by showPop, so its views and label selections
     * survive between openings; only the reset button rebuilds it.
     */
    private CustomPopWindow mPopWindow;


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_eat_well_drink_well;
    }

    @Override
    protected int setTittleColor(){
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Gives mViewStatus the status bar's height so the content below starts under the status
        // bar.
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        mPresenter=new EatWellDrinkWellPresenter(this);
        mSearchHintPresenter=new SearchHintPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EWDWListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // First page request. The coordinates are read from MSPUtils under the keys "lat" and
        // "log", with the given defaults used when nothing is stored, and the + "" turns them into
        // strings. All filters are still null here.
        mPresenter.getEatWellDrinkWellList(page,10,MSPUtils.get("lat","29.805616")+"",
                MSPUtils.get("log","121.546107")+"",
                mSearchString,serviceLabel,sortMode,maxPrice,minPrice);
        // The filter popup needs this data; doSelect case 3 refuses to open it until
        // getEWDWLabelSuccess has stored the result.
        mPresenter.getEWDWLabel();

        // Only fills the search box hint; getSearchHintFail ignores errors, so a failure leaves
        // the hint as it was.
        mSearchHintPresenter.getSearchHint("2");
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the close icon only while the box has text, which also hides it after the
                // close icon empties the box.
                if (TextUtils.isEmpty(editable)) {
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                switch (view.getId()){
                    default:
                        break;
                }
            }
        });

        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click goes ahead only when Common.isFastClick() returns true; other taps are
                // dropped.
                if (!Common.isFastClick()) {
                    return;
                }
                // position indexes mList directly because the adapter shows that same list;
                // "index" is always 0 when opened from this screen.
                startActivity(new Intent(EatWellDrinkWellActivity.this, StoreDetialActivity.class)
                        .putExtra("id",mList.get(position).getId())
                        .putExtra("index",0));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_gotomap, R.id.iv_search, R.id.iv_close,
            R.id.tv_znpx, R.id.tv_pf, R.id.tv_jl, R.id.tv_sx})
    public void OnClick(View view) {
        // Every button and tab here is ignored unless Common.isFastClick() returns true.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_gotomap:
                startActivity(new Intent(this, TravelMapActivity.class)
                        .putExtra("sidebar", 4));
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_close:
                // Only empties the box; mSearchString keeps the previous query, so the list and
                // later refreshes use it until a new search runs.
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                break;
            case R.id.tv_znpx:
                doSelect(0);
                break;
            case R.id.tv_pf:
                doSelect(1);
                break;
            case R.id.tv_jl:
                doSelect(2);
                break;
            case R.id.tv_sx:
                doSelect(3);
                break;
            default:
                break;
        }
    }

    private void doSelect(int i) {
        // All four tabs are reset to grey and the arrow icon to its grey image first; the chosen
        // case then highlights one tab.
        mTvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvJl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvSx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mIvSx.setImageResource(R.mipmap.icon_jt_xx_gray);
        switch (i) {
            case 0:
                // Tabs 0 to 2 only change sortMode and reload at once through onRefresh, which
                // keeps the current search and filters.
                sortMode = null;
                mTvZnpx.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 1:
                sortMode = "0";
                mTvPf.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 2:
                sortMode = "1";
                mTvJl.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 3:
                // The popup needs mLabeBean's label types and price bounds, so it stays closed
                // until a bean with at least one label type has been stored. In that case the
                // message shows and all tabs stay grey from the reset above.
                if (null == mLabeBean || mLabeBean.getLabelTypes().size() == 0) {
                    showMsg("数据加载中");
                    return;
                }
                // Opening the filter clears any sort chosen by tabs 1 and 2, but the list is not
                // reloaded until the popup's confirm button is pressed.
                sortMode = null;
                mTvSx.setTextColor(getResources().getColor(R.color.color21d087));
                mIvSx.setImageResource(R.mipmap.icon_jt_xx_green);
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * Label types and price bounds from getEWDWLabelSuccess; null until that response arrives.
     */
    private EWDWLabelBean mLabeBean;


    //标签-筛选
    private void showPop() {
        // The first opening builds the popup; later openings show the same instance again, dropped
        // down from mLl.
        if (null == mPopWindow) {
            showNewPop();
        } else {
            mPopWindow.showAsDropDown(mLl, 0, 0);
        }
    }

    /**
     * Inflates a new layout and wires it from mLabeBean through handleListView. It then builds a
     * full-width popup with a 0.7 background dim, stores it in mPopWindow and shows it, all in one
     * chain.
     */
    private void showNewPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shaixuan, null);
        handleListView(contentView);
        //创建并显示popWindow
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(mLl, 0, 0);
    }

    private void handleListView(View contentView) {
        DoubleSlideSeekBar sb_choose_price = contentView.findViewById(R.id.ds_choose_price);
        // The seek bar spans the label data's minimum and maximum amounts. Each move overwrites
        // minPrice and maxPrice at once, but nothing reloads until a refresh.
        sb_choose_price.setDatas(mLabeBean.getMinAmount(), mLabeBean.getMaxAmount(), new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                minPrice = "" + min;
                maxPrice = "" + max;
            }
        });

        RecyclerView mRecyclerview1 = contentView.findViewById(R.id.recyclerview);
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(this));
        // Confirm reads isSelseted from these same label beans, so a choice made in this list
        // counts only if it is recorded on them.
        EWDWLabeAdapter adapter = new EWDWLabeAdapter(mLabeBean.getLabelTypes());
        mRecyclerview1.setAdapter(adapter);

        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background only closes the popup. Price moves already written to
                // minPrice and maxPrice apply on the next reload, while label choices wait for
                // confirm.
                mPopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.iv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears all filters and unselects every label. It then rebuilds the popup
                // so the seek bar and label list redraw from the cleared state. The list itself is
                // not reloaded.
                minPrice = null;
                maxPrice = null;
                serviceLabel = null;
                for (EWDWLabelBean.LabelTypesBean mainBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean bean : mainBean.getFarmLabelDataVOS()) {
                        bean.setSelseted(false);
                    }
                }
                mPopWindow.dissmiss();
                showNewPop();
            }
        });
        contentView.findViewById(R.id.iv_wc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();

                // Builds a comma-separated list of the ids of selected labels across all label
                // types, in display order; for example, selected ids "3" and "8" give "3,8".
                serviceLabel = "";
                for (EWDWLabelBean.LabelTypesBean mainBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean bean : mainBean.getFarmLabelDataVOS()) {
                        if (bean.isSelseted()) {
                            if (TextUtils.isEmpty(serviceLabel)) {
                                serviceLabel = bean.getId();
                            } else {
                                serviceLabel = serviceLabel + "," + bean.getId();
                            }
                        }
                    }
                }
                // The new labels and the current price range take effect from page 1.
                onRefresh();
            }
        });
    }


    private void doSearch() {
        hideSoftKeyboard(this);
        // Trimmed so leading or trailing spaces do not change the query; the stored value is then
        // used by every later refresh and load-more.
        mSearchString = mEtSearch.getText().toString().trim();
        onRefresh();
    }

    @Override
    public void getEatWellDrinkWellListSuccess(EatWellDrinkWellListBean eatWellDrinkWellListBean) {
        // Returns early when mSrFresh is null, so none of the views below are touched.
        if (null == mSrFresh) {
            return;
        }
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // A null body on page 1 shows the empty view. On a later page it moves page back by one
        // and marks load-more as failed, so the next load-more asks for the same page.
        if (null == eatWellDrinkWellListBean && 1 == page) {
            View noDataView = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) noDataView.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(noDataView);
            return;
        }
        if (null == eatWellDrinkWellListBean) {
            --page;
            mAdapter.loadMoreFail();
            return;
        }
        // Results are appended; for page 1, onRefresh has already emptied mList.
        mList.addAll(eatWellDrinkWellListBean.getRecords());
        mAdapter.notifyDataSetChanged();
        // A first page with no records also shows the empty view.
        if (1 == page && eatWellDrinkWellListBean.getRecords().size() == 0) {
            View noDataView = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) noDataView.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(noDataView);
        }
        // Fewer than the ten records requested means the last page has been reached: page 3
        // returning 4 records calls loadMoreEnd, while exactly 10 calls loadMoreComplete and
        // allows another load-more. The listener is only attached here, so load-more starts
        // working after the first successful response.
        if (10 > eatWellDrinkWellListBean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getEatWellDrinkWellListFail(String msg) {
        showMsg(msg);
        if (null == mSrFresh) {
            return;
        }
        mSrFresh.setRefreshing(false);
        // Only a failed later page is rolled back: page 2 failing sets page back to 1, so the next
        // load-more asks for 2 again. A failed page 1 stays at 1.
        if (page > 1) {
            --page;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getEWDWLabelSuccess(EWDWLabelBean EWDWLabelBean) {
        // Only stored here; doSelect and the popup read it when the filter tab is chosen.
        mLabeBean = EWDWLabelBean;
    }

    @Override
    public void getEWDWLabelFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void onRefresh() {
        // Clears the screen while the request is in flight, so the page 1 results are appended to
        // an empty list.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        // Reuses the current search, sort and filter fields; every change to them reloads through
        // this method.
        mPresenter.getEatWellDrinkWellList(page,10,MSPUtils.get("lat","29.805616")+"",
                MSPUtils.get("log","121.546107")+"",
                mSearchString,serviceLabel,sortMode,maxPrice,minPrice);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises page before requesting; the success and failure handlers lower it again if this
        // page fails.
        ++page;
        mPresenter.getEatWellDrinkWellList(page,10,MSPUtils.get("lat","29.805616")+"",
                MSPUtils.get("log","121.546107")+"",
                mSearchString,serviceLabel,sortMode,maxPrice,minPrice);
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean searchHintBean) {
        // Replaces the box's hint with the search text returned by the server.
        mEtSearch.setHint(searchHintBean.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String msg) {
    }
}
