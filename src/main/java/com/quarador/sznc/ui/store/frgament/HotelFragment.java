/*
 * Shows the detail tab for a hotel-type store. The store arrives as a JSON string in the fragment
 * arguments, and initView parses it, fills the fixed views and prepares the lists. Two presenters
 * then load comments, the room list and recommendations, and the results come back through the
 * contract callbacks below. Shared fields tie these together: startTime and endTime drive the room
 * query and the room clicks, and page tracks paging in the comments popup. initView must run
 * before initData and the click handlers, because it creates the presenters and mStoreDetailBean.
 */
package com.quarador.sznc.ui.store.frgament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.exciting_events.ShowBigImageActivity;
import com.quarador.sznc.ui.farm_list_more.FarmTravelListActivity;
import com.quarador.sznc.ui.farmhouse.FarmHouseDetailsActicity;
import com.quarador.sznc.ui.farmhouse.FarmhouseActivity;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.store.adpter.GgssAdapter;
import com.quarador.sznc.ui.store.adpter.JdjsAdapter;
import com.quarador.sznc.ui.store.adpter.MsTjAdapter;
import com.quarador.sznc.ui.store.adpter.MsnfYdAdapter;
import com.quarador.sznc.ui.store.adpter.NsjqAdapter;
import com.quarador.sznc.ui.store.adpter.PlListAdapter;
import com.quarador.sznc.ui.store.adpter.YdxzAdapter;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;
import com.quarador.sznc.ui.store.mvp.contract.HotelContract;
import com.quarador.sznc.ui.store.mvp.presenter.EWDWPresenter;
import com.quarador.sznc.ui.store.mvp.presenter.HotelPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateUitls;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.view.data_view.CalendarUtil;
import com.quarador.sznc.view.data_view.DatePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements both contract views, so EWDWPresenter (comments, recommendations) and HotelPresenter
 * (rooms, booking notes) each call back into this same fragment.
 */
