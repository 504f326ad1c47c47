/*
 * Pages through posts via KAFragmentPresenter, which answers through
 * getXZFarmLdleTransInfoPageSuccess or its Fail counterpart. Refresh, load-more and search share
 * the page counter current and the list mList that backs the adapter; each reply replaces the list
 * on page 1 or appends to it.
 */
package com.quarador.sznc.ui.knock_about;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.knock_about.adapter.KnockAboutListAdapter;
import com.quarador.sznc.ui.knock_about.bean.XZFarmLdleTransInfoPageBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAFragmentContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KAFragmentPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the knock-about posts, within the type from the optional "type" extra. It opens with
 * the whole list of that type; the keyboard's search action filters by the typed key, and iv_close
 * clears the key and lists everything again. A row opens the post's details.
 */
public class KnockAboutSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, KAFragmentContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private KnockAboutListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so changes here show after notifyDataSetChanged and
     * item positions index into it.
     */
    private List<XZFarmLdleTransInfoPageBean.RecordsBean> mList = new ArrayList<>();
    private KAFragmentPresenter mPresenter;
    /**
     * Page number of the last request; starts at 1, raised by load-more and lowered again when
     * that load fails.
     */
    private int current = 1;
    /**
     * The key of the shown list; it changes only when a search runs.
     */
    private String searchKey = "";

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_knock_about_search;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    /**
     * The type id when opened from a category; "" searches every type.
     */
    private String getType() {
        String type = getIntent().getStringExtra("type");
        return type == null ? "" : type;
    }

    @Override
    protected void initView() {
        // Gives the status placeholder view the status bar's height so the content sits below the
        // bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new KAFragmentPresenter(this);
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mAdapter = new KnockAboutListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // First load asks for page 1 with the key still at its initial value.
        mPresenter.getXZFarmLdleTransInfoPage(getType(), current, searchKey);
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                // position indexes mList directly, which holds because the adapter shows this same
                // list.
                startActivity(new Intent(KnockAboutSearchActivity.this, KnockAboutDetailsActivity.class)
                        .putExtra("id", mList.get(position).getId()));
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
                // The clear button shows only while there is text to clear.
                mIvClose.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(KnockAboutSearchActivity.this);
                    // Trimmed, so "  rice " searches for "rice"; the key is stored so later pages
                    // and refreshes reuse it.
                    searchKey = mEtSearch.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                // Clearing the text hides this button through the text watcher; the key is reset
                // too so the refresh is not filtered by the old one.
                mEtSearch.setText("");
                searchKey = "";
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Old rows vanish at once rather than staying while the request is pending; the counter
        // returns to 1 so the reply replaces the list.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        mPresenter.getXZFarmLdleTransInfoPage(getType(), current, searchKey);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; the failure callback steps it back, so a failed page 3
        // leaves current at 2 and the next load-more asks for 3 again.
        ++current;
        mPresenter.getXZFarmLdleTransInfoPage(getType(), current, searchKey);
    }

    @Override
    public void getXZFarmLdleTransInfoPageSuccess(XZFarmLdleTransInfoPageBean bean) {
        // mSrFresh is null after the bindings are cleared, so a reply arriving then is ignored.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Page 1 replaces the list and later pages append; a refresh already cleared it, and this
        // also covers the first load.
        if (current == 1) {
            mList.clear();
        }
        mList.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The empty view is set only when nothing at all was loaded.
        if (mList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_search_layout, null);
            TextView tvDescribe = emptyView.findViewById(R.id.tv_describe);
            tvDescribe.setText(getResources().getString(R.string.no_data));
            mAdapter.setEmptyView(emptyView);
        }
        // A page of fewer than 10 records is the last one.
        mAdapter.setOnLoadMoreListener(this);
        // With 10 records the load-more footer stays available; with 7 it ends, so no further page
        // is requested.
        if (10 > bean.getRecords().size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getXZFarmLdleTransInfoPageListFail(String msg) {
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // A failed page 1 keeps current at 1 and leaves the list cleared; only load-more failures
        // roll back and mark the footer as failed.
        if (current > 1) {
            --current;
            mAdapter.loadMoreFail();
        }
        showMsg(msg);
    }
}
