/*
 * Shows one impression item, whose id comes from the launching intent's "id" extra, on a scrolling
 * detail page. initData asks ImpressDetailPresenter for the detail, a two-record comment preview
 * and related items, and the View callbacks below fill the adapters from the results. A single
 * full-screen pop-up, inflated once in initView, holds the paged comment list and the comment
 * input; the `page` counter and the preview and pop-up lists are shared between the preview load,
 * "view all", load-more and post-send reloads. Favoriting needs a stored login flag, and sharing
 * first needs a stored Umeng flag or a granted permission set before SharePresenter fetches the
 * share data.
 */
package com.quarador.sznc.ui.Impression;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.Impression.Bean.ImpressMoreBean;
import com.quarador.sznc.ui.Impression.Bean.SendMsgBean;
import com.quarador.sznc.ui.Impression.adapter.ImpressInfoAdapter;
import com.quarador.sznc.ui.Impression.adapter.ImpressMoreAdapter;
import com.quarador.sznc.ui.Impression.mvp.contract.FarmEvaluateContract;
import com.quarador.sznc.ui.Impression.mvp.contract.ImpressDetailContract;
import com.quarador.sznc.ui.Impression.mvp.presenter.FarmEvaluatePresenter;
import com.quarador.sznc.ui.Impression.mvp.presenter.ImpressDetailPresenter;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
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
import java.util.List;

