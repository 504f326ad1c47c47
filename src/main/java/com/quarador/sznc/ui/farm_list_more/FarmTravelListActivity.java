/*
 * Shows a scrollable list for one farm travel category, chosen by the "code" extra, with
 * pull-to-refresh and load-more paging. Loading happens in two steps. FarmTravelListPresenter
 * first fetches the category's travel summary, which becomes a header record at the front of
 * mXcyxList. Only then does TListPagePresenter fetch the first page of records for the stored
 * location. Both results feed the single list shared with TListPageAdapter, and page tracks the
 * last page requested. Scrolling past a threshold switches the top bar from transparent to white.
 */
package com.quarador.sznc.ui.farm_list_more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellActivity;
import com.quarador.sznc.ui.farm_list_more.adapter.TListPageAdapter;
import com.quarador.sznc.ui.farm_list_more.bean.TravelListBean;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.FarmTravelListContract;
import com.quarador.sznc.ui.farm_list_more.mvp.contract.TListPageContract;
import com.quarador.sznc.ui.farm_list_more.mvp.presenter.FarmTravelListPresenter;
import com.quarador.sznc.ui.farm_list_more.mvp.presenter.TListPagePresenter;
import com.quarador.sznc.ui.farmhouse.FarmhouseActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.search.bean.SearchListBean;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class FarmTravelListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FarmTravelListContract.View, TListPageContract.View {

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
    @BindView(R.id.iv_gotomap)
    ImageView ivGotomap;

    /**
     * Category code from the intent; it is also sent with every page request.
     */
    private String nowCode = "";
    private FarmTravelListPresenter mPresenter;
    private TListPageAdapter tListPageAdapter;
    private TListPagePresenter homePresenter;
    /**
     * The last page requested, starting at 1. It is raised before each load-more and lowered again
     * if that request fails.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The same list instance the adapter renders. It is changed in place and the adapter is then
     * notified, so it must not be replaced.
     */
    private List<SearchListBean.RecordsBean> mXcyxList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    private String getCode() {
        return getIntent().getStringExtra("code");
    }

    private Integer getType() {
        // Defaults to 1 when the extra is missing.
        return getIntent().getIntExtra("type",1);
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_farm_travel;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the transparent bar sits below it.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new FarmTravelListPresenter(this);
        nowCode = getCode();
        homePresenter = new TListPagePresenter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        tListPageAdapter = new TListPageAdapter(mXcyxList);
        tListPageAdapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(tListPageAdapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the first item is the header built from the travel list
                if (0 == position) {
                    return;
                }
                // Positions index mXcyxList directly, because the header record is element 0 and
                // the page records follow it. For example, position 3 opens the third page record.
                startActivity(new Intent(FarmTravelListActivity.this, StoreDetialActivity.class)
                        .putExtra("id", mXcyxList.get(position).getId()));

            }
        });
    }

    @Override
    protected void initData() {
        // Only the summary is requested here. The first page request starts from
        // getTravelListSuccess, so the header is always added ahead of the records.
        mPresenter.getTravelList(nowCode , getType()+"");
    }

    @Override
    protected void initEvent() {
        srFresh.setOnRefreshListener(this);
        tListPageAdapter.setOnLoadMoreListener(this);
        ivSearch.setVisibility(View.VISIBLE);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset is in pixels. Past 300 the bar turns white with
                // black icons; at 300 or less it stays transparent with white icons. This runs on
                // every scroll event.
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

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void OnClick(View view) {
        // A click goes through only when Common.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                onBackPressed();
                break;
            case R.id.iv_search:
                String code = getCode();
                // Codes "1", "2" and "3" each open their own screen; with any other code the
                // search icon does nothing.
                switch (code){
                    case "1":
                        startActivity(new Intent(this, FarmingExperienceActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(this, EatWellDrinkWellActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(this, FarmhouseActivity.class));
                        break;

                }
                break;
        }
    }

    @Override
    public void getTravelListSuccess(TravelListBean bean) {
        // The summary is turned into a record of item type 2 so the adapter can show it as a
        // header with its image, title and content title.
        SearchListBean.RecordsBean recordsBean = new SearchListBean.RecordsBean();
        recordsBean.setItemType(2);
        recordsBean.setShowImage(bean.getDetailImage3());
        recordsBean.setMainBodyName(bean.getTitle());
        recordsBean.setShopDistance(bean.getContentTitle());
        mXcyxList.add(recordsBean);
        // lat and log are read from MSPUtils with an empty default and turned into strings before
        // the first page request.
        homePresenter.getTravelPage(nowCode, page, size, MSPUtils.get("lat", "") + "", MSPUtils.get("log", "") + "");
    }

    @Override
    public void getTravelListFail(String message) {
        // When the summary fails, no page is requested, so no records are loaded; only the refresh
        // spinner is stopped.
        showMsg(message);
        if (srFresh != null) {
            srFresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the list before resetting page means the next summary and page 1 rebuild the
        // list from empty instead of adding to old rows.
        mXcyxList.clear();
        tListPageAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getTravelList(nowCode , getType()+"");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised first so the request asks for the next page, and getTravelPageFail undoes
        // it. For example, if page 2 fails, page goes back to 1 and the next load-more asks for 2
        // again.
        page++;
        homePresenter.getTravelPage(nowCode, page, size, MSPUtils.get("lat", "") + "", MSPUtils.get("log", "") + "");
    }

    @Override
    public void getTravelPageSuccess(SearchListBean searchListBean) {
        if (srFresh != null) {
            if (srFresh.isRefreshing()) {
                srFresh.setRefreshing(false);
            }
        }
        // A null body means no data. On page 1 the empty view is shown; on later pages load-more
        // is ended.
        if (searchListBean == null) {
            if (1 == page) {
                View view = View.inflate(this, R.layout.empty_search_layout, null);
                TextView tv_describe = view.findViewById(R.id.tv_describe);
                tv_describe.setText(getResources().getString(R.string.no_data));
                tListPageAdapter.setEmptyView(view);
                return;
            }
            tListPageAdapter.loadMoreEnd();
            return;
        }
        mXcyxList.addAll(searchListBean.getRecords());
        tListPageAdapter.notifyDataSetChanged();
        // The empty view is set only when the first page comes back with zero records.
        if (1 == page) {
            if (searchListBean.getRecords().size() == 0) {
                View view = View.inflate(this, R.layout.empty_search_layout, null);
                TextView tv_describe = view.findViewById(R.id.tv_describe);
                tv_describe.setText(getResources().getString(R.string.no_data));
                tListPageAdapter.setEmptyView(view);
            }
        }
        // A short page ends paging. With size 10, a page of 7 records ends load-more, while
        // exactly 10 lets the adapter ask for another page.
        if (size > searchListBean.getRecords().size()) {
            tListPageAdapter.loadMoreEnd();
        } else {
            tListPageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getTravelPageFail(String message) {
        if (srFresh != null) {
            srFresh.setRefreshing(false);
        }
        // page is not lowered below 1, so a failed first load does not drop it to 0.
        if (page > 1) {
            page--;
        }
        tListPageAdapter.loadMoreFail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
