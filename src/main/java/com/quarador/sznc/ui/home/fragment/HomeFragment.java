/*
 * Builds the home screen from several server-backed sections. initView shows a shimmer skeleton
 * over each section, creates the two presenters and binds every RecyclerView to an adapter over a
 * field list. initData then requests all sections, so it needs initView to have run first. Each
 * success callback refills its list in place, notifies the adapter and hides that section's
 * skeleton, and the touch listeners from initEvent read the same lists by position to open detail
 * screens. An RxBus event reloads everything but the search hint, and camera permission gates the
 * scanner, whose result opens in H5Activity.
 */
package com.quarador.sznc.ui.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.geek.banner.transformer.simple.DefaultTransformer;
import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.Impression.ImpressDetailActivity;
import com.quarador.sznc.ui.Impression.ImpressionActivity;
import com.quarador.sznc.ui.base.bean.SearchHintBean;
import com.quarador.sznc.ui.base.mvp.contract.SearchHintContract;
import com.quarador.sznc.ui.base.mvp.presenter.SearchHintPresenter;
import com.quarador.sznc.ui.farm_list_more.FarmTravelListActivity;
import com.quarador.sznc.ui.farm_list_more.TravelCalendarActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.home.CaptureActivity;
import com.quarador.sznc.ui.home.adapter.JgqAdapter;
import com.quarador.sznc.ui.home.adapter.NlbdAdapter;
import com.quarador.sznc.ui.home.adapter.NllxAdapter;
import com.quarador.sznc.ui.home.adapter.NstyAdapter;
import com.quarador.sznc.ui.home.adapter.RlNrAdapter;
import com.quarador.sznc.ui.home.adapter.RlTittleAdapter;
import com.quarador.sznc.ui.home.adapter.XcyxAdapter;
import com.quarador.sznc.ui.home.bean.BannerBean;
import com.quarador.sznc.ui.home.bean.BannerItem;
import com.quarador.sznc.ui.home.bean.FarmCountryImpressBean;
import com.quarador.sznc.ui.home.bean.FarmTravelCalendarBean;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.home.bean.JgqBean;
import com.quarador.sznc.ui.home.bean.ListPalmItemBean;
import com.quarador.sznc.ui.home.bean.RlNrBean;
import com.quarador.sznc.ui.home.bean.TourismListBean;
import com.quarador.sznc.ui.home.mvp.contract.HomeContract;
import com.quarador.sznc.ui.home.mvp.presenter.HomePresenter;
import com.quarador.sznc.ui.main.H5Activity;
import com.quarador.sznc.ui.route.RouteActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.search.SearchActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.ui.store.bean.RecommendBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.JumpActivityUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the view for HomePresenter and SearchHintPresenter, and as the PermissionInterface that
 * PermissionHelper calls back with the permission list, the request code and the grant outcome.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, SearchHintContract.View, PermissionInterface {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.iv_sys)
    ImageView mIvSys;
    @BindView(R.id.ll_search)
    LinearLayout mLLSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll)
    LinearLayout mLL;
    @BindView(R.id.banner_home)
    Banner mHomeBanner;
    @BindView(R.id.jgq_recyclerview)
    RecyclerView mJGQRecyclerView;
    /**
     * Each adapter is built once over the list field of the same section. Success callbacks
     * therefore only clear and addAll those lists and never reassign them, so the adapters and
     * click handlers keep seeing the same list objects.
     */
    private JgqAdapter mJgqAdapter;
    @BindView(R.id.rl_tittle_recyclerview)
    RecyclerView mRlTittleRecyclerView;
    private RlTittleAdapter mRlTittleAdapter;
    @BindView(R.id.rl_nr_recyclerview)
    RecyclerView mRlNrRecyclerView;
    private RlNrAdapter mRlNrAdapter;
    @BindView(R.id.xcyx_recyclerview)
    RecyclerView mXcyxRecyclerView;
    private XcyxAdapter mXcyXAdapter;
    @BindView(R.id.nsty_recyclerview)
    RecyclerView mNstyRecyclerView;
    private NstyAdapter mNstyAdapter;
    @BindView(R.id.nlbd_recyclerview)
    RecyclerView mNlbdRecyclerView;
    private NlbdAdapter mNlbdAdapter;
    @BindView(R.id.nllx_recyclerview)
    RecyclerView mNllxRecyclerView;
    private NllxAdapter mNllxAdapter;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.nllx_more)
    TextView mNllxMore;
    @BindView(R.id.xcyx_more)
    TextView mXcyxMore;
    @BindView(R.id.ll_lxyl)
    LinearLayout mLlLxyl;
    @BindView(R.id.ll_ycyx)
    LinearLayout mLlXcyx;
    @BindView(R.id.ll_nsty)
    LinearLayout mLlNsty;
    @BindView(R.id.ll_nlbd)
    LinearLayout mLlNlbd;
    @BindView(R.id.ll_nllx)
    LinearLayout mLlNllx;
    @BindView(R.id.tv_nllx)
    TextView mTvNllx;
    @BindView(R.id.tv_lxyl)
    TextView mTvLxyl;
    @BindView(R.id.tv_ycyx)
    TextView mTvXcyx;
    @BindView(R.id.tv_nsty)
    TextView mTvNsty;
    @BindView(R.id.tv_nlbd)
    TextView mTvNlbd;

    private HomePresenter mPresenter;
    private Subscription rxSbscription;
    private SearchHintPresenter mSearchHintPresenter;
    /**
     * Backing lists shared by adapters and click handlers: a handler's position indexes the list
     * the adapter currently displays, so both must change together and only on the main thread.
     */
    private List<JgqBean> mJgqList = new ArrayList<>();
    private List<FarmTravelCalendarBean> mRlTittleList = new ArrayList<>();
    private List<RlNrBean> mRlNrList = new ArrayList<>();
    private List<FarmTravelRouteListBean.RecordsBean> mNllxList = new ArrayList<>();
    private List<RecommendBean.RecordsBean> mNstyList = new ArrayList<>();
    private List<TourismListBean> mNlbdList = new ArrayList<>();
    private List<FarmCountryImpressBean.RecordsBean> mXcyxList = new ArrayList<>();
    private List<BannerBean> mBannerList = new ArrayList<>();
    /**
     * Scratch list reused by the recommendation click handler. It is cleared on every tap, so it
     * holds at most one entry.
     */
    private List<NameIdBean> mTransmitList = new ArrayList<>();
    /**
     * One skeleton per section, each hidden by the success callback that fills that section. The
     * icon grid and calendar title list have none, and the calendar section (skeletonScreenLxyl)
     * is hidden by the calendar contents callback, not by the title callback.
     */
    private SkeletonScreen skeletonScreenBanner;
    private SkeletonScreen skeletonScreenLxyl;
    private SkeletonScreen skeletonScreenXcyx;
    private SkeletonScreen skeletonScreenNsty;
    private SkeletonScreen skeletonScreenNbd;
    private SkeletonScreen skeletonScreenNlxl;
    private PermissionHelper mPermissionHelper;
    /**
     * Starts false, so the first scanner tap goes through PermissionHelper. The two permission
     * callbacks then set or clear it.
     */
    boolean isPermissionOk = false;

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // All six skeletons use the same shimmer colour, a 1000 ms duration and angle 0, each with
        // its own placeholder layout. They stay visible until the matching data arrives.
        skeletonScreenBanner = Skeleton.bind(mHomeBanner)
                .load(R.layout.fragment_home_banner_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreenLxyl = Skeleton.bind(mLlLxyl)
                .load(R.layout.fragment_home_lxyl_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreenXcyx = Skeleton.bind(mLlXcyx)
                .load(R.layout.fragment_home_xcyx_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreenNsty = Skeleton.bind(mLlNsty)
                .load(R.layout.fragment_home_nsty_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreenNbd = Skeleton.bind(mLlNlbd)
                .load(R.layout.fragment_home_nlbd_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        skeletonScreenNlxl = Skeleton.bind(mLlNllx)
                .load(R.layout.fragment_home_nlxl_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // Sizes the spacer view to the status bar height so the transparent top bar sits below it.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this.getActivity(), this);
        mPresenter = new HomePresenter(this);
        mSearchHintPresenter = new SearchHintPresenter(this);
        mHomeBanner.setBannerTransformer(new DefaultTransformer());
        // Banner pages are rendered by Glide from each entry's banner path, with a loading
        // placeholder and an error image. AUTOMATIC disk caching lets Glide pick the cache
        // strategy per source.
        mHomeBanner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry itemData, int position, View view) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_loading)
                        .error(R.mipmap.icon_load_err)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context).load(itemData.getBannerPath()).apply(options).into(((ImageView) view));
            }
        });

        // The clicked page position indexes mBannerList. That works because getBannerSuccess
        // builds mData in the same order as mBannerList, one entry per bean.
        mHomeBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                JumpActivityUtils.JumpActivity(getActivity(),mBannerList.get(position).getRelateType(),mBannerList.get(position).getRelateContent(),mBannerList.get(position).getGoodsType(),mBannerList.get(position).getRelateName());
            }
        });
        // The icon grid lays items out in 5 columns. The route and impression grids below use 2
        // and the tourism grid uses 3.
        mJGQRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 5));
        mJgqAdapter = new JgqAdapter(mJgqList);
        mJGQRecyclerView.setAdapter(mJgqAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlTittleRecyclerView.setLayoutManager(layoutManager);
        mRlTittleAdapter = new RlTittleAdapter(mRlTittleList);
        mRlTittleRecyclerView.setAdapter(mRlTittleAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this.getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlNrRecyclerView.setLayoutManager(layoutManager1);
        mRlNrAdapter = new RlNrAdapter(mRlNrList);
        mRlNrRecyclerView.setAdapter(mRlNrAdapter);
        mXcyxRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        mXcyXAdapter = new XcyxAdapter(mXcyxList);
        mXcyxRecyclerView.setAdapter(mXcyXAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNstyRecyclerView.setLayoutManager(layoutManager2);
        mNstyAdapter = new NstyAdapter(mNstyList);
        mNstyRecyclerView.setAdapter(mNstyAdapter);
        // Only the recommendation list has nested scrolling turned off, so its horizontal
        // scrolling is not forwarded to the enclosing NestedScrollView.
        mNstyRecyclerView.setNestedScrollingEnabled(false);
        mNlbdRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        mNlbdAdapter = new NlbdAdapter(mNlbdList);
        mNlbdRecyclerView.setAdapter(mNlbdAdapter);
        mNllxRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        mNllxAdapter = new NllxAdapter(mNllxList);
        mNllxRecyclerView.setAdapter(mNllxAdapter);
    }

    @Override
    protected void initData() {
        // Requests go out back to back, and their callbacks may arrive in any order. Each callback
        // touches only its own section, so order does not matter. The calendar contents request is
        // not made here; getFarmTravelCalendarSuccess chains it.
        mPresenter.getFarmTravelCalendar();
        // The fixed arguments here and in the RxBus reload below are duplicated, so a change to
        // one block must be copied to the other.
        mPresenter.getFarmTravelRouteList(1, 4);
        mPresenter.getBanner(1);
        mPresenter.getJgq();
        mPresenter.getRecommend(1, 6);
        mPresenter.getTourismList();
        mPresenter.getFarmCountryImpress(1, 2);
        mPresenter.getListPalmItem();
        // The search hint is loaded only once, here. The RxBus reload does not refresh it.
        mSearchHintPresenter.getSearchHint("1");
    }

    @Override
    protected void initEvent() {
        mRlTittleRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every handler in this fragment continues only when Common.isFastClick() returns
                // true and otherwise drops the tap.
                if (!Common.isFastClick()) {
                    return;
                }
                // Single selection: all titles are cleared before the tapped one is flagged. The
                // adapter redraws the highlight, and the contents for that title's id replace the
                // contents list.
                for (
                        FarmTravelCalendarBean bean : mRlTittleList) {
                    bean.setShow(false);
                }
                mRlTittleList.get(position).setShow(true);
                mRlTittleAdapter.notifyDataSetChanged();
                mPresenter.getFarmTravelCalendarNR(mRlTittleList.get(position).getId() + "");
            }
        });
        // ll_1, ll_2 and ll_3 map to store entries 0, 1 and 2 of the tapped item's store list,
        // opening that store's detail. tv_name opens the calendar detail for the item's own id.
        mRlNrRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_1:
                        startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mRlNrList.get(position).getFarmTravelCalendarStoreVOS().get(0).getStoreId()));
                        break;
                    case R.id.ll_2:
                        startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mRlNrList.get(position).getFarmTravelCalendarStoreVOS().get(1).getStoreId()));
                        break;
                    case R.id.ll_3:
                        startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mRlNrList.get(position).getFarmTravelCalendarStoreVOS().get(2).getStoreId()));
                        break;
                    case R.id.tv_name:
                        startActivity(new Intent(getActivity(), TravelCalendarActivity.class).putExtra("id", mRlNrList.get(position).getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        // The route id is sent under the extra key "index", not "id".
        mNllxRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), RouteDetailActivity.class).putExtra("index", mNllxList.get(position).getId()));
            }
        });
        mNstyRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                // Wraps the tapped recommendation in a one-element list serialized as JSON, with
                // index 0 pointing at that single entry. The detail screen therefore receives the
                // same list-plus-index shape it expects from other callers.
                mTransmitList.clear();
                NameIdBean nameIdBean = new NameIdBean();
                nameIdBean.setId(mNstyList.get(position).getId());
                nameIdBean.setName(mNstyList.get(position).getName());
                mTransmitList.add(nameIdBean);
                Intent intent = new Intent(getActivity(), FarmingExperienceDetailsActicity.class);
                intent.putExtra("list", new Gson().toJson(mTransmitList));
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
        // tv_home_tittle opens the list for the board's code. tv_1, tv_2 and tv_3 open stores 0, 1
        // and 2 from that board's own list.
        mNlbdRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_home_tittle:
                        startActivity(new Intent(getActivity(), FarmTravelListActivity.class).putExtra("code", mNlbdList.get(position).getCode()));
                        break;
                    case R.id.tv_1:
                            startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mNlbdList.get(position).getList().get(0).getId()));
                        break;
                    case R.id.tv_2:
                            startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mNlbdList.get(position).getList().get(1).getId()));
                        break;
                    case R.id.tv_3:
                            startActivity(new Intent(getActivity(), StoreDetialActivity.class).putExtra("id", mNlbdList.get(position).getList().get(2).getId()));
                        break;
                    default:
                        break;
                }
            }
        });
        mXcyxRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                // Uses request code 0, which onActivityResult does not handle, so nothing here
                // reacts to the detail screen's result.
                startActivityForResult(new Intent(getActivity(), ImpressDetailActivity.class).putExtra("id", mXcyxList.get(position).getId()), 0);
            }
        });
        // Switches the top bar only when the scroll crosses 470 px, not on every scroll event. For
        // example, going from 400 to 500 turns it white, 500 to 480 changes nothing, and 480 to
        // 460 turns it transparent again with the white search box and the first scan icon.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 470 && oldScrollY <= 470) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mLLSearch.setBackgroundResource(R.drawable.box_search_0d21d087_89dp);
                    mIvSys.setImageResource(R.mipmap.icon_home_sys_2);
                } else if (scrollY <= 470 && oldScrollY > 470) {
                    mLL.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mLLSearch.setBackgroundResource(R.drawable.box_search_white_89dp);
                    mIvSys.setImageResource(R.mipmap.icon_home_sys_1);
                }
            }
        });
        mJGQRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Common.isFastClick()) {
                    return;
                }
                JgqBean jgqBean = mJgqList.get(position);
                JumpActivityUtils.JumpActivity(getActivity(),jgqBean.getLinkType(),jgqBean.getLinkContent(),jgqBean.getGoodsType(),jgqBean.getLinkName());
            }
        });
        // The subscription lives from initEvent until onDestroy, which unsubscribes it. An event
        // with type 0 and position1 0 re-runs every section request from initData except the
        // search hint.
        rxSbscription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribe(new Action1<RxBusEvent>() {
                    @Override
                    public void call(RxBusEvent rxBusEvent) {
                        if (rxBusEvent.getType() == 0 && rxBusEvent.getPosition1() == 0) {
                            mPresenter.getFarmTravelCalendar();
                            mPresenter.getFarmTravelRouteList(1, 4);
                            mPresenter.getBanner(1);
                            mPresenter.getJgq();
                            mPresenter.getRecommend(1, 6);
                            mPresenter.getTourismList();
                            mPresenter.getFarmCountryImpress(1, 2);
                            mPresenter.getListPalmItem();
                        }
                    }
                });
    }


    /**
     * Buttons share the same fast-click gate as the list handlers. Only the impression "more"
     * entry starts with a result code (0), and that result is ignored.
     */
    @OnClick({R.id.nllx_more, R.id.xcyx_more, R.id.icon_nsty_more, R.id.iv_sys, R.id.ll_search})
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.icon_nsty_more:
                startActivity(new Intent(getActivity(), FarmingExperienceActivity.class));
                break;
            case R.id.iv_sys:
                // Once the camera permission is known to be granted, the scanner opens directly.
                // Otherwise the helper asks for it, and requestPermissionsSuccess opens the
                // scanner.
                if (isPermissionOk) {
                    mIntent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(mIntent, 23);
                } else {
                    mPermissionHelper.requestPermissions();
                }
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.nllx_more:
                startActivity(new Intent(getActivity(), RouteActivity.class));
                break;
            case R.id.xcyx_more:
                startActivityForResult(new Intent(getActivity(), ImpressionActivity.class), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets PermissionHelper consume results for its own request code (1001 from
        // getPermissionsRequestCode). Any other result falls through to the default handling.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 获取权限集合
     */
    @Override
    public String[] getPermissions() {
        // Only the camera permission is requested, since only the scanner needs it.
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    /**
     * Opens the scanner with request code 23 right after the grant, the same request the direct
     * path makes, so onActivityResult handles both the same way.
     */
    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        mIntent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(mIntent, 23);
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    @Override
    public void getFarmTravelCalendarSuccess(List<FarmTravelCalendarBean> date) {
        mRlTittleList.clear();
        mRlTittleList.addAll(date);
        if (mRlTittleList.size() > 0) {
            mRlTittleList.get(0).setShow(true);
            mPresenter.getFarmTravelCalendarNR(date.get(0).getId() + "");
        }
        mRlTittleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFarmTravelCalendarFail(String e) {
        showMsg(e);
    }

    @Override
    public void getFarmTravelCalendarNRSuccess(List<RlNrBean> date) {
        // Replaces the contents for the currently selected title. This is the only place that
        // hides the calendar section's skeleton.
        mRlNrList.clear();
        mRlNrList.addAll(date);
        mRlNrAdapter.notifyDataSetChanged();
        skeletonScreenLxyl.hide();
    }

    @Override
    public void getFarmTravelCalendarNRFail(String e) {
        showMsg(e);
    }

    @Override
    public void getFarmTravelRouteListSuccess(FarmTravelRouteListBean date) {
        mNllxList.clear();
        mNllxList.addAll(date.getRecords());
        mNllxAdapter.notifyDataSetChanged();
        skeletonScreenNlxl.hide();
    }

    @Override
    public void getFarmTravelRouteListFail(String e) {
        showMsg(e);
    }

    /**
     * Page models given to the banner, kept parallel to mBannerList. Both are cleared together so
     * positions line up on every reload.
     */
    private List<BannerItem> mData = new ArrayList<>();

    @Override
    public void getBannerSuccess(List<BannerBean> date) {
        mData.clear();
        mBannerList.clear();
        mBannerList.addAll(date);
        for (BannerBean bean : date) {
            // Builds one page per bean from getImage3(), with an empty second argument.
            mData.add(new BannerItem(bean.getImage3(), ""));
        }
        mHomeBanner.loadImagePaths(mData);
        skeletonScreenBanner.hide();
    }

    @Override
    public void getBannerFail(String e) {
        showMsg(e);
    }

    /**
     * The icon grid has no skeleton, so it just refreshes.
     */
    @Override
    public void getJgqSuccess(List<JgqBean> date) {
        mJgqList.clear();
        mJgqList.addAll(date);
        mJgqAdapter.notifyDataSetChanged();
    }

    @Override
    public void getJgqFail(String e) {
        showMsg(e);
    }

    @Override
    public void getRecommendSuccess(RecommendBean date) {
        mNstyList.clear();
        mNstyList.addAll(date.getRecords());
        mNstyAdapter.notifyDataSetChanged();
        skeletonScreenNsty.hide();
    }

    @Override
    public void getRecommendFail(String e) {
        showMsg(e);
    }

    @Override
    public void getFarmCountryImpressSuccess(FarmCountryImpressBean date) {
        mXcyxList.clear();
        mXcyxList.addAll(date.getRecords());
        mXcyXAdapter.notifyDataSetChanged();
        skeletonScreenXcyx.hide();
    }

    @Override
    public void getFarmCountryImpressFail(String e) {
        showMsg(e);
    }

    @Override
    public void getTourismListSuccess(List<TourismListBean> list) {
        mNlbdList.clear();
        mNlbdList.addAll(list);
        mNlbdAdapter.notifyDataSetChanged();
        skeletonScreenNbd.hide();
    }

    @Override
    public void getTourismListFail(String e) {
        showMsg(e);
    }

    @Override
    public void getListPalmItemSuccess(List<ListPalmItemBean> list) {
        for (ListPalmItemBean bean : list) {
            switch (bean.getCode()) {
                case "travel_route":
                    mTvNllx.setText(bean.getName());
                    mLlNllx.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                case "travel_month":
                    mTvLxyl.setText(bean.getName());
                    mLlLxyl.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                case "country_impress":
                    mTvXcyx.setText(bean.getName());
                    mLlXcyx.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                case "farm_experience":
                    mTvNsty.setText(bean.getName());
                    mLlNsty.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                case "tralve_board":
                    mTvNlbd.setText(bean.getName());
                    mLlNlbd.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getListPalmItemFail(String e) {
        showMsg(e);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay is tied to visibility: it stops here and restarts in onResume.
        mHomeBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHomeBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initEvent having created the subscription before the fragment is destroyed.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code 23 is handled. A missing result intent or extras bundle
        // ends here silently; otherwise "result_string" is opened as a URL in H5Activity.
        if (requestCode == 23) {
            if (data == null) {
                return;
            }
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            startActivity(new Intent(getActivity(), H5Activity.class).putExtra("url", bundle.getString("result_string")));
        }
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code that PermissionHelper uses to recognise its own permission result in
        // onRequestPermissionsResult.
        return 1001;
    }

    @Override
    public void getSearchHintSuccess(SearchHintBean date) {
        // Skips the update when the bound search TextView is null, leaving the layout's default
        // hint.
        if (mTvSearch == null) {
            return;
        }
        mTvSearch.setText(date.getSearchContent());
    }

    /**
     * A failed hint request shows no message and keeps whatever hint text is already shown.
     */
    @Override
    public void getSearchHintFail(String e) {

    }
}
