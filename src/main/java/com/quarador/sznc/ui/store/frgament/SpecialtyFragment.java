/*
 * Shows one store's details and its local specialty products, built from a JSON store record
 * passed in through newInstance. initView parses that record, fills the header texts, attaches an
 * adapter to each list, and inflates a full-screen popup for browsing every comment. initData then
 * asks EWDWPresenter for a two-comment preview and a page of recommendations. The presenter's
 * success and failure callbacks feed the shared lists that the adapters display. The same
 * getCommentSuccess callback serves both the preview and the popup's pages, telling them apart by
 * the page size in the response.
 */
package com.quarador.sznc.ui.store.frgament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.store.adpter.JdjsAdapter;
import com.quarador.sznc.ui.store.adpter.MsTjAdapter;
import com.quarador.sznc.ui.store.adpter.NsjqAdapter;
import com.quarador.sznc.ui.store.adpter.PlListAdapter;
import com.quarador.sznc.ui.store.adpter.SpecialtyYdAdapter;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;
import com.quarador.sznc.ui.store.mvp.presenter.EWDWPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 土特产品
 */

public class SpecialtyFragment extends BaseFragment implements EWDWContract.View {
    @BindView(R.id.recyclerview_yd)
    RecyclerView mYdRecyclerView;
    @BindView(R.id.recyclerview_nsjq)
    RecyclerView mNsjqRecyclerView;
    @BindView(R.id.recyclerview_jdjs)
    RecyclerView mJdjsRecyclerView;
    @BindView(R.id.pl_recyclerview)
    RecyclerView mPlRecyclerView;
    @BindView(R.id.recyclerview)
    RecyclerView mTjRecyclerView;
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
    @BindView(R.id.tv_feb)
    TextView mTvFeb;
    @BindView(R.id.tv_pl_num)
    TextView mTvPlNum;
    @BindView(R.id.tv_pl_more)
    TextView mTvPlMore;
    @BindView(R.id.ll_pl)
    LinearLayout mLLPl;
    @BindView(R.id.ll_tj)
    LinearLayout mLLTj;
    @BindView(R.id.tv_yd)
    TextView mTvYd;
    private SpecialtyYdAdapter mYdAdapter;
    private NsjqAdapter mNsjqAdapter;
    /**
     * mPlAdapter shows the inline preview backed by mPlList, while mAdapter belongs to the popup
     * and is backed by mPlMoreList.
     */
    private PlListAdapter mAdapter, mPlAdapter;
    private JdjsAdapter mJdjsAdapter;
    private MsTjAdapter mTjAdapter;
    /**
     * This is the size of the preview request, and getCommentSuccess also uses it to decide where
     * a response goes: a response reporting size 2 replaces the preview, and any other size is
     * appended to the popup list.
     */
    private int showSize = 2;
    /**
     * The adapters are given these list objects themselves, so the code refreshes them by clearing
     * and refilling in place and then calling notifyDataSetChanged; assigning a new list would
     * disconnect it from its adapter.
     */
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    private List<RecommendBean.RecordsBean> mTjList = new ArrayList<>();

    public SpecialtyFragment() {
    }

    private EWDWPresenter mPresenter;
    StoreDetailBean mStoreDetailBean;

    /**
     * The store record travels as a JSON string under the "bean" key and is parsed again in
     * getStoreDetailBean.
     */
    public static SpecialtyFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("bean",json);
        SpecialtyFragment fragment = new SpecialtyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the fragment to be created through newInstance, because the arguments bundle and
     * its "bean" string come only from there.
     */
    private StoreDetailBean getStoreDetailBean() {
        String json = getArguments().getString("bean");
        Gson gson = new Gson();
        return gson.fromJson(json, StoreDetailBean.class);
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_eat_well_drink_well;
    }

