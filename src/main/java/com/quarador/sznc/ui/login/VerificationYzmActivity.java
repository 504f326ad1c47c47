package com.quarador.sznc.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.login.bean.LoginBean;
import com.quarador.sznc.ui.login.mvp.contract.GetYZMContract;
import com.quarador.sznc.ui.login.mvp.presenter.GetYZMPresenter;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.HttpUtils;
import com.quarador.sznc.util.LogerUtil;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.util.WidgetController;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Second login step: the code sent to the phone stored under "phone" is typed here. A complete code
 * is exchanged for a token as a mobile/code grant, the same way ThirdLoginActivity asks for a
 * password token. A new code can be requested 60 s after the last one.
 */
public class VerificationYzmActivity extends BaseActivity implements GetYZMContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.yzm)
    MNPasswordEditText mYzm;
    @BindView(R.id.tv_yzm_time)
    TextView mTvYzmTime;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;

    private GetYZMPresenter mPresenter;
    /**
     * Seconds left before a new code can be requested.
     */
    private int times = 60;
    private Handler handler = new Handler();
    private MyRunnable runnable = new MyRunnable();

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_verification_yzm;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new GetYZMPresenter(this);
    }

    private String getPhone() {
        return "" + MSPUtils.get("phone", "");
    }

    @Override
    protected void initData() {
        showSent(getIntent().getStringExtra("sms"));
        // The code was sent just before this screen opened, so the countdown starts at once.
        startCountDown();
    }

    @Override
    protected void initEvent() {
        mYzm.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str, boolean isFinishInput) {
                if (isFinishInput) {
                    doLogin(getPhone(), str);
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
                mPresenter.getYZM(getPhone());
                break;
        }
    }

    /**
     * An empty message, or the text "null", leaves only the sent-to line.
     */
    private void showSent(String sms) {
        if (TextUtils.isEmpty(sms) || "null".equals(sms)) {
            mTvPhone.setText("已发送验证码至" + getPhone());
        } else {
            mTvPhone.setText(sms + "\n\r已发送验证码至" + getPhone());
        }
    }

    private void startCountDown() {
        handler.removeCallbacks(runnable);
        times = 60;
        mTvGetSms.setVisibility(View.GONE);
        mTvYzmTime.setVisibility(View.VISIBLE);
        handler.post(runnable);
    }

    /**
     * Asks for a token with the phone and the typed code. A token is stored together with the
     * logged-in flag, the app is told over RxBus, and the main screen comes back. Any other answer
     * shows the server's message and stores nothing.
     */
    private void doLogin(String phone, String code) {
        LoadingDialogShow("登录中");
        HttpUtils.doPost("http://api.backend.example/auth/mobile/token/sms?mobile=SMS@" + phone + "&code=" + code + "&grant_type=mobile", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogDis();
                        showMsg("网络问题");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body() == null ? "" : response.body().string();
                // The body carries the access token, so only the status is logged.
                LogerUtil.e("login: ", response.code() + "------");
                LoginBean loginBean = null;
                try {
                    loginBean = new Gson().fromJson(s, LoginBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful() && loginBean != null && !TextUtils.isEmpty(loginBean.getAccess_token())) {
                    MSPUtils.put("login_token", loginBean.getAccess_token());
                    MSPUtils.put("login_type", loginBean.getToken_type());
                    MSPUtils.put("is_login", true);
                    RxBus.getDefault().post(new RxBusEvent(1, "", 0, 0));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogDis();
                            startActivity(new Intent(VerificationYzmActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                } else {
                    final String msg = getRefusal(s);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogDis();
                            showMsg(msg);
                            // The box is emptied so the code can be typed again.
                            mYzm.setText("");
                        }
                    });
                }
            }
        });
    }

    /**
     * The message of a refused token request: "msg", else "error_description", else a fixed text.
     */
    private String getRefusal(String body) {
        try {
            JsonObject object = new Gson().fromJson(body, JsonObject.class);
            if (object != null) {
                if (object.has("msg") && !object.get("msg").isJsonNull()) {
                    return object.get("msg").getAsString();
                }
                if (object.has("error_description") && !object.get("error_description").isJsonNull()) {
                    return object.get("error_description").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "验证码错误";
    }

    @Override
    public void getYZMSuccess(String sms) {
        showMsg("发送成功");
        showSent(sms);
        startCountDown();
    }

    @Override
    public void getYZMFail(String msg) {
        showMsg(msg);
    }

    /** Counts down once a second; at 0 the resend link comes back. */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            times--;
            mTvYzmTime.setText("重新发送(" + times + "S)");
            if (times <= 0) {
                mTvYzmTime.setVisibility(View.GONE);
                mTvGetSms.setVisibility(View.VISIBLE);
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }
}
