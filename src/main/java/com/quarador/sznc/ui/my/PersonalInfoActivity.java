/*
 * Shows the user's avatar and real name and lets the user replace either. The user data arrives as
 * JSON in the "bean" intent extra and is parsed once in initView. An avatar change runs as a
 * chain. A popup offers camera or gallery, and the picked image is previewed locally with its file
 * path kept in imgUrl. Then a Qiniu token is requested, the file is uploaded with that token, and
 * the uploaded key is joined to the returned base URL and sent to
 * PersonInfoChangePresenter.setAvatar. A name change opens ChangeNickNameActivity for a result and
 * copies the returned name into the held bean and label.
 */
package com.quarador.sznc.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.mvp.contract.QiNiuTokenContract;
import com.quarador.sznc.ui.base.mvp.presenter.QiNiuTokenPresenter;
import com.quarador.sznc.ui.my.bean.MyUserInfoBean;
import com.quarador.sznc.ui.my.mvp.contract.PersonInfoChangeContract;
import com.quarador.sznc.ui.my.mvp.presenter.PersonInfoChangePresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.GlideEngine;
import com.quarador.sznc.util.WidgetController;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements QiNiuTokenContract.View, PersonInfoChangeContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_tx)
    RoundedImageView mIVTX;


    private QiNiuTokenPresenter mTokenPresenter;
    private PersonInfoChangePresenter mPresenter;

    private MyUserInfoBean mBean;

    /**
     * Parses the "bean" extra with Gson; the result is only as complete as that JSON, and a
     * missing extra leaves nothing to parse.
     */
    private MyUserInfoBean getBean() {
        String json = getIntent().getStringExtra("bean");
        return new Gson().fromJson(json, MyUserInfoBean.class);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mTokenPresenter = new QiNiuTokenPresenter(this);
        mPresenter = new PersonInfoChangePresenter(this);

        // initView dereferences getSysUser() right away, so the screen needs a bean with a user
        // object.
        mBean = getBean();

        Common.glide(mIVTX, mBean.getSysUser().getAvatar());
        mTvName.setText(mBean.getSysUser().getRealName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_back, R.id.iv_tx, R.id.ll_tx, R.id.ll_name, R.id.tv_name})
    public void OnClick(View view) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_tx:
            case R.id.iv_tx:
                // The popup's listeners are wired before mPhotoPopWindow is assigned. They read
                // the field only when tapped, and by then the builder below has already stored it.
                View view1 = LayoutInflater.from(this).inflate(R.layout.pop_photo_add, null);
                handleListView(view1);

                // Size -1 by -1 is match-parent, so the popup covers the screen. Outside touches
                // are off, so it closes only through the background view, a choice, or cancel.
                mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(PersonalInfoActivity.this)
                        .setView(view1)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(-1, -1)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_name:
            case R.id.tv_name:
                // Request code 20 is the value onActivityResult checks for the nickname result.
                startActivityForResult(new Intent(this, ChangeNickNameActivity.class), 20);
                break;
            default:
                break;
        }
    }

    private CustomPopWindow mPhotoPopWindow;

    private void handleListView(View view) {
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // The camera capture is cropped to a square before the result comes back.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .cropWH(1, 1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first selected item is used: it is previewed in the
                                // avatar view before any upload.
                                Glide
                                        .with(PersonalInfoActivity.this)
                                        .load(result.get(0).getPath())
                                        .into(mIVTX);
                                // The Android Q copy path is preferred and the plain path is the
                                // fallback. upLoadPic later reads imgUrl, so it must be set before
                                // the token request.
                                imgUrl = result.get(0).getAndroidQToPath();
                                if (TextUtils.isEmpty(imgUrl)) {
                                    imgUrl = result.get(0).getPath();
                                }
                                mTokenPresenter.getQiniuData();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // The gallery allows one image, hides the camera entry and crops to a square of
                // 200 by 200.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .isCamera(false)
                        .rotateEnabled(false)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .withAspectRatio(1, 1)
                        .cropImageWideHigh(200, 200)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The loading dialog stays up until a token failure, an upload
                                // failure, or either setAvatar callback dismisses it.
                                LoadingDialogShow("上传中。。。");
                                Glide
                                        .with(PersonalInfoActivity.this)
                                        .load(result.get(0).getPath())
                                        .into(mIVTX);
                                imgUrl = result.get(0).getAndroidQToPath();
                                if (TextUtils.isEmpty(imgUrl)) {
                                    imgUrl = result.get(0).getPath();
                                }
                                mTokenPresenter.getQiniuData();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });
    }

    /**
     * Local file path of the picked image, written by the picker callbacks and read by upLoadPic.
     */
    private String imgUrl;

    /**
     * The nickname callbacks do nothing here; the shown name changes only through
     * onActivityResult.
     */
    @Override
    public void saveNickNameSuccess(String data) {

    }

    @Override
    public void saveNickNameFail(String message) {

    }

    @Override
    public void getQiniuDataSuccess(QiNiuBean bean) {
        // Token and base URL must be stored before upLoadPic runs, because both the upload and the
        // final avatar URL read them.
        qiNiuToken = bean.getToken();
        qiNiuUrl = bean.getUrl();

        upLoadPic();
    }


    private String qiNiuToken;  //上传凭证

    Configuration config;         //声明七牛云需要的配置

    UploadManager uploadManager;


    private String qiNiuUrl;


    /**
     * A new Configuration and UploadManager are built for each upload. The key is passed as null,
     * so the stored key is taken from the upload response.
     */
    private void upLoadPic() {
        //设置配置
        config = new Configuration.Builder().build();
        uploadManager = new UploadManager(config);
        Log.e("ZHL", "onResult: " + imgUrl);
        uploadManager.put(new File(imgUrl), null, qiNiuToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {

                if (info.isOK()) {

                    // The avatar URL is the base URL with the returned key appended, for example
                    // base "B/" and key "abc" give "B/abc".
                    String uploadedKey = response.optString("key");
                    Log.e("ZHL", "complete: " + uploadedKey);
                    mPresenter.setAvatar(qiNiuUrl + uploadedKey);
                } else {

                    // On failure setAvatar is never called, so the local preview stays while the
                    // saved avatar is unchanged.
                    LoadingDialogDis();
                    showMsg("上传失败");
                    Log.e("ZHL", "info: " + info + "|||||response ；" + response);

                }

            }
        }, null);
    }

    @Override
    public void getQiniuDataFail(String message) {
        LoadingDialogDis();
        showMsg(message);
    }

    @Override
    public void setAvatarSuccess(String data) {
        LoadingDialogDis();
        showMsg("设置成功");
    }

    @Override
    public void setAvatarFail(String message) {
        LoadingDialogDis();
        showMsg(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. The held bean is updated too, so
        // the label and mBean keep the same name.
        if (requestCode == 20) {
            if (data != null) {
                mBean.getSysUser().setRealName(data.getStringExtra("name"));
                mTvName.setText(mBean.getSysUser().getRealName());
            }
        }
    }
}
