/*
 * Loads an existing posting by the intent's "id" extra, fills an edit form with it, and resubmits
 * the edited posting as JSON. initData asks the presenter for the detail, and getXZDetailSuccess
 * builds mRequestBean, fills the widgets and requests both category levels, so every later handler
 * that writes mRequestBean needs that callback to have run first. Photos, a recorded voice clip,
 * an address from a map screen and a price from a keypad popup are gathered into fields shared
 * across callbacks. Submitting validates the form, fetches an upload token, uploads local photos
 * and then the voice file, and finally sends the request bean.
 */
package com.quarador.sznc.ui.knock_about;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.MyApplication;
import com.quarador.sznc.ui.address.bean.AddressCodeBean;
import com.quarador.sznc.ui.base.bean.QiNiuBean;
import com.quarador.sznc.ui.base.mvp.contract.QiNiuTokenContract;
import com.quarador.sznc.ui.base.mvp.presenter.QiNiuTokenPresenter;
import com.quarador.sznc.ui.knock_about.adapter.PublishJbxxAdapter;
import com.quarador.sznc.ui.knock_about.adapter.UpdatePhotoAdapter;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.XZUpdatePublishRequestBean;
import com.quarador.sznc.ui.knock_about.bean.ZXFarmLdleTransTypeListBean;
import com.quarador.sznc.ui.knock_about.mvp.contract.KAPublishContract;
import com.quarador.sznc.ui.knock_about.mvp.presenter.KAPublishPresenter;
import com.quarador.sznc.ui.map.GodMapActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.DateUitls;
import com.quarador.sznc.util.FileUtils;
import com.quarador.sznc.util.GlideEngine;
import com.quarador.sznc.util.MSPUtils;
import com.quarador.sznc.util.WidgetController;
import com.quarador.sznc.view.WaveView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

/**
 * Acts as the view for two presenters: KAPublishPresenter supplies the detail, category lists,
 * region codes and the update result, while QiNiuTokenPresenter supplies the upload token and base
 * URL. Results come back through the contract callbacks below, and those callbacks drive the
 * submit chain.
 */
