/*
 * Shared base for this app's activities. onCreate sets the layout, portrait orientation, view
 * binding and registration with AppManager, then calls the subclass hooks initView, initData and
 * initEvent in that order before styling the status bar. A loading dialog is shown and hidden
 * through handler and runnable. Each show cancels any pending timeout and starts a new one, so a
 * dialog left open closes itself after five seconds. It also offers toasts that may be requested
 * from any thread, a confirm-then-dial phone helper, screen size lookups and a login check backed
 * by MSPUtils.
 */
package com.quarador.sznc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ToastUtils;
import com.quarador.sznc.util.AppManager;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.MyToast;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private double requestedOrientation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks up views in the
        // layout just set.
        setContentView(setActivityLayoutID());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        AppManager.addActivity(this);

        // Subclasses receive the hooks in this fixed order, with views already bound.
        // initStatusBar runs last and reads setTittleColor, so that method must return a color
        // resource ID.
        initView();
        initData();
        initEvent();
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open and cancels its pending timeout, so neither
        // outlives the activity.
        LoadingDialogDis();
    }

    protected abstract int setActivityLayoutID();

    protected abstract int setTittleColor();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void LoadingDialogShow() {
        LoadingDialogShow("加载中");
    }


    public void LoadingDialogShow(String tips) {
        // Removing the earlier callback first restarts the timer. Showing at 0 s and again at 3 s
        // closes the dialog at 8 s rather than 5 s.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
        LoadingDialog.showLoadingDialog(this, tips, false);
    }


    public void LoadingDialogDis() {
        handler.removeCallbacks(runnable);
        LoadingDialog.closeLoadingDialog();
    }


    public void showMsg(final String msg) {
        // The two error strings close any loading dialog and show the generic error toast. Other
        // text is posted to the main looper, so callers on worker threads can use it. A null msg
        // makes the string switch throw NullPointerException.
        switch (msg) {
            case "服务器问题":
            case "网络问题":
                LoadingDialogDis();
                MyToast.showError(MyApplication.getContext());
                break;
            default:
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.s(MyApplication.getContext(), msg);
                    }
                });
                break;
        }

    }

    private void initStatusBar() {
        // 4.4到5.0之间的版本
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            Window window = getWindow();
            // 全透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // 5.0以上系统
            Window window = getWindow();
            // 布局延伸到状态栏并使用深色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 设置状态栏颜色
            getWindow().setStatusBarColor(getResources().getColor(setTittleColor()));

        }
    }


    /**
     * 隐藏系统键盘
     *
     * @param act
     */
    public static void hideSoftKeyboard(Activity act) {
        View view = act.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A Handler built with no looper binds to the thread that constructs the activity, normally
     * the main thread, and the timeout runnable runs there.
     */
    public Handler handler = new Handler();
    private MyRunnable runnable = new MyRunnable();

    /**
     * Timeout task scheduled by LoadingDialogShow. It reuses LoadingDialogDis, so a timed-out
     * dialog closes the same way as a manual dismiss.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            LoadingDialogDis();
        }
    }

    public void call(final String tel) {
        // An empty or null number only shows a toast; otherwise a confirmation dialog appears
        // first.
        if (TextUtils.isEmpty(tel)) {
            showMsg("电话号码不能为空");
        } else {
            new DialogBuilder(this)
                    .message("拨打电话")
                    .cancelText("取消")
                    .sureText("拨打")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + tel);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).build().show();

        }

    }


    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Values come from the default display and are in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }


    public List<String> getList(int number) {

        List<String> adapterList = new ArrayList<>();

        // Fills the list with the strings "0" to number-1, so number 3 gives "0","1","2". number
        // must be zero or more, because the loop ends only when the size equals it.
        while (adapterList.size() != number) {
            adapterList.add(adapterList.size() + "");
        }

        return adapterList;
    }

    public boolean isLogin() {
        // Reads the is_login key with false as the default, so a user never stored as logged in
        // counts as logged out.
        return (boolean) MSPUtils.get(SPFixed.isLogin, false);
    }

}
