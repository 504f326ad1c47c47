/*
 * Shows one event's detail page for the event whose id arrives in the "id" intent extra, and lets
 * the user register, comment, share and open map navigation. initView must run before initData,
 * because it creates the presenters, both adapters and the reusable comment popup that the
 * requests and callbacks use. Server results come back through the contract callbacks, which fill
 * the views. getActiveDetailSuccess also stores activeBean and the enroll state, which the click
 * handlers later read. One comment response feeds both the on-page preview list and the popup
 * list. mPopWindow always refers to the last popup shown, and every dismiss handler acts on it.
 */
package com.quarador.sznc.ui.exciting_events;

import android.Manifest;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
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
import com.quarador.sznc.ui.exciting_events.adapter.CommentListAdapter;
import com.quarador.sznc.ui.exciting_events.adapter.MoreHdAdapter;
import com.quarador.sznc.ui.exciting_events.bean.ActiveDetailBean;
import com.quarador.sznc.ui.exciting_events.mvp.contract.ActiveDetailContract;
import com.quarador.sznc.ui.exciting_events.mvp.presenter.ActiveDetailPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.adpter.PlListAdapter;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MapNaviUtils;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.PileLayout;
import com.quarador.sznc.view.ShareDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 活动详情
 */
public class ExcitingEventsDetailActivity extends BaseActivity implements ActiveDetailContract.View, FarmEvaluateContract.View, ShareContract.View, PermissionInterface {

