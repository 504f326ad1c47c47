/*
 * Shows a two-column, pull-to-refresh list of records fetched page by page, ten per page, from
 * RouteListPresenter, and opens RouteDetailActivity for a tapped record. Every fetch sends the
 * same shared query state: the page number, the values stored under the "lat" and "log" keys, the
 * search text, the comma-joined labels and dayNums chosen in a dropdown filter popup, the
 * orderFlag set by three tabs, and sortMode. Search, tab and filter changes all pass through
 * onRefresh, which empties the list and restarts at page 1, while load-more advances the page. The
 * filter popup can only open after getSearchLabel has delivered its data through
 * getSearchLabelSuccess.
 */
package com.quarador.sznc.ui.route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EWDWLabeAdapter;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWLabelBean;
import com.quarador.sznc.ui.home.adapter.NllxAdapter;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.route.adapter.DayAdapter;
import com.quarador.sznc.ui.route.bean.RouteLabelBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteListContract;
import com.quarador.sznc.ui.route.mvp.presenter.RouteListPresenter;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DensityUtil;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class RouteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, RouteListContract.View, SearchHintContract.View {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_znpx)
    TextView tvZnpx;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout srFresh;

    private RouteListPresenter mPresenter;

    private NllxAdapter mNllxAdapter;
    /**
     * Backing list handed to NllxAdapter; this class appends to it and clears it, then calls
     * notifyDataSetChanged, and item clicks use the adapter position directly as an index into it.
     */
    private List<FarmTravelRouteListBean.RecordsBean> mNllxList = new ArrayList<>();

    /**
     * Starts at 1, is reset to 1 by onRefresh, is incremented by onLoadMoreRequested, and is
     * stepped back by getRouteListFail so that a failed page is requested again.
     */
    private int page = 1; //页码
    /**
     * Stays null until the first search; after that it holds the trimmed box text, which may be
     * empty.
     */
    private String mSearchString = null; //搜索的字符串

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_route_main;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Gives the viewStatus spacer a height equal to the status bar height reported by Common.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        // Both presenters report back through this activity's RouteListContract.View and
        // SearchHintContract.View callbacks.
        mPresenter = new RouteListPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mNllxAdapter = new NllxAdapter(mNllxList);
        recyclerview.setAdapter(mNllxAdapter);
    }

    @Override
    protected void initData() {
        // First load: page 1 with the initial filter state, which is null search text, empty
        // labels, dayNums and sortMode, and orderFlag "1".
        mPresenter.getRouteList(page, 10, MSPUtils.get("lat", "") + "", MSPUtils.get("log", "") + "", mSearchString, labels, dayNums, orderFlag, sortMode);
        // Fetches the filter popup data; until getSearchLabelSuccess stores it, tapping tv_sx
        // highlights the tab but shows no popup.
        mPresenter.getSearchLabel();
        mSearchHintPresenter.getSearchHint("5");
    }

    @Override
    protected void initEvent() {
        srFresh.setOnRefreshListener(this);
        mNllxAdapter.setOnLoadMoreListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the search box has text.
                if (TextUtils.isEmpty(editable)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action runs the search and returns true to consume the
                // event; other actions return false and get the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Proceeds only when Common.isFastClick() returns true, the same guard used in
                // OnClick.
                if (!Common.isFastClick()) {
                    return;
                }
                // Passes the tapped record's id under the "index" extra.
                startActivity(new Intent(RouteActivity.this, RouteDetailActivity.class).putExtra("index", mNllxList.get(position).getId()));
            }
        });
    }

    /**
     * Hides the keyboard, stores the trimmed box text in mSearchString, and reloads from page 1
     * with the current order and filters.
     */
    private void doSearch() {
        hideSoftKeyboard(this);
        mSearchString = etSearch.getText().toString().trim();
        onRefresh();
    }

    /**
     * Handles the eight bound views; a click is ignored unless Common.isFastClick() returns true.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_close, R.id.tv_znpx, R.id.tv_pf, R.id.tv_jl, R.id.tv_sx, R.id.gotoMap})
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.gotoMap:
                startActivity(new Intent(this, TravelMapActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_close:
                // Emptying the box and then searching sets mSearchString to an empty string and
                // reloads page 1.
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                doSearch();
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
        }
    }

    /**
     * Greys all four tabs and the tv_sx arrow, then highlights the chosen one. Indexes 0 to 2 set
     * orderFlag to "1", "2" or "3" and reload from page 1. Index 3 only opens the filter popup and
     * leaves orderFlag unchanged, so the list reloads only when the popup's iv_wc button is
     * pressed.
     */
    private void doSelect(int i) {
        tvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvJl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        tvSx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        ivSx.setImageResource(R.mipmap.icon_jt_xx_gray);
        switch (i) {
            case 0:
                tvZnpx.setTextColor(getResources().getColor(R.color.color21d087));
                orderFlag = "1";
                onRefresh();
                break;
            case 1:
                orderFlag = "2";
                tvPf.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 2:
                orderFlag = "3";
                tvJl.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 3:
                tvSx.setTextColor(getResources().getColor(R.color.color21d087));
                ivSx.setImageResource(R.mipmap.icon_jt_xx_green);
                showPop();
                break;
        }
    }

    /**
     * Filter data from getSearchLabel; its selection flags are toggled in place and read back when
     * labels and dayNums are built.
     */
    private RouteLabelBean mLabeBean;

    private void showPop() {
        // The popup is built once and then reused, so selections made in it persist between
        // openings.
        if (mPopWindow == null) {
            showNewPop();
        } else {
            mPopWindow.showAsDropDown(ll, 0, 0);
        }
    }

    private void showNewPop() {
        // Without label data there is nothing to build, so no popup appears.
        if (mLabeBean == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_route_select, null);
        handleListView(contentView);
        // The popup is full width and content height, darkens the background, and is anchored just
        // below ll.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).setBgDarkAlpha(0.7f).create().showAsDropDown(ll, 0, 0);
    }

    /**
     * Null until the first successful showNewPop; the iv_cz handler replaces it with a new
     * instance when it rebuilds the popup.
     */
    private CustomPopWindow mPopWindow;

    /**
     * Binds the popup's day grid and label list to mLabeBean, then wires the dimmed background,
     * the iv_cz button that clears selections and the iv_wc button that applies them.
     */
    private void handleListView(View view) {
        RecyclerView rvDay = view.findViewById(R.id.rv_day);
        FlowLayoutManager manager = new FlowLayoutManager();
        rvDay.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(3)));
        rvDay.setLayoutManager(manager);
        DayAdapter dayAdapter = new DayAdapter(mLabeBean.getDayNumList());
        rvDay.setAdapter(dayAdapter);

        RecyclerView rvLabel = view.findViewById(R.id.rv_label);
        rvLabel.setLayoutManager(new LinearLayoutManager(this));
        EWDWLabeAdapter eWDWLabeAdapter = new EWDWLabeAdapter(mLabeBean.getLabelTypes());
        rvLabel.setAdapter(eWDWLabeAdapter);

        rvDay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped day's selected flag on the shared bean and redraws the grid;
                // nothing reaches the query until iv_wc is pressed.
                mLabeBean.getDayNumList().get(position).setSelseted(!mLabeBean.getDayNumList().get(position).isSelseted());
                dayAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed area closes the popup without applying or clearing
                // selections.
                mPopWindow.dissmiss();
            }
        });

        view.findViewById(R.id.iv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the filter strings and every selection flag, then rebuilds the popup so
                // both adapters redraw from the cleared beans; the list itself is not reloaded
                // here.
                labels = "";
                dayNums = "";
                sortMode = "";
                if (mLabeBean.getDayNumList() != null) {
                    for (RouteLabelBean.DayNumListBean bean : mLabeBean.getDayNumList()) {
                        bean.setSelseted(false);
                    }
                }
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean farmLabelDataVOSBean : labelTypesBean.getFarmLabelDataVOS()) {
                        farmLabelDataVOSBean.setSelseted(false);
                    }
                }
                mPopWindow.dissmiss();
                showNewPop();
            }
        });

        view.findViewById(R.id.iv_wc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds labels and dayNums from scratch out of the selected flags, comma-joined
                // in list order. For example, selecting days 2 and 3 gives dayNums "2,3", and a
                // single selected label with id "7" gives labels "7". With nothing selected, both
                // stay empty. sortMode is reset to empty, and orderFlag keeps its last tab value.
                mPopWindow.dissmiss();
                labels = "";
                dayNums = "";
                sortMode = "";
                if (mLabeBean.getDayNumList() != null) {
                    for (RouteLabelBean.DayNumListBean bean : mLabeBean.getDayNumList()) {
                        if (bean.isSelseted()) {
                            if (TextUtils.isEmpty(dayNums)) {
                                dayNums = "" + bean.getDayNum();
                            } else {
                                dayNums += "," + bean.getDayNum();
                            }
                        }
                    }
                }
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean farmLabelDataVOSBean : labelTypesBean.getFarmLabelDataVOS()) {
                        if (farmLabelDataVOSBean.isSelseted()) {
                            if (TextUtils.isEmpty(labels)) {
                                labels = farmLabelDataVOSBean.getId();
                            } else {
                                labels += "," + farmLabelDataVOSBean.getId();
                            }
                        }
                    }
                }
                // Reloads page 1 with the new filters.
                onRefresh();
            }
        });
    }

    @Override
    public void getRouteListSuccess(FarmTravelRouteListBean result) {
        // Stops the pull-to-refresh spinner whatever the result turns out to be.
        if (null != srFresh && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        // A null result on page 1 shows the no-data empty view; on a later page it ends load-more.
        if (result == null && 1 == page) {
            View emptyView = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tvDescribe = emptyView.findViewById(R.id.tv_describe);
            tvDescribe.setText(getResources().getString(R.string.no_data));
            mNllxAdapter.setEmptyView(emptyView);
            return;
        }
        if (result == null) {
            mNllxAdapter.loadMoreEnd();
            return;
        }
        // Records are appended, so a page-1 fetch relies on onRefresh having cleared the list
        // first.
        mNllxList.addAll(result.getRecords());
        mNllxAdapter.notifyDataSetChanged();

        if (1 == page && result.getRecords().size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tvDescribe = emptyView.findViewById(R.id.tv_describe);
            tvDescribe.setText(getResources().getString(R.string.no_data));
            mNllxAdapter.setEmptyView(emptyView);
        }
        // A short page ends paging. For example, 7 records call loadMoreEnd, while exactly 10 call
        // loadMoreComplete so the adapter may ask for the next page.
        if (10 > result.getRecords().size()) {
            mNllxAdapter.loadMoreEnd();
        } else {
            mNllxAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getRouteListFail(String msg) {
        showMsg(msg);
        if (null != srFresh && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        // Steps the page back so the retried load-more asks for the same page. For example, a
        // failure on page 3 leaves page at 2, and the next onLoadMoreRequested asks for 3 again.
        // Page 1 is never decremented.
        if (page > 1) {
            page = page - 1;
        }
        mNllxAdapter.loadMoreFail();
    }

    @Override
    public void getSearchLabelSuccess(RouteLabelBean result) {
        // Stored for showNewPop, which builds no popup while this is null.
        mLabeBean = result;
    }

    @Override
    public void getSearchLabelFail(String msg) {
        showMsg(msg);
    }

    private String labels = "";
    private String dayNums = "";
    private String orderFlag = "1";
    private String sortMode = "";

    @Override
    public void onRefresh() {
        // Clears the shown list first so the page-1 response appended in getRouteListSuccess
        // starts from empty.
        mNllxList.clear();
        mNllxAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getRouteList(page, 10, MSPUtils.get("lat", "") + "", MSPUtils.get("log", "") + "", mSearchString, labels, dayNums, orderFlag, sortMode);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching; getRouteListFail undoes this on failure.
        page = page + 1;
        mPresenter.getRouteList(page, 10, MSPUtils.get("lat", "") + "", MSPUtils.get("log", "") + "", mSearchString, labels, dayNums, orderFlag, sortMode);
    }


    //搜索提示
    @Override
    public void getSearchHintSuccess(SearchHintBean result) {
        // Keeps the current hint unless a non-null hint text arrives.
        if (null != result && null != result.getSearchContent()) {
            etSearch.setHint(result.getSearchContent());
        }
    }

    @Override
    public void getSearchHintFail(String msg) {
        showMsg(msg);
    }

    private SearchHintPresenter mSearchHintPresenter;
}
