/*
 * Shows a paged list of farming-experience records that the user can search, sort and filter, and
 * opens a store detail screen for a tapped row. At start the presenters are asked for page 1, the
 * filter label data and a search hint. Every later list query goes through onRefresh or
 * onLoadMoreRequested. onRefresh clears the rows and resets page to 1, while onLoadMoreRequested
 * appends the next page. Both send the same shared query state: search text, service label ids,
 * sort mode and price range. The list callbacks append the records and compare their count with
 * the page size of 10 to decide whether more pages may exist. The filter popup reads its price
 * range and label list from mLabeBean, so it can only open after the label callback has set it.
 */
package com.quarador.sznc.ui.farming_experience;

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

import androidx.annotation.NonNull;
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
import com.quarador.sznc.ui.farming_experience.adapter.FarmingExperienceListAdapter;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceListBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceContract;
import com.quarador.sznc.ui.farming_experience.mvp.presenter.FarmingExperiencePresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DoubleSlideSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 农耕体验
 **/
public class FarmingExperienceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FarmingExperienceContract.View, SearchHintContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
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
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private FarmingExperiencePresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;
    /**
     * Backs the adapter directly: rows are cleared and appended in place, so the adapter and the
     * row click handler always index the same list.
     */
    private List<FarmingExperienceListBean.RecordsBean> mList = new ArrayList<>();
    private FarmingExperienceListAdapter mAdapter;
    /**
     * Filter metadata set by getFarmingExperienceLabelSuccess. It stays null until that callback
     * runs, which is why doSelect refuses to open the popup before then.
     */
    private EWDWLabelBean mLabeBean;
    /**
     * 1-based number of the last page requested, kept so load-more can advance it and a failed
     * load-more can roll it back.
     */
    private int page = 1;
    /**
     * Query state from here to minPrice starts as null and is sent unchanged with every list
     * request; only the user's actions in this screen change it.
     */
    private String mSearchString = null;
    private String serviceLabel = null;
    /**
     * doSelect sets this to null for tv_znpx and tv_sx, "0" for tv_pf and "1" for tv_jl.
     */
    private String sortMode = null;
    private String maxPrice = null;
    private String minPrice = null;

    /**
     * Created lazily by the first showPop and then reused, so selections made in the popup
     * persist; the reset button replaces it with a fresh one.
     */
    private CustomPopWindow mPopWindow;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_farming_experience;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Gives the placeholder view the status bar's height, so the content starts below the
        // status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new FarmingExperiencePresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FarmingExperienceListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Asks for the first page of 10 with the stored "lat" and "log" values, falling back to
        // the literal defaults when nothing is stored; the + "" turns whatever MSPUtils returns
        // into a String.
        mPresenter.getFarmingExperienceList(page, 10, MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", mSearchString, serviceLabel, sortMode, maxPrice, minPrice);
        mPresenter.getFarmingExperienceLabel();
        mSearchHintPresenter.getSearchHint("4");
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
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
                // Only the keyboard's search action runs a query and consumes the event; other
                // actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (Common.isFastClick())
                    switch (view.getId()) {
                    }
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes mList directly, which works because the adapter was built on
                // that same list instance; the index extra is always 2 from this screen.
                startActivity(new Intent(FarmingExperienceActivity.this, StoreDetialActivity.class).putExtra("id", mList.get(position).getId()).putExtra("index", 2));
            }
        });
    }

    /**
     * All bound clicks arrive here; the three sort tabs and the filter button map to doSelect
     * indexes 0 to 3.
     */
    @OnClick({R.id.iv_back, R.id.tv_znpx, R.id.tv_pf, R.id.tv_jl, R.id.iv_search, R.id.tv_sx, R.id.iv_close, R.id.iv_gotomap})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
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
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.tv_sx:
                doSelect(3);
                break;
            case R.id.iv_close:
                // Clearing the field does not reload the list, and mSearchString keeps the last
                // searched text until the next doSearch.
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                break;
            case R.id.iv_gotomap:
                startActivity(new Intent(FarmingExperienceActivity.this, TravelMapActivity.class).putExtra("sidebar", 1));
                break;
        }
    }

    /**
     * Greys out all four tabs and the filter arrow, then highlights the chosen one. Tabs 0 to 2
     * set sortMode and reload at once, while tab 3 clears sortMode and only opens the popup; the
     * reload then waits for the popup's confirm button.
     */
    private void doSelect(int position) {
        // Guards the popup, whose setup dereferences mLabeBean and its label list, until non-empty
        // label data has arrived.
        if (position == 3 && (mLabeBean == null || mLabeBean.getLabelTypes().size() == 0)) {
            showMsg("数据加载中");
            return;
        }
        mTvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvJl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvSx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mIvSx.setImageResource(R.mipmap.icon_jt_xx_gray);
        switch (position) {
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
                sortMode = null;
                mTvSx.setTextColor(getResources().getColor(R.color.color21d087));
                mIvSx.setImageResource(R.mipmap.icon_jt_xx_green);
                showPop();
                break;
            default:
                break;
        }
    }

    private void showPop() {
        // Reusing the existing popup keeps the slider position and the label selection from the
        // last time it was shown.
        if (mPopWindow == null) {
            showNewPop();
        } else {
            mPopWindow.showAsDropDown(mLl, 0, 0);
        }
    }

    private void showNewPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_shaixuan, null);
        handleListView(popView);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(mLl, 0, 0);
    }

    /**
     * Fills the popup from mLabeBean: the slider bounds come from its min and max amounts, and the
     * list shows its label types. It then wires the background, reset and confirm actions, none of
     * which reload the list except confirm.
     */
    private void handleListView(View popView) {
        ((DoubleSlideSeekBar) popView.findViewById(R.id.ds_choose_price)).setDatas(mLabeBean.getMinAmount(), mLabeBean.getMaxAmount(), new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                // The floats become strings such as 12.5 to "12.5" and 100 to "100.0"; they take
                // effect only with the next refresh.
                minPrice = min + "";
                maxPrice = max + "";

            }
        });

        RecyclerView rcListView = (RecyclerView) popView.findViewById(R.id.recyclerview);
        rcListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the bean's own label list, so any selection flags set through the list
        // live on those objects, where the reset and confirm handlers read them.
        rcListView.setAdapter(new EWDWLabeAdapter(mLabeBean.getLabelTypes()));

        popView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed background closes the popup without applying or reloading
                // anything.
                mPopWindow.dissmiss();
            }
        });

        popView.findViewById(R.id.iv_cz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the price range, the labels and every selection flag. It then
                // rebuilds the popup so the slider and list redraw in the cleared state, without
                // reloading the list.
                minPrice = null;
                maxPrice = null;
                serviceLabel = null;
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean bean : labelTypesBean.getFarmLabelDataVOS()) {
                        bean.setSelseted(false);
                    }
                }
                mPopWindow.dissmiss();
                showNewPop();
            }
        });

        popView.findViewById(R.id.iv_wc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
                // Confirm joins the ids of all selected labels across every label type, in list
                // order, with commas; for example, selected ids a and c give "a,c". With nothing
                // selected, serviceLabel is "" rather than null.
                serviceLabel = "";
                for (EWDWLabelBean.LabelTypesBean labelTypesBean : mLabeBean.getLabelTypes()) {
                    for (EWDWLabelBean.LabelTypesBean.FarmLabelDataVOSBean bean : labelTypesBean.getFarmLabelDataVOS()) {
                        if (bean.isSelseted()) {
                            if (TextUtils.isEmpty(serviceLabel)) {
                                serviceLabel = bean.getId();
                            } else {
                                serviceLabel += "," + bean.getId();
                            }
                        }
                    }
                }
                onRefresh();
            }
        });
    }

    private void doSearch() {
        // The text is trimmed, so a query of only spaces is sent as "".
        hideSoftKeyboard(this);
        mSearchString = mEtSearch.getText().toString().trim();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing the rows first makes the success callback's addAll start from empty, so a
        // refresh shows page 1 only.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getFarmingExperienceList(1, 10, MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", mSearchString, serviceLabel, sortMode, maxPrice, minPrice);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and is rolled back if the request fails.
        page += 1;
        mPresenter.getFarmingExperienceList(page, 10, MSPUtils.get("lat", "29.805616") + "", MSPUtils.get("log", "121.546107") + "", mSearchString, serviceLabel, sortMode, maxPrice, minPrice);
    }

    @Override
    public void getFarmingExperienceListSuccess(FarmingExperienceListBean bean) {
        // mSrFresh is null once the views are unbound, so a response that arrives after teardown
        // is dropped here.
        if (mSrFresh == null) {
            return;
        }
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // The new records are added after any rows already shown, which is how load-more pages
        // build up the list.
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty view is set only when the whole list is empty, not when a later page comes
        // back empty.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) emptyView.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }
        // A page shorter than 10 is taken as the last one, and loadMoreEnd stops further requests.
        // A full page calls loadMoreComplete so another page may be requested; for example, 10
        // records keep paging open and 7 end it.
        if (10 > bean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getFarmingExperienceListFail(String errorCode) {
        showMsg(errorCode);
        if (mSrFresh == null) {
            return;
        }
        // A failed pull-refresh only stops the spinner. A failed load-more, with page past 1,
        // steps page back so a retry asks for the same page, and shows the adapter's failure
        // state.
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        } else if (page > 1) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getFarmingExperienceLabelSuccess(EWDWLabelBean bean) {
        // Once this is set, the filter tab can open its popup.
        mLabeBean = bean;
    }

    @Override
    public void getFarmingExperienceLabelFail(String errorCode) {
        showMsg(errorCode);
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        // The server's text replaces the search field's hint.
        mEtSearch.setHint(bean.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String errorCode) {
    }
}
