/*
 * Web page screen: initView sizes a spacer to the status bar and configures the WebView, initData
 * loads the agreement address from MyApi, the back icon leaves the screen, and onDestroy releases
 * the WebView.
 */
package com.quarador.sznc.ui.login;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.network.MyApi;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

/**
 * Shows the user service agreement and privacy policy page (MyApi.YSXYURL).
 */
public class UserServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_user_service_agreement;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // The spacer takes the status bar's height, so the page content starts below the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled so that scripted pages which use local storage
        // can render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(MyApi.YSXYURL);
    }

    @Override
    protected void initEvent() {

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
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the null check covers the case
        // where binding never set it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
