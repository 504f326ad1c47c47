/*
 * Sets up a WebView with JavaScript and DOM storage, loads the url extra, and copies each page
 * title into the header. The back icon and the system back key both go through onBackPressed,
 * which walks back through the WebView history before it finishes the screen. onDestroy destroys
 * the WebView before the base class runs.
 */
package com.quarador.sznc.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

/**
 * Shows the page named by the "url" extra (an express-tracking page, a scanned link) in a WebView.
 * Back steps through the page history first, then closes the screen.
 */
public class H5Activity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_h5_page;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Only the title callback is overridden. mTitle is checked because the binding nulls it on
        // unbind, and empty titles are skipped so the header keeps its previous text.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mTitle != null && !TextUtils.isEmpty(title)) {
                    mTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra shows the message and leaves the WebView blank.
        if (TextUtils.isEmpty(url)) {
            showMsg("链接地址为空");
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The back icon calls onBackPressed instead of finish, so it steps back through the page
     * history just as the system key does.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // mWebView is null once the bindings are cleared; the check then falls through to closing
        // the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a binding that has already been cleared; destroy runs before super
        // so the view is released while the activity is still being torn down.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