public class ImpressDetailActivity extends BaseActivity implements ImpressDetailContract.View, FarmEvaluateContract.View, ShareContract.View, PermissionInterface {

    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.show_iv)
    ImageView showIv;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.scan_num)
    TextView scanNum;
    @BindView(R.id.jz_time)
    TextView jzTime;
    @BindView(R.id.xcyx_info)
    RecyclerView xcyxInfo;
    @BindView(R.id.gdyx_recyclerview)
    RecyclerView gdyxRecyclerview;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.tv_pl_more)
    TextView tvPlMore;
    @BindView(R.id.pl_recyclerview)
    RecyclerView plRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.has_msg)
    LinearLayout hasMsg;
    @BindView(R.id.not_msg)
    LinearLayout notMsg;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private PlListAdapter mPlAdapter;
    /**
     * Preview comments shown inline on the page; each page-1 comment response replaces it with at
     * most the first two records.
     */
    private List<PLBean.RecordsBean> mPlList = new ArrayList<>();
    /**
     * Comments shown in the pop-up; each response appends to it, and it is cleared before any
     * reload from page 1.
     */
    private List<PLBean.RecordsBean> mPlMoreList = new ArrayList<>();
    private List<ImpressMoreBean> mXcyxList = new ArrayList<>();
    private List<ImpressDetailBean.FarmCountryImpressDetailVOSBean> infoList = new ArrayList<>();
    private ImpressDetailPresenter mPresenter;
    private FarmEvaluatePresenter fePresenter;
    private SharePresenter mSharePresenter;
    private CustomPopWindow mPopWindow;
    /**
     * Pop-up content inflated once and passed to every CustomPopWindow built in OnClick, so the
     * input text and comment list persist between openings.
     */
    private View contentView;
    private EditText editMsgText;
    private SendMsgBean feBean;
    private String detailId = "";
    private int current = 1;
    /**
     * Page number for comment requests; getCommentSuccess treats page 1 as a refresh of the
     * preview, and getCommentFail rolls it back.
     */
    private int page = 1;
    /**
     * Page size of the first comment request, which feeds only the two-item preview.
     */
    private int showSize = 2;
    private ImpressInfoAdapter impressInfoAdapter;
    private ImpressMoreAdapter iMoreAdapter;
    /**
     * Relation type sent both when fetching comments and when posting one.
     */
    private String msgType = "4";
    /**
     * Favorite type passed to addFavorites and cancelFavorites.
     */
    private String scType = "2";
    /**
     * True while the item is not a favorite, so the star click adds and the scroll handler may
     * swap the star icon; false means the selected star stays as is.
     */
    private Boolean isSc = true;
    /**
     * Tracks whether the title bar currently uses its white icon set, so a detail reload can pick
     * the matching unfavorited star.
     */
    private Boolean isWhite = true;
    private PlListAdapter morePlAdapter;
    private PermissionHelper mPermissionHelper;
    boolean isPermissionOk = false;
    ShareDialog mShareDialog;

    @Override
    protected void initView() {
        // Sizes the status-bar spacer to the real status bar height, so the overlaid title bar
        // sits below it.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this, this);
        mPresenter = new ImpressDetailPresenter(this);
        fePresenter = new FarmEvaluatePresenter(this);
        mSharePresenter = new SharePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        xcyxInfo.setLayoutManager(manager);
        // Nested scrolling is turned off on the inner lists so the outer NestedScrollView does all
        // the scrolling and its scroll listener sees every movement.
        xcyxInfo.setNestedScrollingEnabled(false);
        impressInfoAdapter = new ImpressInfoAdapter(infoList, this);
        xcyxInfo.setAdapter(impressInfoAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        gdyxRecyclerview.setLayoutManager(manager1);
        iMoreAdapter = new ImpressMoreAdapter(mXcyxList);
        gdyxRecyclerview.setAdapter(iMoreAdapter);
        gdyxRecyclerview.setNestedScrollingEnabled(false);
        plRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPlAdapter = new PlListAdapter(mPlList);
        plRecyclerview.setAdapter(mPlAdapter);
        // Inflated without a parent because the pop-up windows take it as their content view;
        // handleListView wires its list, buttons and input once.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_pl_more, null);
        handleListView(contentView);
    }

    @Override
    protected void initData() {
        // Each request reads the item id again from the intent through getIndex.
        mPresenter.getImpressDetail(getIndex());
        // Page 1 with showSize 2 fills the inline preview; because `page` starts at 1,
        // getCommentSuccess takes its refresh branch for this response.
        mPresenter.getRelation(getIndex(), msgType, 1, showSize);
        mPresenter.getImpressMore(getIndex());
    }

    @Override
    protected void initEvent() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Threshold is status bar height plus 200 px, for example 60 + 200 = 260.
                // Comparing the new and old scrollY makes the colors and icons change only when
                // the position crosses that line, not on every scroll event.
                if (scrollY >= Common.getStatusBarHeight() + 200 && oldScrollY < Common.getStatusBarHeight() + 200) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    // When the item is a favorite the selected star icon is kept in both bar
                    // styles.
                    if (isSc) {
                        ivSc.setImageResource(R.mipmap.icon_bar_sc_black_0);
                    }
                    isWhite = false;
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_black);
                } else if (scrollY < Common.getStatusBarHeight() + 200 && oldScrollY >= Common.getStatusBarHeight() + 200) {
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
        gdyxRecyclerview.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another detail page for the tapped related item and finishes this one, so
                // following related items does not pile up activities.
                startActivity(new Intent(ImpressDetailActivity.this, ImpressDetailActivity.class)
                        .putExtra("id", mXcyxList.get(position).getId()));
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.iv_sc, R.id.send_msg_tv, R.id.tv_pl_more})
    public void OnClick(View view) {
        // Drops clicks that arrive too quickly after the previous one.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // The stored "initUmeng" flag means sharing was set up before, so share info of
                // type "7" is fetched at once; otherwise a dialog asks first and the fetch happens
                // in requestPermissionsSuccess.
                if ((Boolean) MSPUtils.get("initUmeng", false)) {
                    mSharePresenter.getShareInfo(getIndex(), "7");
                } else {
                    new DialogBuilder(this)
                            .title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权")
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
            case R.id.iv_sc:
                // Favoriting needs a logged-in user; without the stored login flag the user is
                // sent to the login screen and nothing is requested.
                if (!(Boolean) MSPUtils.get("is_login", false)) {
                    startActivity(new Intent(ImpressDetailActivity.this, ThirdLoginActivity.class));
                    return;
                }
                // isSc true means not yet favorited, so the click adds; both success callbacks
                // reload the detail, which sets the icon and isSc again from the server's collect
                // flag.
                if (isSc) {
                    mPresenter.addFavorites(getIndex(), scType);
                } else {
                    mPresenter.cancelFavorites(getIndex(), scType);
                }
                break;
            case R.id.send_msg_tv:
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_pl_more:
                // Clears the pop-up list and restarts at page 1 with page size 10; the response
                // refills the pop-up and, through the page-1 branch, also refreshes the preview.
                mPlMoreList.clear();
                morePlAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getRelation(getIndex(), msgType, page, 10);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(titleLl, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper returns true when the result belongs to its request code, which is 1000 from
        // getPermissionsRequestCode.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String[] getPermissions() {
        // Permissions requested before sharing; the helper reports back through
        // requestPermissionsSuccess or requestPermissionsFail.
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    public void requestPermissionsSuccess() {
        isPermissionOk = true;
        // Sets up Umeng through the application object before fetching share info, since shareWeb
        // is only reached after this path or the stored flag.
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(getIndex(), "7");
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }

    /**
     * Wires the pop-up content: the paged comment list, the two dismiss targets and the comment
     * input with its length cap and send action.
     */
    private void handleListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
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
        // Posting to a Handler defers the page increment and request to a later pass of the main
        // thread, outside the adapter's load-more callback. Each request asks for 10 records,
        // matching the end test in getCommentSuccess.
        morePlAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        mPresenter.getRelation(getIndex(), msgType, page, 10);
                    }
                });
            }
        });
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopWindow is set each time the pop-up is opened in OnClick, and these views can
                // only be tapped while it is showing.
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
                // Caps input at 100 characters: pasting 120 keeps the first 100, moves the cursor
                // to the end and shows a toast. The setText call fires this watcher again with
                // length 100, so it does not loop.
                if (s.length() > 100) {
                    editMsgText.setText(s.toString().substring(0, 100));
                    editMsgText.setSelection(100);
                    Toast.makeText(ImpressDetailActivity.this, "输入字数已达100字上限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editMsgText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment. It returns false for other
                // actions and after redirecting to login, and true once the send is handled, even
                // when the empty-text message is shown.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!(Boolean) MSPUtils.get("is_login", false)) {
                        startActivity(new Intent(ImpressDetailActivity.this, ThirdLoginActivity.class));
                        return false;
                    }
                    // Whitespace-only input counts as empty after trim.
                    if (TextUtils.isEmpty(editMsgText.getText().toString().trim())) {
                        showMsg("评论不能为空");
                    } else {
                        sendMsg();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the keyboard, then posts the trimmed text as a SendMsgBean tied to this item id and
     * msgType, serialized with Gson to the JSON string the presenter sends.
     */
    private void sendMsg() {
        hideSoftKeyboard(this);
        String msg = editMsgText.getText().toString().trim();
        feBean = new SendMsgBean();
        feBean.setContent(msg);
        feBean.setRelationId(getIndex());
        feBean.setRelationType(msgType);
        fePresenter.sendFarmEvaluate(new Gson().toJson(feBean));
    }

    /**
     * Read from the intent on every call instead of being cached; returns null if the extra is
     * absent.
     */
    private String getIndex() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public void getImpressMoreSuccess(List<ImpressMoreBean> data) {
        // Appends without clearing, so the related list grows with every successful response.
        mXcyxList.addAll(data);
        iMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getImpressDetailSuccess(ImpressDetailBean data) {
        // Collect flag 1 means favorited: the selected star is shown and isSc becomes false, so
        // the next click cancels.
        if (data.getCollectFlag() == 1) {
            ivSc.setImageResource(R.mipmap.icon_sc_select);
            isSc = false;
        } else {
            // For an unfavorited item the star matches the current bar style, white over the image
            // or black once scrolled past the threshold.
            if (isWhite) {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_white_0);
            } else {
                ivSc.setImageResource(R.mipmap.icon_bar_sc_black_0);
            }
            isSc = true;
        }

        Common.glide(showIv, data.getImage3());
        // String concatenation turns the value into text, so a like count of 12 shows as "12".
        detailTitle.setText("" + data.getName());
        likeNum.setText("" + data.getLikeNum());
        scanNum.setText(data.getScanNum() + "浏览");
        jzTime.setText(data.getCreateTime() + "发布");
        // Detail sections are replaced rather than appended, so reloads after favoriting do not
        // duplicate them.
        infoList.clear();
        infoList.addAll(data.getFarmCountryImpressDetailVOS());
        impressInfoAdapter.notifyDataSetChanged();
        List<String> list = new ArrayList<>();
        // Collects avatar URLs for the pile view, skipping null entries and null image fields;
        // with no avatars an empty list is passed.
        if (data.getUserHeadImgList() != null && data.getUserHeadImgList().size() > 0) {
            for (ImpressDetailBean.UserHeadImgListBean s : data.getUserHeadImgList()) {
                if (s != null && s.getHeadImg() != null) {
                    list.add(s.getHeadImg());
                }
            }
        }
        pileLayout.setRightToLeft(false);
        pileLayout.setUrls(list);
    }

    @Override
    public void getImpressDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void addFavoritesSuccess(String msg) {
        showMsg("收藏成功");
        // Reloads the detail so the star icon and isSc follow the server's new collect flag.
        mPresenter.getImpressDetail(getIndex());
    }

    @Override
    public void addFavoritesFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void cancelFavoritesSuccess(String msg) {
        showMsg("取消收藏成功");
        mPresenter.getImpressDetail(getIndex());
    }

    @Override
    public void cancelFavoritesFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getCommentSuccess(PLBean data) {
        // A non-empty page shows the comment section; on page 1 the preview is rebuilt from the
        // first two records, or the only one when there is just one.
        if (data.getRecords().size() > 0) {
            hasMsg.setVisibility(View.VISIBLE);
            notMsg.setVisibility(View.GONE);
            if (page == 1) {
                mPlList.clear();
                if (data.getRecords().size() > 1) {
                    mPlList.addAll(data.getRecords().subList(0, 2));
                } else {
                    mPlList.addAll(data.getRecords().subList(0, 1));
                }
                mPlAdapter.notifyDataSetChanged();
            }

            // Every non-empty response is appended to the pop-up list. Fewer than 10 records marks
            // the end of loading: 7 records ends it, 10 allows another page. The first preview
            // request asks for two, so it also ends loading until the pop-up reloads.
            mPlMoreList.addAll(data.getRecords());
            morePlAdapter.notifyDataSetChanged();
            if (data.getRecords().size() < 10) {
                morePlAdapter.loadMoreEnd();
            } else {
                morePlAdapter.loadMoreComplete();
            }
            // Both headers show the server's total count, not the number of records loaded.
            tvPlNum.setText(String.format("精彩评论（%s）", data.getTotal()));
            tvPlMore.setText(String.format("查看全部评论（%s）", data.getTotal()));
        } else {
            // An empty page 1 switches to the no-comment layout; an empty later page only ends
            // loading.
            if (page == 1) {
                hasMsg.setVisibility(View.GONE);
                notMsg.setVisibility(View.VISIBLE);
            }
            morePlAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getCommentFail(String msg) {
        showMsg(msg);
        // Rolls the page back so the next load-more asks for the failed page again: a failed page
        // 3 returns to 2, then the next request is page 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        morePlAdapter.loadMoreFail();
    }

    @Override
    public void sendFarmEvaluateSuccess(String msg) {
        // After posting, the pop-up list is cleared and page 1 of size 10 is requested, so the new
        // comment appears and the preview refreshes through the page-1 branch.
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

    @Override
    public void getImpressMoreFail(String msg) {

    }

    private void showShare(final ShareInfoBean mBean) {
        // The dialog and its listener are built on the first call and reused afterwards; the
        // callbacks read the bean captured at that time.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // WeChat, Moments, QQ and Qzone all call ShareUtils.shareWeb with the same
                    // URL, title, text and image and differ only in the SHARE_MEDIA target.
                    ShareUtils.shareWeb(ImpressDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(ImpressDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {
                    // The DY option opens a separate dialog built from the bean's share image info
                    // instead of sharing a web link.
                    new DYShareDialog(ImpressDetailActivity.this, R.style.dialog_bottom_to_center, ImpressDetailActivity.this, mBean.getShareImgInfo()).show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(ImpressDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(ImpressDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
            });
        }
        mShareDialog.show();
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean data) {
        showShare(data);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code checked by PermissionHelper when permission results come back.
        return 1000;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_impress_detail;
    }

    @Override
    protected int setTittleColor() {
        // Transparent title color lets the header image show through the status bar area, under
        // the spacer sized in initView.
        return R.color.transparent;
    }
}
