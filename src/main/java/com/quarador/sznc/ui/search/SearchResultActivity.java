/*
 * Shows paged search results for a query passed in through the intent extra "searchString", and
 * lets the user edit and resubmit it. initView builds the presenter and the adapter around the
 * shared mList, initData fills the box and asks for page 1, and initEvent wires refresh, typing,
 * the keyboard search action and row taps. Every request goes through
 * SearchResultPresenter.getSearchResult with the current mSearchString, the page counter and
 * coordinates read from MSPUtils. Results come back through getSearchResultSuccess or
 * getSearchResultFail, which append to mList, stop the refresh spinner and drive the adapter's
 * load-more state.
 */
package com.quarador.sznc.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.search.adapter.SearchListAdapter;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.search.mvp.contract.SearchResultContract;
import com.quarador.sznc.ui.search.mvp.presenter.SearchResultPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SearchResultContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    /**
     * The adapter renders this same instance, so it is cleared and appended in place, each time
     * followed by notifyDataSetChanged, and never replaced.
     */
    private List<SearchListBean.RecordsBean> mList = new ArrayList<>();
    private SearchListAdapter mAdapter;
    private SearchResultPresenter mPresenter;
    /**
     * One-based number of the last requested page: onRefresh sets it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Query used by every request. It is set from the intent at start, from the text box by
     * doSearch, and to an empty string by the close button; typing alone does not change it.
     */
    private String mSearchString;

    /**
     * Reads the extra on each call and returns null if the launching intent has none.
     */
    private String getSearchString() {
        return getIntent().getStringExtra("searchString");
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // initData, onRefresh and the result callbacks all use the presenter and adapter built
        // here, so they need initView to have run first.
        mPresenter = new SearchResultPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
        mSearchString = getSearchString();
    }

    @Override
    protected void initData() {
        mEtSearch.setText(mSearchString);
        // First request, for page 1. The location is read from MSPUtils under the keys "log" and
        // "lat", the fixed strings are used when nothing is stored, and + "" turns whatever get
        // returns into a String.
        mPresenter.getSearchResult(mSearchString, page, MSPUtils.get("log", "121.546107") + "", MSPUtils.get("lat", "29.805616") + "");
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        // Each edit toggles the clear icon and posts the text on RxBus but starts no search; a
        // search waits for the keyboard action or the search icon.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Event 8 carries the current search text to other subscribers
                if (TextUtils.isEmpty(text)) {
                    mIvClose.setVisibility(View.GONE);
                    RxBus.getDefault().post(new RxBusEvent(8, "", 0, 0));
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                    RxBus.getDefault().post(new RxBusEvent(8, text.toString(), 0, 0));
                }
            }
        });
        // The keyboard's search action submits and is consumed by returning true; any other action
        // returns false so default handling continues.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go ahead only when Common.isFastClick() returns true; otherwise they are
                // ignored.
                if (!Common.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                }
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                // position indexes mList, the list the adapter displays, and the store id goes to
                // the detail screen together with index 0.
                startActivity(new Intent(SearchResultActivity.this, StoreDetialActivity.class).putExtra("id", mList.get(position).getId()).putExtra("index", 0));
            }
        });

    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_search_result;
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_search})
    public void OnClick(View view) {
        // Clicks already pass through the binding's debouncing listener; this check filters them a
        // second time.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                // Clearing does not close the screen: it blanks the query and refreshes, so page 1
                // is requested for an empty string.
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                mSearchString = "";
                onRefresh();
                break;
            case R.id.iv_search:
                doSearch();
                break;
        }
    }

    /**
     * Commits the typed text as the query, hides the keyboard and restarts paging from page 1.
     */
    private void doSearch() {
        mSearchString = mEtSearch.getText().toString();
        hideSoftKeyboard(this);
        onRefresh();
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void onRefresh() {
        // Old rows are removed before the request so the response is not appended to a previous
        // query's results.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getSearchResult(mSearchString, page, MSPUtils.get("log", "121.546107") + "", MSPUtils.get("lat", "29.805616") + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; if it fails, getSearchResultFail lowers it, so a failed page
        // 3 drops back to 2 and the next scroll asks for 3 again.
        page++;
        mPresenter.getSearchResult(mSearchString, page, MSPUtils.get("log", "121.546107") + "", MSPUtils.get("lat", "29.805616") + "");
    }

    @Override
    public void getSearchResultSuccess(SearchListBean searchListBean) {
        // unbind sets mSrFresh to null, so a response that arrives after the views are unbound is
        // dropped without touching the list.
        if (mSrFresh == null) return;
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Appends: after onRefresh the list is empty and this is page 1, while a load-more
        // response extends the existing rows.
        mList.addAll(searchListBean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty view is set only when nothing has been found at all; an empty later page
        // leaves the existing rows as they are.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_data_layout, null);
            TextView tvDescribe = emptyView.findViewById(R.id.tv_describe);
            ImageView ivDescribe = emptyView.findViewById(R.id.iv_describe);
            tvDescribe.setText("没有搜到相关内容\n换一个试试");
            ivDescribe.setImageResource(R.mipmap.icon_search_no_data);
            mAdapter.setEmptyView(emptyView);
        }
        // A page with fewer than 10 records is the last one
        if (10 > searchListBean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(SearchResultActivity.this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(SearchResultActivity.this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getSearchResultFail(String msg) {
        // The message is shown before the null check, so it still appears after the views are
        // unbound.
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Only a load-more failure steps the page back; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }
}
