/*
 * Shows the details of a package voucher, loaded by the id passed in its arguments.
 * EWDWDetailPresenter fetches the details and calls back into getEWDWDetailSuccess or
 * getEWDWDetailFail. The success path fills the banner as a static image, a looping video or a
 * live monitor stream played by HikVideoPlayer, and fills the tip labels, the package item list,
 * the rich text, the validity, the opening times and the prices. It also prepares a
 * ConfirmOrderRequestBean. The loaded bean is kept in mBean for the image fallbacks and for
 * onResume. The submit view sends the user to login, or passes the request as JSON to the order
 * screen.
 */
package com.quarador.sznc.ui.eat_well_drink_well.fragment;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.eat_well_drink_well.adapter.EWDWDetailTcAdapter;
import com.quarador.sznc.ui.eat_well_drink_well.bean.EWDWDetailBean;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.contract.EWDWDetailContract;
import com.quarador.sznc.ui.eat_well_drink_well.mvp.presenter.EWDWDetailPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.sub_order.ConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderRequestBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.view.CustomVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 吃好喝好-套餐卡券
 */

public class EatWellDrinkWellPackageDetailsFragment extends BaseFragment implements
        EWDWDetailContract.View, TextureView.SurfaceTextureListener {

    @BindView(R.id.iv_img)
    RoundedImageView mImg;
    @BindView(R.id.banner_video)
    CustomVideoView mBannerVideo;
    @BindView(R.id.texture_view)
    TextureView textureView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.recyclerview_tc)
    RecyclerView mTcRecyclerView;
    @BindView(R.id.tv_feb)
    TextView mTvFeb;
    @BindView(R.id.tv_yxq)
    TextView mTvYxq;
    @BindView(R.id.tv_sysj)
    TextView mTvSysj;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;

    private EWDWDetailPresenter mPresenter;
    private EWDWDetailTcAdapter mAdapter;

    /**
     * Backing list shared with the adapter created in initView. Each detail load clears and
     * refills it in place, so the adapter keeps the same list reference.
     */
    private List<EWDWDetailBean.ListBean> mList = new ArrayList<>();

    /**
     * Filled in getEWDWDetailSuccess with the product id, quantity 1 and from type "2", then
     * serialized with Gson when the submit view is clicked.
     */
    private ConfirmOrderRequestBean mRequestBean = new ConfirmOrderRequestBean();
    /**
     * Null until the first successful load. The video error listener, queryBaseMonitorVideoUrlFail
     * and onResume all read it.
     */
    private EWDWDetailBean mBean;
    /**
     * Created only on the stream banner path. onDestroyView stops it and nulls it, and the delayed
     * start checks for that null.
     */
    private HikVideoPlayer mPlayer;

    /**
     * Stores the id under key "id", which getID reads back for the detail request in initData.
     */
    public static EatWellDrinkWellPackageDetailsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        EatWellDrinkWellPackageDetailsFragment fragment = new EatWellDrinkWellPackageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getID() {
        return getArguments().getString("id");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_eat_well_drink_well_package_details;
    }

    @Override
    protected void initView() {
        mPresenter = new EWDWDetailPresenter(this);
        // The "initHIK" flag read and written through MSPUtils gates the library init, so initLib
        // runs only while the flag reads false.
        if (!(boolean) MSPUtils.get("initHIK", false)) {
            HikVideoPlayerFactory.initLib(null, true);
            MSPUtils.put("initHIK", true);
        }
        mTcRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EWDWDetailTcAdapter(mList);
        mTcRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The presenter answers through getEWDWDetailSuccess or getEWDWDetailFail.
        mPresenter.getEWDWDetail(getID());
    }

    @Override
    protected void initEvent() {
        // When playback ends, the player is restarted and set to loop, so the banner video keeps
        // repeating.
        mBannerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();//循环播放
                mediaPlayer.setLooping(true);
            }
        });
        // On a playback error, the banner falls back to the static image from mBean. Returning
        // true tells MediaPlayer the error was handled.
        mBannerVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg, mBean.getImg());
                mBannerVideo.stopPlayback();
                mBannerVideo.setVisibility(View.GONE);
                return true;
            }
        });
    }

    @Override
    public void getEWDWDetailSuccess(EWDWDetailBean bean) {
        mBean = bean;
        // mBean is assigned before this check so that later callbacks still have the data. Once
        // unbind has nulled the views, nothing is drawn.
        if (mTvTip == null) {
            return;
        }
        //图片或视频
        mImg.setVisibility(View.GONE);
        // All three banner views are hidden first, so only the branch chosen below becomes
        // visible.
        mBannerVideo.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        // Banner type "0" shows the image. Type "2" plays the video URL, or shows the image when
        // the URL is empty. Type "1" shows the live stream. Any other value leaves all three
        // hidden.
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
            // The stream URL is requested by monitor code. Playback starts later in
            // queryBaseMonitorVideoUrlSuccess.
            textureView.setVisibility(View.VISIBLE);
            textureView.setSurfaceTextureListener(this);
            mPresenter.queryBaseMonitorVideoUrl(bean.getMonitorCode());
        }
        //标签文案
        String s1 = "0".equals(bean.getRefundExplain()) ? "随时退 |" : "不可退 |";
        String s2 = s1 + ("0".equals(bean.getSubscribe()) ? " 免预约" : " 电话预约");
        String s3 = s2 + ("0".equals(bean.getRefundExplain()) ? " | 过期退 " : "");
        mTvTip.setText(s3);
        //套餐内容
        mList.clear();
        mList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
        //page文案
        if (!TextUtils.isEmpty(bean.getRichText())) {
            RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, bean.getRichText());
        } else {
            mTvFeb.setVisibility(View.GONE);
        }
        //有效期和使用时间
        if (TextUtils.isEmpty(bean.getAvailableRulesName())) {
            mTvYxq.setText("• " + bean.getStartDate() + " - " + bean.getEndDate());
        } else {
            mTvYxq.setText("• " + bean.getStartDate() + " - " + bean.getEndDate()
                    + " (" + bean.getAvailableRulesName() + ")");
        }
        mTvSysj.setText("• " + bean.getBusinessCycleName() + " " + bean.getOpenTime() + " - " + bean.getCloseTime());
        //代金券信息
        mLlPrice.setVisibility("1".equals(bean.getCanBuy()) ? View.VISIBLE : View.GONE);
        mTvSalePrice.setText("￥" + bean.getSalePrice());
        mTvVipPrice.setText("￥" + bean.getVipPrice());
        Common.glide(mIvVip, bean.getVipImg());
        //构建订单信息
        mRequestBean.setProductId(bean.getId());
        mRequestBean.setQuantity(1);
        mRequestBean.setFromType("2");
    }

    @Override
    public void getEWDWDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void queryBaseMonitorVideoUrlSuccess(BaseMonitorVideoUrlBean bean) {
        if (textureView == null) {
            return;
        }
        //初始化播放器
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        mPlayer.setHardDecodePlay(false);//设置为软解码
        mPlayer.setSmartDetect(true);//目标识别
        // Playback starts one second later on the main thread. If onDestroyView has cleared
        // mPlayer by then, the run does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the view may have been destroyed during the delay
                if (mPlayer == null) {
                    return;
                }
                mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                mPlayer.startRealPlay(bean.getUrl(), new HikVideoPlayerCallback() {
                    @Override
                    public void onPlayerStatus(HikVideoPlayerCallback.Status status, int i) {
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void queryBaseMonitorVideoUrlFail(String msg) {
        // Skipped once the views are unbound. Otherwise the stream view is replaced by the static
        // image from mBean.
        if (mImg == null) {
            return;
        }
        textureView.setVisibility(View.GONE);
        mImg.setVisibility(View.VISIBLE);
        Common.glide(mImg, mBean.getImg());
    }

    @OnClick({R.id.tv_sub})
    public void OnClick(View view) {
        // The click is acted on only when Common.isFastClick() returns true.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sub:
                //如果未登录，去登录
                if (!isLogin()) {
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                    return;
                }
                //跳转确认订单
                startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                        .putExtra("bean", new Gson().toJson(mRequestBean)));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page restarts the video banner by setting the path again, but only
        // after details have loaded and a video URL exists.
        if (mBean != null && "2".equals(mBean.getBannerType())) {
            if (!TextUtils.isEmpty(mBean.getVideoUrl())) {
                mBannerVideo.setVideoPath(mBean.getVideoUrl());
                mBannerVideo.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The video view is stopped and nulled only if it is still playing. The stream player is
        // always stopped when present.
        if (mBannerVideo != null && mBannerVideo.isPlaying()) {
            mBannerVideo.stopPlayback();
            mBannerVideo = null;
        }
        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer = null;
        }
    }

    /**
     * These callbacks do not hand the surface to the player. The delayed start reads
     * textureView.getSurfaceTexture() directly.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // isAvailable() is checked first, so getSurfaceTexture() is read only while a surface
        // exists.
        if (textureView.isAvailable()) {
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }
}
