/*
 * Shows the splash layout for about one second, then opens either WelcomeGuideActivity or
 * MainActivity depending on the stored "isfrist" flag, and closes itself. The wait runs on a
 * separate thread started from initData, so the UI thread is not blocked while the splash is
 * visible.
 */
package com.quarador.sznc.ui.splash;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;

    /**
     * Assigned on the background thread just before startActivity, to whichever destination was
     * chosen.
     */
    Intent mIntent;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view using the height returned by Common.getStatusBarHeight().
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initData() {
        //一秒后进入引导页（首次启动）或主页面
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    // The flag defaults to true when nothing is stored, so a first launch goes to
                    // the guide; this class only reads the flag.
                    boolean isFrist = (boolean) MSPUtils.get("isfrist", true);
                    if (isFrist) {
                        mIntent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    } else {
                        mIntent = new Intent(SplashActivity.this, MainActivity.class);
                    }
                    startActivity(mIntent);
                    // finish() takes the splash off the back stack, so pressing Back on the next
                    // screen does not return here.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    protected void initEvent() {

    }
}
