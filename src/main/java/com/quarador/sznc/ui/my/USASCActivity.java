/*
 * Shows the account-and-security screen, which displays the user's phone number and links to the
 * phone-change screen. The activity acts as a MyContract.View. A MyPresenter created in initView
 * fetches user info and reports back through getUserInfoSuccess or getUserInfoFail. The fetch runs
 * in both initData and onResume, so the number is reloaded whenever the screen becomes visible
 * again, for example after returning from ChangePhoneActivity.
 */
package com.quarador.sznc.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.bean.PersonCenterInfoBean;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.MyContract;
import com.quarador.sznc.ui.my.mvp.presenter.MyPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

public class USASCActivity extends BaseActivity implements MyContract.View {

    /**
     * Only assigned in initView, so initData and onResume depend on initView having run first.
     */
    private MyPresenter mPresenter;

    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_usasc;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new MyPresenter(this);
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initData() {
        mPresenter.getUserInfo();
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_back,R.id.ll_phone,})
    public void OnClick(View view) {
        // The if has no braces, so the whole switch is what the isFastClick check guards.
        if (Common.isFastClick())
            switch (view.getId()) {
                case R.id.iv_back:
                    this.onBackPressed();
                    break;
                case R.id.ll_phone:
                    startActivity(new Intent(this, ChangePhoneActivity.class));
                    break;
            }
    }

    @Override
    public void getUserInfoSuccess(MyUserInfoBean data) {
        // Reads the phone from the nested sysUser object of the result.
        mTvPhone.setText(data.getSysUser().getPhone());
    }

    @Override
    public void getUserInfoFail(String error) {
        // Fetch failures are surfaced as a message; the previous phone text stays.
        showMsg(error);
    }

    /**
     * This screen only needs user info. These callbacks are empty to satisfy MyContract.View.
     */
    @Override
    public void getPersonCenterInfoSuccess(PersonCenterInfoBean data) {

    }

    @Override
    public void getPersonCenterInfoFail(String error) {

    }

    @Override
    public void getVipInfoSuccess(VipInfoBean data) {

    }

    @Override
    public void getVipInfoFail(String error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }
}
