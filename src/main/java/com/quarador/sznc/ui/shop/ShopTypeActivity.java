/*
 * Shows a two-column grid of shop products for one category, whose id comes from the first entry
 * of a JSON list passed in the launching Intent. Listing requests go through ShopTypePresenter
 * with the current page, category id, search text and sort mode. Results come back through
 * getSortListSuccess or getSortListFail, which append rows or adjust the paging state. onRefresh
 * is the one reset point: search submission, clearing the search box, pull-to-refresh and every
 * sort tab call it, and it restarts from page 1. A separate SearchHintPresenter fills the search
 * box hint once at start.
 */
package com.quarador.sznc.ui.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.shop.adapter.ShopSortAdapter;
import com.quarador.sznc.ui.shop.bean.ShopBean;
import com.quarador.sznc.ui.shop.mvp.contract.ShopTypeContract;
import com.quarador.sznc.ui.shop.mvp.presenter.ShopTypePresenter;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        ShopTypeContract.View,
        SearchHintContract.View {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_znpx)
    TextView mTvZnpx;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_xl)
    TextView mTvXl;
    @BindView(R.id.tv_jg)
    TextView mTvJg;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.iv_close)
    ImageView mIvClose;


    /**
     * Parses the "list" extra into NameIdBean items with Gson; the TypeToken keeps the generic
     * element type, which a plain List.class would lose, so the elements would not come back as
     * NameIdBean.
     */
    private List<NameIdBean> getList() {
        Gson gson = new Gson();
        List<NameIdBean> list = gson.fromJson(getIntent().getStringExtra("list"), new TypeToken<List<NameIdBean>>() {
        }.getType());
        return list;
    }

    /**
     * Returns the "index" extra, or 0 when the Intent has none.
     */
    private int getIndex() {
        return getIntent().getIntExtra("index",0);
    }

    private ShopSortAdapter mAdapter;
    /**
     * Rows shown by mAdapter; it is cleared and appended to in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<ShopBean.RecordsBean> mList = new ArrayList<>();
    private ShopTypePresenter mPresenter;
    private SearchHintPresenter mSearchHintPresenter;
    /**
     * 1-based number of the last page requested; onLoadMoreRequested raises it before the request,
     * and getSortListFail lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Category id taken from the first entry of the "list" extra in initView and sent with every
     * listing request.
     */
    private String Id;

    /**
     * 筛选模式
     * null：默认综合排序
     * 0：评分最高排序
     * 1：销量最高排序
     * 2：价格最低排序
     */
    private String sortMode = null;
    /**
     * Holds the search text captured at the last onRefresh, not the live box content, so load-more
     * pages keep the query of the list already shown even if the user has typed since.
     */
    private String mSearchString = null;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_shop_type;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the content starts below it.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        // Read before any listing request, since each one passes Id.
        Id = getList().get(0).getId();
        mPresenter = new ShopTypePresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ShopSortAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mSearchHintPresenter.getSearchHint("1");
        // First page load with no search text and the default order, because mSearchString and
        // sortMode are both still null.
        mPresenter.getSortList(page, Id, mSearchString, sortMode);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click only goes through when Common.isFastClick() returns true.
                if (!Common.isFastClick()) return;
                // position indexes mList directly, which holds the same rows the adapter displays.
                startActivity(new Intent(ShopTypeActivity.this, ProductDetailActivity.class).putExtra("id", mList.get(position).getId()));

            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box has text.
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
                // Only the keyboard's search action triggers a query; returning true consumes it,
                // and other actions return false and get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Hides the keyboard, then reloads from page 1 with the box's current text through
        // onRefresh.
        hideSoftKeyboard(this);
        onRefresh();
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_close, R.id.tv_znpx, R.id.tv_pf, R.id.tv_xl, R.id.tv_jg})
    public void OnClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_close:
                // The text is cleared before onRefresh, so the refresh reads an empty query and
                // lists the whole category.
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                onRefresh();
                break;
            case R.id.tv_znpx:
                doSelect(0);
                break;
            case R.id.tv_pf:
                doSelect(1);
                break;
            case R.id.tv_xl:
                doSelect(2);
                break;
            case R.id.tv_jg:
                doSelect(3);
                break;
        }
    }

    /**
     * 筛选
     *
     * @param type 0：默认综合排序
     *             1：评分最高排序
     *             2：销量最高排序
     *             3：价格最低排序
     */
    private void doSelect(int type) {
        // All four tabs are reset to grey first, so only the chosen one ends up green.
        mTvZnpx.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvPf.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvXl.setTextColor(getResources().getColor(R.color.color4D4D4D));
        mTvJg.setTextColor(getResources().getColor(R.color.color4D4D4D));
        // Tab index and sortMode are offset by one: type 2 (the sales tab) stores "1", and type 0
        // stores null for the default order. A type outside 0 to 3 leaves every tab grey and
        // sortMode unchanged, and does not reload.
        switch (type) {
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
                mTvXl.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
            case 3:
                sortMode = "2";
                mTvJg.setTextColor(getResources().getColor(R.color.color21d087));
                onRefresh();
                break;
        }
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void getSortListSuccess(ShopBean bean) {
        // mSrFresh is null once the binding's unbind() has cleared it, so a response arriving
        // after that is ignored.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
        // A null result on the first page means there is nothing to show, so the empty view is
        // installed; on later pages a null result only ends load-more.
        if (bean == null && 1 == page) {
            View view = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView)view.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(view);
            return;
        }
        if (bean == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();

        // A first page with zero records also gets the empty view, since mList stays empty after
        // the addAll.
        if (1 == page && bean.getRecords().size() == 0){
            View view = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView)view.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(view);
        }
        // A page with fewer than 10 records is treated as the last one: 7 rows on page 3 calls
        // loadMoreEnd, while exactly 10 calls loadMoreComplete so another page can be asked for.
        // In this class the load-more listener is set only here, so load-more is enabled only
        // after a response arrives.
        if (10 > bean.getRecords().size()) {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setOnLoadMoreListener(this);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getSortListFail(String msg) {
        // The message is shown before the null check, so it still appears after unbinding.
        showMsg(msg);
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
        // A failed later page rolls page back so the next load-more retries it: page 3 fails, page
        // becomes 2, and the next onLoadMoreRequested asks for 3 again. A failed first page keeps
        // page at 1.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void getSearchHintSuccess(SearchHintBean bean) {
        // Uses the search content returned by the server as the hint text in the search box.
        mEtSearch.setHint(bean.getSearchContent());
    }

    @Override
    public void getSearchHintFail(String code) {

    }

    @Override
    public void onRefresh() {
        // Takes the trimmed search text, so surrounding spaces are not sent and later load-more
        // calls reuse this exact query.
        mSearchString = mEtSearch.getText().toString().trim();
        // Rows are cleared before the request so that page 1 results are not appended to the old
        // list.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        page = 1;
        mPresenter.getSortList(page, Id, mSearchString, sortMode);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before requesting; getSortListFail undoes this step if the request fails.
        page++;
        mPresenter.getSortList(page, Id, mSearchString, sortMode);
    }

}
