/*
 * Shows the items returned by the presenter's getMyXZPage in a two-column staggered grid, with
 * pull-to-refresh, a search box and per-item delete and edit actions. Requests go to
 * KAMyPresenter. Results come back through the KAMyContract.View callbacks, which refill the
 * shared mList that the adapter displays. mSearchString carries the current query from the search
 * box or the close icon into every reload through onRefresh. initView creates the presenter and
 * adapter that initData and onRefresh rely on, and every onResume reloads the list.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.knock_about.adapter.MyXZListAdapter;
import com.quarador.sznc.ui.knock_about.bean.MyXZListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAMyContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KAMyPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class KnockAboutTypeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, KAMyContract.View {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    private MyXZListAdapter mAdapter;
    /**
     * The adapter holds this same list, so the callbacks change it in place and then notify the
     * adapter; giving the field a new list would disconnect it from the adapter.
     */
    private List<MyXZListBean> mList = new ArrayList<>();
    private KAMyPresenter mPresenter;
    /**
     * Stays null until the first search or clear, and is passed unchanged to getMyXZPage, so a
     * load before then sends null.
     */
    private String mSearchString;
    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar's height so the screen's content starts
        // below the status bar.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new KAMyPresenter(this);
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MyXZListAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getMyXZPage(mSearchString);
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
                // The close icon is visible only while the box holds text, so clearing the text by
                // any route hides it.
                if (TextUtils.isEmpty(editable)) {
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search and is consumed. Any other
                // action returns false, so the default handling still runs.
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
                // Clicks go through only when Common.isFastClick() returns true, and the confirm
                // button below repeats the same check.
                if (!Common.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.ll_del:
                        new DialogBuilder(KnockAboutTypeActivity.this)
                                .message("确认删除").cancelText("取消").sureText("确定")
                                .setSureOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!Common.isFastClick()) return;
                                        // Uses the position captured when delete was tapped. On
                                        // success, delMyPublishSuccess reloads the list.
                                        mPresenter.delMyPublish(mList.get(position).getId());
                                    }
                                })
                                .setCancelOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {}
                                }).build().show();
                        break;
                    case R.id.ll_bj:
                        // Opens the editor with the item's id under the "id" extra. The reload in
                        // onResume picks up any edits on return.
                        startActivity(new Intent(KnockAboutTypeActivity.this, KnockAboutEditActivity.class)
                                .putExtra("id", mList.get(position).getId()));
                        break;

                }
            }
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) return;
                // A tap on the item itself opens the detail screen with that item's id under the
                // same "id" extra.
                startActivity(new Intent(KnockAboutTypeActivity.this, KnockAboutDetailsActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
    }

    /**
     * The binding class routes clicks from iv_back, iv_close and fab to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_close, R.id.fab})
    public void onClick(View v) {
        if (!Common.isFastClick()) return;
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(KnockAboutTypeActivity.this, KnockAboutPublishActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                // Clearing sets the query to an empty string rather than null before reloading, so
                // later loads send "".
                mEtSearch.setText("");
                mIvClose.setVisibility(View.GONE);
                mSearchString = "";
                onRefresh();
                break;
            case R.id.iv_search:
                startActivity(new Intent(KnockAboutTypeActivity.this,KnockAboutSearchActivity.class));
                break;
        }
    }

    private void doSearch() {
        // Saves the typed text as the query before reloading, so later pull-to-refresh and resume
        // reloads keep the same filter.
        mSearchString = mEtSearch.getText().toString();
        hideSoftKeyboard(this);
        onRefresh();
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_knock_about_type;
    }

    @Override
    public void getMyXZPageSuccess(List<MyXZListBean> list) {
        // If the callback arrives after the views were unbound, mSrFresh is null and the result is
        // dropped.
        if (mSrFresh == null) return;
        if (mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // Replaces the contents instead of appending, so the list always shows a single result
        // set.
        mList.clear();
        mList.addAll(list);
        // When no items come back, a freshly inflated empty-state view with its own icon and text
        // is given to the adapter.
        if (mList.size() == 0) {
            View v = View.inflate(this, R.layout.empty_data_layout, null);
            ImageView iv = v.findViewById(R.id.iv_describe);
            iv.setImageResource(R.mipmap.icon_xz_empty);
            TextView tv = v.findViewById(R.id.tv_describe);
            tv.setText("还没发过闲置");
            mAdapter.setEmptyView(v);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyXZPageFail(String msg) {
        // Same null check as in the success path, because a failure can also arrive after unbind.
        if (mSrFresh != null) {
            mSrFresh.setRefreshing(false);
        }
        showMsg(msg);
    }

    @Override
    public void delMyPublishSuccess(String msg) {
        // Reloads with the current query so the deleted item disappears from the grid.
        onRefresh();
    }

    @Override
    public void delMyPublishFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, search, clear, delete success and resume all reload through this method
        // with whatever mSearchString holds.
        mPresenter.getMyXZPage(mSearchString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, which reflects changes made on the
        // publish, edit or detail screens.
        onRefresh();
    }
}
