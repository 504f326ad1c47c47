/*
 * Shows one travel route's details, loaded in one of two modes chosen by the intent extras. With a
 * "lat" extra it loads the route by location, distance and labels and hides the comment, favorite
 * and share controls; otherwise it loads by the "index" route id and also loads the favorite state
 * and comments. Presenter callbacks fill the day list, a horizontal list of related routes, a
 * comment preview and a paged popup comment list; all of these share the page counter and list
 * fields. Favorite changes reload the detail, so the icon and the isSc flag always come from the
 * server's collectFlag. Sharing needs a stored "initUmeng" flag or granted permissions before
 * share info is fetched.
 */
package com.quarador.sznc.ui.route;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.liyi.flow.FlowView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.Impression.Bean.SendMsgBean;
import com.quarador.sznc.ui.Impression.mvp.contract.FarmEvaluateContract;
import com.quarador.sznc.ui.Impression.mvp.presenter.FarmEvaluatePresenter;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EwDwLabelAdapter;
import com.quarador.sznc.ui.home.bean.FarmTravelRouteListBean;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.route.adapter.DayDetailAdapter;
import com.quarador.sznc.ui.route.adapter.RouteMoreAdapter;
import com.quarador.sznc.ui.route.bean.RouteDetailBean;
import com.quarador.sznc.ui.route.bean.RouteMoreBean;
import com.quarador.sznc.ui.route.mvp.contract.RouteDetailContract;
import com.quarador.sznc.ui.route.mvp.presenter.RouteDetailPresenter;
import com.quarador.sznc.ui.store.adpter.PlListAdapter;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.PileLayout;
import com.quarador.sznc.view.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the view contracts for route detail, comment sending and share info, plus the
 * permission callbacks; each presenter reports back through the matching Success/Fail methods
 * below.
 */
