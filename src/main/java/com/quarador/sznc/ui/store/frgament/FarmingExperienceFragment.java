/*
 * Shows a farming-experience store page, filling it from a store detail passed as JSON. The page
 * lists the store's bookable goods, holiday items, a two-comment preview and recommended items.
 * initView parses the arguments, fills the header and attaches every adapter. It also builds the
 * reusable "more comments" popup. initData then asks the EWDWPresenter for the comment preview and
 * for recommendations, and the presenter answers through the EWDWContract.View callbacks at the
 * end of the class. The preview and the paged popup share one comment endpoint, so
 * getCommentSuccess routes each response by its reported size.
 */
package com.quarador.sznc.ui.store.frgament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.shop.adapter.ProductLikeAdapter;
import com.quarador.sznc.ui.store.adpter.JdjsAdapter;
import com.quarador.sznc.ui.store.adpter.NsjqAdapter;
import com.quarador.sznc.ui.store.adpter.NstyYdAdapter;
import com.quarador.sznc.ui.store.adpter.PlListAdapter;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.ui.store.bean.StoreDetailBean;
import com.quarador.sznc.ui.store.mvp.contract.EWDWContract;
import com.quarador.sznc.ui.store.mvp.presenter.EWDWPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmingExperienceFragment extends BaseFragment implements EWDWContract.View {

    @BindView(R.id.recyclerview_yd) RecyclerView mYdRecyclerView;
    @BindView(R.id.recyclerview_nsjq) RecyclerView mNsjqRecyclerView;
    @BindView(R.id.recyclerview_jdjs) RecyclerView mJdjsRecyclerView;
    @BindView(R.id.pl_recyclerview) RecyclerView mPlRecyclerView;
    @BindView(R.id.recyclerview) RecyclerView mTjRecyclerView;
    @BindView(R.id.tv_hot_top) TextView mHotTop;
    @BindView(R.id.tv_date) TextView mTvDate;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_address) TextView mTvAddress;
    @BindView(R.id.tv_address_time) TextView mTvAddresstime;
    @BindView(R.id.tv_feb) TextView mTvFeb;
    @BindView(R.id.tv_pl_num) TextView mTvPlNum;
    @BindView(R.id.tv_pl_more) TextView mTvPlMore;
    @BindView(R.id.tv_like_more) TextView mTvLikeMore;
    @BindView(R.id.ll_pl) LinearLayout mLLPl;
    @BindView(R.id.ll_tj) LinearLayout mLLTj;

    private NstyYdAdapter mYdAdapter;
    private NsjqAdapter mNsjqAdapter;
    private JdjsAdapter mJdjsAdapter;
    private PlListAdapter mPlAdapter,mAdapter;
    private ProductLikeAdapter mTjAdapter;
    /**
     * Number of comments in the inline preview. getCommentSuccess also uses it to tell a preview
     * response from a popup page.
     */
    private int showSize = 2;
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    private List<RecommendBean.RecordsBean> mTjList = new ArrayList<>();
    private EWDWPresenter mPresenter;
    private View contentView;
    private CustomPopWindow mPopWindow;
    /**
     * page is the popup's comment page, reset to 1 each time the popup opens. current is the
     * recommendation page, which is never changed here.
     */
    int page = 1, current=1;
    /**
     * Scratch list, cleared and refilled before each jump to the details screen, then sent there
     * as JSON.
     */
    private List<NameIdBean> mTransmitList = new ArrayList<>();

    /**
     * The store detail must already be JSON. getStoreDetailBean reads it back from the same "bean"
     * key.
     */
    public static FarmingExperienceFragment newInstance(String bean) {
        Bundle bundle = new Bundle();
        bundle.putString("bean", bean);
        FarmingExperienceFragment fragment = new FarmingExperienceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    StoreDetailBean mStoreDetailBean;

    /**
     * Parses again on every call. It needs the arguments set by newInstance, since getArguments()
     * would otherwise be null.
     */
    private StoreDetailBean getStoreDetailBean() {
        return new Gson().fromJson(getArguments().getString("bean"), StoreDetailBean.class);
    }


    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_eat_well_drink_well;
    }

    @Override
    protected void initView() {
        mPresenter = new EWDWPresenter(this);
        mTvLikeMore.setVisibility(View.VISIBLE);
        // Every later step in initView and initData reads this parsed bean, so it must be assigned
        // before them.
        mStoreDetailBean = getStoreDetailBean();
        mHotTop.setVisibility(View.GONE);
        mTvDate.setText(mStoreDetailBean.getBusinessCycleName());
        mTvTime.setText(String.format("%s-%s",mStoreDetailBean.getOpenTime(),mStoreDetailBean.getCloseTime()));
        mTvAddress.setText(mStoreDetailBean.getAddress());
        mTvAddresstime.setText(mStoreDetailBean.getShopDistance());

        mYdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mYdAdapter = new NstyYdAdapter(mStoreDetailBean.getFarmingGoods().getList());
        mYdRecyclerView.setAdapter(mYdAdapter);

        mNsjqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNsjqAdapter = new NsjqAdapter(mStoreDetailBean.getHolidayList());
        mNsjqRecyclerView.setAdapter(mNsjqAdapter);

        RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, mStoreDetailBean.getContent());

        mPlRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlAdapter = new PlListAdapter(mPlList);
        mPlRecyclerView.setAdapter(mPlAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJdjsRecyclerView.setLayoutManager(manager);
        // Starts with no data, and nothing in this class supplies any.
        mJdjsAdapter = new JdjsAdapter(null);
        mJdjsRecyclerView.setAdapter(mJdjsAdapter);

        // Recommendations show two per row. Their list stays empty until getRecommendSuccess fills
        // it.
        mTjRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mTjAdapter = new ProductLikeAdapter(mTjList);
        mTjRecyclerView.setAdapter(mTjAdapter);

        // Inflated once and reused by every popup built in OnClick. Its adapter stays bound to
        // mPlMoreList for the fragment's lifetime.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pl_more, null);
        handleListView(contentView);

    }

    private void handleListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.ll_et).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.tv_tittle)).setText("全部评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlListAdapter(mPlMoreList);
        recyclerView.setAdapter(mAdapter);
        // Fires when the popup list scrolls to its end. The request is posted to the current
        // thread's Handler, so it runs after this callback returns. Paging is 10 per page, and
        // getCommentFail rolls page back if the request fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        mPresenter.getComment(mStoreDetailBean.getId(),"2",page,10);
                    }
                });
            }
        });

        // Both the dimmed background and the close icon dismiss the popup. mPopWindow is assigned
        // in OnClick before the popup can be shown.
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on comments without an image are ignored. Otherwise the whole comment is
                // sent as JSON to the image viewer.
                if (TextUtils.isEmpty(mPlMoreList.get(position).getImg())) return;
                startActivity(new Intent(getActivity(),ShowBigImageActivity.class)
                        .putExtra("bean",new Gson().toJson(mPlMoreList.get(position))));
            }
        });

    }

    @Override
    protected void initData() {
        // Requests page 1 with size showSize (2). That size is what routes the answer to the
        // inline preview.
        mPresenter.getComment(mStoreDetailBean.getId(),"2",1,showSize);
        mPresenter.getRecommend(2,current,8);
    }

    @Override
    protected void initEvent() {
        mYdRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Continues only when Common.isFastClick() returns true. The same check guards the
                // other clicks below.
                if (!Common.isFastClick()) {
                    return;
                }
                mTransmitList.clear();
                // Sends the whole goods list plus the tapped position, so the details screen
                // receives every item's id and name and where to start.
                for (StoreDetailBean.FarmingGoodsBean.ListBeanX bean:mStoreDetailBean.getFarmingGoods().getList()
                ) {
                    NameIdBean temp = new NameIdBean();
                    temp.setId(bean.getId());
                    temp.setName(bean.getName());
                    mTransmitList.add(temp);
                }
                startActivity(new Intent(getActivity(),FarmingExperienceDetailsActicity.class)
                        .putExtra("list",new Gson().toJson(mTransmitList))
                        .putExtra("index",position)
                );
            }
        });
        mTjRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                // A recommended item opens the same details screen, but with a one-item list and
                // index 0.
                mTransmitList.clear();
                NameIdBean temp = new NameIdBean();
                temp.setId(mTjList.get(position).getId());
                temp.setName(mTjList.get(position).getName());
                mTransmitList.add(temp);
                startActivity(new Intent(getActivity(),FarmingExperienceDetailsActicity.class)
                        .putExtra("list",new Gson().toJson(mTransmitList))
                        .putExtra("index",0)
                );
            }
        });

        mPlRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule as the popup: comments without an image do nothing when tapped.
                if (TextUtils.isEmpty(mPlList.get(position).getImg())) return;
                startActivity(new Intent(getActivity(),ShowBigImageActivity.class)
                        .putExtra("bean",new Gson().toJson(mPlList.get(position))));
            }
        });
    }

    @OnClick({R.id.tv_hot_top,R.id.tv_pl_more,R.id.tv_like_more,R.id.tv_phone})
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_hot_top:
                startActivity(new Intent(getActivity(), FarmTravelListActivity.class).putExtra("code","1"));
                break;
            // The popup list is emptied and page 1 requested before showing, so reopening never
            // shows stale pages. A new popup window is built each time around the shared
            // contentView. size(-1, -1) passes the value of MATCH_PARENT for both sides.
            case R.id.tv_pl_more:
                mPlMoreList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getComment(mStoreDetailBean.getId(),"2",page,10);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(-1, -1)
                        .create()
                        .showAtLocation(mYdRecyclerView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_like_more:
                startActivity(new Intent(getActivity(), FarmingExperienceActivity.class));
                break;
                // Dials the store's link phone through the base class's call helper.
                case R.id.tv_phone:
                call(mStoreDetailBean.getLinkPhone());
                    break;
            default:
                break;
        }
    }


    @Override
    public void getCommentSuccess(PLBean bean) {
        // The bound views are null after unbinding, so a response that arrives after the view is
        // gone is dropped.
        if (mTvPlNum == null) {
            return;
        }

        // A size equal to showSize marks the preview request: its records replace mPlList, and the
        // total fills both labels. Any other size is a popup page and is appended. For example,
        // with 23 comments, pages 1 and 2 bring 10 each and call loadMoreComplete. Page 3 brings
        // 3, which is fewer than 10, so loadMoreEnd stops further loading.
        if (bean.getSize() == showSize) {
            mPlList.clear();
            mPlList.addAll(bean.getRecords());
            mPlAdapter.notifyDataSetChanged();

            mTvPlNum.setText(String.format("精彩评价（%s）",bean.getTotal()));
            mTvPlMore.setText(String.format("查看精彩评价（%s）",bean.getTotal()));
            // The whole comment section hides when the preview has no records.
            mLLPl.setVisibility(mPlList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            mPlMoreList.addAll(bean.getRecords());
            mAdapter.notifyDataSetChanged();
            if (bean.getRecords().size()<10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getCommentFail(String msg) {
        showMsg(msg);
        // Only a failed load-more page (page above 1) is undone, so the next scroll retries the
        // same page. Failures of the preview or of the popup's first page only show the message.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getRecommendSuccess(RecommendBean bean) {
        // Same guard as getCommentSuccess: drop the result if the views were already unbound.
        if (mLLTj == null) {
            return;
        }
        mTjList.clear();
        mTjList.addAll(bean.getRecords());
        mTjAdapter.notifyDataSetChanged();
        // The recommendation section hides when no records came back.
        mLLTj.setVisibility(mTjList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRecommendFail(String msg) {
        showMsg(msg);
    }
}
