/*
 * Shows the first account-cancellation screen, with a status-bar spacer and two buttons. The back
 * button closes the screen and the cancel button opens CancelAccount_GetSmsActivity, where the SMS
 * verification step runs.
 */
package com.quarador.sznc.ui.cancel_account;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class CancelAccountActivity extends BaseActivity {


    @BindView(R.id.view_status)
    View mViewStatus;

    @Override
    protected void initData() {

    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initView() {
        // Sets the spacer view's height to the status bar height, so the content below starts
        // under the status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initEvent() {

    }
    @OnClick({R.id.iv_back,R.id.cancel_account})
    public void OnClick(View view) {
        // Drops the click when Common.isFastClick() returns false, so quick repeated taps cannot
        // open the next screen twice.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.cancel_account:
                startActivity(new Intent(this,CancelAccount_GetSmsActivity.class));
                break;
        }
    }
}
