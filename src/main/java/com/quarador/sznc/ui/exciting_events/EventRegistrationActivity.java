/*
 * The screen sizes a status-bar spacer, shows the description or hides it, and fills the phone
 * field. On submit it checks the name and then the mobile before calling the presenter. The reply
 * comes back through setActiveSuccess or setActiveFail, and both close the loading dialog that was
 * opened just before the call.
 */
package com.quarador.sznc.ui.exciting_events;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.exciting_events.mvp.contract.AddActiveContract;
import com.quarador.sznc.ui.exciting_events.mvp.presenter.AddActivePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.util.WidgetController;

/**
 * Sign-up form for the event whose id comes in the "id" extra; the "content" extra is the event's
 * description, shown above the form. A successful sign-up shows the server's message and returns
 * RESULT_OK so the detail screen reloads.
 */
public class EventRegistrationActivity extends BaseActivity implements AddActiveContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private AddActivePresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_event_registration;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        // Gives the top spacer the status bar's height from Common, so the content starts below
        // the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new AddActivePresenter(this);
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("content");
        // A missing extra and the literal text "null" both hide the description rather than
        // rendering it.
        if (TextUtils.isEmpty(content) || "null".equals(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            RichTextUtils.showRichHtmlWithImageUrl(mTvContent, content);
        }
        // The stored phone number is offered as a start.
        mEtPhone.setText("" + MSPUtils.get("phone", ""));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void OnClick(View view) {
        // When Common.isFastClick() returns false the click is ignored, for back and submit alike.
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sub:
                String name = mEtName.getText().toString().trim();
                String mobile = mEtPhone.getText().toString().trim();
                // The checks run name first, then mobile. The first one that fails shows its
                // prompt and returns before the loading dialog opens, so no request is sent.
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    return;
                }
                // The trimmed text is what gets checked here and also what gets sent, so
                // surrounding spaces never reach the server.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    showMsg("请输入正确的手机号码");
                    return;
                }
                // This dialog is closed only by one of the two presenter callbacks.
                LoadingDialogShow("报名中");
                // The presenter's parameters are positional: event id, mobile, user name.
                mPresenter.setActive(getIntent().getStringExtra("id"), mobile, name);
                break;
        }
    }

    @Override
    public void setActiveSuccess(String s) {
        LoadingDialogDis();
        // An empty server message falls back to a fixed success text.
        showMsg(TextUtils.isEmpty(s) ? "报名成功" : s);
        // The result is set before finish() so the calling screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setActiveFail(String error) {
        LoadingDialogDis();
        // The screen stays open after a failure, with the entered values kept, so the user can
        // correct them and submit again.
        showMsg(error);
    }
}