public class HotelFragment extends BaseFragment implements EWDWContract.View, HotelContract.View {
    @BindView(R.id.tv_hot_top)
    TextView mHotTop;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_time)
    TextView mTvAddresstime;
    @BindView(R.id.recyclerview_ggss)
    RecyclerView mGgssRecyclerView;
    @BindView(R.id.recyclerview_nsjq)
    RecyclerView mNsjqRecyclerView;
    @BindView(R.id.tv_feb)
    TextView mTvFeb;
    @BindView(R.id.ll_pl)
    LinearLayout mLLPl;
    @BindView(R.id.tv_pl_num)
    TextView mTvPlNum;
    @BindView(R.id.pl_recyclerview)
    RecyclerView mPlRecyclerView;
    @BindView(R.id.recyclerview_jdjs)
    RecyclerView mJdjsRecyclerView;
    @BindView(R.id.ll_tj)
    LinearLayout mLLTj;
    @BindView(R.id.tv_like_more)
    TextView mTvLikeMore;
    @BindView(R.id.recyclerview)
    RecyclerView mTjRecyclerView;
    @BindView(R.id.recyclerview_yd)
    RecyclerView mYdRecyclerView;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_rz)
    TextView mTvRz;
    @BindView(R.id.tv_jw)
    TextView mTvJw;
    @BindView(R.id.tv_ld)
    TextView mTvLd;
    @BindView(R.id.tv_pl_more)
    TextView mTvPlMore;
    /**
     * Adapter of the full-comments popup, over mPlMoreList; mPlAdapter is the separate inline
     * preview over mPlList.
     */
    private PlListAdapter mAdapter;
    private CustomPopWindow mDfxzPopWindow;
    private CustomPopWindow mPlPopWindow;

    private GgssAdapter mGgssAdapter;
    private NsjqAdapter mNsjqAdapter;
    private PlListAdapter mPlAdapter;
    private JdjsAdapter mJdjsAdapter;
    private MsTjAdapter mTjAdapter;
    private MsnfYdAdapter mYdAdapter;
    private StoreDetailBean mStoreDetailBean;
    private EWDWPresenter mPresenter;

    /**
     * Page size of the inline comment preview. getCommentSuccess treats a response whose getSize()
     * equals 2 as the preview and any other as a popup page.
     */
    private int showSize = 2;
    /**
     * mPlList holds only the latest preview page and is replaced on each response; mPlMoreList
     * collects popup pages across load-more calls.
     */
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    private View mPlView;
    private View mDfxzView;
    private List<RecommendBean.RecordsBean> mTjList = new ArrayList<>();

    private HotelPresenter mHotelPresenter;

    /**
     * Stay range used for room queries. initView sets it, the date picker replaces it, and
     * getHotelListSuccess and the room clicks read it.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * current is the recommendation page (always 1 here); page is the page number of the comments
     * popup.
     */
    int current = 1, page = 1;


    /**
     * startTime and endTime may be null or empty; initView then falls back to today and tomorrow.
     */
    public static HotelFragment newInstance(String bean, String startTime, String endTime) {
        Bundle args = new Bundle();
        args.putString("bean", bean);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        HotelFragment fragment = new HotelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses the argument again on every call, so initView calls it once and caches the result.
     * The "bean" argument must hold StoreDetailBean JSON, because callers dereference the result
     * without a null check.
     */
    private StoreDetailBean getStoreDetailBean() {
        return new Gson().fromJson(getArguments().getString("bean"), StoreDetailBean.class);
    }

    private String getStartTime() {
        return getArguments().getString("startTime");
    }

    private String getEndTime() {
        return getArguments().getString("endTime");
    }


    @Override
    protected void initView() {
        mPresenter = new EWDWPresenter(this);
        mHotelPresenter = new HotelPresenter(this);
        // The calendar is advanced one day so that the default check-out is tomorrow; for example,
        // with empty arguments the stay is today to today plus one day, both formatted by
        // DateUitls.getTime4.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 1);
        startTime = TextUtils.isEmpty(getStartTime()) ? DateUitls.getTime4(new Date()) : getStartTime();
        endTime = TextUtils.isEmpty(getEndTime()) ? DateUitls.getTime4(calendar.getTime()) : getEndTime();

        mStoreDetailBean = getStoreDetailBean();
        // The ranking banner stays hidden unless rankType is 1 and rank is below 10; rank 3 shows
        // it, rank 10 keeps it hidden.
        mHotTop.setVisibility(View.GONE);
        if (mStoreDetailBean.getHomeGoods().getRankType() == 1 && mStoreDetailBean.getHomeGoods().getRank() < 10) {
            mHotTop.setVisibility(View.VISIBLE);
            mHotTop.setText(String.format("宁波%1$s排行第%2$s名", mStoreDetailBean.getHomeGoods().getConfigGoodsName(), mStoreDetailBean.getHomeGoods().getRank()));
        }
        mTvDate.setText(mStoreDetailBean.getBusinessCycleName());

        mTvDate.setText(mStoreDetailBean.getBusinessCycleName());
        // Opening hours are shown as open and close time joined by a hyphen.
        mTvTime.setText(mStoreDetailBean.getOpenTime() + "-" + mStoreDetailBean.getCloseTime());
        mTvAddress.setText(mStoreDetailBean.getAddress());
        mTvAddresstime.setText(mStoreDetailBean.getShopDistance());


        // Store labels are laid out in a five-column grid.
        mGgssRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mGgssAdapter = new GgssAdapter(mStoreDetailBean.getHomeGoods().getFarmhouseLabelList());
        mGgssRecyclerView.setAdapter(mGgssAdapter);

        mNsjqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNsjqAdapter = new NsjqAdapter(mStoreDetailBean.getHolidayList());
        mNsjqRecyclerView.setAdapter(mNsjqAdapter);
        RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, mStoreDetailBean.getContent());

        // Inline preview list; getCommentSuccess fills its backing mPlList.
        mPlRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlAdapter = new PlListAdapter(mPlList);
        mPlRecyclerView.setAdapter(mPlAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJdjsRecyclerView.setLayoutManager(linearLayoutManager);
        mJdjsAdapter = new JdjsAdapter(null);
        mJdjsRecyclerView.setAdapter(mJdjsAdapter);


        // Recommendations use a two-column grid over mTjList, which getRecommendSuccess replaces.
        mTjRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTjAdapter = new MsTjAdapter(mTjList);
        mTjRecyclerView.setAdapter(mTjAdapter);
        // The popup content is inflated once and reused on each opening, so its adapter and
        // load-more listener last for the fragment's lifetime.
        mPlView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pl_more, null);
        handlePlView(mPlView);
    }


    /**
     * Called for each booking-notes response with a freshly inflated view. mDfxzPopWindow is
     * assigned after this returns, but the listeners only run once the window is shown.
     */
    private void handleDFView(View view, List<BookingnIformationBean> recordsBeans) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        YdxzAdapter mAdapter = new YdxzAdapter(recordsBeans);
        mRecyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.view_bg).setOnClickListener(v -> mDfxzPopWindow.dissmiss());
        view.findViewById(R.id.tv_know).setOnClickListener(v -> mDfxzPopWindow.dissmiss());
    }


    /**
     * Sets up the full-comments popup: hides its input row, titles it, and binds mAdapter to
     * mPlMoreList.
     */
    private void handlePlView(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.ll_et).setVisibility(View.GONE);
        TextView tvTittle = view.findViewById(R.id.tv_tittle);
        tvTittle.setText("全部评价");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlListAdapter(mPlMoreList);
        mRecyclerView.setAdapter(mAdapter);
        // page is advanced before each request, and getCommentFail steps it back. For example,
        // page 1 becomes 2 and is requested; on failure it returns to 1 and the adapter shows its
        // retry state.
        mAdapter.setOnLoadMoreListener(() -> new Handler().post(() -> {
            page += 1;
            mPresenter.getComment(mStoreDetailBean.getId(), "1", page, 10);
        }));
        view.findViewById(R.id.view_bg).setOnClickListener(v -> mPlPopWindow.dissmiss());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mPlPopWindow.dissmiss());
        // Tapping a popup comment opens the image viewer, passing the whole comment as JSON, but
        // only when the comment has an image.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mPlMoreList.get(position).getImg())) return;
                startActivity(new Intent(getActivity(), ShowBigImageActivity.class).putExtra("bean", new Gson().toJson(mPlMoreList.get(position))));
            }
        });
    }


    @Override
    protected void initData() {
        // The preview asks for page 1 with showSize items; the popup asks for pages of 10, which
        // is how the success callback tells them apart.
        mPresenter.getComment(mStoreDetailBean.getId(), "1", 1, showSize);
        mHotelPresenter.getHotelList(mStoreDetailBean.getId(), startTime, endTime);
        // Loads recommendation type 1, page current, eight items.
        mPresenter.getRecommend(1, current, 8);
    }

    @Override
    protected void initEvent() {
        // A room tap opens its detail screen with the room id and the current stay range, under
        // the keys "startTime" and "ednTime".
        mYdRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), FarmHouseDetailsActicity.class).putExtra("id", mYdAdapter.getData().get(position).getId()).
                        putExtra("startTime", startTime).
                        putExtra("ednTime", endTime));
            }
        });
        // A recommendation tap passes only the id, with no dates.
        mTjRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), FarmHouseDetailsActicity.class).putExtra("id", mTjList.get(position).getId()));
            }
        });
        // Same image rule as the popup list, applied to the inline preview.
        mPlRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mPlList.get(position).getImg())) return;
                startActivity(new Intent(getActivity(), ShowBigImageActivity.class).putExtra("bean", new Gson().toJson(mPlList.get(position))));
            }
        });
    }

    /**
     * Last group and child indices chosen in the date picker. -1 means nothing has been chosen
     * yet; the values are fed back so that reopening the picker shows the previous range.
     */
    private int startGroup = -1, endGroup = -1, startChild = -1, endChild = -1;

    @OnClick({R.id.tv_phone, R.id.tv_ydxz, R.id.tv_like_more, R.id.ll_choose_time,
            R.id.tv_hot_top, R.id.tv_pl_more

    })
    public void OnClick(View view) {
        // The click is dropped when Common.isFastClick() returns false, which throttles repeated
        // taps on every button listed above.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_phone:
                call(mStoreDetailBean.getLinkPhone());
                break;
            case R.id.tv_hot_top:
                startActivity(new Intent(getActivity(), FarmTravelListActivity.class).putExtra("code", "3"));
                break;
            case R.id.tv_like_more:
                startActivity(new Intent(getActivity(), FarmhouseActivity.class));
                break;
            case R.id.tv_pl_more:
                // The popup list is cleared and paging reset to 1 before the first request, so
                // reopening it does not append duplicates of earlier pages.
                mPlMoreList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getComment(mStoreDetailBean.getId(), "1", page, 10);
                // A new window is built on each opening around the same reused mPlView.
                mPlPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(mPlView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mNsjqRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_ydxz:
                // The booking-notes popup is only built once getBookingnIformationSuccess delivers
                // the data.
                mHotelPresenter.getBookingnIformation();
                break;
            case R.id.ll_choose_time:
                // The picker starts from the current time and is seeded with the previous
                // selection indices.
                new DatePopupWindow.Builder(getActivity(), Calendar.getInstance().getTime(), view)
                        .setInitSelect(startGroup, startChild, endGroup, endChild)
                        .setInitDay(false)
                        .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String startTimeStr, String endTimeStr,
                                                int startTempGroup, int startTempChild,
                                                int endTempGroup, int endTempChild) {

                                // The indices are saved so that the next opening starts at this
                                // range.
                                startGroup = startTempGroup;
                                startChild = startTempChild;
                                endGroup = endTempGroup;
                                endChild = endTempChild;
                                // The picker strings are normalised by CalendarUtil and then
                                // converted by DateUitls.getTime9 into the form used for the room
                                // query. The rooms are then re-requested, and getHotelListSuccess
                                // refreshes the date labels.
                                String startTimeTemp = CalendarUtil.FormatDateYMD(startTimeStr);
                                String endTimeTemp = CalendarUtil.FormatDateYMD(endTimeStr);

                                startTime = DateUitls.getTime9(startTimeTemp);
                                endTime = DateUitls.getTime9(endTimeTemp);
                                mHotelPresenter.getHotelList(mStoreDetailBean.getId(), startTime, endTime);

                            }
                        }).builder();
                break;
        }
    }


    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_hotel;
    }

    @Override
    public void getCommentSuccess(PLBean data) {
        // Returns early when the bound views are null, so a late response does not touch missing
        // views.
        if (mTvPlNum == null) return;
        // Preview branch: replaces mPlList, updates both count labels from getTotal(), and hides
        // the section when there are no comments.
        if (data.getSize() == showSize) {
            mPlList.clear();
            mPlList.addAll(data.getRecords());
            mPlAdapter.notifyDataSetChanged();
            mTvPlNum.setText(String.format("精彩评价（%s）", data.getTotal()));
            mTvPlMore.setText(String.format("查看精彩评价（%s）", data.getTotal()));

            mLLPl.setVisibility(mPlList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            // Popup branch: appends the page. A page with fewer than 10 records ends paging; for
            // example, 7 records calls loadMoreEnd, while 10 leaves load-more active.
            mPlMoreList.addAll(data.getRecords());
            mAdapter.notifyDataSetChanged();
            if (data.getRecords().size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getCommentFail(String msg) {
        showMsg(msg);
        // Only popup pages after the first are rolled back. A failed preview, or a failed first
        // popup page, just shows the message.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getRecommendSuccess(RecommendBean data) {
        // Replaces the recommendations and hides the section when none are returned.
        if (mLLTj == null) return;
        mTjList.clear();
        mTjList.addAll(data.getRecords());
        mTjAdapter.notifyDataSetChanged();
        mLLTj.setVisibility(mTjList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRecommendFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getBookingnIformationSuccess(List<BookingnIformationBean> bookingnIformationBeans) {
        // A new view and a new window are created for each response, with the notes list bound by
        // handleDFView.
        mDfxzView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_dfxz, null);
        handleDFView(mDfxzView, bookingnIformationBeans);
        mDfxzPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(mDfxzView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.MyPopWindowAnim)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(mNsjqRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getBookingnIformationFail(String msg) {
        showMsg(msg);

    }

    @Override
    public void getHotelListSuccess(HotelBean data) {
        // Skips the update when the views are null.
        if (mTvStartDate == null) return;
        // Drops the first five characters, so a value in yyyy-MM-dd form shows as MM-dd. A string
        // shorter than five characters would throw.
        mTvStartDate.setText(startTime.substring(5));
        mTvEndDate.setText(endTime.substring(5));

        mTvRz.setText(data.getWeekStart() + "入住");
        mTvLd.setText(data.getWeekEnd() + "离店");

        // getSize() from the room response is shown as the number of nights.
        mTvJw.setText("共" + data.getSize() + "晚");

        // Each response installs a new layout manager and adapter, replacing the previous room
        // list. The room click handler reads mYdAdapter, so rooms must have loaded at least once
        // before a tap.
        mYdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mYdAdapter = new MsnfYdAdapter(data.getList());
        mYdRecyclerView.setAdapter(mYdAdapter);
    }

    @Override
    public void getHotelListFail(String msg) {

    }

    @Override
    public void getHotelDetailSuccess(HotelDeatilBean data) {

    }

    @Override
    public void getHotelDetailFail(String msg) {

    }
}
