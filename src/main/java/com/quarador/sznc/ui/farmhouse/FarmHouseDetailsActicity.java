/*
 * Shows one farmhouse room and lets the user pick stay dates, share the page, or go on to order
 * it. initView sets up the three presenters, the two lists and default dates, and initData then
 * sends three independent requests whose callbacks fill the screen in whatever order they arrive.
 * The farmhouse detail callback picks the banner (image, looping video or live monitor stream) and
 * writes the product fields into mRequestBean. The hotel detail callback stores mHotelDeatilBean
 * and sets the dates, price and stock. Submitting adds the current dates to mRequestBean and
 * passes both beans as JSON to the order confirmation screen.
 */
package com.quarador.sznc.ui.farmhouse;

import android.Manifest;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.ui.eat_well_drink_well.bean.SheShiListBean;
import com.quarador.sznc.ui.farmhouse.adpter.SheShiAdapter;
import com.quarador.sznc.ui.farmhouse.bean.FarmHouseDetailBean;
import com.quarador.sznc.ui.farmhouse.bean.HotelDeatilBean;
import com.quarador.sznc.ui.farmhouse.mvp.contract.FarmHouseDetailContract;
import com.quarador.sznc.ui.farmhouse.mvp.presenter.FarmHouseDetailPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.adpter.YdxzAdapter;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.store.bean.BookingnIformationBean;
import com.quarador.sznc.ui.store.bean.HotelBean;
import com.quarador.sznc.ui.store.mvp.contract.HotelContract;
import com.quarador.sznc.ui.store.mvp.presenter.HotelPresenter;
import com.quarador.sznc.ui.sub_order.HouseConfimOrderActivity;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderRequestBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateUitls;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.CustomVideoView;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;
import com.quarador.sznc.view.data_view.CalendarUtil;
import com.quarador.sznc.view.data_view.DatePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The farmhouse presenter answers through the detail and monitor URL callbacks, the hotel
 * presenter through the booking info and hotel callbacks, and the share presenter through the
 * share info callbacks; PermissionHelper reports back through PermissionInterface.
 */
