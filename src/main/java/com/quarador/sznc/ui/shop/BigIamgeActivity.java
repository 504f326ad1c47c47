/*
 * Shows one image on a full screen. The url comes from the launching intent's "url" extra and is
 * handed to Common.glide together with mImg during initView. The back button closes the screen
 * through onBackPressed, and its view and listener are wired by ButterKnife from the @BindView and
 * @OnClick annotations.
 */
package com.quarador.sznc.ui.shop;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class BigIamgeActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.img)
    ImageView mImg;
    private ValueCallback mUploadMessage;
    private ValueCallback<Uri[]> uploadMessage;
    private String url;
    private int REQUEST_SELECT_FILE = 3;
    private int FILECHOOSER_RESULTCODE = 4;


    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the extra again on every call and returns null if the intent carries no "url" string.
     */
    private String getUrl() {
        return getIntent().getStringExtra("url");
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView() {
        // Gives mViewStatus the status bar height read from Common, so that strip matches the
        // system bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        Common.glide(mImg, getUrl());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }
}
