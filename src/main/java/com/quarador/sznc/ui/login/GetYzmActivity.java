/*
 * Collects a phone number, checks its format and stores it, then asks the user to accept the
 * privacy terms in a dialog. Only on acceptance does GetYZMPresenter request a verification code.
 * A successful request opens VerificationYzmActivity with the returned value and leaves this
 * screen; a failure only shows the message. Views and clicks are wired by the matching
 * view-binding class, and the presenter is created in initView.
 */
package com.quarador.sznc.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.login.mvp.contract.GetYZMContract;
import com.quarador.sznc.ui.login.mvp.presenter.GetYZMPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.view.DialogBuilder;

public class GetYzmActivity extends BaseActivity implements GetYZMContract.View{

    private GetYZMPresenter mPresenter;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_sms)
    TextView mTvGetSms;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_get_yzm;
    }



    @Override
    protected void initView() {
        // The presenter must exist before any click reaches the dialog's confirm handler, which
        // calls mPresenter.getYZM.
        mPresenter = new GetYZMPresenter(this);

    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.iv_close, R.id.tv_get_sms})
    public void OnClick(View view) {
        // Clicks are ignored whenever Common.isFastClick() returns false, on top of the debouncing
        // the binding already applies.
        if (!Common.isFastClick())
            return;
        switch (view.getId()) {

            case R.id.tv_get_sms:
                if (RegexUtils.isMobileSimple(mEtPhone.getText().toString())){
                    // The number is saved under the key "phone" before the dialog opens, so it
                    // stays stored even if the user declines.
                    MSPUtils.put("phone",mEtPhone.getText().toString());
                    new DialogBuilder(this).title("同意隐私条款")
                            .message("已阅读并同意《手掌农场隐私政策》")
                            .cancelText("不同意")
                            .sureText("确定")
                            .setSureOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.getYZM(mEtPhone.getText().toString());
                                }
                            })
                            .setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setMsgOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the dialog message opens
                                    // UserServiceAgreementActivity to show the terms.
                                    startActivity(new Intent(GetYzmActivity.this,UserServiceAgreementActivity.class));
                                }
                            })
                            .build().show();

                }else {
                    showMsg("请输入正确的电话号码");
                }

                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getYZMSuccess(String sms) {
        showMsg("发送成功");
        // sms+"" turns a null result into the text "null" rather than putting a null extra.
        startActivity(new Intent(this,VerificationYzmActivity.class).putExtra("sms",sms+""));
        // Calls onBackPressed after starting the next screen, the same path the close icon takes.
        onBackPressed();
    }

    @Override
    public void getYZMFail(String msg) {
        showMsg(msg);

    }
}
