/*
 * Lets the user enter and save a new nickname through PersonInfoChangePresenter. The save button
 * rejects a blank name and otherwise sends the trimmed text to the presenter. On success the
 * activity returns that name to its caller as a result and closes; on failure it shows the
 * message. The avatar callbacks required by the shared contract have no effect here.
 */
package com.quarador.sznc.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.my.mvp.contract.PersonInfoChangeContract;
import com.quarador.sznc.ui.my.mvp.presenter.PersonInfoChangePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class ChangeNickNameActivity extends BaseActivity implements PersonInfoChangeContract.View {
    @BindView(R.id.tv_name)
    EditText mTvName;
    private PersonInfoChangePresenter mPresenter;
    @BindView(R.id.view_status)
    View mViewStatus;


    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        mPresenter = new PersonInfoChangePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @OnClick({R.id.iv_back, R.id.tv_bc})
    public  void OnClick(View v){
        if (!Common.isFastClick()) return;
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_bc:
                // Trimming first means a name made only of spaces counts as empty and is rejected
                // with a message before any request.
                if(TextUtils.isEmpty(mTvName.getText().toString().trim())){
                    showMsg("非法昵称，请换一个昵称");
                    return;
                }
                mPresenter.saveNickName(mTvName.getText().toString().trim());
                break;
        }
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_change_nickname;
    }


    @Override
    public void setAvatarSuccess(String result) {

    }

    @Override
    public void setAvatarFail(String msg) {

    }

    @Override
    public void saveNickNameSuccess(String result) {
        showMsg("设置成功");
        Intent intent = new Intent();
        // The caller reads the new name from the name extra. The text is read from the field again
        // at this point, not taken from the saved request.
        intent.putExtra("name",mTvName.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void saveNickNameFail(String msg) {
        showMsg(msg);
    }
}
