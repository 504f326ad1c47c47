/*
 * Feedback form screen: the user types content, an optional mobile number and an optional email,
 * and attaches photos from the camera or the gallery. On submit the fields are checked. With no
 * photos, the request is turned into JSON and sent at once. Otherwise a Qiniu upload token is
 * fetched first, every photo is uploaded, and the collected URLs are put into the request before
 * it is sent. FeedBackPresenter and QiNiuTokenPresenter report back through the view methods at
 * the bottom, which close the loading dialog and show the outcome.
 */
package com.quarador.sznc.ui.feedback;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.mvp.contract.QiNiuTokenContract;
import com.quarador.sznc.ui.base.mvp.presenter.QiNiuTokenPresenter;
import com.quarador.sznc.ui.feedback.adapter.PhotoAdapter;
import com.quarador.sznc.ui.feedback.bean.FeedBackRequestBean;
import com.quarador.sznc.ui.feedback.mvp.contract.FeedBackContract;
import com.quarador.sznc.ui.feedback.mvp.presenter.FeedBackPresenter;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.GlideEngine;
import com.quarador.sznc.util.WidgetController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View, QiNiuTokenContract.View {


    @BindView(R.id.view_status)
    View mViewStatus;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.tv_email)
    EditText mEtEmail;

    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    @BindView(R.id.recyclerview_photo)
    RecyclerView mRecyclerView;

    private PhotoAdapter mAdapter;
    private FeedBackPresenter mPresenter;
    private QiNiuTokenPresenter mTokenPresenter;
    /**
     * This list object is handed to PhotoAdapter, so every add, remove or replace below changes it
     * in place and then calls notifyDataSetChanged.
     */
    private List<LocalMedia> mAllSelectPhotoList = new ArrayList<>();
    private CustomPopWindow mPhotoPopWindow;

    /**
     * Reused across submits; each submit overwrites the content, mobile and email, and sets the
     * image URL on both paths.
     */
    private FeedBackRequestBean mRequestBean;
    /**
     * URLs of the photos that uploaded successfully in the current attempt; cleared at the start
     * of each upload run.
     */
    private List<String> mPicList = new ArrayList<>();


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new FeedBackPresenter(this);
        mTokenPresenter = new QiNiuTokenPresenter(this);
        mRequestBean = new FeedBackRequestBean();

        Common.setRecordsLength(mEtContent, mTvNum, "200");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new PhotoAdapter(this, mAllSelectPhotoList, new PhotoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // A fresh popup layout is inflated on every add tap, and its controls are wired
                // before the window is built. mPhotoPopWindow therefore points at the latest
                // popup, which those controls dismiss.
                View contentView = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.pop_photo_add, null);
                handleListView(contentView);
                // The popup fills the screen and outside touches do not close it; the dimmed
                // background view inside the layout closes it instead.
                mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(FeedBackActivity.this)
                        .setView(contentView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
            }
        }, new PhotoAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                mAllSelectPhotoList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        }, new PhotoAdapter.onTouchPicClickListener() {
            @Override
            public void onTouchPicClick(int position) {
                // Opens a preview that starts at the tapped photo, with downloading turned off.
                PictureSelector.create(FeedBackActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAllSelectPhotoList);
            }
        });

        // Caps the grid at four items, the same number the gallery picker allows.
        mAdapter.setMaxSize(4);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void OnClick(View view) {
        //快速点击判断
        if (!Common.isFastClick()) {
            // A false result from isFastClick drops the tap; every control on this screen uses the
            // same guard.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sub:

                // Field values are copied into the request before validation, so a rejected submit
                // still leaves them in mRequestBean until the next submit overwrites them.
                mRequestBean.setContent(mEtContent.getText().toString());
                mRequestBean.setMobile(mEtMobile.getText().toString());
                mRequestBean.setEmail(mEtEmail.getText().toString());

                if (TextUtils.isEmpty(mRequestBean.getContent())) {
                    showMsg("请输入反馈内容");
                    return;
                }

                // Mobile and email are optional. Each is checked only when non-empty, and an
                // invalid one stops the submit with a message.
                if (!TextUtils.isEmpty(mRequestBean.getMobile())) {
                    if (!RegexUtils.isMobileSimple(mRequestBean.getMobile())) {
                        showMsg("请输入正确的手机号码");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(mRequestBean.getEmail())) {
                    if (!RegexUtils.isEmail(mRequestBean.getEmail())) {
                        showMsg("请输入正确的邮箱");
                        return;
                    }
                }

                // The image URL is cleared here because mRequestBean may still hold URLs from an
                // earlier upload on this screen.
                if (mAllSelectPhotoList.size() == 0) {
                    mRequestBean.setImgUrl(null);
                    mPresenter.addFeedback(new Gson().toJson(mRequestBean));
                } else {
                    // The loading dialog stays up through the token request, the uploads and the
                    // feedback request. It is closed in getQiniuDataFail, addFeedbackSuccess or
                    // addFeedbackFail.
                    LoadingDialogShow("图片上传中");
                    mTokenPresenter.getQiniuData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wires the four controls of the add-photo popup. Each closes the popup through
     * mPhotoPopWindow, which is assigned before any control can be tapped.
     */
    private void handleListView(View view) {
        View pop_bg = view.findViewById(R.id.view_bg);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_canel = view.findViewById(R.id.tv_canel);

        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // Camera results are appended to the current selection, and this handler does no
                // count check.
                PictureSelector.create(FeedBackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mAllSelectPhotoList.addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // The gallery opens with the current selection already chosen and returns the
                // whole new set, so the list is cleared and refilled instead of appended to.
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(4)
                        .isCamera(false)//是否显示拍照按钮
                        .rotateEnabled(false)//是否可旋转图片
                        .selectionMedia(mAllSelectPhotoList)// 是否传入已选图片
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mAllSelectPhotoList.clear();
                                mAllSelectPhotoList.addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        tv_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void addFeedbackSuccess(String data) {
        LoadingDialogDis();
        showMsg("提交成功");
        // The screen is left only after the server accepts the feedback; on failure the form stays
        // filled for another try.
        onBackPressed();
    }

    @Override
    public void addFeedbackFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    /**
     * Token and base URL from the latest getQiniuDataSuccess. upLoadPic reads both, so it runs
     * only after they are set.
     */
    String qiNiuToken = "";
    String qiNiuUrl = "";
    Configuration config;
    UploadManager uploadManager;

    @Override
    public void getQiniuDataSuccess(QiNiuBean bean) {
        qiNiuToken = bean.getToken();
        qiNiuUrl = bean.getUrl();
        upLoadPic();
    }

    @Override
    public void getQiniuDataFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    /**
     * Number of finished uploads in the current run, failed or not; reset by upLoadPic.
     */
    int uploadCount = 0;

    /**
     * Starts one upload per selected photo without waiting between them, and sends the feedback
     * when the last completion arrives. For example, with three photos of which one fails,
     * uploadCount reaches 3 on the third callback and the request goes out with the two successful
     * URLs.
     */
    private void upLoadPic() {
        uploadCount = 0;
        mPicList.clear();
        config = new Configuration.Builder().build();

        uploadManager = new UploadManager(config);

        for (int i = 0; i < mAllSelectPhotoList.size(); i++) {
            // Uses the Android Q path, and falls back to the plain path when it is empty.
            String filePath = mAllSelectPhotoList.get(i).getAndroidQToPath();
            if (TextUtils.isEmpty(filePath)) {
                filePath = mAllSelectPhotoList.get(i).getPath();
            }

            // With a null key the storage service chooses the name, and the key it actually used
            // is read back from the response.
            uploadManager.put(new File(filePath), null, qiNiuToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            uploadCount++;
                            // Failures also raise the count, so a failed photo does not hold up
                            // the submit; its URL is simply left out.
                            if (info.isOK()) {
                                String fileUrl = res.optString("key");
                                mPicList.add(qiNiuUrl + fileUrl);
                            } else {
                                showMsg("上传失败");
                            }
                            // Uploads can complete in any order, so mPicList may not follow the
                            // selection order. The submit fires when the count equals the number
                            // of photos.
                            if (uploadCount == mAllSelectPhotoList.size()) {
                                // Common.listToString joins the successful URLs into the single
                                // imgUrl field.
                                mRequestBean.setImgUrl(Common.listToString(mPicList));
                                mPresenter.addFeedback(new Gson().toJson(mRequestBean));
                            }
                        }
                    }
                    , null);
        }
    }
}
