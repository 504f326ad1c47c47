/*
 * Runs the SMS-verified account cancellation, implementing the contract's View callbacks for
 * CancelAccountPresenter. Tapping get-SMS checks the shown phone number and asks the presenter for
 * a code. On success the screen switches to the code-entry panel and starts a countdown on a
 * Handler. Entering a full code calls presenter.doCancel. On success the stored login values are
 * cleared and a dialog leads to ThirdLoginActivity.
 */
package com.quarador.sznc.ui.cancel_account;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.cancel_account.mvp.contract.CancelAccountContract;
import com.quarador.sznc.ui.cancel_account.mvp.presenter.CancelAccountPresenter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;

public class CancelAccount_GetSmsActivity extends BaseActivity implements CancelAccountContract.View {


    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_phone)
    TextView mEtPhone;
    @BindView(R.id.ll_get_sms)
    LinearLayout mLlgetSms;
    @BindView(R.id.tv_yzm_time)
    TextView mTvYzmTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_verification_sms)
    LinearLayout mLlverificationtSms;
    @BindView(R.id.yzm)
    MNPasswordEditText mYzm;

    private CancelAccountPresenter mPresenter;
    /**
     * Seconds left in the resend countdown. getCancelYZMSuccess resets it and MyRunnable
     * decrements it.
     */
    private int times = 60;
    private Handler handler = new Handler();
    private MyRunnable runnable = new MyRunnable();

    @Override
    protected void initData() {
        // Fills the phone field from the saved "phone" preference, and starts with the request
        // panel shown and the code panel hidden.
        mEtPhone.setText("" + MSPUtils.get("phone", ""));
        mLlgetSms.setVisibility(View.VISIBLE);
        mLlverificationtSms.setVisibility(View.GONE);
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_cancel_account_get_sms;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // The presenter gets created here, so it exists before initEvent's listener can call
        // doCancel.
        mPresenter = new CancelAccountPresenter(this);
    }

    @Override
    protected void initEvent() {
        mYzm.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str, boolean isFinishInput) {
                // Only a finished entry is sent, so each keystroke does not fire a cancel request.
                if (isFinishInput) {
                    mPresenter.doCancel(str);
                }
            }
        });
    }
    @OnClick({R.id.iv_back, R.id.tv_get_sms})
    public void OnClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_sms:
                // A number that fails RegexUtils.isMobileSimple makes no request. The user sees a
                // prompt asking for a valid phone number instead.
                if (RegexUtils.isMobileSimple(mEtPhone.getText().toString())){
                    mPresenter.getCancelYZM();
                }else {
                    showMsg("请输入正确的手机号码");
                }
                break;

        }
    }

    @Override
    public void getCancelYZMFail(String str) {
        showMsg(str);
    }

    @Override
    public void doCancelSuccess(String str) {
        // Clears the saved token, login type, name, avatar and login flag, so the app no longer
        // treats the user as signed in.
        MSPUtils.put("login_token", "");
        MSPUtils.put("login_type", "");
        MSPUtils.put("username", "");
        MSPUtils.put("useracatar", "");
        MSPUtils.put("is_login", false);
        new DialogBuilder(this)
                .message("注销成功")
                .sureText("确定")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Common.isFastClick()) return;
                        // Opens the login screen first, then closes this one with onBackPressed.
                        startActivity(new Intent(CancelAccount_GetSmsActivity.this,ThirdLoginActivity.class));
                        onBackPressed();
                    }
                })
                .build().show();
    }

    @Override
    public void doCancelFail(String str) {
        showMsg(str);
    }

    @Override
    public void getCancelYZMSuccess(String str) {
        mLlgetSms.setVisibility(View.GONE);
        mLlverificationtSms.setVisibility(View.VISIBLE);
        // Resets the counter before posting, so the first run shows 59. With later runs each 1000
        // ms apart, the request panel returns after about 59 seconds.
        times = 60;
        handler.post(runnable);
        // An empty reply, or the literal text "null", shows only the sent-to line. Any other text
        // is put before it on its own line.
        if (TextUtils.isEmpty(str) || ((str.equals("null")))) {
            mTvPhone.setText("已发送验证码至" + MSPUtils.get(
                    "phone", ""));
        } else {
            mTvPhone.setText(str + "\n\r已发送验证码至" + MSPUtils.get(
                    "phone", ""));
        }
    }


    /** Counts down once per second until the code can be requested again. */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            // Decrements the counter before showing it, so a count of 60 shows as 59S. At 0 the
            // panels switch back and no further run is posted, which ends the loop.
            times--;
            mTvYzmTime.setText("重新发送(" + times + "S)");
            if (times == 0) {
                mLlgetSms.setVisibility(View.VISIBLE);
                mLlverificationtSms.setVisibility(View.GONE);
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes any pending countdown run, so it cannot touch the views after the activity
            // is destroyed.
            handler.removeCallbacks(runnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
