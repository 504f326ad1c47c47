/*
 * Shows a paged, pull-to-refresh list of impression records, with a search mode that filters them
 * by keyword. A load or refresh first asks the travel-list presenter for a header item; its
 * success callback puts that item at the head of the list when the search box is empty and then
 * requests a page of impressions. getFarmCountryImpressSuccess appends each page to mXcyxList,
 * which the adapter reads directly, and sets the load-more state. The fields page, size and name
 * are shared by every request path, and page is stepped back whenever a later page fails.
 */
package com.quarador.sznc.ui.Impression;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.Impression.adapter.ImpressionAdapter;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressionContract;
import com.quarador.sznc.ui.Impression.mvp.presenter.ImpressionPresenter;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.FarmTravelListContract;
import com.quarador.sznc.ui.farm_list_more.mvp.presenter.FarmTravelListPresenter;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ImpressionActivity
 * @Description 乡村印象页
 */
public class ImpressionActivity extends BaseActivity implements
        ImpressionContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        FarmTravelListContract.View,
        SearchHintContract.View {

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_search)
    ImageView searchSearch;
    @BindView(R.id.search_impression)
    EditText searchImpression;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.show_pop_ll)
    LinearLayout showPopLl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout srFresh;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view_statustwo)
    View viewStatustwo;

    /**
     * One-based page number; onLoadMoreRequested advances it, every new search or refresh resets
     * it to 1, and both failure paths step it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request and also the threshold that decides whether the last page
     * has been reached.
     */
    private int size = 10;

    private ImpressionPresenter mPresenter;

    private FarmTravelListPresenter ftlPresenter;

    private SearchHintPresenter mSearchHintPresenter;//搜索提示 Presenter

    private LinearLayoutManager linearLayoutManager;

    private ImpressionAdapter impressionAdapter;

    /**
     * Backing list passed to the adapter, so every change here must be followed by a notify call
     * or a fresh request.
     */
    private List<FarmCountryImpressBean.RecordsBean> mXcyxList = new ArrayList<>();

    /**
     * Current keyword, sent with every page request so load-more keeps the same filter; an empty
     * string means no keyword.
     */
    private String name = "";

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_impression_list;
    }

    @Override
    protected void initView() {
        // Sizes both spacer views using the status bar height so the header content clears the
        // status bar.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        WidgetController.setViewSize(viewStatustwo, 0, Common.getStatusBarHeight());

        // Each presenter is given this activity, which implements all three view contracts it
        // calls back into.
        mPresenter = new ImpressionPresenter(this);
        ftlPresenter = new FarmTravelListPresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        impressionAdapter = new ImpressionAdapter(mXcyxList);
        impressionAdapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(impressionAdapter);
        // 注册监听
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Entries without an id are not opened; the header item built in
                // getTravelListSuccess never gets an id set. Request code 0 makes onActivityResult
                // refresh the list on return.
                if (!TextUtils.isEmpty(mXcyxList.get(position).getId())) {
                    startActivityForResult(new Intent(ImpressionActivity.this, ImpressDetailActivity.class)
                            .putExtra("id", mXcyxList.get(position).getId()), 0);
                }
            }
        });

        searchImpression.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        searchImpression.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's search key starts a new query from page 1 with the trimmed text;
                // returning true consumes the action, while any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mXcyxList.clear();
                    page = 1;
                    name = searchImpression.getText().toString().trim();
                    mPresenter.getFarmCountryImpress(name, page, size);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only the travel list is requested here; the first impression page is requested from its
        // success callback. The string arguments are passed through as they stand.
        ftlPresenter.getTravelList("4", "2");

        mSearchHintPresenter.getSearchHint("7");
    }

    @Override
    protected void initEvent() {
        srFresh.setOnRefreshListener(this);
        impressionAdapter.setOnLoadMoreListener(this);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event: past 300 px of vertical offset the bar turns white
                // with dark icons, e.g. 301 gives white, 300 or less keeps it transparent with
                // white icons.
                if (recyclerView.computeVerticalScrollOffset() > 300) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    ivSearch.setImageResource(R.mipmap.icon_search_black);
                } else {
                    ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_white);
                    ivSearch.setImageResource(R.mipmap.icon_search_white);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the detail launch, and any result code, including a cancel, reloads
        // from page 1.
        if (requestCode == 0) {
            onRefresh();
        }
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.search_search, R.id.search_back, R.id.iv_close})
    public void OnClick(View view) {
        // Clicks are ignored unless Common.isFastClick() returns true.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Entering search mode hides the normal title, disables pull-to-refresh and
                // reloads page 1 by calling the presenter directly, so no travel header item is
                // added.
                showPopLl.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                searchImpression.setText("");
                ivClose.setVisibility(View.GONE);
                viewStatustwo.setVisibility(View.VISIBLE);
                srFresh.setEnabled(false);
                mXcyxList.clear();
                page = 1;
                mPresenter.getFarmCountryImpress(name, page, size);
                break;
            case R.id.search_back:
                // Leaving search mode clears the box and keyword before onRefresh, so
                // getTravelListSuccess sees empty text and adds the header item again.
                viewStatustwo.setVisibility(View.GONE);
                srFresh.setEnabled(true);
                ll.setVisibility(View.VISIBLE);
                showPopLl.setVisibility(View.GONE);
                searchImpression.setText("");
                name = "";
                onRefresh();
                break;
            case R.id.iv_close:
                // Clears the keyword but stays in search mode, reloading unfiltered results from
                // page 1 without a header item.
                searchImpression.setText("");
                ivClose.setVisibility(View.GONE);
                name = "";
                mXcyxList.clear();
                page = 1;
                mPresenter.getFarmCountryImpress(name, page, size);
                break;
            case R.id.search_search:
                mXcyxList.clear();
                page = 1;
                name = searchImpression.getText().toString().trim();
                mPresenter.getFarmCountryImpress(name, page, size);
                break;
        }
    }

    @Override
    public void getFarmCountryImpressSuccess(FarmCountryImpressBean dataBeanList) {
        // The null check covers a callback arriving after unbind has cleared the fields.
        if (srFresh != null && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        // A null response shows the no-data view instead of touching the list. On a later page,
        // load-more is marked failed and the page counter steps back.
        if (dataBeanList == null) {
            if (1 != page) {
                page--;
                impressionAdapter.loadMoreFail();
            }
            View empty = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tvDes = empty.findViewById(R.id.tv_describe);
            tvDes.setText(getResources().getString(R.string.no_data));
            impressionAdapter.setEmptyView(empty);
        } else {
            // Records are appended, so page 1 relies on the list having been cleared by whichever
            // path reset page to 1.
            mXcyxList.addAll(dataBeanList.getRecords());
            impressionAdapter.notifyDataSetChanged();
            if (1 == page && dataBeanList.getRecords().size() == 0) {
                View empty = View.inflate(this, R.layout.empty_search_layout, null);
                TextView tvDes = empty.findViewById(R.id.tv_describe);
                tvDes.setText(getResources().getString(R.string.no_data));
                impressionAdapter.setEmptyView(empty);
            }

            // A short page ends paging: with size 10, 7 records call loadMoreEnd, while exactly 10
            // call loadMoreComplete and allow another request.
            if (size > dataBeanList.getRecords().size()) {
                impressionAdapter.loadMoreEnd();
            } else {
                impressionAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getFarmCountryImpressFail(String msg) {
        if (srFresh != null && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        // Stepping back means the next load-more asks for the same page again; a failure on page 1
        // leaves page at 1.
        if (page > 1) {
            page--;
            impressionAdapter.loadMoreFail();
        }
        showMsg(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; either failure path undoes it.
        page++;
        mPresenter.getFarmCountryImpress(name, page, size);
    }

    @Override
    public void onRefresh() {
        // Clears the list immediately, then fetches the travel list first; the impression request
        // follows only from getTravelListSuccess, so if the travel list fails the spinner stops
        // and no impressions load.
        mXcyxList.clear();
        impressionAdapter.notifyDataSetChanged();
        page = 1;
        ftlPresenter.getTravelList("4", "2");
    }

    @Override
    public void getTravelListSuccess(TravelListBean dataBean) {
        // The header item is added only when the search box is empty, and before the page request,
        // so it sits ahead of the records; it is marked with item type 2.
        if (TextUtils.isEmpty(searchImpression.getText().toString().trim())) {
            FarmCountryImpressBean.RecordsBean recordsBean = new FarmCountryImpressBean.RecordsBean();
            recordsBean.setItemType(2);
            recordsBean.setShowImg(dataBean.getDetailImage3());
            recordsBean.setName(dataBean.getTitle());
            recordsBean.setAddress(dataBean.getContentTitle());
            mXcyxList.add(recordsBean);
        }
        // Uses the page set by the caller, which is 1 on the initial load and on refresh.
        mPresenter.getFarmCountryImpress(name, page, size);
    }

    @Override
    public void getTravelListFail(String msg) {
        if (srFresh != null && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean dataBean) {
        // The layout's default hint stays when the response or its content is null.
        if (dataBean != null && dataBean.getSearchContent() != null)
            searchImpression.setHint(dataBean.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String msg) {
        showMsg(msg);
    }
}
