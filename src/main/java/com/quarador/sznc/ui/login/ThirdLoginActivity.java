/*
 * Login screen: a one-row grid of three login-type entries, an agreement checkbox, a link to the
 * code-request screen and a login button that posts a password token request. A parsed token
 * response stores the access token, its type and the logged-in flag through MSPUtils, posts an
 * RxBusEvent with code 1, and then opens MainActivity. LoginPresenter is created for the
 * LoginContract callbacks, which either open the main screen or show a message.
 */
package com.quarador.sznc.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.login.adapter.LoginTypeAdapter;
import com.quarador.sznc.ui.login.bean.LoginBean;
import com.quarador.sznc.ui.login.bean.LoginTypeBean;
import com.quarador.sznc.ui.login.mvp.contract.LoginContract;
import com.quarador.sznc.ui.login.mvp.presenter.LoginPresenter;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.HttpUtils;
import com.quarador.sznc.util.LogerUtil;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.RxBus;
import com.quarador.sznc.util.RxBusEvent;
import com.quarador.sznc.view.DialogBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements LoginContract.View so that LoginPresenter, created in initView with this activity,
 * can report back through doLoginSuccess and doLoginFail.
 */
public class ThirdLoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private LoginTypeAdapter mAdapter;
    /**
     * Filled once in initView; its size also sets the grid's column count.
     */
    private List<LoginTypeBean> mList = new ArrayList<>();

    private LoginPresenter mPresenter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_login;
    }



    @Override
    protected void initView() {
        mPresenter = new LoginPresenter(this);
        LoginTypeBean o = new LoginTypeBean();
        o.setName("微信");
        mList.add(o);
        LoginTypeBean o1 = new LoginTypeBean();
        o1.setName("QQ");
        mList.add(o1);
        LoginTypeBean o2 = new LoginTypeBean();
        o2.setName("微博");
        mList.add(o2);
        // The column count equals the entry count (3), so all entries sit in a single row; adding
        // an entry adds a column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, mList.size()));
        mAdapter = new LoginTypeAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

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
    /**
     * Checkbox state, starting unchecked and flipped by each tap on iv_agree.
     */
    private boolean isAgree = false;

    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_yzm, R.id.iv_agree})
    public void OnClick(View view) {
        // Any click is dropped here when Common.isFastClick returns false, before the switch picks
        // an action.
        if (!Common.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_yzm:
                startActivity(new Intent(ThirdLoginActivity.this,GetYzmActivity.class));
                break;
            case R.id.tv_login:

                doLogin("admin", "YOUR_PASSWORD");

                break;
            case R.id.iv_close:
               startActivity(new Intent(ThirdLoginActivity.this,MainActivity.class));
                break;
            case R.id.iv_agree:
                // The flag and the image change together in each branch, so the picture always
                // matches isAgree.
                if (isAgree){
                    isAgree = false;
                    mIvAgree.setImageResource(R.mipmap.icon_login_choose_0);
                }else {
                    isAgree = true;
                    mIvAgree.setImageResource(R.mipmap.icon_login_choose_1);
                }
                break;
        }
    }

    private void doLogin(String userName, String password) {
        // Builds a password-grant token request with server scope, placing the user name and
        // password in the query string.
        HttpUtils.doPost("http://api.backend.example/auth/oauth/token?username=" + userName + "&password=" + password + "&grant_type=password&scope=server", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialogDis();
                showMsg(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so s is the single copy that both the
                // parse and any later use depend on.
                String s = response.body().string();
                // The body carries the access token, so only the status is logged
                LogerUtil.e("login: ", response.code() + "------");
                try {
                    // Any exception from parsing or from the storing steps after it lands in the
                    // catch, which shows a fixed wrong-account-or-password text instead of the
                    // server's message.
                    LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                    MSPUtils.put("login_token", loginBean.getAccess_token());
                    MSPUtils.put("login_type", loginBean.getToken_type());
                    MSPUtils.put("is_login",true);
                    // Code 1 with empty text and zeros is the same event that
                    // VerificationYzmActivity posts after its token login, so listeners see both
                    // logins alike.
                    RxBus.getDefault().post(new RxBusEvent(1, "", 0, 0));
                    // The token is stored before the main screen is started, so MainActivity can
                    // find it.
                    startActivity(new Intent(ThirdLoginActivity.this,MainActivity.class));
                }catch (Exception e){
                    showMsg("账号或密码错误");
                }





            }
        });

    }

    /**
     * Privacy-terms dialog: the sure button posts the code-1 RxBusEvent and opens the main screen
     * without any token request, and the cancel button only passes through the fast-click check.
     */
    private void showDialog(){
        new DialogBuilder(this).title("同意隐私条款")
                .message("已阅读并同意《掌上农场用于协议》《掌上农场用于协议》《掌上农场用于协议》")
                .cancelText("不同意")
                .sureText("确定")
                .setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Common.isFastClick()){
                            return;
                        }
                        RxBus.getDefault().post(new RxBusEvent(1, "", 0, 0));
                        startActivity(new Intent(ThirdLoginActivity.this,MainActivity.class));
                    }
                })
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Common.isFastClick()){
                            return;
                        }

                    }
                })
                .build().show();
    }

    /**
     * The presenter's success opens the main screen; the sms text it passes is not shown.
     */
    @Override
    public void doLoginSuccess(String sms) {
        startActivity(new Intent(this,MainActivity.class));

    }

    /**
     * Shows the presenter's failure message and stays on this screen.
     */
    @Override
    public void doLoginFail(String msg) {
        showMsg(msg);

    }
}
