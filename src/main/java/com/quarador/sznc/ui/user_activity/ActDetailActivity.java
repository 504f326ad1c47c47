/*
 * Activity with a back button and a share button. If the stored initUmeng flag is already true,
 * sharing asks SharePresenter for share info at once. Otherwise it shows a consent dialog: the
 * confirm button starts a permission request through PermissionHelper, and a granted result calls
 * MyApplication.initUmeng and then makes the same request. A successful reply opens a ShareDialog
 * whose buttons pass the reply's url, title, content and image on to ShareUtils or DYShareDialog.
 * A failed reply is shown as a message.
 */
package com.quarador.sznc.ui.user_activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.perssion.PermissionHelper;
import com.quarador.sznc.perssion.PermissionInterface;
import com.quarador.sznc.ui.base.bean.ShareInfoBean;
import com.quarador.sznc.ui.base.mvp.contract.ShareContract;
import com.quarador.sznc.ui.base.mvp.presenter.SharePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.ShareUtils;
import com.quarador.sznc.view.DYShareDialog;
import com.quarador.sznc.view.DialogBuilder;
import com.quarador.sznc.view.ShareDialog;

public class ActDetailActivity extends BaseActivity implements ShareContract.View, PermissionInterface {
    /**
     * Intent extra key for the item id. getIndex reads the literal "id" rather than this field, so
     * the two must stay equal.
     */
    public static String KEY = "id";
    private String id;
    private ShareDialog mShareDialog;
    private boolean isPermissionOk;
    private SharePresenter mSharePresenter;
    private PermissionHelper mPermissionHelper;
    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_act_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter and the helper are created here, before any click can reach event_iv_fx or
        // the permission callbacks that use them.
        isPermissionOk = false;
        mSharePresenter = new SharePresenter(this);
        mPermissionHelper = new PermissionHelper(this, this);
        id = getIntent().getStringExtra(KEY);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Reads the id extra again on each call. It returns null when the activity was started without
     * the extra, and that null is passed on to getShareInfo.
     */
    private String getIndex(){
        String id = getIntent().getStringExtra("id");
        return id;
    }

    /**
     * Clicks arrive here from the view binding, already debounced there. When Common.isFastClick
     * returns false, the click is dropped.
     */
    @OnClick({R.id.iv_back, R.id.iv_fx})
    void all_onClick(View view) {
        if (!Common.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                event_iv_back();
                break;
            case R.id.iv_fx:
                event_iv_fx();
                break;
        }
    }

    private void event_iv_back() {
        finish();
    }
    private void event_iv_fx() {
        // MSPUtils returns the default false when the flag was never stored, so without a stored
        // true the consent dialog is shown.
        Boolean initUmeng = (Boolean) MSPUtils.get("initUmeng",false);
        if(initUmeng){
            mSharePresenter.getShareInfo(getIndex(),"6");
        }else {
            // 弹出隐私权限申明弹出窗
            new DialogBuilder(ActDetailActivity.this)
                    .title("温馨提示")
                    .message("我们需要获取本机设备信息用于分享到第三方应用")
                    .cancelText("不授权")
                    .sureText("授权")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Common.isFastClick()) return;
                            // 调用动态权限
                            mPermissionHelper.requestPermissions();
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Common.isFastClick()) return;
                        }
                    }).build().show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //系统回调
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    public void requestPermissionsSuccess() {
        this.isPermissionOk = true;
        // 动态权限请求success 去初始化第三方SDK
        MyApplication.getInstance().initUmeng();
        mSharePresenter.getShareInfo(getIndex(),"6");
    }

    @Override
    public void requestPermissionsFail() {
        // Only clears isPermissionOk: no message is shown and no share request is made.
        this.isPermissionOk = false;
    }

    @Override
    public int getPermissionsRequestCode() {
        // 设置权限请求requestCode，只有不跟onRequestPermissionsResult方法中的其他请求code冲突即可。
        return 1000;
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean bean) {
        showShare(bean);
    }

    @Override
    public void getShareInfoFail(String msg) {
        showMsg(msg);
    }

    /**
     * The dialog and its listener are built on the first call only. Later calls just show the
     * existing dialog again.
     */
    private void showShare(ShareInfoBean mBean) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, R.style.dialog_bottom_to_center);
            mShareDialog.setOnclickListener(new ShareDialog.OnclickListener() {
                @Override
                public void onWechat() {
                    // WeChat, Moments, QQ and Qzone all share the same web link built from the
                    // bean and differ only in the SHARE_MEDIA target. Each also passes the
                    // launcher icon resource alongside the image url.
                    ShareUtils.shareWeb(ActDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onMoment() {
                    ShareUtils.shareWeb(ActDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onDy() {
                    // onDy opens a DYShareDialog fed with getShareImgInfo instead of going through
                    // ShareUtils.
                    new DYShareDialog(ActDetailActivity.this, R.style.dialog_bottom_to_center, ActDetailActivity.this, mBean.getShareImgInfo())
                            .show();
                }

                @Override
                public void onQQ() {
                    ShareUtils.shareWeb(ActDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    ShareUtils.shareWeb(ActDetailActivity.this, mBean.getShareUrl(), mBean.getTitle(), mBean.getContent(), mBean.getImgUrl(), R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                }
            });
        }
        mShareDialog.show();
    }

}