public class FarmHouseDetailsActicity extends BaseActivity implements FarmHouseDetailContract.View, HotelContract.View,
        ShareContract.View, TextureView.SurfaceTextureListener, PermissionInterface {

    @BindView(R.id.iv_img)
    RoundedImageView mImg;
    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.tv_lx)
    TextView mTvLx;
    @BindView(R.id.tv_mj)
    TextView mTvMj;
    @BindView(R.id.tv_zc)
    TextView mTvZc;
    @BindView(R.id.tv_ch)
    TextView mTvCh;
    @BindView(R.id.tv_tc)
    TextView mTvTc;
    @BindView(R.id.recyclerview_fjfw)
    RecyclerView mFwRecyclerView;
    /**
     * Adapter for the facility grid, built over mFwList itself.
     */
    private SheShiAdapter mFwAdapter;
    /**
     * Refilled in place by getFarmHouseDetailSuccess and then announced with notifyDataSetChanged,
     * so it must stay the same list object the adapter was given.
     */
    private List<SheShiListBean> mFwList = new ArrayList<>();

    @BindView(R.id.tv_start_date)
    TextView mTvStartdate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_rz)
    TextView mTvRz;
    @BindView(R.id.tv_ld)
    TextView mTvLd;
    @BindView(R.id.tv_jw)
    TextView mTvJw;
    @BindView(R.id.recyclerview_dfbd)
    RecyclerView mDfbdRecyclerView;
    private YdxzAdapter mDfbdAdapter;

    @BindView(R.id.banner_video)
    CustomVideoView mBannerVideo;

    @BindView(R.id.texture_view)
    TextureView textureView;

    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;

    @BindView(R.id.tv_sub)
    TextView mTvSub;

    /**
     * Called again for every request, share and date change; it returns the same extra each time.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }

    private String getStartTime() {
        return getIntent().getStringExtra("startTime");
    }

    private String getEndTime() {
        // Reads the extra under the key "ednTime", so the starting screen must use exactly that
        // key.
        return getIntent().getStringExtra("ednTime");
    }

    private FarmHouseDetailPresenter mPresenter;
    private FarmHouseDetailBean mBean;
    private HotelPresenter mHotelPresenter;
    private HotelDeatilBean mHotelDeatilBean;
    private SharePresenter mSharePresenter;
    /**
     * Created only once a non-empty monitor URL arrives, and set back to null in onDestroy.
     */
    private HikVideoPlayer mPlayer;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_farmhouse_detail;
    }
    private PermissionHelper mPermissionHelper;

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    /**
     * Stay dates sent with every detail request and copied into the order at submit; they are
     * strings in the format DateUitls produces.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Last picked group and child indices from the date popup, passed back in so reopening it
     * shows the earlier choice; -1 means nothing has been picked yet.
     */
    private int startGroup = -1;
    private int endGroup = -1;
    private int startChild = -1;
    private int endChild = -1;
    /**
     * Set to true when permissions are granted and to false when they are refused.
     */
    boolean isPermissionOk = false;
    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the layout starts below it.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPermissionHelper = new PermissionHelper(this, this);
        // The stored "initHIK" flag makes initLib run only until the flag has been saved, and it
        // is skipped on later launches.
        if (!(boolean)MSPUtils.get("initHIK",false)) {
            //海康播放器SDK 初始化
            HikVideoPlayerFactory.initLib(null, true);
            MSPUtils.put("initHIK",true);
        }

        mPresenter = new FarmHouseDetailPresenter(this);
        mHotelPresenter = new HotelPresenter(this);
        mSharePresenter = new SharePresenter(this);

        // Five facility icons per row.
        mFwRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mFwAdapter = new SheShiAdapter(mFwList);
        mFwRecyclerView.setAdapter(mFwAdapter);

        mDfbdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getBookingnIformationSuccess supplies the rows later.
        mDfbdAdapter = new YdxzAdapter(null);
        mDfbdRecyclerView.setAdapter(mDfbdAdapter);


        startTime = getStartTime();
        endTime = getEndTime();

        // With no start time in the intent, the stay defaults to today through tomorrow (one
        // night). If a start time was passed, the end time from the intent is kept as it is.
        if (startTime == null){
            startTime = DateUitls.getTime4(new Date());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, 1);
            endTime = DateUitls.getTime4(calendar.getTime());
        }
    }

    @Override
    protected void initData() {
        // All three calls go out at once with the same id and dates, and each one answers through
        // its own callback.
        mPresenter.getFarmHouseDetail(getID(), startTime, endTime);
        mHotelPresenter.getBookingnIformation();
        // The hotel detail request passes an empty first argument; it is sent again whenever new
        // dates are picked.
        mHotelPresenter.getHotelDetail("", getID(), startTime, endTime);
    }

    @Override
    protected void initEvent() {
        // After the first playthrough the player is started again and switched to looping, so
        // later plays repeat without coming back here.
        mBannerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();

                //设置循环播放
                mediaPlayer.setLooping(true);
            }
        });


        // On any playback error the video is stopped and hidden and the static image shown
        // instead. Returning true marks the error as handled, so MediaPlayer does not go on to
        // call the completion listener.
        mBannerVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg, mBean.getImg());
                mBannerVideo.stopPlayback();
                mBannerVideo.setVisibility(View.GONE);
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.iv_fx, R.id.ll_choose_time, R.id.tv_sub})
    public void OnClick(View view) {
        // The click goes ahead only when Common.isFastClick() returns true; the dialog buttons
        // below use the same guard.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_fx://分享

                // Once the "initUmeng" flag is stored, share info (type "4") is fetched straight
                // away. Otherwise a consent dialog appears, and agreeing asks for permissions;
                // requestPermissionsSuccess then initialises Umeng and fetches the share info. The
                // cancel button does nothing else.
                if ((boolean)MSPUtils.get("initUmeng",false)){
                    mSharePresenter.getShareInfo(getID(), "4");
                }else {
                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                    dialogBuilder.title("温馨提示")
                            .message("我们需要获取本机设备信息用于分享到第三方应用")
                            .cancelText("不授权")
                            .sureText("授权").setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Common.isFastClick()) {
                                return;
                            }

                            mPermissionHelper.requestPermissions();
                        }
                    }).setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!Common.isFastClick()) {
                                return;
                            }


                        }

                    }).build().show();
                }
                break;
            case R.id.ll_choose_time://选择入住日期
                // The popup is anchored to the tapped view, given the current time, and starts
                // from the saved selection indices; setInitDay(false) is passed to the builder.
                new DatePopupWindow.Builder(
                        this,
                        Calendar.getInstance().getTime()
                        ,
                        view).setInitSelect(startGroup, startChild, endGroup, endChild).setInitDay(false)
                        .setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                            @Override
                            public void getDate(String strStart, String strEnd,
                                                int startGroup,
                                                int startChild,
                                                int endGroup,
                                                int endChild) {

                                FarmHouseDetailsActicity.this.startGroup = startGroup;
                                FarmHouseDetailsActicity.this.startChild = startChild;
                                FarmHouseDetailsActicity.this.endGroup = endGroup;
                                FarmHouseDetailsActicity.this.endChild = endChild;

                                // The picked strings are formatted with CalendarUtil and then
                                // DateUitls into the startTime format. Only the hotel detail is
                                // requested again, which refreshes the dates, nights, price and
                                // stock; the farmhouse detail is left as it is.
                                String start = CalendarUtil.FormatDateYMD(strStart);
                                String end = CalendarUtil.FormatDateYMD(strEnd);
                                startTime = DateUitls.getTime9(start);
                                endTime = DateUitls.getTime9(end);
                                mHotelPresenter.getHotelDetail("", getID(), startTime, endTime);
                            }
                        }).builder();
                break;
            case R.id.tv_sub://提交

                // Anyone not logged in goes to the login screen, and no order is started.
                if (!isLogin()){
                    startActivity(new Intent(FarmHouseDetailsActicity.this, ThirdLoginActivity.class));
                    return;
                }
                // Dates are set here, not when the detail loads, because the date picker may have
                // changed them since.
                mRequestBean.setStartDate(startTime);
                mRequestBean.setEndDate(endTime);

                // Both beans go through Gson as JSON strings under the extras "bean" and
                // "HotelDeatilBean".
                startActivity(new Intent(FarmHouseDetailsActicity.this, HouseConfimOrderActivity.class)
                        .putExtra("bean", new Gson().toJson(mRequestBean))
                        .putExtra("HotelDeatilBean",new Gson().toJson(mHotelDeatilBean))
                );
                break;

        }
    }

    @Override
    public int getPermissionsRequestCode() {
        // This code identifies the request when its result returns in onRequestPermissionsResult.
        return 1000;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //先交给权限帮助类处理
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public String[] getPermissions() {
        // The four permissions asked for before Umeng is initialised for sharing.
        return new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    public void requestPermissionsSuccess() {
        // Continues the share flow the consent dialog interrupted: initialise Umeng, then fetch
        // the share info.
        isPermissionOk = true;
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(getID(), "4");
    }

    @Override
    public void requestPermissionsFail() {
        isPermissionOk = false;
    }
    @Override
    public void getFarmHouseDetailSuccess(FarmHouseDetailBean bean) {
        // Stored so the error fallbacks and onResume can reach the image and video URLs.
        mBean = bean;

        // All three banner views are hidden first, and then at most one is shown by bannerType.
        // "0" shows the image, "2" shows the video or the image when there is no video URL, and
        // "1" shows the live stream. Any other value leaves the banner empty.
        mImg.setVisibility(View.GONE);
        mBannerVideo.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        if ("0".equals(bean.getBannerType())) {
            mImg.setVisibility(View.VISIBLE);
            Common.glide(mImg, bean.getImg());
        } else if ("2".equals(bean.getBannerType())) {

            if (TextUtils.isEmpty(bean.getVideoUrl())) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg, bean.getImg());
            } else {
                mBannerVideo.setVisibility(View.VISIBLE);
                mBannerVideo.setVideoPath(bean.getVideoUrl());
                mBannerVideo.start();
            }

        } else if ("1".equals(bean.getBannerType())) {
            textureView.setVisibility(View.VISIBLE);
            textureView.setSurfaceTextureListener(this);
            // The TextureView is shown now so its surface can be ready; the player is attached
            // once the URL arrives.
            mPresenter.queryBaseMonitorVideoUrl(bean.getMonitorCode());
        }
        mTvName.setText(bean.getName());
        mTvVipPrice.setText("￥" + bean.getVipPrice());
        mTvMj.setText(bean.getMinArea() + "-" + bean.getMaxArea() + "平");
        // bedType "0" and "1" each get their own label, and any other value shows both bed types.
        switch (bean.getBedType()) {
            case "0":
                mTvLx.setText("大床");
                break;
            case "1":
                mTvLx.setText("双床");
                break;
            default:
                mTvLx.setText("大床/双床");
                break;
        }

        // A value of "0" means yes for breakfast and window; any other value, null included, shows
        // the "no" text.
        mTvZc.setText("0".equals(bean.getBreakfastState()) ? "有早餐" : "无早餐");
        mTvCh.setText("0".equals(bean.getWindowState()) ? "有窗" : "无窗");
        mTvTc.setText("0".equals(bean.getWindowState()) ? "免费停车" : "收费停车");

        // The facility list is rebuilt from roomLabelList, copying only each label and icon.
        mFwList.clear();
        for (FarmHouseDetailBean.RoomLabelListBean listBean : bean.getRoomLabelList()) {
            SheShiListBean bean1 = new SheShiListBean();
            bean1.setFarmhouseLabel(listBean.getFarmhouseLabel());
            bean1.setIcon(listBean.getIcon());
            mFwList.add(bean1);
        }
        mFwAdapter.notifyDataSetChanged();


        // The order is always for quantity 1 with fromType "3"; the dates are added at submit.
        mRequestBean.setProductId(bean.getId());
        mRequestBean.setQuantity(1);
        mRequestBean.setFromType("3");
    }


    /**
     * Shared order request: the detail callback fills the product fields and the submit handler
     * fills the dates.
     */
    private ConfirmOrderRequestBean mRequestBean = new ConfirmOrderRequestBean();

    @Override
    public void getFarmHouseDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean) {

        if (textureView == null) {
            return;
        }
        // A null bean or empty URL falls back to the static image, hiding the texture view.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            textureView.setVisibility(View.GONE);
            mImg.setVisibility(View.VISIBLE);
            Common.glide(mImg, mBean.getImg());
            return;
        }

        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();

        // 设置硬件加速为false
        mPlayer.setHardDecodePlay(false);

        mPlayer.setSmartDetect(true);
        //延时执行播放
        final Handler handler = new Handler();

        // The stream starts one second later, attaching whatever surface texture the TextureView
        // holds by then. The null check skips playback if onDestroy released the player during the
        // wait, and the status callback ignores every status.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPlayer == null) return;
                mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                mPlayer.startRealPlay(bean.getUrl(), new HikVideoPlayerCallback() {
                    @Override
                    public void onPlayerStatus(Status status, int errorCode) {
                    }
                });
            }
        }, 1000);

    }

    @Override
    public void queryBaseMonitorVideoUrlFail(String msg) {
        // On failure the banner falls back to the static image, like an empty URL does.
        if (mImg == null) {
            return;
        }
        textureView.setVisibility(View.GONE);
        mImg.setVisibility(View.VISIBLE);
        Common.glide(mImg, mBean.getImg());
    }

    @Override
    public void getBookingnIformationSuccess(List<BookingnIformationBean> bean) {
        // Replaces the booking information rows shown in the list.
        mDfbdAdapter.setNewData(bean);
    }

    @Override
    public void getBookingnIformationFail(String msg) {
        showMsg(msg);
    }


    @Override
    public void getHotelListSuccess(HotelBean bean) {

    }

    @Override
    public void getHotelListFail(String msg) {

    }

    @Override
    public void getHotelDetailSuccess(HotelDeatilBean bean) {
        // Kept for the order screen, which gets it as JSON at submit.
        mHotelDeatilBean = bean;
        // Drops the first five characters, so a value shaped like yyyy-MM-dd shows as MM-dd.
        mTvStartdate.setText(startTime.substring(5));
        mTvEndDate.setText(endTime.substring(5));
        mTvRz.setText(bean.getWeekStart() + "入住");
        mTvLd.setText(bean.getWeekEnd() + "离店");
        mTvJw.setText("共" + bean.getSize() + "晚");

        // The price row shows only when canBuy is "1"; the sale price text is set either way.
        mLlPrice.setVisibility("1".equals(bean.getCanBuy()) ? View.VISIBLE : View.GONE);
        mTvSalePrice.setText("￥" + bean.getSalePrice());
        // A stock of exactly 0 disables and greys out the submit button; any other value enables
        // it with the orange style.
        if (bean.getStockNum() == 0) {
            mTvSub.setEnabled(false);
            mTvSub.setBackgroundResource(R.drawable.box_shape_f4f4f4_48dp);
            mTvSub.setTextColor(getResources().getColor(R.color.colorB3B3B3));
        } else {
            mTvSub.setEnabled(true);
            mTvSub.setBackgroundResource(R.drawable.box_shape_ef480b_fd7f23_38dp);
            mTvSub.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public void getHotelDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    ShareDialog mShareDialog;

    /**
     * The dialog is built on the first call and reused afterwards. The parameter mBean hides the
     * farmhouse detail field, so the listeners read share info here.
     */
    private void showShare(ShareInfoBean mBean) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // WeChat, Moments, QQ and QZone all share the same web link, title, content
                    // and image, with the launcher icon passed as well.
                    ShareUtils.shareWeb(FarmHouseDetailsActicity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);

                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(FarmHouseDetailsActicity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(),
                            mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {

                    // This option opens DYShareDialog with the share image info instead of sharing
                    // a web link.
                    new DYShareDialog(FarmHouseDetailsActicity.this, R.style.dialog_bottom_to_center, FarmHouseDetailsActicity.this, mBean.getShareImgInfo()).show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(FarmHouseDetailsActicity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(FarmHouseDetailsActicity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
            });
        }
        mShareDialog.show();
    }

    /**
     * The stream does not wait on these surface callbacks; it relies on the one-second delay in
     * queryBaseMonitorVideoUrlSuccess.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onResume() {
        // Before the detail has loaded there is nothing to restart. For a video banner ("2") with
        // a URL, the path is set again and playback restarted when the screen returns.
        super.onResume();

        if (mBean == null) {
            return;
        }
        if ("2".equals(mBean.getBannerType())) {
            if (!TextUtils.isEmpty(mBean.getVideoUrl())) {
                mBannerVideo.setVideoPath(mBean.getVideoUrl());
                mBannerVideo.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The banner video is stopped only if it is still playing, and the Hik stream is stopped
        // and its player released.
        super.onDestroy();
        if (mBannerVideo != null && mBannerVideo.isPlaying()) {
            mBannerVideo.stopPlayback();
            mBannerVideo = null;
        }

        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the surface-destroyed callback by hand when a surface exists; here that callback
        // only returns true.
        if (textureView.isAvailable()){
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }
}