    @Override
    protected void initView() {
        // initData and the popup's load-more handler both call mPresenter and read
        // mStoreDetailBean, so they rely on initView having already run.
        mPresenter = new EWDWPresenter(this);
        mTvYd.setText("乡村特产");
        mStoreDetailBean = getStoreDetailBean();
        mHotTop.setVisibility(View.GONE);
        mTvDate.setText(mStoreDetailBean.getBusinessCycleName());
        // Opening and closing times are joined with a hyphen; for example "08:00" and "22:00"
        // become "08:00-22:00".
        mTvTime.setText(mStoreDetailBean.getOpenTime() + "-" + mStoreDetailBean.getCloseTime());
        mTvAddress.setText(mStoreDetailBean.getAddress());
        mTvAddresstime.setText(mStoreDetailBean.getShopDistance());
        mYdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The item click handler in initEvent reads the product id from this same list by
        // position, so the list and the adapter's rows must stay in the same order.
        mYdAdapter = new SpecialtyYdAdapter(mStoreDetailBean.getNativeGoods().getList());
        mYdRecyclerView.setAdapter(mYdAdapter);
        mNsjqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNsjqAdapter = new NsjqAdapter(mStoreDetailBean.getHolidayList());
        mNsjqRecyclerView.setAdapter(mNsjqAdapter);
        RichTextUtils.showRichHtmlWithImageUrl(mTvFeb,mStoreDetailBean.getContent());
        mPlRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlAdapter = new PlListAdapter(mPlList);
        mPlRecyclerView.setAdapter(mPlAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJdjsRecyclerView.setLayoutManager(manager);
        mJdjsAdapter = new JdjsAdapter(null);
        mJdjsRecyclerView.setAdapter(mJdjsAdapter);
        // Recommendations are laid out in a grid of two columns.
        mTjRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTjAdapter = new MsTjAdapter(mTjList);
        mTjRecyclerView.setAdapter(mTjAdapter);
        // The popup content is inflated once without a parent and kept in contentView; OnClick
        // builds a new popup window around this same view each time it opens.
        handleListView(contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pl_more, null));
    }
    private View contentView;
    /**
     * Sets up the popup's comment list, its paging and its close controls, and hides the ll_et
     * section so the popup shows comments only.
     */
    private void handleListView(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerview);
        contentView.findViewById(R.id.ll_et).setVisibility(View.GONE);
        ((TextView)contentView.findViewById(R.id.tv_tittle)).setText("全部评价");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlListAdapter(mPlMoreList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page increment and the request run in a later main-thread message rather
                // than directly inside the adapter's load-more callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request is made, and getCommentFail
                        // steps it back on failure; for example, 1 becomes 2, and a failed request
                        // returns it to 1 so the next attempt asks for page 2 again.
                        page++;
                        mPresenter.getComment(mStoreDetailBean.getId(), "3", page, 10);
                    }
                });
            }
        });
        contentView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopWindow is assigned in OnClick, and these close controls can only be pressed
                // while that popup is showing.
                mPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only comments that have an image open the image viewer; the whole comment is
                // passed to it as JSON under "bean".
                if (TextUtils.isEmpty(mPlMoreList.get(position).getImg()))
                    return;
                startActivity(new Intent(getActivity(), ShowBigImageActivity.class)
                .putExtra("bean",new Gson().toJson(mPlMoreList.get(position))));
            }
        });
    }

    @Override
    protected void initData() {
        // The preview asks for page 1 with showSize entries, which keeps its response
        // distinguishable from the popup's requests of 10.
        mPresenter.getComment(mStoreDetailBean.getId(), "3", 1, showSize);
        // current is never changed in this class, so only the first page of 8 recommendations is
        // loaded.
        mPresenter.getRecommend(3, current, 8);
    }

    /**
     * page holds the last popup page that was requested; OnClick resets it to 1 and load-more
     * advances it.
     */
    int page = 1;
    int current = 1;

    @Override
    protected void initEvent() {
        mYdRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product opens only when Common.isFastClick() returns true, which is the same
                // gate that OnClick uses.
                if (Common.isFastClick()) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("id", mStoreDetailBean.getNativeGoods().getList().get(position).getId()));
                }
            }
        });
        mTjRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Common.isFastClick()) {
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("id", mTjList.get(position).getId()));
                }
            }
        });
        mPlRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mPlList.get(position).getImg()))
                    return;
                startActivity(new Intent(getActivity(), ShowBigImageActivity.class)
                        .putExtra("bean",new Gson().toJson(mPlList.get(position))));
            }
        });
    }

    @OnClick({R.id.tv_pl_more, R.id.tv_phone})
    public void OnClick(View v) {
        // Clicks return early unless Common.isFastClick() is true.
        if (!Common.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_pl_more:
                // The popup list and the page counter are reset before the first 10 comments are
                // requested, so opening the popup again does not add the same comments twice.
                mPlMoreList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getComment(mStoreDetailBean.getId(), "3", page, 10);
                // Each opening builds a new full-screen popup anchored at the bottom over
                // mYdRecyclerView. It dims the background to 0.7 alpha and does not close on
                // outside touches, so the background view and the close icon are the ways to
                // dismiss it.
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView).
                        enableBackgroundDark(true).setBgDarkAlpha(0.7f).setOutsideTouchable(false).setAnimationStyle(R.style.MyPopWindowAnim).
                        size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).create().showAtLocation(mYdRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_phone:
                call(mStoreDetailBean.getLinkPhone());
                break;
        }
    }

    private CustomPopWindow mPopWindow;

    @Override
    public void getCommentSuccess(PLBean bean) {
        // Returns if the bound views have already been cleared, since the response can arrive
        // after the fragment's views are gone.
        if (mTvPlNum == null) return;
        // For example, the preview request returns size 2 and so replaces the preview, while a
        // popup page of size 10 is appended below the comments already shown.
        if (bean.getSize() == showSize) {
            mPlList.clear();
            mPlList.addAll(bean.getRecords());
            mPlAdapter.notifyDataSetChanged();
            // The same total appears in both the header and the link text; a total of 15, for
            // example, shows as "精彩评价（15）".
            mTvPlNum.setText(String.format("精彩评价（%s）",bean.getTotal()));
            mTvPlMore.setText(String.format("查看精彩评价（%s）",bean.getTotal()));
            // The comment section is hidden when the preview has no entries.
            mLLPl.setVisibility(mPlList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            mPlMoreList.addAll(bean.getRecords());
            mAdapter.notifyDataSetChanged();
            // A page with fewer than 10 records is treated as the last page; for example, 7
            // records ends paging, while 10 records lets the adapter request another page.
            if (bean.getRecords().size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getCommentFail(String msg) {
        showMsg(msg);
        // Only load-more requests have page above 1, so failures of the preview or of the popup's
        // first page just show the message and leave the page counter and the adapter's paging as
        // they are.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getRecommendSuccess(RecommendBean bean) {
        // The null check guards against the bound views having been cleared, and the
        // recommendation section is hidden when the response has no records.
        if (mLLTj == null) return;
        mTjList.clear();
        mTjList.addAll(bean.getRecords());
        mTjAdapter.notifyDataSetChanged();
        mLLTj.setVisibility(mTjList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRecommendFail(String msg) {
        showMsg(msg);
    }
}
