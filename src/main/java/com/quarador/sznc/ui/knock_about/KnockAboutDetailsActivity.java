/*
 * Shows the detail page for one item whose id comes from the launching intent. initData asks
 * KADetailPresenter for the record, and getXZDetailSuccess fills the banner, price, type, address
 * and description and prepares an optional voice clip. The bean and voice path kept from that
 * callback are what the later click handlers read: the map popup and contact call use mBean, and
 * playback uses voicePath and the shared MediaPlayer, which onDestroy releases. Sharing goes
 * through a consent dialog and a permission request before SharePresenter is asked for share info,
 * whose result opens a ShareDialog. A scroll listener swaps the header between a transparent and a
 * white style.
 */
package com.quarador.sznc.ui.knock_about;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.geek.banner.transformer.simple.DefaultTransformer;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.home.bean.BannerItem;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KADetailContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KADetailPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MapNaviUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements two view contracts so that two presenters can call back into the same screen:
 * KADetailContract delivers the item record, and ShareContract delivers the data for the share
 * sheet.
 */
public class KnockAboutDetailsActivity extends BaseActivity implements KADetailContract.View, ShareContract.View {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.iv_fx)
    ImageView ivFx;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_zrs)
    TextView mTvZrs;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_bf)
    LinearLayout mLlBF;
    @BindView(R.id.tv_bf_time)
    TextView mTvBfTime;
    @BindView(R.id.iv_bf_state)
    TextView mTvBfState;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;

    private KADetailPresenter mPresenter;
    /**
     * Banner entries rebuilt on every detail success; they are cleared first so that a repeated
     * callback does not append duplicate images.
     */
    private List<BannerItem> mData = new ArrayList<>();
    /**
     * Null until the first detail success; the map popup and the contact button both check it
     * before reading fields.
     */
    private XZDeatilBean mBean;
    /**
     * Reassigned on each address tap before gotoMap runs, because every branch of gotoMap
     * dismisses this popup.
     */
    private CustomPopWindow mPopWindow;
    private SharePresenter mSharePresenter;
    /**
     * Set only when the detail carries a non-empty voice URL; both initMediaPlayer and playVoice
     * read it as the data source.
     */
    private String voicePath;
    /**
     * Created lazily on the first share and then reused for later shares.
     */
    ShareDialog mShareDialog;

    /**
     * The "id" extra is used for both the detail request and the share-info request; it is null if
     * the intent lacks it.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // Gives the status spacer the status bar's height so the custom header sits below the
        // system bar.
        WidgetController.setViewSize(viewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new KADetailPresenter(this);
        mSharePresenter = new SharePresenter(this);
        mBanner.setBannerTransformer(new DefaultTransformer());
        // Each banner page is loaded with Glide, with a loading placeholder and an error image;
        // the view is cast, so the banner must hand this loader ImageViews.
        mBanner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry item, int position, View view) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_loading)
                        .error(R.mipmap.icon_load_err)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context).load(item.getBannerPath()).apply(options).into((ImageView) view);
            }
        });
    }

    @Override
    protected void initData() {
        // The answer arrives asynchronously in getXZDetailSuccess or getXZDetailListFail.
        mPresenter.getXZDetail(getID());
    }

    @Override
    protected void initEvent() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reacts only when the scroll crosses the 400 px line, not on every frame: going
                // from 390 to 410 switches to the white header, while going from 410 to 420
                // changes nothing.
                if (scrollY >= 400 && oldScrollY < 400) {
                    ll.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_black);
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_black);
                    // The header title copies the description text, so it shows whatever the
                    // detail callback put there.
                    mTvTittle.setText(mTvContent.getText());
                } else if (scrollY < 400 && oldScrollY >= 400) {
                    // Crossing back below 400 restores the transparent header and clears the
                    // title.
                    ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_bar_back_white);
                    ivFx.setImageResource(R.mipmap.icon_bar_fx_white);
                    mTvTittle.setText("");
                }
            }
        });
    }

    @Override
    public void getXZDetailSuccess(XZDeatilBean bean) {
        // Clearing before the split keeps the list equal to the latest record's images.
        mData.clear();
        mBean = bean;
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            // imgUrl is comma-separated: "a.jpg,b.jpg" becomes two BannerItems, each with an empty
            // second argument. When imgUrl is empty the banner is not reloaded and keeps what it
            // had.
            List<String> split = Arrays.asList(bean.getImgUrl().split(","));
            for (String s : split) {
                mData.add(new BannerItem(s, ""));
            }
            mBanner.loadImagePaths(mData);
        }

        // A flag of "1" shows a fixed label in place of a number; any other value prints the
        // currency sign plus the price, so 25 becomes "￥25".
        if ("1".equals(bean.getDiscussionFalg())) {
            mTvPrice.setText("面议");
        }else{
            mTvPrice.setText("￥" + bean.getPrice());
        }

        // Joins the type and subtype descriptions with a slash.
        mTvType.setText(bean.getTypeDesc() + "/" + bean.getSubTypeDesc());
        mTvZrs.setText(bean.getViewsNum() + "人想买");
        mTvAddress.setText(bean.getAddress());
        mTvContent.setText(bean.getDescription());

        // With no voice URL the playback row is hidden for good. Otherwise the player is only
        // prepared here, and only when none exists yet; initMediaPlayer keeps the row hidden until
        // preparation finishes.
        if (TextUtils.isEmpty(bean.getVoiceUrl())) {
            mLlBF.setVisibility(View.GONE);
        } else {
            voicePath = bean.getVoiceUrl();
            if (mMediaPlayer == null) {
                initMediaPlayer();
            }
        }
    }

    @Override
    public void getXZDetailListFail(String msg) {
        showMsg(msg);
    }


    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.ll_address, R.id.ll_bf, R.id.tv_lxmj})
    public void OnClick(View view) {
        if (!Common.isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_fx:
                // The "initUmeng" preference defaults to false, so until it is set the user first
                // sees a consent dialog whose confirm button leads to checkPermission.
                Boolean inited = (Boolean) MSPUtils.get("initUmeng",false);
                if (!inited){
                    new DialogBuilder(this)
                            .title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Common.isFastClick())return;
                                    checkPermission();
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling only closes the dialog, so nothing is requested.
                                    if (!Common.isFastClick())return;
                                }
                            })
                            .build()
                            .show();
                } else {
                    // When the preference is already set, share info is requested directly; the
                    // reply comes back through getShareInfoSuccess or getShareInfoFail.
                    mSharePresenter.getShareInfo(getID(), "10");
                }
                break;
            case R.id.ll_address:
                // A fresh popup layout is inflated on each tap and shown full screen from the
                // bottom. It is assigned to mPopWindow before gotoMap wires its buttons, which
                // dismiss it.
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_gotomap, null);
                mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(viewStatus, Gravity.BOTTOM, 0, 0);
                gotoMap(contentView);
                break;
            case R.id.ll_bf:
                playVoice();
                break;
            case R.id.tv_lxmj:
                // Taps made before the detail has loaded are ignored.
                if (mBean == null) break;
                call(mBean.getContactPhone());
                break;
        }
    }

    private void checkPermission() {
        // Asks for four permissions in one request. Only when all are granted is Umeng initialised
        // and share info requested; a denial shows a message and stops the share.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_STATE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        MyApplication.getInstance().initUmeng();
                        mSharePresenter.getShareInfo(getID(), "10");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showMsg("请授权,否则无法分享");
                    }
                });
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    /**
     * The dialog and its listeners are built once, so they stay bound to the bean passed on the
     * first call; later calls only show the existing dialog again.
     */
    private void showShare(ShareInfoBean bean) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // The four web-share callbacks send the same link, title, text and image and
                    // differ only in the target SHARE_MEDIA platform.
                    ShareUtils.shareWeb(KnockAboutDetailsActivity.this, bean.getShareUrl(), bean.getTitle(),
                            bean.getContent(), bean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(KnockAboutDetailsActivity.this, bean.getShareUrl(), bean.getTitle(),
                            bean.getContent(), bean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {
                    // This option uses the separate image-share info and its own dialog instead of
                    // ShareUtils.shareWeb.
                    ShareInfoBean.ShareImgInfoBean info = bean.getShareImgInfo();
                    new DYShareDialog(KnockAboutDetailsActivity.this, R.style.dialog_bottom_to_center,
                            KnockAboutDetailsActivity.this, info)
                            .show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(KnockAboutDetailsActivity.this, bean.getShareUrl(), bean.getTitle(),
                            bean.getContent(), bean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(KnockAboutDetailsActivity.this, bean.getShareUrl(), bean.getTitle(),
                            bean.getContent(), bean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
            });
        }
        mShareDialog.show();
    }

    private void gotoMap(View contentView) {
        // Navigation needs both coordinates present and non-empty; otherwise a message is shown
        // and the popup is closed at once.
        if (mBean != null && !(mBean.getLatitude() == null) && !(mBean.getLongitude() == null) &&
                !TextUtils.isEmpty(mBean.getLatitude()) && !TextUtils.isEmpty(mBean.getLongitude())) {
            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dissmiss();
                }
            });
            // These flags record which earlier entries are visible, so a divider appears only
            // between two visible entries.
            Boolean baiDu = false, gaoDe = false;
            // With none of the three map apps installed, the not_map notice is shown instead.
            if (!MapNaviUtils.isGdMapInstalled() && !MapNaviUtils.isBaiduMapInstalled() && !MapNaviUtils.isTencentMapInstalled())
                contentView.findViewById(R.id.not_map).setVisibility(View.VISIBLE);
            if (MapNaviUtils.isGdMapInstalled()) {
                contentView.findViewById(R.id.gaode_map).setVisibility(View.VISIBLE);
                gaoDe = true;

            }
            if (MapNaviUtils.isBaiduMapInstalled()) {
                contentView.findViewById(R.id.baidu_map).setVisibility(View.VISIBLE);
                baiDu = true;
                // view_one separates the first two entries and is shown only when both are
                // present.
                if (gaoDe) {
                    contentView.findViewById(R.id.view_one).setVisibility(View.VISIBLE);
                }
            }
            if (MapNaviUtils.isTencentMapInstalled()) {
                contentView.findViewById(R.id.tencent_map).setVisibility(View.VISIBLE);
                // view_two sits before the third entry and is shown when either earlier entry is
                // visible. With only Baidu and Tencent installed, view_one stays hidden and
                // view_two is shown.
                if (gaoDe || baiDu) {
                    contentView.findViewById(R.id.view_two).setVisibility(View.VISIBLE);
                }
            }
            // Listeners are attached even to hidden entries, so each one checks again that its app
            // is installed before launching. The coordinates are parsed with Double.parseDouble,
            // which throws NumberFormatException on non-numeric text.
            contentView.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isGdMapInstalled()) {
                        MapNaviUtils.openGaoDeNavi(KnockAboutDetailsActivity.this, 0,
                                0, null, Double.parseDouble(mBean.getLatitude()),
                                Double.parseDouble(mBean.getLongitude()), mBean.getAddress());
                    } else {
                        Toast.makeText(KnockAboutDetailsActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                    }
                    // Each entry closes the popup whether or not navigation started.
                    mPopWindow.dissmiss();
                }
            });
            contentView.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(KnockAboutDetailsActivity.this, 0,
                                0, null, Double.parseDouble(mBean.getLatitude()),
                                Double.parseDouble(mBean.getLongitude()), mBean.getAddress());
                    } else {
                        Toast.makeText(KnockAboutDetailsActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                    }
                    mPopWindow.dissmiss();
                }
            });
            contentView.findViewById(R.id.tencent_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MapNaviUtils.isTencentMapInstalled()) {
                        MapNaviUtils.openTencentMap(KnockAboutDetailsActivity.this, 0,
                                0, null, Double.parseDouble(mBean.getLatitude()),
                                Double.parseDouble(mBean.getLongitude()), mBean.getAddress());
                    } else {
                        Toast.makeText(KnockAboutDetailsActivity.this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                    }
                    mPopWindow.dissmiss();
                }
            });
        } else {
            showMsg("经纬度为空,无法进行导航");
            mPopWindow.dissmiss();
        }

    }


    //语音
    MediaPlayer mMediaPlayer;
    /**
     * Whole seconds from integer division of the duration, so 19800 ms gives 19.
     */
    private int seconds;

    /**
     * reset() returns a reused player to the idle state, which setDataSource() requires;
     * prepareAsync() buffers off the main thread, so the duration is read once the player is prepared.
     */
    private void initMediaPlayer() {
        // Creates the player only once and reuses it on later calls.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(voicePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // onPrepared runs on the main thread, so touching the views here is allowed.
                    mp.setVolume(1, 1);
                    int duration = mp.getDuration();
                    seconds = duration / 1000;
                    // The label gets a trailing apostrophe here but not in the completion
                    // callbacks.
                    mTvBfTime.setText(seconds + "S'");
                    // Divider views are hidden as clips get longer: a 19 s clip shows both, a 35 s
                    // clip shows only view2, and a clip of 50 s or more shows neither.
                    if (seconds < 20) {
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    } else if (seconds < 50) {
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }
                    // The playback row becomes tappable only after preparation, so playVoice never
                    // starts an unprepared async player from this path.
                    mLlBF.setVisibility(View.VISIBLE);
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mLlBF.setVisibility(View.GONE);
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // resets the label after an error.
                    return false;
                }
            });
            // The row is hidden before preparation starts, so it cannot be tapped while buffering.
            mLlBF.setVisibility(View.GONE);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mTvBfTime.setText(seconds + "S");
                    mTvBfState.setText("点击播放语音");
                }
            });
        } catch (Exception e) {
            // setDataSource and the other setup calls can throw, for example on a malformed path;
            // the row stays hidden and the screen carries on without audio.
            mLlBF.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * When no player exists yet, this builds one and prepares it synchronously on the calling
     * thread before starting. Otherwise it reuses the player made by initMediaPlayer; calling
     * start after playback has completed plays the clip again from the beginning.
     */
    private void playVoice() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            try {
                mMediaPlayer.setDataSource(voicePath);
                mMediaPlayer.prepare();
                mMediaPlayer.setVolume(1, 1);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mTvBfTime.setText(seconds + "S");
                        mTvBfState.setText("点击播放语音");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The label changes before start; the completion listener sets it back.
        mTvBfState.setText("正在播放");
        mMediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // release frees the native player. Nulling the field keeps any later check from treating
        // the freed object as usable.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setActivityLayoutID() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_knock_about_details;
    }

    @Override
    protected int setTittleColor() {
        // A transparent title color lets the banner show through the header until scrolling swaps
        // the background of ll to white.
        return R.color.transparent;
    }
}
