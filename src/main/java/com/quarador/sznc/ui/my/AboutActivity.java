package com.quarador.sznc.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.my.bean.PlateformInfoBean;
import com.quarador.sznc.ui.my.bean.VersionBean;
import com.quarador.sznc.ui.my.mvp.contract.AboutContract;
import com.quarador.sznc.ui.my.mvp.presenter.AboutPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.PicDialogBuilder;

public class AboutActivity extends BaseActivity implements AboutContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_conpany_name)
    TextView mTvConpanyName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private AboutPresenter mPresenter;


    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height, so content below it clears the
        // transparent title area set by setTittleColor.
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        mPresenter = new AboutPresenter(this);
    }

    @Override
    protected void initData() {
        // Relies on mPresenter, which is already set by initView.
        mPresenter.getPlateformInfo();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setTittleColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.iv_back, R.id.ll_bbgx})
    public  void OnClick(View v){
        // When Common.isFastClick returns false the click is dropped, so repeated taps do not
        // trigger duplicate requests.
        if (!Common.isFastClick()) return;
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_bbgx:
                mPresenter.getCurrVersion();
                break;
        }
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    public void getPlateformInfoSuccess(PlateformInfoBean bean) {
        mTvAppName.setText(bean.getAppName());
        mTvVersion.setText(bean.getVersionNo());
        mTvConpanyName.setText(bean.getCopyrightChn());
        mTvContent.setText(bean.getCopyrightEng());
    }

    @Override
    public void getPlateformInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getCurrVersionSuccess(VersionBean bean) {
        try{
            // A compareVersion result of -1 is taken to mean the installed version is behind the
            // server's. Any other result shows the up-to-date dialog.
            if(Common.compareVersion(Common.getVersion().trim(),bean.getCurrVersion().trim())==-1){
                new PicDialogBuilder(this)
                        .title("发现新版本")
                        .version(bean.getCurrVersion())
                        .message(bean.getDescription())
                        .cancelText("以后再来")
                        .sureText("马上升级")
                        .imgurl(R.mipmap.icon_verson_update)
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!Common.isFastClick()) return;
                                // Opens the server's download URL with the generic view action,
                                // leaving it to the system to pick the app that handles it.
                                Intent intent = new   Intent( "android.intent.action.VIEW");
                                intent.setData(Uri.parse(bean.getDownloadUrl()));
                                startActivity(intent);
                            }
                        }).setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Common.isFastClick()) return;
                        // Declining stores the offered version under old_version in MSPUtils.
                        MSPUtils.put("old_version",bean.getCurrVersion());
                    }
                }).build().show();
            }else {
                new DialogBuilder(this)
                        .title("该版本为最新版本")
                        .sureText("确定")
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!Common.isFastClick()) return;
                            }
                        }).build().show();
            }
        }catch (Exception e){
            // Any exception here, such as from a null version string reaching trim, is only
            // logged, and no dialog is shown.
            Log.e("zsnc",String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void getCurrVersionFail(String msg) {
        showMsg(msg);
    }
}