public class RouteDetailActivity extends BaseActivity implements RouteDetailContract.View, FarmEvaluateContract.View
        , ShareContract.View, PermissionInterface {

    @BindView(R.id.day_rv)
    RecyclerView dayRv;
    @BindView(R.id.gdlx_recyclerview)
    RecyclerView gdlxRecyclerview;
    @BindView(R.id.tv_pl_more)
    TextView tvPlMore;
    @BindView(R.id.pl_recyclerview)
    RecyclerView plRecyclerview;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    @BindView(R.id.not_msg)
    LinearLayout notMsg;
    @BindView(R.id.has_msg)
    LinearLayout hasMsg;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.flowVi)
    FlowView flowVi;
    @BindView(R.id.love_ll)
    LinearLayout loveLl;
    @BindView(R.id.show_iv)
    ImageView showIv;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;

    /**
     * Shared with DayDetailAdapter by reference, so it is refilled in place with clear plus addAll
     * rather than being reassigned.
     */
    private List<RouteDetailBean.FarmTravelRouteDayVOSBean> dayDetailList = new ArrayList<>();
    private DayDetailAdapter dayDetailAdapter;
    private RouteMoreAdapter iMoreAdapter;
    /**
     * Related routes; a click uses the tapped position to read the route id from this list, so it
     * must match what iMoreAdapter shows.
     */
    private List<RouteMoreBean.RecordsBean> mgdlxList = new ArrayList<>();
    /**
     * Comment preview under the detail, holding at most two records; it is refilled only when a
     * page-1 response arrives.
     */
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    /**
     * Every comment page shown in the popup is appended here; callers clear it and reset page to 1
     * before asking for page 1 again.
     */
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    private PlListAdapter mPlAdapter, morePlAdapter;
    private RouteDetailPresenter mPresenter;
    private FarmEvaluatePresenter fePresenter;
    private PermissionHelper mPermissionHelper;
    /**
     * Current comment page, shared by the preview request and the popup paging: load-more raises
     * it, a failed load lowers it, and opening all comments or sending a comment resets it to 1.
     */
    private int page = 1;
    /**
     * Page size of the first comment request, so the preview gets at most two records from it.
     */
    private int showSize = 2;
    private String msgType = "6";//评论类型
    private String scType = "1";
    /**
     * Set in initView when a non-empty "lat" extra exists; it decides which detail request
     * initData and the favorite callbacks use.
     */
    private Boolean isMap = false;

    //是否是收藏
    private Boolean isSc = true;
    //文字和图标是否是白色
    private Boolean isWhite = true;
    //更多评论弹出框
    private CustomPopWindow mPopWindow;
    /**
     * Popup content, inflated once and wired by handleListView; each popup built in OnClick reuses
     * it, so its list, adapter and typed text persist between openings.
     */
    private View contentView;
    private EditText editMsgText;
    private FarmTravelRouteListBean.RecordsBean detailBean;
    /**
     * Rebuilt on every send, holding the comment body that is serialized to JSON.
     */
    private SendMsgBean feBean;
    private SharePresenter mSharePresenter;


    /**
     * Each getter reads the launching intent on every call and returns null when that extra is
     * absent.
     */
    private String getIndex() {
        return getIntent().getStringExtra("index");
    }

    private String getDistance() {
        return getIntent().getStringExtra("distance");
    }

    private String getLabels() {
        return getIntent().getStringExtra("labels");
    }

    /**
     * A non-empty value here switches the screen into the location-based mode.
     */
    private String getLat() {
        return getIntent().getStringExtra("lat");
    }

    private String getLng() {
        return getIntent().getStringExtra("lng");
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_route_detail;
    }

    @Override
    protected void initView() {
        // Location mode hides the comment block and the favorite, like and share controls, because
        // no route id is used for them in that mode.
        if (!TextUtils.isEmpty(getLat())) {
            isMap = true;
            llPl.setVisibility(View.GONE);
            ivSc.setVisibility(View.GONE);
            loveLl.setVisibility(View.GONE);
            ivFx.setVisibility(View.GONE);
        }
        mPermissionHelper = new PermissionHelper(this, this);
        //设置头部view高度
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        // Each presenter receives this activity as its view, so results arrive on the UI callbacks
        // further down.
        mPresenter = new RouteDetailPresenter(this);
        fePresenter = new FarmEvaluatePresenter(this);
        mSharePresenter = new SharePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dayRv.setLayoutManager(manager);
        dayDetailAdapter = new DayDetailAdapter(dayDetailList, this);
        dayRv.setAdapter(dayDetailAdapter);

        LinearLayoutManager managerMore = new LinearLayoutManager(this);
        // Related routes scroll sideways, unlike the vertical day and comment lists.
        managerMore.setOrientation(LinearLayoutManager.HORIZONTAL);
        gdlxRecyclerview.setLayoutManager(managerMore);
        iMoreAdapter = new RouteMoreAdapter(mgdlxList);
        gdlxRecyclerview.setAdapter(iMoreAdapter);
        plRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPlAdapter = new PlListAdapter(mPlList);
        plRecyclerview.setAdapter(mPlAdapter);
        // Inflated with no parent and wired once here, before any popup can be shown from OnClick.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_pl_more, null);
        handleListView(contentView);
    }

    @Override
    protected void initData() {
        // Location mode requests the detail by coordinates and related routes with id "0", and
        // requests no comments. Id mode makes three requests; the comment request asks for page 1
        // with showSize records.
        if (isMap) {
            mPresenter.getTravelRouteDetail(getLat(), getLng(), getDistance(), getLabels());
            mPresenter.getRouteMore("0", 1, 10);
        } else {
            mPresenter.getRouteDetail(getIndex());
            mPresenter.getRouteMore(getIndex(), 1, 10);
            mPresenter.getRelation(getIndex(), msgType, page, showSize);
        }
    }

    @Override
    protected void initEvent() {
        // The toolbar restyles only when the scroll offset crosses 400 px, judged by comparing the
        // old and new offsets. Example: scrolling from 350 to 420 turns the bar white with black
        // icons; a later move from 420 to 500 changes nothing. The favorite icon is swapped only
        // while isSc is true, because the favorited icon is the same in both styles. isWhite
        // records the style so the detail callbacks can choose the matching icon.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 400 && oldScrollY < 400) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    if (isSc) {
                        ivSc.setImageResource(R.mipmap.icon_bar_sc_black_0);
                    }
                    isWhite = false;
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_black);
                } else if (scrollY < 400 && oldScrollY >= 400) {
                    ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_white);
                    if (isSc) {
                        ivSc.setImageResource(R.mipmap.icon_bar_sc_white_0);
                    }
                    isWhite = true;
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_white);
                }
            }
        });
        // Opens a fresh instance of this screen for the tapped route, then finishes this one so
        // the back stack does not grow with each hop.
        gdlxRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(RouteDetailActivity.this, RouteDetailActivity.class)
                        .putExtra("index", mgdlxList.get(position).getId()));
                finish();
            }
        });
    }


    /**
     * 更多评论弹框
     *
     * @param view
     */
    private void handleListView(View view) {
        // Looks these views up inside the popup layout, not the activity layout.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        morePlAdapter = new PlListAdapter(mPlMoreList);
        recyclerView.setAdapter(morePlAdapter);
        morePlAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.getRelation(getIndex(), msgType, page, 10);

            }
        });
        // Posting to a Handler defers the page increment and the 10-record request until the
        // adapter's load-more callback has returned.
        morePlAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().post(new Runnable() {
                    @Override public void run() {
                        page++;
                        mPresenter.getRelation(getIndex(), msgType, page, 10);
                    }
                });
            }
        });
        // Both the dimmed background and the close icon dismiss the popup; mPopWindow is assigned
        // in OnClick before the popup can show, so these clicks find it set.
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
        editMsgText = view.findViewById(R.id.et_pl);
        editMsgText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is capped at 100 characters: the text is cut to the first 100, the cursor
                // moves to the end, and a toast is shown. The re-entrant call made by setText sees
                // length 100 and does nothing.
                if (s.length() > 100) {
                    editMsgText.setText(s.toString().substring(0, 100));
                    editMsgText.setSelection(100);
                    Toast.makeText(RouteDetailActivity.this, "输入字数已达100字上限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editMsgText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the send key, a logged-out user is sent to login and the event is not
                // consumed, blank or whitespace-only text only shows a message, and anything else
                // goes to sendMsg.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!(Boolean) MSPUtils.get("is_login", false)) {
                        startActivity(new Intent(RouteDetailActivity.this, ThirdLoginActivity.class));
                        return false;
                    }
                    if (TextUtils.isEmpty(editMsgText.getText().toString().trim())) {
                        showMsg("评论不能为空");
                        return true;
                    }
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 发送评论
     */
    private void sendMsg() {
        // Builds the comment from the trimmed text, the route id and msgType, and sends it as a
        // Gson JSON string; the outcome arrives in sendFarmEvaluateSuccess or
        // sendFarmEvaluateFail.
        hideSoftKeyboard(this);
        String content = editMsgText.getText().toString().trim();
        feBean = new SendMsgBean();
        feBean.setContent(content);
        feBean.setRelationId(getIndex());
        feBean.setRelationType(msgType);
        fePresenter.sendFarmEvaluate(new Gson().toJson(feBean));
    }

    @OnClick({R.id.iv_back, R.id.iv_sc, R.id.send_msg_tv, R.id.tv_pl_more, R.id.iv_fx})
    public void OnClick(View view) {
        // Every button handled here proceeds only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // When the stored "initUmeng" flag is true, share info is fetched at once.
                // Otherwise a dialog asks first, and "sure" starts the permission request that
                // ends in requestPermissionsSuccess or requestPermissionsFail.
                if ((Boolean) MSPUtils.get("initUmeng",false)) {
                    mSharePresenter.getShareInfo(getIndex(), "8");
                }else {
                    new DialogBuilder(this)
                            .title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权").sureText("授权")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Common.isFastClick()) return;
                                    mPermissionHelper.requestPermissions();
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Common.isFastClick()) return;
                                }
                            })
                            .build()
                            .show();
                }

                break;
            case R.id.iv_sc://收藏
                // Favoriting needs a login. isSc true means not yet favorited, so a tap adds;
                // false cancels. Both success callbacks reload the detail, which sets isSc again.
                if (!(Boolean) MSPUtils.get("is_login", false)) {
                    startActivity(new Intent(RouteDetailActivity.this, ThirdLoginActivity.class));
                    break;
                }
                if (isSc) {
                    mPresenter.addFavorites(getIndex(), scType);
                } else {
                    mPresenter.cancelFavorites(getIndex(), scType);
                }
                break;
            case R.id.send_msg_tv://显示评论回复框
                // Shows the popup with whatever mPlMoreList already holds; no comments are
                // requested here.
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_pl_more://显示所有评论

                // Clears the popup list and resets the page before requesting page 1 with 10
                // records, so the response is not appended to stale entries.
                mPlMoreList.clear();
                morePlAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getRelation(getIndex(), msgType, page, 10);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    boolean isPermissionOk = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 申请权限的返回值
        if (!mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Request code PermissionHelper uses for the permissions below.
     */
    @Override
    public int getPermissionsRequestCode() {
        //设置权限请求requestCode，只有不跟onRequestPermissionsResult方法中的其他请求码冲突即可。
        return 1000;
    }

    /**
     * PermissionHelper requests all four permissions as one group; only requestPermissionsSuccess
     * enables sharing.
     */
    @Override
    public String[] getPermissions() {
        //设置该界面所需的全部权限
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };
    }

    /**
     * Initializes the Umeng SDK first, then follows the same path as when the "initUmeng" flag is
     * already set.
     */
    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        //获取分享信息
        mSharePresenter.getShareInfo(getIndex(), "8");
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    /**
     * 获取路线详情
     */
    @Override
    public void getRouteDetailSuccess(RouteDetailBean bean) {
        //图片
        Common.glide(showIv, bean.getBannerUrl());
        detailTitle.setText(bean.getRouteName());
        likeNum.setText(bean.getLikeCount() + "");
        // The day list is replaced with this response's days, not merged with earlier ones.
        dayDetailList.clear();
        dayDetailList.addAll(bean.getFarmTravelRouteDayVOS());
        dayDetailAdapter.notifyDataSetChanged();
        List<String> list = new ArrayList<>();
        // Collects head-image URLs and skips null entries and null URLs; with none, an empty list
        // still goes to pileLayout.
        if ((bean.getUserHeadImgList() != null) && (bean.getUserHeadImgList().size() > 0)) {
            for (RouteDetailBean.UserHeadImgListBean userHead : bean.getUserHeadImgList()) {
                if ((userHead != null) && (userHead.getHeadImg() != null)) {
                    list.add(userHead.getHeadImg());
                }
            }
        }
        pileLayout.setRightToLeft(false);
        pileLayout.setUrls(list);

        // Labels arrive comma-separated, so "a,b" shows two chips. An empty value leaves flowVi's
        // earlier adapter in place.
        if (!TextUtils.isEmpty(bean.getOtherLabelName())) {
            String[] split = bean.getOtherLabelName().split(",");
            EwDwLabelAdapter mAdapter = new EwDwLabelAdapter(0);
            mAdapter.setData(new ArrayList<>(Arrays.asList(split)));
            flowVi.setAdapter(mAdapter);
        }
        // collectFlag 1 means favorited: the selected icon is shown and isSc becomes false, so the
        // next tap cancels. Otherwise the icon matches the toolbar's current white or black style.
        if (bean.getCollectFlag() == 1) {
            ivSc.setImageResource(R.mipmap.icon_sc_select);
            isSc = false;
        } else {
            if (isWhite) {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_white_0);
            } else {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_black_0);
            }
            isSc = true;
        }

    }

    @Override
    public void getRouteDetailFail(String msg) {
        showMsg(msg);
    }

    /**
     * 更多路线
     *
     * @param bean
     */
    @Override
    public void getRouteMoreSuccess(RouteMoreBean bean) {
        // Replaces the related routes with this response's records.
        mgdlxList.clear();
        mgdlxList.addAll(bean.getRecords());
        iMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRouteMoreFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void addFavoritesSuccess(String msg) {
        showMsg("收藏成功");
        // Reloads the detail in the current mode so the icon and isSc follow the server's
        // collectFlag.
        if (isMap) {
            mPresenter.getTravelRouteDetail(getLat(), getLng(), getDistance(), getLabels());
        } else {
            mPresenter.getRouteDetail(getIndex());
        }
    }

    @Override
    public void addFavoritesFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void cancelFavoritesSuccess(String msg) {
        showMsg("取消收藏成功");
        // Same reload as after adding, for the same reason.
        if (isMap) {
            mPresenter.getTravelRouteDetail(getLat(), getLng(), getDistance(), getLabels());
        } else {
            mPresenter.getRouteDetail(getIndex());
        }
    }

    @Override
    public void cancelFavoritesFail(String msg) {
        showMsg(msg);
    }

    /**
     * 获取评论列表
     *
     * @param bean
     */
    @Override
    public void getCommentSuccess(PLBean bean) {
        // An empty first page only switches to the "no comments" view and leaves both lists
        // unchanged; an empty later page ends load-more.
        if (bean.getRecords().size() > 0) {
            hasMsg.setVisibility(View.VISIBLE);
            notMsg.setVisibility(View.GONE);
            // Only page 1 refills the preview: 5 records give the first 2, and 1 record gives just
            // that one.
            if (page == 1) {
                mPlList.clear();
                if (bean.getRecords().size() > 1) {
                    mPlList.addAll(bean.getRecords().subList(0, 2));
                } else {
                    mPlList.addAll(bean.getRecords().subList(0, 1));
                }
                mPlAdapter.notifyDataSetChanged();
            }
            // Each non-empty page is appended to the popup list, page 1 included.
            mPlMoreList.addAll(bean.getRecords());
            morePlAdapter.notifyDataSetChanged();
            // A page with fewer than 10 records is taken as the last. Example: 23 comments come as
            // 10, 10 and 3, and the third page ends load-more. The first request, with size 2,
            // always lands here.
            if (bean.getRecords().size() < 10) {
                morePlAdapter.loadMoreEnd();
            } else {
                morePlAdapter.loadMoreComplete();
            }
            // Both headers show the server's total count, not the number of records loaded.
            tvPlNum.setText(String.format("精彩评论（%s）", bean.getTotal()));
            tvPlMore.setText(String.format("查看全部评论（%s）", bean.getTotal()));
        } else {
            if (page == 1) {
                hasMsg.setVisibility(View.GONE);
                notMsg.setVisibility(View.VISIBLE);
            }
            morePlAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCommentFail(String msg) {
        // Rolls the page back so the next load-more asks for the page that failed; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        morePlAdapter.loadMoreFail();
    }


    /**
     * Renders the location-mode response the same way getRouteDetailSuccess renders a response
     * loaded by id, including favorite state and icon choice.
     */
    @Override
    public void getTravelRouteDetailSuccess(RouteDetailBean bean) {
        //图片
        Common.glide(showIv, bean.getBannerUrl());
        detailTitle.setText(bean.getRouteName());
        likeNum.setText(bean.getLikeCount() + "");
        dayDetailList.clear();
        dayDetailList.addAll(bean.getFarmTravelRouteDayVOS());
        dayDetailAdapter.notifyDataSetChanged();
        List<String> list = new ArrayList<>();
        if ((bean.getUserHeadImgList() != null) && (bean.getUserHeadImgList().size() > 0)) {
            for (RouteDetailBean.UserHeadImgListBean userHead : bean.getUserHeadImgList()) {
                if ((userHead != null) && (userHead.getHeadImg() != null)) {
                    list.add(userHead.getHeadImg());
                }
            }
        }
        pileLayout.setRightToLeft(false);
        pileLayout.setUrls(list);

        if (!TextUtils.isEmpty(bean.getOtherLabelName())) {
            String[] split = bean.getOtherLabelName().split(",");
            EwDwLabelAdapter mAdapter = new EwDwLabelAdapter(0);
            mAdapter.setData(new ArrayList<>(Arrays.asList(split)));
            flowVi.setAdapter(mAdapter);
        }
        if (bean.getCollectFlag() == 1) {
            ivSc.setImageResource(R.mipmap.icon_sc_select);
            isSc = false;
        } else {
            if (isWhite) {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_white_0);
            } else {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_black_0);
            }
            isSc = true;
        }
    }

    @Override
    public void getTravelRouteDetailFail(String msg) {
        showMsg(msg);
    }

    /**
     * 发送评论
     *
     * @param msg
     */
    @Override
    public void sendFarmEvaluateSuccess(String msg) {
        // After a successful send the popup list is emptied and page 1 reloaded with 10 records;
        // that page-1 response also refreshes the preview and the totals.
        mPlMoreList.clear();
        morePlAdapter.notifyDataSetChanged();
        page = 1;
        editMsgText.setText("");
        showMsg("发送成功");
        mPresenter.getRelation(getIndex(), msgType, 1, 10);
    }

    @Override
    public void sendFarmEvaluateFail(String msg) {
        showMsg(msg);
    }

    /**
     * Built lazily on the first share and then shown again on later shares.
     */
    ShareDialog mShareDialog;
    private void showShare(ShareInfoBean mBean) {
        if (mShareDialog==null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // The WeChat, Moments, QQ and Qzone buttons all call ShareUtils.shareWeb with
                    // the same URL, title, content, image and launcher icon resource; only the
                    // SHARE_MEDIA target differs.
                    ShareUtils.shareWeb(RouteDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(RouteDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {
                    // This option opens DYShareDialog with the share image info instead of sharing
                    // a web link.
                    ShareInfoBean.ShareImgInfoBean shareImgInfo = mBean.getShareImgInfo();
                    new DYShareDialog(RouteDetailActivity.this, R.style.dialog_bottom_to_center,RouteDetailActivity.this, shareImgInfo).show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(RouteDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(RouteDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
            });
        }
        mShareDialog.show();

    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the views of this activity's layout.
        ButterKnife.bind(this);
    }
}
