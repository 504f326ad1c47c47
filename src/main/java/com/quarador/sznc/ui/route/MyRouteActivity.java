/*
 * Shows the user's routes in a two-column grid with pull-to-refresh and an optional name search.
 * initView builds the presenter and an adapter over the list field, and initData makes the first
 * request with an empty name. Each refresh empties that list and asks again with the current name,
 * and getMyRouteSuccess appends what comes back. The header switches between title mode and a
 * search bar. A search through the keyboard or iv_search copies the trimmed text into name and
 * refreshes. Tapping an item opens RouteDetailActivity with that item's id.
 */
package com.quarador.sznc.ui.route;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.route.adapter.MyLXAdapter;
import com.quarador.sznc.ui.route.bean.MyRouteBean;
import com.quarador.sznc.ui.route.mvp.contract.MyRouteContract;
import com.quarador.sznc.ui.route.mvp.presenter.MyRoutePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class MyRouteActivity extends BaseActivity implements MyRouteContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back_search)
    ImageView ivBackSearch;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private MyLXAdapter mAdapter;
    private MyRoutePresenter mPresenter;
    /**
     * Filter sent with every request; it starts empty and the close and back-from-search buttons
     * set it back to empty.
     */
    private String name = "";
    /**
     * Item clicks read positions from this list, so it has to stay in step with the rows the
     * adapter shows.
     */
    private List<MyRouteBean> list = new ArrayList<MyRouteBean>();

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_my_xl;
    }

    @Override
    protected void initView() {
        // Sizes the status-bar spacer view to the status bar height so the header starts below it.
        WidgetController.setViewSize(this.mViewStatus, 0, Common.getStatusBarHeight());
        this.mPresenter = new MyRoutePresenter(this);
        this.mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        this.mAdapter = new MyLXAdapter(this.list);
        // Load-more is wired here, but onLoadMoreRequested only ends it, because the whole list
        // comes in one reply.
        this.mAdapter.setOnLoadMoreListener(this);
        this.mRecyclerview.setAdapter(this.mAdapter);
    }

    @Override
    protected void initData() {
        // First load, with name still empty.
        this.mPresenter.getMyRoute(this.name);
    }

    @Override
    protected void initEvent() {
        this.mSrFresh.setOnRefreshListener(this);
        this.mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail only when Common.isFastClick() returns true, the same guard
                // OnClick uses against repeated taps.
                if (Common.isFastClick()) {
                    // The route id is taken from list at the tapped position and passed under the
                    // extra "index".
                    MyRouteActivity.this.startActivity(new Intent(MyRouteActivity.this, RouteDetailActivity.class).putExtra("index", MyRouteActivity.this.list.get(position).getId()));
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text, so it disappears when
                // the last character is deleted.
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
                // Only the keyboard's search action runs a search and is consumed; any other
                // action returns false and keeps its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_search, R.id.iv_back_search, R.id.iv_switch})
    public void OnClick(View view) {
        // Taps that Common.isFastClick() rejects are ignored for all five buttons.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_back_search:
                // Leaving search mode restores the title header, clears the filter and the box,
                // and reloads the unfiltered list.
                ivBack.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                ivSwitch.setVisibility(View.VISIBLE);
                ivBackSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                name = "";
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                onRefresh();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_switch:
                ivBack.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the switch icon's space in the header while the
                // search bar is shown.
                ivSwitch.setVisibility(View.INVISIBLE);
                ivBackSearch.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                // Clearing keeps the search bar open but drops the filter and reloads, the same
                // reset as leaving search mode without hiding the bar.
                name = "";
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard, trims the typed text into name and refreshes; for example "  lake " is
     * searched as "lake".
     */
    private void doSearch() {
        hideSoftKeyboard(this);
        name = etSearch.getText().toString().trim();
        onRefresh();
    }

    @Override
    public void getMyRouteSuccess(List<MyRouteBean> list) {
        // A null reply only sets the empty view; the list and the refresh state are left as they
        // are.
        if (list == null) {
            View view = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) view.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            this.mAdapter.setEmptyView(view);
        } else {
            if (this.mSrFresh != null && this.mSrFresh.isRefreshing()) {
                this.mSrFresh.setRefreshing(false);
            }
            // Appending is correct only because onRefresh cleared the list before the request was
            // made.
            this.list.addAll(list);
            this.mAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                View view2 = View.inflate(this, R.layout.empty_search_layout, null);
                ((TextView) view2.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
                this.mAdapter.setEmptyView(view2);
            }
            // Fewer than ten items ends load-more, while ten or more mark it complete; for example
            // 7 items end it and 12 complete it.
            if (10 > list.size()) {
                this.mAdapter.loadMoreEnd();
            } else {
                this.mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getMyRouteFail(String message) {
        // A failed load only stops the spinner, so the list stays as onRefresh left it, that is,
        // empty.
        if (this.mSrFresh != null && this.mSrFresh.isRefreshing()) {
            this.mSrFresh.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The whole list comes in one reply, so there is no further page to load.
        this.mAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the grid notified before the request, so the reply is not added
        // to old rows and the grid empties right away.
        this.list.clear();
        this.mAdapter.notifyDataSetChanged();
        this.mPresenter.getMyRoute(name);
    }
}
