/*
 * Shows a live video stream at full width below a status-bar spacer. initView sizes the layout and
 * creates a player that decodes in software. initData starts playback one second later on the
 * TextureView's surface, using the "url" intent extra, and onDestroy stops the player. mPlayer is
 * the shared state, and the delayed start checks it for null so a screen destroyed within that
 * second never starts playing.
 */
package com.quarador.sznc.ui.store;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class JDVideoActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    @BindView(R.id.view_status)
    View mViewStatus;
    /**
     * Looked up with findViewById in initView rather than injected by the binding, so it is null
     * until initView has run.
     */
    TextureView textureView;
    private HikVideoPlayer mPlayer;


    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_jd_video;
    }


    /**
     * Returns null when the launching intent carries no "url" extra, and that value is passed
     * unchanged to startRealPlay.
     */
    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        // Decoding is done in software, not by the hardware decoder.
        mPlayer.setHardDecodePlay(false);
        mPlayer.setSmartDetect(true);
        textureView = findViewById(R.id.texture_view);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Full screen width with a 3:2 aspect ratio
        textureView.getLayoutParams().width = wm.getDefaultDisplay().getWidth();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide display gives
        // 1080 * 2 / 3 = 720 pixels of height.
        textureView.getLayoutParams().height = wm.getDefaultDisplay().getWidth() * 2 /3 ;
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    protected void initData() {
        // The surface texture is read when this runnable fires 1000 ms later, not from
        // onSurfaceTextureAvailable, so initView must have set textureView by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy nulls mPlayer, so a screen closed within the delay skips playback
                // here.
                if (mPlayer == null) {
                    return;
                }
                mPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
                mPlayer.startRealPlay(getUrl(), new HikVideoPlayerCallback() {
                    @Override
                    public void onPlayerStatus(Status status, int errorCode) {
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream and drops the player, so a start still queued by initData sees null and
        // returns.
        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer = null;
        }
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureView reports availability only once, so on resume an already available surface is
        // passed to the listener method by hand.
        if (textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textureView.isAvailable()) {
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture once its surface is gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
