/*
 * Hosts the payment web flow. It loads the URL from the "url" extra and steers each navigation the
 * page asks for. Alipay and WeChat pay schemes go to external apps, and a dialog appears if the
 * app can't be opened. Links to the app's own site that carry an "id=" value can open the home
 * screen or the order list. All other links load in place with a fixed Referer header. isFirse
 * records whether the latest navigation was the start page or a payCenter page, and it decides
 * what the back key does. A back press is handled on key down by the web view's listener, which
 * sets mBackHandled so onKeyUp ignores the matching release.
 */
package com.quarador.sznc.ui.sub_order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.util.HashMap;
import java.util.Map;

public class PayWebView extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Hidden in initView; only the web view is used here.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    private WebSettings mWebSettings;
    /**
     * Start URL, read once in initView; getUrl reads the same extra again whenever it is called.
     */
    private String url;


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_h5;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }


    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Hides this frame so only the web view shows.
        fl.setVisibility(View.GONE);

        url = getUrl();

        mWebSettings = mWebView.getSettings();
        // JavaScript, DOM storage, file access and geolocation are turned on for the loaded pages.
        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setGeolocationEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Set before any scheme check, so app-scheme links update it too. It is true when
                // the link contains payCenter or equals the start URL. For example, a link to a
                // plain product page sets it to false, and then back steps through web history
                // instead of leaving.
                isFirse = true;
                if(url.indexOf("payCenter")==-1 && !url.equals(getUrl())){
                    isFirse = false;
                }else {
                    isFirse = true;
                }

                //支付宝OR微信
                if (url.contains("alipays://platformapi")) {
                    // With no app that can handle the scheme, startActivity throws and the dialog
                    // below appears. Its positive button opens Alipay's download page, and cancel
                    // reloads the start URL. Returning true either way keeps the web view from
                    // loading the scheme URL itself.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // 未安装支付宝
                        new AlertDialog.Builder(PayWebView.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                view.loadUrl(getUrl());
                            }
                        }).show();
                    }
                    return true;
                }
                // On failure the dialog appears and the start URL reloads at once, without waiting
                // for the dialog to be dismissed.
                if (url.startsWith("weixin://wap/pay?")) {
                    // 拉起微信支付
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        new AlertDialog.Builder(PayWebView.this)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                    }
                                }).show();
                        view.loadUrl(getUrl());
                        return true;
                    }
                }


                //判断是哪个页面
                if(url.indexOf("www.app-site.example")!=-1 && url.indexOf("id=")!=-1){
                    // Split drops trailing empty strings, so a link ending in "id=" gives one
                    // piece: the start URL is reloaded and false is returned.
                    if(url.split("id=").length==1){
                        //没获取到id
                        view.loadUrl(getUrl());
                        return false;
                    }
                    // Takes the text between the first and second "id=". For example,
                    // "?id=abc&x=1" yields "abc&x=1", so only an exact match of one of the two ids
                    // below triggers screen changes.
                    String id = url.split("id=")[1];
                    if("quarador_sznc_home_page".equals(id)){//首页
                        RxBus.getDefault().post(new RxBusEvent(1,"",0,0));
                        startActivity(new Intent(PayWebView.this,MainActivity.class));
                        // Closes this screen after the main screen is opened, so back from there
                        // does not return to the web flow.
                        PayWebView.this.onBackPressed();
                    }else if("quarador_sznc_order_page".equals(id)){//全部订单列表
                        startActivity(new Intent(PayWebView.this,OrderListActicity.class));
                        PayWebView.this.onBackPressed();
                    }else {
                        // Any other id value loads in this web view.
                        view.loadUrl(url);
                    }
                }else{
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://referer-site.example");
                    // Every other link loads with a fixed Referer header added.
                    view.loadUrl(url, extraHeaders);
                }

                // True cancels the web view's own load, because a load has already been started
                // above where one is needed.
                return true;
            }
        });
        //使js有效
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置默认加载界面
        mWebView.loadUrl(url);
        //返回键操作
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The web view receives keys only while it has focus. Back on key down is taken
                // here only when web history exists. With no history, false is returned and
                // onKeyUp opens the order list instead.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && mWebView.canGoBack()) {//表示按返回键 时的操作
                    // On the start or payCenter page, back leaves for the order list rather than
                    // stepping back in history.
                    if(isFirse){
                        startActivity(new Intent(PayWebView.this,OrderListActicity.class));
                        PayWebView.this.onBackPressed();
                    }else {
                        mWebView.goBack();   //后退
                    }
                    mBackHandled = true;

                    return true;    //已处理
                }
                return false;
            }
        });
    }
    /**
     * Starts true, meaning the start page is showing.
     */
    private boolean isFirse = true;
    /** Set when the web view handled a back press, so its release does nothing more. */
    private boolean mBackHandled;

    @Override
    protected void initData() {
        mWebView.loadUrl(url);
    }

    /**
     * Returns null when the "url" extra is missing.
     */
    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing back opens the order list and closes this screen, unless the web view already
        // handled the press.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && mBackHandled) {
            // Clears the flag so the next back release is judged on its own.
            mBackHandled = false;
            return true;
        }
        // The web view did not take this press, so releasing back leaves for the order list.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            startActivity(new Intent(PayWebView.this,OrderListActicity.class));
            PayWebView.this.onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A plain substring check, so it matches anywhere in the URL, the query string included.
     */
    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else {
            return false;
        }
    }



}