    /**
     * Its vertical offset drives the title bar's colour scheme in initEvent.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_llnum)
    TextView tvLlnum;

    /**
     * getActiveDetailSuccess sets its text and background from the computed enroll state, and a
     * click on it does anything only while enroll is 1.
     */
    @BindView(R.id.tv_registration)
    TextView tvRegistration;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    /**
     * Title bar whose background switches between transparent and white as the page scrolls.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Anchor view for every popup; each one is shown at the bottom of the window relative to it.
     */
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.tv_pmnum)
    TextView tvPmnum;
    /**
     * Stacked avatars of registered users, filled from the head-image URLs in the detail response.
     */
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Horizontal list of other events; tapping one opens a new detail page for it.
     */
    @BindView(R.id.hd_recyclerview)
    RecyclerView hdRecyclerview;
    @BindView(R.id.start_week)
    TextView startWeek;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.gotoMap)
    LinearLayout gotoMap;
    @BindView(R.id.active_info)
    TextView activeInfo;
    /**
     * Preview list of comments; initData and onActivityResult ask for showSize entries for it.
     */
    @BindView(R.id.pl_recyclerview)
    RecyclerView plRecyclerview;
    /**
     * Shown instead of hasMsg when a comment response has no records.
     */
    @BindView(R.id.not_msg)
    LinearLayout notMsg;
    @BindView(R.id.has_msg)
    LinearLayout hasMsg;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.tv_pl_more)
    TextView tvPlMore;
    @BindView(R.id.send_msg_tv)
    TextView sendMsgTv;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;


    /**
     * Inflated once in initView and reused by every comment popup, so the typed text and the list
     * survive between openings.
     */
    private View contentView;

    private PlListAdapter mPlAdapter;
    /**
     * Backs the preview adapter; each non-empty comment response replaces its contents.
     */
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    /**
     * Backs the popup adapter; comment responses append to it, so callers clear it before a
     * request that should start from the first page.
     */
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    /**
     * Backs mMoreHdAdapter; the item click listener indexes into it by adapter position.
     */
    private List<ActiveDetailBean> mActiveMoreList = new ArrayList<>();
    /**
     * Reassigned each time a popup opens; the close, cancel and map handlers dismiss whatever
     * popup was created last.
     */
    private CustomPopWindow mPopWindow;
    private String mActiveId;

    private MoreHdAdapter mMoreHdAdapter;
    /**
     * Stays null until the first detail response arrives; gotoMap checks it before reading
     * coordinates.
     */
    private ActiveDetailBean activeBean;
    private CommentListAdapter mCommentListAdapter;

    private PermissionHelper mPermissionHelper;
    private SharePresenter mSharePresenter;
    private ActiveDetailPresenter detailPresenter;
    private FarmEvaluatePresenter fePresenter;
    /**
     * Comment input inside contentView, looked up in handleListView.
     */
    private EditText editMsgText;
    private SendMsgBean feBean;

    private PlListAdapter morePlAdapter;
    /**
     * Relation type sent both when reading comments and when posting one, so a new comment lands
     * in the same list that is queried.
     */
    private String msgType = "5";
    private int current = 1;
    private int page = 1;

    /**
     * The comment popup requests pages of 10 instead.
     */
    private int showSize = 2;//默认显示数 2
    /**
     * Set by getActiveDetailSuccess, and the registration click proceeds only at the value 1.
     */
    private int enroll = 1;//1 报名 2 已报名 3 报名截止 4 已结束
    boolean isPermissionOk = false;
    /**
     * Passed to the registration screen as the "content" extra. Because it is built with + "", a
     * null content becomes the text "null".
     */
    private String contentInfo;


    /**
     * Reads the extra on every call rather than caching it, and returns null if the extra is
     * absent. Every request and the registration intent use this id.
     */
    private String getIndex() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_exciting_events_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    /**
     * Builds presenters, layout managers and adapters, then inflates and wires the comment popup
     * once.
     */
    @Override
    protected void initView() {
        // Sizes the spacer to the status bar height so the transparent title bar's content starts
        // below the system bar.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this, this);
        detailPresenter = new ActiveDetailPresenter(this);
        fePresenter = new FarmEvaluatePresenter(this);
        mSharePresenter = new SharePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hdRecyclerview.setLayoutManager(linearLayoutManager);
        mMoreHdAdapter = new MoreHdAdapter(mActiveMoreList);
        hdRecyclerview.setAdapter(mMoreHdAdapter);


        plRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPlAdapter = new PlListAdapter(mPlList);
        plRecyclerview.setAdapter(mPlAdapter);

        // Inflated with no parent, so the view stays detached until a CustomPopWindow takes it as
        // its content.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_pl_more, null);
        handleListView(contentView);


    }

    @Override
    protected void initData() {
        // Fires three independent requests: event detail, other events, and the first showSize
        // comments. The results arrive through the matching success or fail callbacks.
        detailPresenter.getActiveDetail(getIndex());
        detailPresenter.getBannerMore();
        detailPresenter.getRelation(getIndex(), msgType, 1, showSize);


    }

    @Override
    protected void initEvent() {

        // The header sits under a transparent bar with white icons. Past the threshold the bar
        // turns white and the back and share icons switch to black variants so they stay visible,
        // and scrolling back restores the original look.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Checking both old and new offsets makes the colours switch once per crossing of
                // 400 px, not on every scroll event. A move from 399 to 400 turns the bar white,
                // and a move from 400 to 399 turns it transparent.
                if (scrollY >= 400 && oldScrollY < 400) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_black);
                } else if (scrollY < 400 && oldScrollY >= 400) {
                    ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_white);
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_white);
                }
            }
        });


        // Opens a fresh detail page for the tapped event with request code 0, then finishes this
        // one, so going back skips the event that was being viewed.
        hdRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(ExcitingEventsDetailActivity.this,
                        ExcitingEventsDetailActivity.class).putExtra("id",
                        mActiveMoreList.get(position).getId()), 0);

                finish();
            }
        });
    }

    /**
     * Wires the reusable comment popup: its list with the load-more hook, two close targets, the
     * input with its length cap and send action, and the emoji button.
     */
    private void handleListView(View view) {
        RecyclerView pl_more_rv = view.findViewById(R.id.recyclerview);
        pl_more_rv.setLayoutManager(new LinearLayoutManager(this));
        morePlAdapter = new PlListAdapter(mPlMoreList);
        pl_more_rv.setAdapter(morePlAdapter);

        // This listener fetches no further page. It posts loadMoreEnd to run after the current
        // callback returns, which marks the list finished; more rows come only from requests
        // started elsewhere.
        morePlAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        morePlAdapter.loadMoreEnd();
                    }
                });
            }
        });

        // Tapping the dimmed background and tapping the close icon both dismiss the current popup.
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });

        editMsgText = view.findViewById(R.id.et_pl);
        editMsgText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A paste that brings the text to 105 characters is cut back to the first 100, the
                // cursor moves to the end, and a toast appears. The setText call fires this method
                // again with length 100, which does not exceed the cap, so the cut does not
                // repeat.
                if (charSequence.length() > 100) {
                    editMsgText.setText(charSequence.toString().substring(0, 100));
                    editMsgText.setSelection(100);
                    Toast.makeText(ExcitingEventsDetailActivity.this, "输入字数已达100字上限", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editMsgText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false when not logged in leaves the action unconsumed after opening
                // the login screen. The empty check uses the trimmed text, as sendMsg does.
                if (i == EditorInfo.IME_ACTION_SEND) {

                    if (!(boolean) MSPUtils.get("is_login", false)) {
                        startActivity(new Intent(ExcitingEventsDetailActivity.this, ThirdLoginActivity.class));
                        return false;
                    }

                    if (TextUtils.isEmpty(editMsgText.getText().toString().trim())) {
                        showMsg("评论不能为空");
                        return true;
                    }
                    // The only caller of sendMsg, which reads and trims the text again itself.
                    sendMsg();

                    return true;
                }
                return false;
            }
        });

        // Hides the keyboard and shows a plain toast; no emoji panel is opened.
        view.findViewById(R.id.iv_pl_bq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(ExcitingEventsDetailActivity.this);
                showMsg("表情");
            }
        });


    }

    /**
     * Handles every clickable view on the main layout. A click passes on only when
     * Common.isFastClick returns true, and is dropped otherwise.
     */
    @OnClick({
            R.id.iv_back, R.id.iv_fx, R.id.tv_registration, R.id.tv_more, R.id.gotoMap, R.id.send_msg_tv, R.id.tv_pl_more
    })
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // If the stored "initUmeng" flag is true, share info is requested at once.
                // Otherwise a consent dialog is shown, and its confirm button starts the
                // permission request. requestPermissionsSuccess then resumes the same share
                // request.
                if ((boolean) MSPUtils.get("initUmeng", false)) {
                    mSharePresenter.getShareInfo(getIndex(), "6");
                } else {
                    new DialogBuilder(this)
                            .title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                    mPermissionHelper.requestPermissions();
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Common.isFastClick()) {
                                        return;
                                    }
                                }
                            })
                            .build()
                            .show();
                }
                break;
            case R.id.tv_more:
                startActivityForResult(new Intent(ExcitingEventsDetailActivity.this, ExcitingEventsActivity.class), 0);
                break;

            // Shows the comment popup without fetching, so it lists whatever mPlMoreList currently
            // holds.
            case R.id.send_msg_tv:

                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                break;
            // Restarts the full list: the popup list is cleared, page is reset to 1, and 10
            // comments are requested before the popup is shown. The response appends into the
            // popup list while the popup is already visible.
            case R.id.tv_pl_more:
                mPlMoreList.clear();
                morePlAdapter.notifyDataSetChanged();
                page = 1;
                detailPresenter.getRelation(getIndex(), msgType, page, 10);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                break;
            // Acts only in the open state. Without a stored login it opens the login screen
            // instead. Request code 0 makes onActivityResult reload the page when registration
            // returns.
            case R.id.tv_registration:
                if (enroll == 1) {
                    if (!(boolean) MSPUtils.get("is_login", false)) {
                        startActivity(new Intent(ExcitingEventsDetailActivity.this, ThirdLoginActivity.class));
                        return;
                    }
                    startActivityForResult(new Intent(ExcitingEventsDetailActivity.this, EventRegistrationActivity.class).putExtra("id", getIndex()).putExtra("content", contentInfo), 0);
                }

                break;
            // A fresh chooser view is inflated each time. The popup must be assigned before
            // gotoMap runs, because gotoMap may dismiss it straight away when the event has no
            // coordinates.
            case R.id.gotoMap:
                View popView = LayoutInflater.from(this).inflate(R.layout.pop_gotomap, null, false);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                gotoMap(popView);
                break;

        }
    }

    /**
     * The helper gets first claim on the result; only results it reports as unhandled go to the
     * default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The runtime permissions requested before the share SDK is initialised.
     */
    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE,
        };
    }

    /**
     * Lets the helper recognise its own result in onRequestPermissionsResult.
     */
    @Override
    public int getPermissionsRequestCode() {
        return 1000;
    }

    /**
     * Initialises Umeng and then requests share info, finishing the share tap that led to the
     * permission request.
     */
    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(getIndex(), "6");
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    /**
     * Fills the map chooser. It needs activeBean with non-null, non-empty latitude and longitude,
     * and otherwise closes the popup with a message. Each installed map app's row is made visible,
     * with separators only between visible rows, and each row launches navigation to the event's
     * coordinates and address.
     */
    private void gotoMap(View view) {

        if (activeBean == null || activeBean.getLat() == null || activeBean.getLon() == null || TextUtils.isEmpty(activeBean.getLat()) || TextUtils.isEmpty(activeBean.getLon())) {
            showMsg("经纬度为空,无法进行导航");
            mPopWindow.dissmiss();
            return;
        }
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
        // These flags decide the separators. With Baidu and Tencent installed but not Gaode: the
        // Baidu row shows and view_one stays hidden, because gaodeShowing is false; shown becomes
        // true, so the Tencent row shows with view_two. With only Tencent installed, neither
        // separator appears.
        Boolean gaodeShowing = false;
        Boolean shown = false;

        // With none of the three apps installed, only the not_map notice is made visible.
        if (!MapNaviUtils.isGdMapInstalled() && !MapNaviUtils.isBaiduMapInstalled() && !MapNaviUtils.isTencentMapInstalled()) {
            view.findViewById(R.id.not_map).setVisibility(View.VISIBLE);
        }

        if (MapNaviUtils.isGdMapInstalled()) {
            view.findViewById(R.id.gaode_map).setVisibility(View.VISIBLE);
            gaodeShowing = true;
            shown = true;
        }
        if (MapNaviUtils.isBaiduMapInstalled()) {
            view.findViewById(R.id.baidu_map).setVisibility(View.VISIBLE);
            if (gaodeShowing) {
                view.findViewById(R.id.view_one).setVisibility(View.VISIBLE);
            }
            shown = true;
        }
        if (MapNaviUtils.isTencentMapInstalled()) {
            view.findViewById(R.id.tencent_map).setVisibility(View.VISIBLE);
            if (shown) {
                view.findViewById(R.id.view_two).setVisibility(View.VISIBLE);
            }
        }
        // Each handler checks installation again at tap time and parses the stored strings with
        // Double.parseDouble, which throws if they are not decimal numbers. The popup is dismissed
        // whether or not navigation started.
        view.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(
                            ExcitingEventsDetailActivity.this,
                            0, 0, null,
                            Double.parseDouble(activeBean.getLat()), Double.parseDouble(activeBean.getLon()), activeBean.getAddress());
                } else {
                    Toast.makeText(ExcitingEventsDetailActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(
                            ExcitingEventsDetailActivity.this,
                            0, 0, null,
                            Double.parseDouble(activeBean.getLat()), Double.parseDouble(activeBean.getLon()), activeBean.getAddress());
                } else {
                    Toast.makeText(ExcitingEventsDetailActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tencent_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapNaviUtils.isTencentMapInstalled())
                    MapNaviUtils.openTencentMap(
                            ExcitingEventsDetailActivity.this,
                            0, 0, null,
                            Double.parseDouble(activeBean.getLat()), Double.parseDouble(activeBean.getLon()), activeBean.getAddress());
                else {
                    Toast.makeText(ExcitingEventsDetailActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                mPopWindow.dissmiss();
            }
        });
    }

    /**
     * Builds a SendMsgBean from the trimmed input, the event id and msgType, then hands it to the
     * presenter as a JSON string made by Gson. The reply arrives in sendFarmEvaluateSuccess or
     * sendFarmEvaluateFail.
     */
    private void sendMsg() {

        hideSoftKeyboard(this);

        String farmText = editMsgText.getText().toString().trim();

        feBean = new SendMsgBean();
        feBean.setContent(farmText);
        feBean.setRelationId(getIndex());
        feBean.setRelationType(msgType);

        fePresenter.sendFarmEvaluate(new Gson().toJson(feBean));

    }

    /**
     * Fills the detail views, derives the registration state from the event times and status, and
     * stores the bean last so gotoMap and later clicks see it.
     */
    @Override
    public void getActiveDetailSuccess(ActiveDetailBean mBean) {
        Common.glide(ivShow, mBean.getImage3());
        tvTitle.setText(mBean.getName());
        tvLlnum.setText(mBean.getScanNum() + "浏览");
        tvPmnum.setText(mBean.getUserCount() + "");
        adress.setText(mBean.getAddress() + "");
        RichTextUtils.showRichHtmlWithImageUrl(activeInfo, mBean.getContent());
        mActiveId = mBean.getId() + "";
        contentInfo = mBean.getContent() + "";
        // Null entries and entries without a head image are skipped, so the avatar row may show
        // fewer faces than getUserCount reports.
        List<String> headImgList = new ArrayList<>();
        if (mBean.getUserHeadImgList() != null && mBean.getUserHeadImgList().size() > 0) {
            for (ActiveDetailBean.UserHeadImgListBean userHeadImgListBean : mBean.getUserHeadImgList()) {
                if (userHeadImgListBean != null && userHeadImgListBean.getHeadImg() != null) {
                    headImgList.add(userHeadImgListBean.getHeadImg());
                }

            }
        }
        pileLayout.setRightToLeft(false);
        pileLayout.setUrls(headImgList);

        // sdf parses server timestamps in "yyyy-MM-dd HH:mm:ss" form. simpleDateFormat re-prints
        // them as the day only, joining begin and end with "~".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            Date date1;
            // Both times must be present to show the range. A ParseException here also skips the
            // registration-deadline label, since both labels share one try.
            if (mBean.getBeginTime() != null && mBean.getEndTime() != null) {
                date = sdf.parse(mBean.getBeginTime());
                date1 = sdf.parse(mBean.getEndTime());
                startTime.setText(simpleDateFormat.format(date) + "~" + simpleDateFormat.format(date1));

            }
            if (mBean.getLastRegistTime() != null) {
                date = sdf.parse(mBean.getLastRegistTime());
                tvTime.setText(simpleDateFormat.format(date) + "报名截止");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The checks run in priority order: ended, then deadline passed, then already registered
        // (status "1"), then open. For example, a past end time with status "1" gives enroll 4 and
        // "活动结束". If parsing throws, enroll and the button keep their earlier state, which is 1
        // before the first response.
        try {

            if (!TextUtils.isEmpty(mBean.getEndTime()) && sdf.parse(mBean.getEndTime()).before(curDate)) {
                enroll = 4;
                tvRegistration.setText("活动结束");
                tvRegistration.setBackgroundResource(R.drawable.box_shape_gray_48dp);
            } else if (!TextUtils.isEmpty(mBean.getLastRegistTime()) && sdf.parse(mBean.getLastRegistTime()).before(curDate)) {
                enroll = 3;
                tvRegistration.setText("报名截止");
                tvRegistration.setBackgroundResource(R.drawable.box_shape_gray_48dp);
            } else if ("1".equals(mBean.getStatus())) {
                enroll = 2;
                tvRegistration.setText("已报名");
                tvRegistration.setBackgroundResource(R.drawable.box_shape_gray_48dp);
            } else {
                enroll = 1;
                tvRegistration.setText("报名");
                tvRegistration.setBackgroundResource(R.drawable.box_shape_26e8ac_1ec57b_48dp);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        activeBean = mBean;

    }

    @Override
    public void getActiveDetailFail(String msg) {
        showMsg(msg);
    }

    /**
     * The list of other events is replaced wholesale on each response.
     */
    @Override
    public void getBannerMoreSuccess(List<ActiveDetailBean> mList) {
        mActiveMoreList.clear();
        mActiveMoreList.addAll(mList);
        mMoreHdAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerMoreFail(String msg) {
        showMsg(msg);
    }

    /**
     * getRecords must be non-null. Records replace the preview list and are appended to the popup
     * list. Fewer than 10 records marks the popup list finished; otherwise more may load. An empty
     * page hides hasMsg, shows notMsg, and leaves both lists untouched.
     */
    @Override
    public void getCommentSuccess(PLBean mBean) {
        if (mBean.getRecords().size() > 0) {
            hasMsg.setVisibility(View.VISIBLE);
            notMsg.setVisibility(View.GONE);
            mPlList.clear();
            mPlList.addAll(mBean.getRecords());
            mPlAdapter.notifyDataSetChanged();

            mPlMoreList.addAll(mBean.getRecords());
            morePlAdapter.notifyDataSetChanged();
            if (mBean.getRecords().size() < 10) {
                morePlAdapter.loadMoreEnd();
            } else {
                morePlAdapter.loadMoreComplete();
            }
            // Both headers show the server's total count, not the number of records loaded.
            tvPlNum.setText(String.format("精彩评论（%s）", mBean.getTotal()));
            tvPlMore.setText(String.format("查看全部评论（%s）", mBean.getTotal()));
        } else {
            hasMsg.setVisibility(View.GONE);
            notMsg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getCommentFail(String msg) {
        showMsg(msg);
    }

    /**
     * Clears the input and the popup list, then re-requests page 1 with 10 entries. Because
     * getCommentSuccess serves both lists, the preview then also holds up to 10 comments.
     */
    @Override
    public void sendFarmEvaluateSuccess(String msg) {
        editMsgText.setText("");
        showMsg("发送成功");
        mPlMoreList.clear();
        morePlAdapter.notifyDataSetChanged();
        detailPresenter.getRelation(getIndex(), msgType, 1, 10);
    }

    @Override
    public void sendFarmEvaluateFail(String msg) {
        showMsg(msg);
    }

    /**
     * Created on the first showShare call and reused afterwards.
     */
    ShareDialog mShareDialog;

    /**
     * 分享弹窗
     */
    private void showShare(ShareInfoBean mBean) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    ShareUtils.shareWeb(ExcitingEventsDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(ExcitingEventsDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(ExcitingEventsDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {

                    ShareUtils.shareWeb(ExcitingEventsDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }

                @Override
                public void onDy() {
                    // Unlike the other targets, this opens a DYShareDialog with the bean's share
                    // image info instead of calling ShareUtils.
                    new DYShareDialog(ExcitingEventsDetailActivity.this, R.style.dialog_bottom_to_center, ExcitingEventsDetailActivity.this, mBean.getShareImgInfo()).show();
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean mBean) {
        showShare(mBean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    /**
     * Request code 0 is used by registration, the more-events page and the related-event tap. Any
     * return with that code reloads detail, other events and the preview comments, whatever the
     * result code. The popup list is cleared first, since the comment response appends to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            detailPresenter.getActiveDetail(getIndex());
            detailPresenter.getBannerMore();
            mPlMoreList.clear();
            morePlAdapter.notifyDataSetChanged();
            detailPresenter.getRelation(getIndex(), msgType, 1, showSize);

        }
    }


}
