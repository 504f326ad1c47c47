/*
 * Runs the screen for changing the account's phone number in two steps: request an SMS code for
 * the typed number, then submit the number together with the code. Button taps in OnClick go to
 * ChangePhonePresenter, which calls back into the get/do success and fail methods. A successful
 * code request swaps the request panel for the verification panel and starts a one-second
 * countdown on the main-thread handler. The countdown swaps the panels back when it reaches zero.
 * A finished code entry in mYzm submits straight away, and a successful change shows a message and
 * leaves the screen.
 */
package com.quarador.sznc.ui.my;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.my.mvp.contract.ChangePhoneContract;
import com.quarador.sznc.ui.my.mvp.presenter.ChangePhonePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.ll_get_sms)
    LinearLayout mLlgetSms;
    @BindView(R.id.ll_verification_sms)
    LinearLayout mLlverificationtSms;
    @BindView(R.id.tv_yzm_time)
    TextView mTvYzmTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.yzm)
    MNPasswordEditText mYzm;

    private ChangePhonePresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ChangePhonePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The phone number is read from the field at submit time, not when the code was requested,
        // so editing the field in between submits the edited number.
        mYzm.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                if (isComplete) {
                    // submit as soon as the whole code has been entered
                    mPresenter.doChangePhone(mEtPhone.getText().toString(), text);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_sms})
    public void OnClick(View view) {
        // The click is handled only when Common.isFastClick() returns true; otherwise it is
        // dropped.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_sms:
                // An invalid number shows a message and sends no request.
                if (RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    mPresenter.getChangePhoneYZM(mEtPhone.getText().toString());
                } else {
                    showMsg("请输入正确的手机号码");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Seconds left before another code can be requested; MyRunnable counts it down and
     * getChangePhoneYZMSuccess resets it.
     */
    private int times = 60;
    private Handler handler = new Handler();

    private MyRunnable runnable = new MyRunnable();

    class MyRunnable implements Runnable {

        @Override
        public void run() {
            // The value drops before it is shown, so the first tick (posted without delay) shows
            // 59. Later ticks follow one second apart. The tick that reaches 0 shows 0, restores
            // the request panel and posts nothing further.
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
    public void getChangePhoneYZMSuccess(String data) {
        mLlgetSms.setVisibility(View.GONE);
        mLlverificationtSms.setVisibility(View.VISIBLE);
        // Resetting to 60 and posting immediately makes every successful request start a fresh
        // countdown.
        times = 60;
        handler.post(runnable);
        // Server data counts as absent when it is empty or the literal text "null"; then only the
        // sent-to line is shown.
        if (!TextUtils.isEmpty(data) && (!"null".equals(data))) {
            // The number shown is the text typed in the field, which the code was requested for.
            mTvPhone.setText(data + "\n\r已发送验证码至" + mEtPhone.getText().toString());
        } else {
            mTvPhone.setText("已发送验证码至" + mEtPhone.getText().toString());
        }
    }

    @Override
    public void getChangePhoneYZMFail(String message) {
        showMsg(message);
    }

    @Override
    public void doChangePhoneSuccess(String data) {
        showMsg("修改成功");
        onBackPressed();
    }

    @Override
    public void doChangePhoneFail(String message) {
        showMsg(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removing the pending tick stops the runnable from touching views after the activity
            // is destroyed.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
