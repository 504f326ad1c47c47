/*
 * Shows one farming-experience package, fetched by the id passed to newInstance, and lets a
 * logged-in user order it. initData asks the presenter for the details; the success callback picks
 * one banner view by bannerType and fills the tip, dates, opening hours and prices. For bannerType
 * "1" a second presenter query returns a live stream URL, which a HikVideoPlayer plays on the
 * TextureView. The same callback fills mRequestBean, which the submit click serialises to JSON for
 * ConfirmOrderActivity. Lifecycle methods restart the looping banner video on resume and stop both
 * players when the view is destroyed.
 */
package com.quarador.sznc.ui.farming_experience.fragment;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseFragment;
import com.quarador.sznc.ui.farming_experience.bean.FarmingExperienceDetailBean;
import com.quarador.sznc.ui.farming_experience.mvp.contract.FarmingExperienceDetailContract;
import com.quarador.sznc.ui.farming_experience.mvp.presenter.FarmingExperienceDetailPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.store.bean.BaseMonitorVideoUrlBean;
import com.quarador.sznc.ui.sub_order.ConfirmOrderActivity;
import com.quarador.sznc.ui.sub_order.bean.ConfirmOrderRequestBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.view.CustomVideoView;

public class FarmingExperienceDetailsFragment extends BaseFragment implements FarmingExperienceDetailContract.View, TextureView.SurfaceTextureListener {
    @BindView(R.id.iv_img)
    RoundedImageView mImg;
    @BindView(R.id.banner_video)
    CustomVideoView mBannerVideo;
    private FarmingExperienceDetailBean mBean;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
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
    @BindView(R.id.ll_tc)
    LinearLayout mLlTc;
    @BindView(R.id.texture_view)
    TextureView textureView;
    private HikVideoPlayer mPlayer;
    private FarmingExperienceDetailPresenter mPresenter;
    /**
     * Filled only by getFarmingExperienceDetailSuccess; until then the submit click sends it with
     * no product id.
     */
    private ConfirmOrderRequestBean mRequestBean=new ConfirmOrderRequestBean();