public class KnockAboutEditActivity extends BaseActivity implements KAPublishContract.View, QiNiuTokenContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_tittle_name)
    TextView mTVTittleName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.recyclerview_photo)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.recyclerview_xzlx)
    RecyclerView mXzlxRecyclerView;
    @BindView(R.id.recyclerview_jtfl)
    RecyclerView mJtflRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_bf)
    LinearLayout mLlBf;
    @BindView(R.id.ll_ly)
    LinearLayout mLlLy;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_bf_time)
    TextView mTvBfTime;


    private CustomPopWindow mPhotoPopWindow;
    private View mPhotoView;
    private CustomPopWindow mPricePopWindow;
    private View mPriceView;
    private KAPublishPresenter mPresenter;
    private PublishJbxxAdapter xzlxAdapter;
    /**
     * Top-level category items. The adapter holds this same list, so it is refilled in place with
     * clear and addAll rather than replaced.
     */
    private List<ZXFarmLdleTransTypeListBean> mXzlxList = new ArrayList<>();
    /**
     * Subcategory items for the chosen top-level type, shared with jtflAdapter in the same way.
     */
    private List<ZXFarmLdleTransTypeListBean> mJtflList = new ArrayList<>();
    private PublishJbxxAdapter jtflAdapter;
    private UpdatePhotoAdapter mAdapter;
    /**
     * Photos shown in the grid and shared with the adapter. Entries are either picked local media
     * or, after the detail loads, LocalMedia objects whose path is a remote URL.
     */
    private List<LocalMedia> mAllSelectPhotoList = new ArrayList<>();
    private CustomPopWindow mVoicePopWindow;
    private View mVoiceView;
    private TextView mTvVoiceTime;
    private IdealRecorder idealRecorder;
    private WaveView waveView;
    private IdealRecorder.RecordConfig recordConfig;
    private List<String> mAllPhotoList = new ArrayList<>();
    /**
     * Holds either the path of a freshly recorded file from onFileSaveSuccess or the remote URL
     * from the loaded detail. An empty string means no clip, and upLoadPic uses that to skip the
     * voice upload.
     */
    private String voicePath = "";
    private String voiceUrl = "";
    private String fileName;
    /**
     * Elapsed recording time. countDownTimer adds 1000 to it on each tick, and it is turned into
     * whole seconds when recording stops.
     */
    private long currentMilliseconds = 0;
    private Subscription subscribe;
    /**
     * Clip length in whole seconds shown on the playback label. It is set when recording stops or
     * when the remote clip finishes preparing.
     */
    private int seconds = 0;
    private QiNiuTokenPresenter mTokenPresenter;
    UploadManager uploadManager;
    Configuration config;
    /**
     * URLs collected for the current submit, in the order the uploads complete. They are joined
     * into the request's image field once every photo has been counted.
     */
    private List<String> mPicList = new ArrayList<>();
    String qiNiuToken = "";
    String qiNiuUrl = "";
    /**
     * Number of photos accounted for in the current upload pass, whether reused, uploaded or
     * failed. It is reset at the start of upLoadPic.
     */
    int uploadedCount = 0;
    /**
     * True when the price is marked as negotiable. On submit it is sent as discussion flag "1".
     */
    private boolean isMy = false;
    /**
     * Created in getXZDetailSuccess. The category clicks, the map result and submit all write to
     * it, so they rely on the detail having loaded.
     */
    private XZUpdatePublishRequestBean mRequestBean;//发布请求的实体类
    /**
     * "0.00" doubles as the empty value of the keypad. The digit handlers replace it rather than
     * append to it, and delete returns to it.
     */
    private String priceString = "0.00";
    /**
     * Snapshot of the price and the negotiable flag, taken when the price popup opens. It is
     * restored if the popup is dismissed without confirming.
     */
    private String priceBeforeEdit = "0.00";
    private boolean isMyBeforeEdit = false;

    //语音部分
    private StatusListener statusListener = new StatusListener() {
        // Starts the one-second timer that feeds the elapsed-time label, then shows the waveform.
        // handleVoiceView bound waveView and the label before recording began.
        @Override
        public void onStartRecording() {
            countDownTimer();

            waveView.setVisibility(View.VISIBLE);

        }

        // Feeds every 60th sample to the waveform to keep the number of points small. A buffer of
        // length 1200 adds the samples at 0, 60, …, 1140, which is 20 points.
        @Override
        public void onRecordData(short[] data, int length) {
            for (int i = 0; i < length; i += 60) {
                waveView.addData(data[i]);
            }
        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        @Override
        public void onRecordError(int code, String errorMsg) {
        }

        @Override
        public void onFileSaveFailed(String error) {
            showMsg("文件保存失败");
        }

        // The saved file path becomes voicePath, which playback and upVoice later use.
        @Override
        public void onFileSaveSuccess(String fileUri) {
            voicePath = fileUri;
        }

        // Converts the timer's count to whole seconds, so 7000 ms gives 7 and the label shows
        // "7'". It then swaps the record row for the playback row. The timer handle is set in
        // onStartRecording, so this relies on recording having started.
        @Override
        public void onStopRecording() {
            seconds = (int) (currentMilliseconds / 1000);
            currentMilliseconds = 0;
            mVoicePopWindow.dissmiss();
            mTvBfTime.setText(seconds+"'");
            mLlLy.setVisibility(View.GONE);
            mLlBf.setVisibility(View.VISIBLE);
            // Stops the timer so that currentMilliseconds, just reset to 0, does not keep growing
            // before the next recording.
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    };
    /**
     * One player is reused both for reading the clip duration and for playback. It is created
     * lazily and released in onDestroy.
     */
    MediaPlayer mMediaPlayer;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_knock_about_publish;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    /**
     * Id of the posting to edit, read from the launching intent and passed to the detail request
     * in initData.
     */
    private String getID() {
        String id = getIntent().getStringExtra("id");
        return id;
    }

    /**
     * Binds the fixed widgets, adapters and recorder settings only; the form's values arrive later
     * in getXZDetailSuccess. The recorder config asks the microphone for 22050 Hz mono 16-bit PCM.
     */
    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height. The same view anchors all the
        // popups.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Passes "300" to the helper that links the description field to its counter label.
        Common.setRecordsLength(mEtContent, mTvNum, "300");
        mTVTittleName.setText("编辑发布");
        mPresenter = new KAPublishPresenter(this);
        mTokenPresenter = new QiNiuTokenPresenter(this);
        LinearLayoutManager xzlxManager = new LinearLayoutManager(this);
        xzlxManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mXzlxRecyclerView.setLayoutManager(xzlxManager);
        xzlxAdapter = new PublishJbxxAdapter(mXzlxList);
        mXzlxRecyclerView.setAdapter(xzlxAdapter);
        LinearLayoutManager mJtflRecyclerViewManager = new LinearLayoutManager(this);
        mJtflRecyclerViewManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJtflRecyclerView.setLayoutManager(mJtflRecyclerViewManager);
        jtflAdapter = new PublishJbxxAdapter(mJtflList);
        mJtflRecyclerView.setAdapter(jtflAdapter);
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Photos are laid out in four columns, and the adapter is capped at four through
        // setMaxSize below.
        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new UpdatePhotoAdapter(this, mAllSelectPhotoList, new UpdatePhotoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // A fresh popup view is inflated on each tap, and handlePhotoView wires its
                // buttons before the popup is built around it.
                mPhotoView = LayoutInflater.from(KnockAboutEditActivity.this).inflate(R.layout.pop_photo_add, null);
                handlePhotoView(mPhotoView);
                mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(KnockAboutEditActivity.this)
                        .setView(mPhotoView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
            }
        }, new UpdatePhotoAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Removes the photo by adapter position and redraws the whole grid. The list and
                // the adapter stay in step because they share the same list.
                mAllSelectPhotoList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        }, new UpdatePhotoAdapter.onTouchPicClickListener() {
            @Override
            public void onTouchPicClick(int position) {
                // Opens a full-screen preview starting at the tapped photo, with download turned
                // off.
                PictureSelector.create(KnockAboutEditActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAllSelectPhotoList);
            }
        });
        mAdapter.setMaxSize(4);
        mPhotoRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Wires the four actions of the photo popup. Each action proceeds only when
     * Common.isFastClick() returns true, and each one dismisses the popup first.
     */
    private void handlePhotoView(View view) {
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
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                //拍照
                PictureSelector.create(KnockAboutEditActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Camera shots are appended to the current list, so they add to
                                // the photos already chosen.
                                mAllSelectPhotoList.addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                //选择相册照片
                PictureSelector.create(KnockAboutEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(4)
                        .isCamera(false)
                        .rotateEnabled(false)
                        .selectionMedia(mAllSelectPhotoList)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The gallery opened with the current list preselected, so its
                                // result is the whole new selection and replaces the list rather
                                // than adding to it.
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
     * Requests microphone and storage access. On grant it builds the recording popup and starts
     * recording. handleVoiceView runs before the popup is shown and before readyRecord, so the
     * time label and the waveform exist when the recorder's callbacks fire.
     */
    private void checkPermission() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                mVoiceView = LayoutInflater.from(KnockAboutEditActivity.this).inflate(R.layout.pop_voice, null);
                handleVoiceView(mVoiceView);
                mVoicePopWindow = new CustomPopWindow.PopupWindowBuilder(KnockAboutEditActivity.this)
                        .setView(mVoiceView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                readyRecord();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showMsg("请授权,否则无法录音");
            }
        });
    }

    /**
     * Only the detail is requested here. The category lists are requested after it arrives,
     * because the second level needs the loaded type id.
     */
    @Override
    protected void initData() {
        mPresenter.getXZDetail(getID());//拿到id进入编辑
    }

    @Override
    protected void initEvent() {
        // Handles a top-level category tap as a single choice: it clears all flags, stores the
        // chosen id and name, and clears the subcategory, since the old one may not belong to the
        // new parent. It then asks for that parent's subcategories, which arrive in
        // getXZFarmLdleTransTypeListSuccess.
        mXzlxRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                for (ZXFarmLdleTransTypeListBean bean : mXzlxList) {
                    bean.setSlecet(false);
                }
                mRequestBean.setType(mXzlxList.get(position).getId());
                mRequestBean.setTypeDesc(mXzlxList.get(position).getName());
                mRequestBean.setSubType("");
                mRequestBean.setSubTypeDesc("");
                mXzlxList.get(position).setSlecet(true);
                xzlxAdapter.notifyDataSetChanged();
                mPresenter.getXZFarmLdleTransTypeList(mXzlxList.get(position).getId());
            }
        });
        // Handles a subcategory tap with the same single-choice reset. Only the sub type fields
        // change, and submit requires one to be set.
        mJtflRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                for (ZXFarmLdleTransTypeListBean bean : mJtflList) {
                    bean.setSlecet(false);
                }
                mRequestBean.setSubType(mJtflList.get(position).getId());
                mRequestBean.setSubTypeDesc(mJtflList.get(position).getName());
                mJtflList.get(position).setSlecet(true);
                jtflAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A single handler serves the back, address, record, playback, clear-voice, price and submit
     * controls, switched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_address, R.id.ll_ly, R.id.ll_bf, R.id.tv_price, R.id.tv_sub,R.id.iv_bf_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Request code 102 is matched in onActivityResult, which reads the chosen address
                // and coordinates.
                startActivityForResult(new Intent(KnockAboutEditActivity.this, GodMapActivity.class).putExtra("type", "1"), 102);
                break;
            case R.id.ll_ly:
                //录音
                boolean isGuide = (boolean) MSPUtils.get("isInitVoice", false);
                if (!isGuide) {
                    IdealRecorder.init(MyApplication.getContext());
                    MSPUtils.put("isInitVoice", true);
                }
                checkPermission();
                break;
            case R.id.iv_bf_close:
                // Clearing voicePath makes the submit chain skip the voice step, and the record
                // row is shown again.
                mLlLy.setVisibility(View.VISIBLE);
                mLlBf.setVisibility(View.GONE);
                voicePath = "";
                break;
            case R.id.ll_bf:
                //播放
                playVoice(voicePath);
                break;
            case R.id.tv_price:
                // The price popup is rebuilt each time. handlePriceView snapshots the current
                // price first so that cancelling can restore it.
                mPriceView = LayoutInflater.from(KnockAboutEditActivity.this).inflate(R.layout.pop_price, null);
                handlePriceView(mPriceView);
                mPricePopWindow = new CustomPopWindow.PopupWindowBuilder(KnockAboutEditActivity.this)
                        .setView(mPriceView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
            // Checks run in this order: photos, description, area, subcategory, phone, then the
            // price label, stopping at the first failure with a message. Photos are checked before
            // the form is copied into mRequestBean, and the remaining checks read the bean or the
            // price label.
            case R.id.tv_sub:
                //发布
                if (mAllSelectPhotoList.size() == 0) {
                    showMsg("图片不能为空");
                    return;
                }
                // strAddressName holds either the loaded address or the map result.
                mRequestBean.setAddress(strAddressName);
                mRequestBean.setContactPhone(mEtPhone.getText().toString());
                mRequestBean.setDescription(mEtContent.getText().toString());
                //面议
                if (isMy) {
                    // Both branches send priceString. Only the discussion flag differs: "1" for
                    // negotiable and "0" otherwise.
                    mRequestBean.setDiscussionFalg("1");
                    mRequestBean.setPrice(priceString);
                } else {
                    mRequestBean.setDiscussionFalg("0");
                    mRequestBean.setPrice(priceString);
                }
                if (TextUtils.isEmpty(mRequestBean.getDescription())) {
                    showMsg("请输入描述");
                    return;
                }
                // The area name comes from the loaded detail, or from getCodeSuccess after a new
                // point is picked on the map.
                if (TextUtils.isEmpty(mRequestBean.getAreaName())) {
                    showMsg("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(mRequestBean.getSubType())) {
                    showMsg("请选择基本信息");
                    return;
                }
                if (TextUtils.isEmpty(mRequestBean.getContactPhone())) {
                    showMsg("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(mTvPrice.getText().toString())) {
                    showMsg("请设置价格");
                    return;
                }
                // Nothing is uploaded here; the token callback starts the upload chain.
                mTokenPresenter.getQiniuData();
                break;
        }
    }

    /**
     * Stores the token and base URL that both upload steps use, then starts with the photos when
     * any are selected.
     */
    @Override
    public void getQiniuDataSuccess(QiNiuBean bean) {
        qiNiuToken = bean.getToken();
        qiNiuUrl = bean.getUrl();
        if (mAllSelectPhotoList.size() != 0) {
            upLoadPic();
        } else {
            upVoice();
        }
    }

    @Override
    public void getQiniuDataFail(String message) {
        showMsg(message);
    }

    /**
     * Counts each photo once. When the count reaches the list size, it joins the collected URLs
     * into the request and moves on to the voice step or straight to publishing. Remote paths are
     * counted synchronously in the loop, and local files are counted in their upload callbacks.
     * With three photos, one remote and two local, the loop brings the count to 1, and whichever
     * upload finishes second brings it to 3 and continues the chain.
     */
    private void upLoadPic() {
        uploadedCount = 0;//计数归零
        mPicList.clear();
        config = new Configuration.Builder().build();
        uploadManager = new UploadManager(config);
        for (int index = 0; index < mAllSelectPhotoList.size(); index++) {
            // getAndroidQToPath is tried first, with getPath as the fallback. getPath is also
            // where the detail's URLs were stored.
            String androidQToPath = mAllSelectPhotoList.get(index).getAndroidQToPath();
            if (TextUtils.isEmpty(androidQToPath)) {
                androidQToPath = mAllSelectPhotoList.get(index).getPath();
            }
            // Paths starting with "http" came from the loaded detail and are reused as they are,
            // without uploading.
            if (androidQToPath.startsWith("http")) {
                uploadedCount++;
                //网络地址
                mPicList.add(androidQToPath);
                // If every photo is remote, no upload callback will run, so the last pass of the
                // loop reaches the total and continues the chain here.
                if (uploadedCount == mAllSelectPhotoList.size()) {
                    mRequestBean.setImgUrl(Common.listToString(mPicList));
                    if (!TextUtils.isEmpty(voicePath)) {
                        upVoice();
                    } else {
                        pulish();
                    }
                }
            } else {
                // Uploads with a null key and the fetched token. The key from the JSON response is
                // appended to qiNiuUrl to form the stored URL.
                uploadManager.put(new File(androidQToPath), null, qiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The count advances on failure as well, so the chain still finishes; a
                        // failed photo simply adds no URL to the list.
                        uploadedCount++;
                        if (info.isOK()) {
                            String keyHash = response.optString("key");
                            mPicList.add(qiNiuUrl + keyHash);
                        } else {
                            showMsg("上传失败");
                        }
                        if (uploadedCount == mAllSelectPhotoList.size()) {
                            mRequestBean.setImgUrl(Common.listToString(mPicList));
                            if (!TextUtils.isEmpty(voicePath)) {
                                upVoice();
                            } else {
                                pulish();
                            }
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Reuses a remote voice URL or uploads the local recording, and in both cases ends by
     * publishing.
     */
    private void upVoice() {
        voiceUrl = "";
        if (voicePath.startsWith("http")) {
            //网络的地址
            voiceUrl = voicePath;
            mRequestBean.setVoiceUrl(voiceUrl);
            pulish();
        } else {
            config = new Configuration.Builder().build();
            uploadManager = new UploadManager(config);
            // The URL is built the same way as for photos: qiNiuUrl followed by the response key.
            // If the upload fails, the request keeps whatever voice URL it already had, and
            // publishing still goes ahead.
            uploadManager.put(new File(voicePath), null, qiNiuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    uploadedCount++;
                    if (info.isOK()) {
                        String keyHash = response.optString("key");
                        voiceUrl = qiNiuUrl + keyHash;
                        mRequestBean.setVoiceUrl(voiceUrl);
                    } else {
                        showMsg("上传失败");
                    }
                    pulish();
                }
            }, null);
        }

    }

    /**
     * Serialises the whole request bean with Gson and hands the JSON string to the presenter. The
     * result returns through updatePublishSuccess or updatePublishFail.
     */
    private void pulish() {
        Gson gson = new Gson();
        String string = gson.toJson(mRequestBean);
        mPresenter.updateXZPublish(string);
    }

    @Override
    public void doPublishSuccess(String s) {

    }

    @Override
    public void doPublishFail(String s) {

    }

    /**
     * Handles both category levels: level "0" fills the top row and any other level fills the
     * subcategory row. Items matching the request's current type or subtype are marked selected
     * before the lists are refilled, which restores the loaded choice when editing starts. The
     * parameter shares the field's name, so the fields are reached through this.
     */
    @Override
    public void getXZFarmLdleTransTypeListSuccess(String level, List<ZXFarmLdleTransTypeListBean> mXzlxList) {
        if (level.equals("0")) {
            for (ZXFarmLdleTransTypeListBean listBean : mXzlxList) {
                if (listBean.getId().equals(mRequestBean.getType())) {
                    listBean.setSlecet(true);
                }
            }
            this.mXzlxList.clear();
            this.mXzlxList.addAll(mXzlxList);
            xzlxAdapter.notifyDataSetChanged();
        } else {
            for (ZXFarmLdleTransTypeListBean listBean : mXzlxList) {
                if (listBean.getId().equals(mRequestBean.getSubType())) {
                    listBean.setSlecet(true);
                }
            }
            this.mJtflList.clear();
            this.mJtflList.addAll(mXzlxList);
            jtflAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getXZFarmLdleTransTypeListFail(String message) {
        showMsg(message);
    }

    /**
     * Region names and codes resolved from the map coordinates replace the loaded ones. The area
     * name set here satisfies the area check on submit.
     */
    @Override
    public void getCodeSuccess(AddressCodeBean bean) {
        //设置编号
        mRequestBean.setProvinceName(bean.getProvinceName());
        mRequestBean.setProvinceCode(bean.getProvinceCode());

        mRequestBean.setCityName(bean.getCityName());
        mRequestBean.setCityCode(bean.getCityCode());

        mRequestBean.setAreaName(bean.getAreaName());
        mRequestBean.setAreaCode(bean.getAreaCode());
    }

    @Override
    public void getCodeFail(String message) {
        showMsg(message);
    }

    /**
     * Leaves the screen once the server accepts the edit.
     */
    @Override
    public void updatePublishSuccess(String s) {
        showMsg("编辑成功");
        onBackPressed();//编辑成功,退出
    }

    @Override
    public void updatePublishFail(String s) {
        showMsg(s);
    }

    /**
     * Copies every field of the loaded posting into a new request bean, which becomes the object
     * that the edits and submit modify. It then mirrors those values into the widgets.
     */
    @Override
    public void getXZDetailSuccess(XZDeatilBean indexBean) {
        mRequestBean = new XZUpdatePublishRequestBean();
        mRequestBean.setAddress(indexBean.getAddress());
        mRequestBean.setAppCode(indexBean.getAppCode());
        mRequestBean.setAppName(indexBean.getAppName());
        mRequestBean.setAreaCode(indexBean.getAreaCode());
        mRequestBean.setAreaName(indexBean.getAreaName());
        mRequestBean.setCityCode(indexBean.getCityCode());
        mRequestBean.setCityName(indexBean.getCityName());
        mRequestBean.setContactPhone(indexBean.getContactPhone());
        mRequestBean.setDescription(indexBean.getDescription());
        mRequestBean.setDiscussionFalg(indexBean.getDiscussionFalg());
        mRequestBean.setId(indexBean.getId());
        mRequestBean.setImgUrl(indexBean.getImgUrl());
        mRequestBean.setLatitude(indexBean.getLatitude());
        mRequestBean.setLongitude(indexBean.getLongitude());
        // The price is turned into text by string concatenation.
        mRequestBean.setPrice(indexBean.getPrice() + "");
        mRequestBean.setProvinceCode(indexBean.getProvinceCode());
        mRequestBean.setProvinceName(indexBean.getProvinceName());
        mRequestBean.setSubType(indexBean.getSubType());
        mRequestBean.setSubTypeDesc(indexBean.getSubTypeDesc());
        mRequestBean.setType(indexBean.getType());
        mRequestBean.setTypeDesc(indexBean.getTypeDesc());
        mRequestBean.setVoiceUrl(indexBean.getVoiceUrl());
        mRequestBean.setPublishingType(indexBean.getPublishingType());

        mEtContent.setText(indexBean.getDescription());
        mTvAddress.setText(indexBean.getAddress());
        mEtPhone.setText(indexBean.getContactPhone());
        strAddressName = indexBean.getAddress();
        // Flag "1" means negotiable: the label shows that text and the keypad starts from its
        // empty value "0.00". Otherwise the keypad starts from the stored price.
        if (indexBean.getDiscussionFalg().equals("1")) {
            isMy = true;
            mTvPrice.setText("面议");
            priceString = "0.00";
        } else {
            isMy = false;
            priceString = indexBean.getPrice()+"";
            mTvPrice.setText("￥" + priceString);
        }

        // A stored voice clip keeps its remote URL as voicePath, so upVoice reuses it unless a new
        // recording replaces it. The player is prepared here only to read the clip length.
        if (!TextUtils.isEmpty(indexBean.getVoiceUrl())){
            voicePath = indexBean.getVoiceUrl();
            initMediaPlayer(voicePath);
            mLlLy.setVisibility(View.GONE);
            mLlBf.setVisibility(View.VISIBLE);
        }

        // Both levels are requested only now, because the second needs the loaded type id and both
        // use mRequestBean to mark the current choice.
        mPresenter.getXZFarmLdleTransTypeList("0");//请求一级
        mPresenter.getXZFarmLdleTransTypeList(mRequestBean.getType());//请求二级分类
        mAllSelectPhotoList.clear();
        // Stored images come as a comma-separated URL string. Each part becomes a LocalMedia whose
        // path is the URL, so upLoadPic treats it as remote. For example, "a,b" gives two photos.
        List<String> dataStr = Arrays.asList(indexBean.getImgUrl().split(","));
        for (String str : dataStr) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(str);
            mAllSelectPhotoList.add(localMedia);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Prepares the given source asynchronously only to learn its duration for the label; it does
     * not start playback.
     */
    private void initMediaPlayer(String path) {
        if (mMediaPlayer==null){
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);// 播放的文件路径，可以设置网络流媒体之类的
            mMediaPlayer.setVolume(1f, 1f);//音量控制
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Clearing the listener makes the duration read happen only once for this
                    // preparation.
                    mp.setOnPreparedListener(null);
                    // The duration is known once prepared. getDuration() is in
                    // milliseconds: 7400 becomes 7.
                    seconds = mp.getDuration() / 1000;
                    mTvBfTime.setText(seconds+"S'");
                }
            });
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //读完了
                    mTvBfTime.setText(seconds+"S");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the shared player and prepares the source synchronously before starting it. The label
     * reads "正在播放" during playback and goes back to the stored seconds on completion. Clearing the
     * prepared listener keeps the duration listener from initMediaPlayer from running again.
     * Exceptions from a bad source are only printed.
     */
    private void playVoice(String voicePath) {
        if (mMediaPlayer==null){
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setDataSource(voicePath);// 播放的文件路径，可以设置网络流媒体之类的
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1f, 1f);//音量控制
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mTvBfTime.setText(seconds+"S");
                }
            });
            mTvBfTime.setText("正在播放");
            mMediaPlayer.start();// 播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getXZDetailListFail(String message) {
        showMsg(message);
    }

    /**
     * Takes the snapshot that both cancel paths use, then shows the current price and the
     * negotiable icon. When the price is negotiable the price text is hidden but kept, so toggling
     * back shows it again.
     */
    private void handlePriceView(View view) {
        priceBeforeEdit = priceString;
        isMyBeforeEdit = isMy;
        TextView mTvPieceShow = (TextView) view.findViewById(R.id.tv_price_show);
        ImageView mIvMY = (ImageView) view.findViewById(R.id.iv_my);
        mTvPieceShow.setText(priceString);
        if (isMy) {//面议了
            mIvMY.setImageResource(R.mipmap.icon_xz_my_1);
            mTvPieceShow.setVisibility(View.INVISIBLE);
        } else {
            mIvMY.setImageResource(R.mipmap.icon_xz_my_0);
            mTvPieceShow.setVisibility(View.VISIBLE);
        }
        handleNumClick(mIvMY, mTvPieceShow, view);
    }

    /**
     * Wires the keypad. All digit keys follow one rule on priceString: "0.00" is replaced by the
     * digit, a string without a dot gets the digit appended, and a string with a dot accepts a
     * digit only while fewer than two decimals follow the dot. Changes apply to priceString at
     * once. tv_ok only copies it to the form label, and both cancel paths restore the snapshot.
     */
    private void handleNumClick(ImageView mIvMY, TextView mTvPieceShow, View view) {
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                priceString = priceBeforeEdit;
                isMy = isMyBeforeEdit;
                mPricePopWindow.dissmiss();
            }
        });
        // Toggles negotiable mode. The typed price is kept, so switching back does not lose it.
        view.findViewById(R.id.ll_my).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMy) {
                    //当前面议,点击设置不面议
                    mIvMY.setImageResource(R.mipmap.icon_xz_my_0);
                    isMy = false;//切换为false
                    mTvPieceShow.setVisibility(View.VISIBLE);
                } else {
                    mIvMY.setImageResource(R.mipmap.icon_xz_my_1);
                    isMy = true;
                    mTvPieceShow.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Examples: "0.00" becomes "1", "12" becomes "121", "12.3" becomes "12.31", and "12.34"
        // stays unchanged.
        view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "1";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "1";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "1";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "2";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "2";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "2";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "3";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "3";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "3";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "4";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "4";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "4";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "5";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "5";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "5";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "6";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "6";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "6";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "7";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "7";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "7";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "8";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "8";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "8";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        view.findViewById(R.id.tv_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "9";
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "9";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "9";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        // Zero does not replace "0.00", so a price cannot start with it. Otherwise it follows the
        // digit rule, so "5" becomes "50".
        view.findViewById(R.id.tv_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {

                } else  if (priceString.indexOf(".") == -1) {
                    priceString = priceString + "0";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2){
                    priceString = priceString + "0";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        // The dot is added only when none is present and never to the empty value: "5" becomes
        // "5.", while "5.2" stays unchanged.
        view.findViewById(R.id.tv_dian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                } else if (priceString.indexOf(".") == -1) {
                    priceString = priceString + ".";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        // Closing without confirming restores the price and the negotiable flag from the snapshot.
        view.findViewById(R.id.ll_yc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceString = priceBeforeEdit;
                isMy = isMyBeforeEdit;
                mPricePopWindow.dissmiss();
            }
        });
        // Removes the last character, falling back to "0.00" when one character is left: "12.3"
        // becomes "12." and "5" becomes "0.00".
        view.findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                } else {
                    if (priceString.length() == 1) {
                        priceString = "0.00";
                    } else {
                        priceString = priceString.substring(0, priceString.length() - 1);
                    }
                }
                mTvPieceShow.setText(priceString);
            }
        });
        // Confirms by writing the form label only. The submit check reads this label, while submit
        // itself sends priceString with the flag.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMy) {
                    mTvPrice.setText("面议");
                } else {
                    mTvPrice.setText("￥" + priceString);
                }
                mPricePopWindow.dissmiss();
            }
        });
    }

    /**
     * Binds the time label and the waveform that the recorder callbacks write to. Both buttons
     * just stop the recorder, and the popup closes in onStopRecording.
     */
    private void handleVoiceView(View view) {
        mTvVoiceTime = (TextView) view.findViewById(R.id.tv_ly_time);
        waveView = (WaveView) view.findViewById(R.id.wave_view);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                stopRecord();
            }
        });
        view.findViewById(R.id.stop_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                stopRecord();
            }
        });
    }


    /**
     * Deletes the file at FileUtils.getFilePath() before starting a new recording.
     */
    private void readyRecord() {
        String filePath = FileUtils.getFilePath();
        FileUtils.deleteFile(filePath);
        record();
    }

    private void stopRecord() {
        idealRecorder.stop();
    }

    /**
     * Stops the recording timer if it is still running and frees the player before the base class
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * Each recording gets a new cache file named with the current time in milliseconds. With a
     * maximum time of Integer.MAX_VALUE, recording runs until stopRecord. The status listener is
     * set before start, so its callbacks are in place when recording begins.
     */
    private void record() {
        fileName = "recode" + System.currentTimeMillis() + ".mp3";
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }


    /**
     * Emits at once and then every 1000 ms on the main thread. Each tick adds 1000 to
     * currentMilliseconds, so the first label already reads one second, and after seven ticks it
     * shows DateUitls' format of 7000 ms.
     */
    private void countDownTimer() {
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long number) {
                        //number是一秒秒发送,我们就让时间秒秒相加
                        currentMilliseconds = currentMilliseconds + 1000;
                        String formatHMS = DateUitls.getFormatHMS(currentMilliseconds);
                        // The label is bound only once the voice popup exists, so it is checked
                        // before writing.
                        if (mTvVoiceTime != null) {
                            mTvVoiceTime.setText(formatHMS);
                        }
                    }
                });
    }

    //地址相关
    String strlgt = "";
    /**
     * Latitude text from the map result. getCode receives the coordinates as "lgt,lat", and they
     * are also stored on the request.
     */
    String strlat = "";
    /**
     * Address text for the request, preloaded from the detail and replaced by the map result.
     */
    String strAddressName = "";

    /**
     * Handles only request 102 with returned data; the result code is not checked. The coordinates
     * go to getCode, whose callback fills the region names and codes, while latitude and longitude
     * go straight into the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && data != null) {
            //表示从地图页面选址回来
            //省 市 区 和 经纬度 和 地址
            strAddressName = data.getStringExtra("address");
            strlgt = data.getStringExtra("lgt");
            strlat = data.getStringExtra("lat");
            mTvAddress.setText(strAddressName);
            mPresenter.getCode(strlgt + "," + strlat);
            mRequestBean.setLatitude(strlat);
            mRequestBean.setLongitude(strlgt);
        }
    }
}
