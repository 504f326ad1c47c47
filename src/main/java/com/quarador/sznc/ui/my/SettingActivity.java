/*
 * Shows the settings screen and handles its five tappable rows: back, the service agreement,
 * account cancellation, clearing the cache and logging out. ButterKnife binds the status bar
 * spacer, the cache label and the click handler through the generated SettingActivity_ViewBinding,
 * which forwards every click to OnClick. OnClick switches on the clicked view's id. Clearing the
 * cache and logging out both go through a two-button DialogBuilder confirmation first.
 */
package com.quarador.sznc.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.cancel_account.CancelAccountActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.login.UserServiceAgreementActivity;
import com.quarador.sznc.util.CacheDataManager;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

/**
 * 描述：设置
 *
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_cache)
    TextView mTvCache;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the content below it starts under the
        // system bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // If computing the cache size throws, the stack trace is printed and the label keeps
        // whatever text the layout gave it.
        try {
            mTvCache.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_back,R.id.login_out,R.id.ll_cache,R.id.ll_zxzh,R.id.ll_ystk})
    public void OnClick(View view) {
        // Every action is gated on Common.isFastClick() returning true, on top of the debouncing
        // listener the binding class installs.
        if (Common.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    this.onBackPressed();
                    break;
                case R.id.ll_ystk:
                    this.startActivity(new Intent(this, UserServiceAgreementActivity.class));
                    break;
                case R.id.ll_zxzh:
                    this.startActivity(new Intent(this, CancelAccountActivity.class));
                    break;
                case R.id.ll_cache:
                    // The confirm button clears the cache and then rereads the total size, so the
                    // label shows the size left after clearing rather than a fixed value.
                    new DialogBuilder(this)
                            .message("清除缓存")
                            .cancelText("取消")
                            .sureText("确定")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The same isFastClick gate is applied inside the dialog, so a
                                    // confirm tap that the check rejects does nothing and leaves
                                    // the cache untouched.
                                    if (Common.isFastClick()){
                                        CacheDataManager.clearAllCache(SettingActivity.this);
                                        try {
                                            mTvCache.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .build()
                            .show();
                    break;
                case R.id.login_out:
                    // In this dialog the roles are swapped. The cancel button, labelled as the
                    // exit choice, performs the logout, and the sure button, labelled to keep
                    // using the app, does nothing beyond dismissal.
                    new DialogBuilder(this)
                            .message("是否退出当前账号")
                            .cancelText("残忍退出")
                            .sureText("继续使用")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Common.isFastClick()){

                                    }
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Common.isFastClick()){
                                        // Logout overwrites the stored token, login type, user
                                        // name and avatar entries with empty strings and sets
                                        // is_login to false, rather than removing the keys.
                                        MSPUtils.put("login_token", "");
                                        MSPUtils.put("login_type", "");
                                        MSPUtils.put("username", "");
                                        MSPUtils.put("useracatar", "");
                                        MSPUtils.put("is_login", false);
                                        // Posts an RxBusEvent with code 1 so that other
                                        // subscribers can react to the logout. It is sent after
                                        // the stored values are cleared, so any subscriber that
                                        // reads them already sees the logged-out state.
                                        RxBus.getDefault().post(new RxBusEvent(1, "", 0, 0));
                                        // Opens the login screen first and then closes this one
                                        // through onBackPressed, so the user lands on the login
                                        // page.
                                        SettingActivity.this.startActivity(new Intent(SettingActivity.this,ThirdLoginActivity.class));
                                        SettingActivity.this.onBackPressed();
                                    }
                                }
                            })
                            .build()
                            .show();
                    break;
            }
        }
    }
}