    public static FarmingExperienceDetailsFragment newInstance(String id) {
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        FarmingExperienceDetailsFragment fragment = new FarmingExperienceDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Throws if the fragment was created without arguments, that is, not through newInstance.
     */
    private String  getID(){
        return getArguments().getString("id");
    }

    @Override
    protected void initView() {
        // The stored flag guards initLib so it runs only while the flag is not yet true; the flag
        // is set right after.
        if(!(boolean) MSPUtils.get("initHIK",false)){
            HikVideoPlayerFactory.initLib(null, true);
            MSPUtils.put("initHIK",true);
        }
        mPresenter = new FarmingExperienceDetailPresenter(this);
        // The package list block is never shown on this screen.
        mLlTc.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mPresenter.getFarmingExperienceDetail(getID());
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_eat_well_drink_well_package_details;
    }

    @Override
    protected void initEvent() {
        // The first completion restarts playback and turns looping on, so later loops need no
        // callback.
        mBannerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);

            }
        });
        // Falls back to the static image; mBean is set before any video path, so it is available
        // here. Returning true marks the error as handled, so VideoView shows no error dialog of
        // its own.
        mBannerVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg,mBean.getImg());
                mBannerVideo.stopPlayback();
                mBannerVideo.setVisibility(View.GONE);
                return true;
            }
        });
    }

    @Override
    public void getFarmingExperienceDetailSuccess(FarmingExperienceDetailBean bean) {
        // mBean is kept even when the view is gone, since onResume and the failure callbacks read
        // it later.
        mBean=bean;
        // A null bound view means the bindings were cleared, so there is nothing to fill.
        if (mTvTip==null) return;
        // All three banner views are hidden first so that exactly one, or none for an unknown
        // type, is shown.
        mImg.setVisibility(View.GONE);
        mBannerVideo.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        if("0".equals(bean.getBannerType())){
            mImg.setVisibility(View.VISIBLE);
            Common.glide(mImg,bean.getImg());
        }else if("2".equals(bean.getBannerType())){
            if(TextUtils.isEmpty(bean.getVideoUrl())){
                mImg.setVisibility(View.VISIBLE);
                Common.glide(mImg,bean.getImg());
            }else {
                mBannerVideo.setVisibility(View.VISIBLE);
                mBannerVideo.setVideoPath(bean.getVideoUrl());
                mBannerVideo.start();
            }
        }else if("1".equals(bean.getBannerType())){
            textureView.setVisibility(View.VISIBLE);
            textureView.setSurfaceTextureListener(this);
            mPresenter.queryBaseMonitorVideoUrl(bean.getMonitorCode());
        }
        // With refundExplain "0" and subscribe "1" the text becomes "随时退 | 电话预约 | 过期退 "; any value
        // other than "0", including null, takes the second option.
        String tip="0".equals(bean.getRefundExplain())?"随时退 |":"不可退 |";
        tip+="0".equals(bean.getSubscribe())?" 免预约":" 电话预约";
        tip+="0".equals(bean.getRefundExplain())?" | 过期退 ":"";
        mTvTip.setText(tip);
        if(!TextUtils.isEmpty(bean.getRichText())){
            RichTextUtils.showRichHtmlWithImageUrl(mTvFeb, bean.getRichText());
        }
        if(TextUtils.isEmpty(bean.getAvailableRulesName())){
            // This gives "• start - end", plus " (rule name)" when a rule name is present.
            mTvYxq.setText("• "+bean.getStartDate()+" - "+bean.getEndDate());
        }else {
            mTvYxq.setText("• "+bean.getStartDate()+" - "+bean.getEndDate()+" ("+bean.getAvailableRulesName()+")");
        }
        mTvSysj.setText("• "+bean.getBusinessCycleName()+" "+bean.getOpenTime()+" - "+bean.getCloseTime());
        // The price row shows only for canBuy "1", but both prices are set either way.
        mLlPrice.setVisibility("1".equals(bean.getCanBuy())?View.VISIBLE:View.GONE);
        mTvSalePrice.setText("\uffe5"+bean.getSalePrice());
        mTvVipPrice.setText("\uffe5"+bean.getVipPrice());
        mRequestBean.setProductId(bean.getId());
        mRequestBean.setQuantity(1);
        // Type "0" orders with fromType "4"; every other type, null included, uses "5".
        mRequestBean.setFromType("0".equals(bean.getType())?"4":"5");
    }

    @Override
    public void getFarmingExperienceDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void queryBaseMonitorVideoUrlSuccess(final BaseMonitorVideoUrlBean bean) {
        if (textureView==null) return;
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        mPlayer.setHardDecodePlay(false);
        mPlayer.setSmartDetect(true);
        // The 1000 ms delay gives the TextureView time to create its surface; if it still has
        // none, nothing plays and there is no retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs later, so the view or the player may have been released in the
                // meantime.
                if (textureView==null || mPlayer==null) return;
                if(textureView.getSurfaceTexture()!=null){
                    if(bean!=null){
                        if(bean.getUrl()!=null){
                            mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                            mPlayer.startRealPlay(bean.getUrl(), new HikVideoPlayerCallback() {
                                @Override
                                public void onPlayerStatus(HikVideoPlayerCallback.Status status, int statusCode) {
                                }
                            });
                        }
                    }
                }
            }
        },1000);

    }

    @Override
    public void queryBaseMonitorVideoUrlFail(String msg){
        // The image is read from mBean, which was stored before this query was started.
        if (mImg==null) return;
        textureView.setVisibility(View.GONE);
        mImg.setVisibility(View.VISIBLE);
        Common.glide(mImg,mBean.getImg());
    }

    @OnClick(R.id.tv_sub)
    public void OnClick(View view){
        // Goes on only when Common.isFastClick returns true.
        if (!Common.isFastClick()) return;
        switch (view.getId()){
            case R.id.tv_sub:
                // Users who are not logged in are sent to log in, and the order screen is not
                // opened.
                if (!isLogin()){
                    startActivity(new Intent(getActivity(), ThirdLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                        .putExtra("bean",new Gson().toJson(mRequestBean)));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the plain video banner is restarted on resume; the image and live-stream banners
        // are left as they are.
        if(mBean!=null){
            if("2".equals(mBean.getBannerType())){
                if(!TextUtils.isEmpty(mBean.getVideoUrl())){
                    mBannerVideo.setVideoPath(mBean.getVideoUrl());
                    mBannerVideo.start();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mBannerVideo!=null){
            // The video view is stopped and its field cleared only when it is still playing.
            if(mBannerVideo.isPlaying()){ //先判断是否正在播放
                mBannerVideo.stopPlayback();  //停止回放视频文件
                mBannerVideo=null;
            }
        }
        // Stops the live stream started in queryBaseMonitorVideoUrlSuccess and drops the player.
        if (mPlayer!=null){
            mPlayer.stopPlay();  //停止视频回放
            mPlayer=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the destroy handler directly when a surface exists; in this class that handler
        // only returns true.
        if (textureView.isAvailable()) {
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
