/*
 * Shows a paged, filterable list of farmhouses for a check-in and check-out date range. Search
 * text, sort mode, selected service labels, price range and dates live in fields. Each change to
 * them goes through onRefresh, which empties the list and asks FarmHousePresenter for page 1.
 * Scrolling to the end asks for the next page with the same filters. Results come back through
 * getFarmHouseListSuccess or getFarmHouseListFail, which append rows and set the adapter's
 * load-more state. Label data from a separate presenter call feeds the filter popup, and the popup
 * does not open until that data has arrived.
 */
package com.quarador.sznc.ui.farmhouse;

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
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.farmhouse.adpter.FarmHouseListAdapter;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseListBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseContract;
import com.quarador.sznc.ui.farmhouse.mvp.presenter.FarmHousePresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateUitls;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DoubleSlideSeekBar;
import com.quarador.sznc.view.data_view.CalendarUtil;
import com.quarador.sznc.view.data_view.DatePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FarmhouseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FarmHouseContract.View,
        SearchHintContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_search)
    EditText mEtSearch;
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
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tv_rz_time)
    TextView mRzTime;
    @BindView(R.id.tv_ld_time)
    TextView mLdTime;
    @BindView(R.id.iv_close)
    ImageView mIvClose;


    private FarmHousePresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;
    private FarmHouseListAdapter mAdapter;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged. page is the last page requested, starting at 1.
     */
    private List<FarmHouseListBean.RecordsBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * A null filter means it was never set, and it is passed to the presenter unchanged.
     * serviceLabel becomes an empty string rather than null once the popup's confirm button is
     * pressed with no label chosen.
     */
    private String mSearchString = null;
    private String serviceLabel = null;
    private String sortMode = null;
    private String maxPrice = null;
    private String minPrice = null;
    /**
     * Set first from DateUitls.getTime4 in initView and later from getTime9 after a date is
     * picked. Both are sent with each list request and passed on to the adapter and to the details
     * screen.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Group and child indices of the last date-picker selection, handed back through setInitSelect
     * so the picker reopens on that range; -1 means nothing has been picked yet.
     */
    private int startGroup = -1;
    private int endGroup = -1;
    private int startChild = -1;
    private int endChild = -1;

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the content starts below it.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new FarmHousePresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FarmHouseListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
        // The default range runs from today to tomorrow: the Calendar adds one day to the current
        // date before formatting.
        startTime = DateUitls.getTime4(new Date());
        //增加一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 1);
        endTime = DateUitls.getTime4(calendar.getTime());
        //入住时间
        mRzTime.setText(startTime.substring(5));
        //离店时间
        mLdTime.setText(endTime.substring(5));
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_farmhouse;
    }

    @Override
    protected void initData() {
        // Latitude and longitude come from MSPUtils with fixed fallback strings, and the +"" turns
        // the stored value into a String. page is still 1 here, and onRefresh and
        // onLoadMoreRequested repeat the same fallbacks.
        mPresenter.getFarmHouseList(page,10, MSPUtils.get("lat", "29.805616")+"", MSPUtils.get("log", "121.546107")+"",  mSearchString, serviceLabel, sortMode, maxPrice, minPrice,startTime,endTime);
        mPresenter.getFarmHouseLabel();
        mSearchHintPresenter.getSearchHint("3");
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
                // The clear icon is shown only while the field holds text.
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
                // Returning true consumes the keyboard's search action; any other action is left
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, relying on the adapter showing the same list in
                // the same order. The current dates are passed so the opened screen uses the same
                // stay range.
                startActivity(new Intent(FarmhouseActivity.this, StoreDetialActivity.class).putExtra("id", mList.get(position).getId()).putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("index", 1)
                );
            }
        });
    }

    @OnClick({R.id.tv_znpx, R.id.tv_pf, R.id.tv_jl, R.id.tv_sx, R.id.iv_back, R.id.iv_gotomap, R.id.ll_time, R.id.iv_search, R.id.iv_close})
    public void OnClick(View view) {
        // When Common.isFastClick returns false, the click is ignored entirely.
        if (!Common.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_gotomap:
                startActivity(new Intent(this, TravelMapActivity.class).putExtra("sidebar", 3));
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
            case R.id.ll_time:
                // The picker reopens on the indices of the previous selection. On confirmation it
                // stores the new indices and normalises both picked strings with FormatDateYMD. It
                // then shows them via getTime8, keeps them for requests via getTime9, and
                // refreshes the list.
                new DatePopupWindow.Builder(this, Calendar.getInstance().getTime(), view)
                        .setInitSelect(startGroup, startChild, endGroup, endChild)
                        .setInitDay(false)
                        .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String startTimeStr, String entTimeStr, int start_group, int start_child, int end_group, int end_child) {
                                startGroup = start_group;
                                startChild = start_child;
                                endGroup = end_group;
                                endChild = end_child;
                                String start = CalendarUtil.FormatDateYMD(startTimeStr);
                                String end = CalendarUtil.FormatDateYMD(entTimeStr);
                                mRzTime.setText(DateUitls.getTime8(start));
                                mLdTime.setText(DateUitls.getTime8(end));
                                startTime = DateUitls.getTime9(start);
                                endTime = DateUitls.getTime9(end);
                                onRefresh();
                            }
                        }).builder();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_close:
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets all four tabs to gray and the filter arrow to its gray icon, then highlights the
     * chosen one. Tab 0 clears sortMode, tab 1 sets "0" and tab 2 sets "1"; each then refreshes.
     * Tab 3 clears sortMode and opens the filter popup without a request; the request waits for
     * the popup's confirm button.
     */
    private void doSelect(int index) {
        mTvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvJl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvSx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mIvSx.setImageResource(R.mipmap.icon_jt_xx_gray);
        switch (index) {
            case 0:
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
                // If the label data has not arrived or has no label types, the user gets a message
                // and every tab is left gray.
                if (mLabeBean == null || mLabeBean.getLabelTypes().size() == 0) {
                    showMsg("数据加载中");
                    return;
                }
                sortMode = null;
                mTvSx.setTextColor(getResources().getColor(R.color.color21d087));
                mIvSx.setImageResource(R.mipmap.icon_jt_xx_green);
                showPop();
                break;
        }
    }

    /**
     * The popup is built once and shown again on later opens, so label selections in its adapter
     * carry over; only the reset button rebuilds it.
     */
    private void showPop() {
        if (mPopWindow == null) {
            showNewPop();
        } else {
            mPopWindow.showAsDropDown(mLl, 0, 0);
        }
    }

    private CustomPopWindow mPopWindow;

    private void showNewPop() {
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_shaixuan, null);
        handleListView(layout);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAsDropDown(mLl, 0, 0);
    }

    private void handleListView(View contentView){
        DoubleSlideSeekBar seekbar = contentView.findViewById(R.id.ds_choose_price);
        // Dragging writes both prices at once as float strings, for example 50f becomes "50.0".
        // These values stay set even if the popup is closed from the background, and they apply at
        // the next refresh.
        seekbar.setDatas(mLabeBean.getMinAmount(), mLabeBean.getMaxAmount(), new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float left, float right) {
                minPrice = left+"";
                maxPrice = right+"";
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EWDWLabeAdapter adapter = new EWDWLabeAdapter(mLabeBean.getLabelTypes());
        recyclerView.setAdapter(adapter);
        // Tapping the dimmed background closes the popup without refreshing.
        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
        //清除
        contentView.findViewById(R.id.iv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears both prices and the labels and unselects every label item. It then
                // closes the popup and builds a new one, so the seek bar and list redraw from the
                // cleared state. No request is made until confirm or another refresh.
                minPrice = null;
                maxPrice = null;
                serviceLabel = null;
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean dataVOSBean : labelTypesBean.getFarmLabelDataVOS()) {
                        dataVOSBean.setSelseted(false);
                    }
                }
                mPopWindow.dissmiss();
                showNewPop();
            }
        });
        //完成
        contentView.findViewById(R.id.iv_wc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
                // Joins the ids of the selected labels with commas. For example, selected ids "4"
                // and "9" give "4,9", and no selection leaves "".
                serviceLabel = "";
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean dataVOSBean : labelTypesBean.getFarmLabelDataVOS()) {
                        if (dataVOSBean.isSelseted()) {
                            if (TextUtils.isEmpty(serviceLabel)) {
                                serviceLabel = dataVOSBean.getId();
                            } else {
                                serviceLabel = serviceLabel + "," + dataVOSBean.getId();
                            }
                        }
                    }
                }
                onRefresh();
            }
        });

    }

    private void doSearch() {
        // The text is trimmed, so a field holding only spaces searches with "".
        hideSoftKeyboard(this);
        mSearchString = mEtSearch.getText().toString().trim();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing first makes the old rows disappear while the request is in flight. Resetting
        // page makes the callbacks treat the reply as the first page.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getFarmHouseList(1, 10, MSPUtils.get("lat", "29.805616")+"", MSPUtils.get("log", "121.546107")+"", mSearchString, serviceLabel, sortMode, maxPrice, minPrice,startTime,endTime);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request; getFarmHouseListFail lowers it again, so the next
        // scroll asks for the same page.
        page++;
        mPresenter.getFarmHouseList(page, 10, MSPUtils.get("lat", "29.805616")+"", MSPUtils.get("log", "121.546107")+"", mSearchString, serviceLabel, sortMode, maxPrice, minPrice,startTime,endTime);
    }

    @Override
    public void getFarmHouseListSuccess(FarmHouseListBean bean) {
        // Returns early when the bound refresh view is gone, so a reply that arrives late touches
        // no views.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        if (null == bean) {
            // A null reply shows the empty view only on the first page; on later pages the
            // load-more footer is left in its current state.
            if (1 == page) {
                View v = View.inflate(this, R.layout.empty_search_layout, null);
                TextView tv_describe = v.findViewById(R.id.tv_describe);
                tv_describe.setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(v);
            }
            return;
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        mAdapter.setStartTime(startTime);
        mAdapter.setEndTime(endTime);
        // The list is checked after appending, so an empty first page shows the empty view.
        if (mList.size() == 0) {
            View v = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tv_describe = v.findViewById(R.id.tv_describe);
            tv_describe.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(v);
        }

        // A page with fewer than 10 rows is the last one. For example, 23 results arrive as 10, 10
        // and 3, and the third ends loading. When the total is a multiple of 10, one more request
        // returns an empty page before loading ends.
        if (10 > bean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void getFarmHouseListFail(String error) {
        showMsg(error);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // A failure on page 1 only stops the spinner. On a later page, page is rolled back and the
        // adapter shows its failed-load state for a retry.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    private EWDWLabelBean mLabeBean;
    @Override
    public void getFarmHouseLabelSuccess(EWDWLabelBean bean) {
        // Kept for the filter popup; doSelect(3) will not open the popup while this is null or has
        // no label types.
        mLabeBean = bean;
    }

    @Override
    public void getFarmHouseLabelFail(String error) {
        showMsg(error);
    }

    //请求热词成功
    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        // The hint text returned by the search-hint request becomes the search field's
        // placeholder.
        mEtSearch.setHint(bean.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String error) {

    }
}
