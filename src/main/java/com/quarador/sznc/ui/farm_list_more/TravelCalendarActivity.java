/*
 * Shows a travel calendar screen: a banner header followed by a paged list of stores, with
 * pull-to-refresh and load-more. Loading is chained. initData and onRefresh ask the presenter for
 * the calendar header, and getTravelCalendarSuccess appends the header row to listbean before it
 * requests the first page. Each page result is then appended to the same list that
 * CalendarTcAdapter displays. The page field is shared by the load-more, refresh and failure
 * callbacks, so it must stay in step with what is already in the list. The toolbar switches
 * between transparent and white styling as the list scrolls.
 */
package com.quarador.sznc.ui.farm_list_more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.farm_list_more.adapter.CalendarTcAdapter;
import com.quarador.sznc.ui.farm_list_more.bean.CalendarBean;
import com.quarador.sznc.ui.farm_list_more.bean.TravelCalendarBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TravelCalendarContract;
import com.quarador.sznc.ui.farm_list_more.mvp.presenter.TravelCalendarPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class TravelCalendarActivity extends BaseActivity implements TravelCalendarContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout srFresh;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_gotomap)
    ImageView ivGotomap;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Created in initView; initData and every later callback rely on it already existing.
     */
    private TravelCalendarPresenter mPresenter;

    private LinearLayoutManager linearLayoutManager;
    private CalendarTcAdapter adapter;
    /**
     * Backing list shared with the adapter. Once getTravelCalendarSuccess has run, index 0 holds
     * the banner header and the store records follow it.
     */
    private List<CalendarBean.RecordsBean> listbean = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page; size is the number of records asked for
     * per page.
     */
    private int page = 1;
    private int size = 10;

    /**
     * The "id" extra passed by the launching screen, or null when the intent carries none. It is
     * sent with both the header request and every page request.
     */
    private String getIndex() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected void initView() {
        //状态栏占位视图高度
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new TravelCalendarPresenter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter wraps listbean itself, so changes to the list show up after
        // notifyDataSetChanged.
        adapter = new CalendarTcAdapter(listbean);
        adapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the banner header, which has no store to open; any other row opens
                // that store's detail screen by store id.
                if (position != 0) {
                    startActivity(new Intent(
                            TravelCalendarActivity.this, StoreDetialActivity.class
                    ).putExtra("id", listbean.get(position).getStoreId()));
                }
            }
        });
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_farm_travel;
    }

    @Override
    protected void initData() {
        mPresenter.getTravelCalendar(getIndex());
    }

    @Override
    protected void initEvent() {
        srFresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        ivGotomap.setVisibility(View.VISIBLE);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Past 300 pixels of vertical scroll, the bar gets a white background and dark
                // icons so it stays readable over the list. Below that, it stays transparent with
                // white icons over the banner. This check runs on every scroll event.
                if (recyclerView.computeVerticalScrollOffset() > 300) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    ivGotomap.setImageResource(R.mipmap.icon_addre_gray);
                } else {
                    ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_white);
                    ivGotomap.setImageResource(R.mipmap.icon_addre_white);
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_gotomap})
    public void OnClick(View view) {
        // Clicks are dropped unless Common.isFastClick() returns true, which keeps rapid repeated
        // taps from opening screens twice.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_gotomap:
                startActivity(new Intent(this, TravelMapActivity.class));
                break;
        }
    }

    @Override
    public void getTravelCalendarSuccess(TravelCalendarBean bean) {
        // Builds the header row as item type 2. Its storeName and shopLabel fields carry the
        // activity title and subtitle for the banner layout.
        CalendarBean.RecordsBean recordsBean = new CalendarBean.RecordsBean();
        recordsBean.setItemType(2);
        recordsBean.setBannerUrl(bean.getBannerUrl());
        recordsBean.setStoreName(bean.getActivityTitle());
        recordsBean.setShopLabel(bean.getActivitySubTitle());
        listbean.add(recordsBean);
        // The page request is sent only after the header is in the list, so the header always
        // comes before the records. The stored "lat" and "log" values are sent as the position,
        // with fixed defaults when nothing is stored.
        mPresenter.getCalendarPage(getIndex(), page, size, MSPUtils.get("lat", "29.805616") + "",
                MSPUtils.get("log", "121.546107") + "");
    }

    @Override
    public void getTravelCalendarFail(String msg) {
        if (srFresh != null && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        showMsg(msg);
    }

    @Override
    public void getCalendarPageSuccess(CalendarBean bean) {
        if (srFresh != null && srFresh.isRefreshing()) {
            srFresh.setRefreshing(false);
        }
        // A null result on the first page shows the no-data empty view. On a later page, a null
        // result means there is nothing more, so load-more is ended.
        if (bean == null && 1 == page) {
            View vie = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) vie.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            adapter.setEmptyView(vie);
            return;
        }
        if (bean == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Records are appended rather than replacing the list; onRefresh is what clears it before
        // a reload.
        listbean.addAll(bean.getRecords());
        adapter.notifyDataSetChanged();
        if (1 == page && bean.getRecords().size() == 0) {
            View vie = View.inflate(this, R.layout.empty_search_layout, null);
            ((TextView) vie.findViewById(R.id.tv_describe)).setText(getResources().getString(R.string.no_data));
            adapter.setEmptyView(vie);
        }
        //判断当数据加载完成时隐藏加载更多
        if (10 > bean.getRecords().size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getCalendarPageFail(String msg) {
        showMsg(msg);
        // For later pages, the counter is rolled back so the next load-more retries the same page.
        // A first-page failure only shows the message.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Empties the list and returns to page 1, then reloads the header, which in turn requests
        // page 1 again.
        listbean.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getTravelCalendar(getIndex());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and stepped back if the request fails.
        page++;
        mPresenter.getCalendarPage(getIndex(), page, size, MSPUtils.get("lat", "29.805616") + "",
                MSPUtils.get("log", "121.546107") + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
