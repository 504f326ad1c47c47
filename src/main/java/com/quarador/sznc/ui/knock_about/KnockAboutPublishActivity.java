/*
 * Screen that fills an XZPublishRequestBean from a form (description, up to four photos, an
 * optional voice clip, a map-picked location, a type and subtype chosen from server lists, a
 * contact phone and a keypad-entered price or flag) and submits it as JSON. Type lists come
 * through KAPublishPresenter: the top level is requested with id "0", and each top-level result
 * triggers a request for the subtypes of the chosen type. Submitting validates the form, fetches
 * an upload token through QiNiuTokenPresenter, uploads the photos and then the voice file with
 * UploadManager, and calls doPublish from the last upload callback. Recording runs through
 * IdealRecorder, with an Rx interval timer counting seconds. The fields voicePath, seconds and
 * uploadedCount carry state between recording, playback and upload.
 */
package com.quarador.sznc.ui.knock_about;

import android.Manifest;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarador.sznc.ui.feedback.adapter.PhotoAdapter;
import com.quarador.sznc.ui.knock_about.adapter.PublishJbxxAdapter;
import com.quarador.sznc.ui.knock_about.bean.XZDeatilBean;
import com.quarador.sznc.ui.knock_about.bean.XZPublishRequestBean;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

public class KnockAboutPublishActivity extends BaseActivity implements KAPublishContract.View, QiNiuTokenContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recyclerview_xzlx)
    RecyclerView mXzlxRecyclerView;
    @BindView(R.id.recyclerview_jtfl)
    RecyclerView mJtflRecyclerView;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_bf_time)
    TextView mTvBfTime;
    @BindView(R.id.recyclerview_photo)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.ll_ly)
    LinearLayout mLlLy;
    @BindView(R.id.ll_bf)
    LinearLayout mLlBf;

    /**
     * Each popup is built again every time it opens. These fields hold the latest instance so that
     * the handlers inside it can dismiss it.
     */
    private CustomPopWindow mVoicePopWindow, mPhotoPopWindow, mPricePopWindow;
    private View mVoiceView, mPhotoView, mPriceView;
    /**
     * mTvVoiceTime and waveView point into the voice popup and stay null until the first recording
     * popup is inflated. This is why the timer checks mTvVoiceTime for null before writing to it.
     */
    private TextView mTvVoiceTime;
    private WaveView waveView;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    private PublishJbxxAdapter xzlxAdapter, jtflAdapter;
    private KAPublishPresenter mPresenter;
    /**
     * Both type lists are the same instances that were handed to their adapters. They are always
     * cleared and refilled in place and followed by notifyDataSetChanged, and never reassigned.
     */
    private List<ZXFarmLdleTransTypeListBean> mXzlxList = new ArrayList<>();
    private List<ZXFarmLdleTransTypeListBean> mJtflList = new ArrayList<>();
    /**
     * The list is shared with PhotoAdapter, the preview and the gallery's preselection. Gallery
     * results therefore replace its contents with clear and addAll rather than swapping the
     * reference.
     */
    private List<LocalMedia> mAllSelectPhotoList = new ArrayList<>();
    private String fileName;
    /**
     * An empty voicePath means there is no clip. onFileSaveSuccess sets it and the iv_bf_close
     * button clears it. After the photo uploads, the voice upload only happens when it is
     * non-empty.
     */
    private String voicePath = "", voiceUrl = "";
    /**
     * currentMilliseconds grows by 1000 per timer tick while recording. seconds is derived from it
     * once, when recording stops, and is reused as the playback label.
     */
    private long currentMilliseconds = 0;
    private int seconds = 0;
    private boolean isMy = false;
    /**
     * "0.00" is the sentinel for nothing typed. The first digit replaces it instead of being
     * appended, and backspacing a single character restores it.
     */
    private String priceString = "0.00";
    /**
     * Snapshots taken when the price popup opens, so that every way of cancelling can restore the
     * price and the flag.
     */
    private String priceBeforeEdit = "0.00";
    private boolean isMyBeforeEdit = false;
    private PhotoAdapter mAdapter;
    private QiNiuTokenPresenter mTokenPresenter;
    MediaPlayer mMediaPlayer;
    /**
     * The request is filled in stages: by type clicks, the address result, the region-code
     * callback, submit, and the upload callbacks. pulish then serializes it whole.
     */
    private XZPublishRequestBean mRequestBean;

    @Override
    protected void initView() {
        // Sizes the spacer to the status bar height. mViewStatus is also the anchor for every
        // popup's showAtLocation.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        Common.setRecordsLength(mEtContent, mTvNum, "300");
        // Created once per activity, so values from an earlier submit attempt stay unless a later
        // step overwrites them. imgUrl, for example, is overwritten on each upload run.
        mRequestBean = new XZPublishRequestBean();
        mRequestBean.setAppCode("SZNC");
        mRequestBean.setPublishingType("0");
        mPresenter = new KAPublishPresenter(this);
        mTokenPresenter = new QiNiuTokenPresenter(this);

        //类型列表
        LinearLayoutManager xzlxLayoutManager = new LinearLayoutManager(this);
        xzlxLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mXzlxRecyclerView.setLayoutManager(xzlxLayoutManager);
        xzlxAdapter = new PublishJbxxAdapter(mXzlxList);
        mXzlxRecyclerView.setAdapter(xzlxAdapter);

        //子类型列表
        LinearLayoutManager jtflLayoutManager = new LinearLayoutManager(this);
        jtflLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mJtflRecyclerView.setLayoutManager(jtflLayoutManager);
        jtflAdapter = new PublishJbxxAdapter(mJtflList);
        mJtflRecyclerView.setAdapter(jtflAdapter);

        //语音
        mEtPhone.setText(KnockAboutActivity.Phone);
        idealRecorder = IdealRecorder.getInstance();
        // The same recordConfig is applied to every recording by record().
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC,
                22050, AudioFormat.CHANNEL_IN_MONO, 2);

        //图片
        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new PhotoAdapter(this, mAllSelectPhotoList, new PhotoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                mPhotoView = LayoutInflater.from(KnockAboutPublishActivity.this).inflate(R.layout.pop_photo_add, null);
                handlePhotoView(mPhotoView);
                mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(KnockAboutPublishActivity.this)
                        .setView(mPhotoView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)//设置动画
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
            }
        }, new PhotoAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // position comes from the adapter over this same list, so it removes the tapped
                // photo. A full refresh then redraws the grid.
                mAllSelectPhotoList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        }, new PhotoAdapter.onTouchPicClickListener() {
            @Override
            public void onTouchPicClick(int position) {
                // Opens the full-screen preview over the whole selection, starting at the tapped
                // photo.
                PictureSelector.create(KnockAboutPublishActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAllSelectPhotoList);
            }
        });
        mAdapter.setMaxSize(4);
        mPhotoRecyclerView.setAdapter(mAdapter);
    }

    private void checkPermission() {
        // The popup and the recording start only after both permissions are granted. A denial
        // shows a message and does nothing else.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        mVoiceView = LayoutInflater.from(KnockAboutPublishActivity.this).inflate(R.layout.pop_voice, null);
                        handleVoiceView(mVoiceView);
                        mVoicePopWindow = new CustomPopWindow.PopupWindowBuilder(KnockAboutPublishActivity.this)
                                .setView(mVoiceView)
                                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                                .setBgDarkAlpha(0.7f)//控制亮度
                                .setOutsideTouchable(false)
                                .setAnimationStyle(R.style.MyPopWindowAnim)//设置动画
                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                .create()
                                .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                        // Runs after the popup is shown and handleVoiceView has bound waveView and
                        // mTvVoiceTime. onStartRecording and the timer write to those views.
                        readyRecord();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showMsg("请授权,否则无法录音");
                    }
                });
    }

    private void handlePhotoView(View mView) {
        mView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every guarded handler here, this one only proceeds when
                // Common.isFastClick() returns true.
                if (!Common.isFastClick()) return;
                mPhotoPopWindow.dissmiss();
            }
        });
        mView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                mPhotoPopWindow.dissmiss();
                PictureSelector.create(KnockAboutPublishActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Camera results are appended to the existing selection rather
                                // than replacing it.
                                mAllSelectPhotoList.addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                mPhotoPopWindow.dissmiss();
                PictureSelector.create(KnockAboutPublishActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(4)
                        .isCamera(false)
                        .rotateEnabled(false)
                        .selectionMedia(mAllSelectPhotoList)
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
        mView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                mPhotoPopWindow.dissmiss();
            }
        });
    }

    @Override
    protected void initData() {
        // "0" asks for the top-level types. getXZFarmLdleTransTypeListSuccess tells the two kinds
        // of response apart by this same id.
        mPresenter.getXZFarmLdleTransTypeList("0");
    }

    @Override
    protected void initEvent() {
        mXzlxRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the clicked item is marked.
                for (ZXFarmLdleTransTypeListBean model : mXzlxList) {
                    model.setSlecet(false);
                }
                mRequestBean.setType(mXzlxList.get(position).getId());
                mRequestBean.setTypeDesc(mXzlxList.get(position).getName());
                // Changing the type clears the subtype. Submit validation then blocks until a
                // subtype from the newly loaded list is picked.
                mRequestBean.setSubType("");
                mRequestBean.setSubTypeDesc("");
                mXzlxList.get(position).setSlecet(true);
                xzlxAdapter.notifyDataSetChanged();
                // Loads the subtypes of the clicked type. The response replaces mJtflList in the
                // success callback.
                mPresenter.getXZFarmLdleTransTypeList(mXzlxList.get(position).getId());
            }
        });
        mJtflRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ZXFarmLdleTransTypeListBean model : mJtflList) {
                    model.setSlecet(false);
                }
                // Only the subtype click sets subType. Until one is chosen, submit stops at the
                // basic-information check.
                mRequestBean.setSubType(mJtflList.get(position).getId());
                mRequestBean.setSubTypeDesc(mJtflList.get(position).getName());
                mJtflList.get(position).setSlecet(true);
                jtflAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_price, R.id.ll_ly, R.id.tv_sub, R.id.ll_address, R.id.ll_bf, R.id.iv_bf_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_price:
                // A fresh price popup is inflated on every open. handlePriceView snapshots
                // priceString and isMy at this moment.
                mPriceView = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
                handlePriceView(mPriceView);
                mPricePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(mPriceView)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .setOutsideTouchable(false)
                        .setAnimationStyle(R.style.MyPopWindowAnim)//设置动画
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_address:
                // Request code 101 is the one onActivityResult matches to read the chosen address.
                startActivityForResult(new Intent(this, GodMapActivity.class).putExtra("type", "1"), 101);
                break;
            case R.id.ll_ly:
                // The preference flag makes IdealRecorder.init run once across launches, not once
                // per visit to this screen.
                Boolean isInitVoice = (Boolean) MSPUtils.get("isInitVoice", false);
                if (!isInitVoice) {
                    //第一次初始化
                    IdealRecorder.init(MyApplication.getContext());
                    MSPUtils.put("isInitVoice", true);
                }
                checkPermission();
                break;
            case R.id.ll_bf:
                playVoice();
                break;
            case R.id.iv_bf_close:
                // Discards the clip by swapping back to the record button and clearing voicePath,
                // so submit skips the voice upload. The cached file itself is left in place.
                mLlLy.setVisibility(View.VISIBLE);
                mLlBf.setVisibility(View.GONE);
                voicePath = "";
                break;
            case R.id.tv_sub:
                // Photos are checked first, so an empty selection is reported before any other
                // missing field. It also means the token callback reached from here always goes
                // into upLoadPic.
                if (mAllSelectPhotoList.size() == 0) {
                    showMsg("图片不能为空");
                    return;
                }
                // strAddressName stays "" until a map result arrives.
                mRequestBean.setAddress(strAddressName);
                mRequestBean.setContactPhone(mEtPhone.getText().toString());
                mRequestBean.setDescription(mEtContent.getText().toString());
                // Both branches send priceString. Only the flag differs, "1" when isMy is set and
                // "0" otherwise.
                if (isMy) {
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
                // areaName is set only by getCodeSuccess. A picked address whose code lookup
                // failed therefore still stops submission here.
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
                // Checks the displayed label, which only the keypad's confirm button writes, not
                // priceString.
                if (TextUtils.isEmpty(mTvPrice.getText().toString())) {
                    showMsg("请设置价格");
                    return;
                }
                // Starts the upload chain. Publishing happens later, from the upload callbacks.
                mTokenPresenter.getQiniuData();
                break;
        }
    }

    private void handlePriceView(View mView) {
        priceBeforeEdit = priceString;
        isMyBeforeEdit = isMy;
        TextView mTvPieceShow = mView.findViewById(R.id.tv_price_show);
        ImageView mIvMY = mView.findViewById(R.id.iv_my);
        // When the flag is set, the price display is hidden but the keypad keeps editing
        // priceString.
        mTvPieceShow.setText(priceString);
        if (isMy) {
            mIvMY.setImageResource(R.mipmap.icon_xz_my_1);
            mTvPieceShow.setVisibility(View.INVISIBLE);
        } else {
            mIvMY.setImageResource(R.mipmap.icon_xz_my_0);
            mTvPieceShow.setVisibility(View.VISIBLE);
        }
        mView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                // Tapping the dimmed background acts as cancel and restores the snapshot taken at
                // open.
                priceString = priceBeforeEdit;
                isMy = isMyBeforeEdit;
                mPricePopWindow.dissmiss();
            }
        });
        mView.findViewById(R.id.ll_my).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and swaps its icon. The typed price is kept either way.
                if (isMy) {
                    mIvMY.setImageResource(R.mipmap.icon_xz_my_0);
                    isMy = false;
                    mTvPieceShow.setVisibility(View.VISIBLE);
                } else {
                    mIvMY.setImageResource(R.mipmap.icon_xz_my_1);
                    isMy = true;
                    mTvPieceShow.setVisibility(View.INVISIBLE);
                }
            }
        });

        mView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Digit rule, traced: "0.00" becomes "1" and "12" becomes "121". For "12." the
                // split yields ["12"] (length 1), so it becomes "12.1", then "12.11". At "12.11"
                // the fraction already has two digits, so the press is ignored. Keys 2 to 9 below
                // repeat this rule with their own digit.
                if (priceString.equals("0.00")) {
                    priceString = "1";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "1";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "1";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "2";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "2";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "2";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "3";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "3";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "3";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "4";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "4";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "4";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "5";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "5";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "5";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "6";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "6";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "6";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "7";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "7";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "7";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "8";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "8";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "8";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceString.equals("0.00")) {
                    priceString = "9";
                } else if (priceString.indexOf(".") == -1) {
                    priceString += "9";
                } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                    priceString += "9";
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is ignored on the sentinel, so no price begins with a typed 0. "5" becomes
                // "50" and "5." becomes "5.0".
                if (!priceString.equals("0.00")) {
                    if (priceString.indexOf(".") == -1) {
                        priceString += "0";
                    } else if (priceString.split("\\.").length == 1 || priceString.split("\\.")[1].length() < 2) {
                        priceString += "0";
                    }
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_dian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dot is added only when none exists and the sentinel is not showing: "5"
                // becomes "5.". From "0.00" a digit must come first.
                if (!priceString.equals("0.00")) {
                    if (priceString.indexOf(".") == -1) {
                        priceString += ".";
                    }
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.ll_yc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restore as the background tap: closing without confirming leaves the price
                // and the flag as they were at open.
                priceString = priceBeforeEdit;
                isMy = isMyBeforeEdit;
                mPricePopWindow.dissmiss();
            }
        });
        mView.findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backspace: "12.5" becomes "12." and "7" falls back to "0.00". Pressing it on the
                // sentinel changes nothing.
                if (!priceString.equals("0.00")) {
                    if (priceString.length() == 1) {
                        priceString = "0.00";
                    } else {
                        priceString = priceString.substring(0, priceString.length() - 1);
                    }
                }
                mTvPieceShow.setText(priceString);
            }
        });
        mView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTvPrice is only set here. Closing the popup any other way restores the price
                // and negotiable state it opened with.
                if (isMy) {
                    mTvPrice.setText("面议");
                } else {
                    mTvPrice.setText("￥" + priceString);
                }
                mPricePopWindow.dissmiss();
            }
        });
    }

    private void handleVoiceView(View mView) {
        // Binds the popup's views to the fields that the status listener and the timer update.
        mTvVoiceTime = mView.findViewById(R.id.tv_ly_time);
        waveView = mView.findViewById(R.id.wave_view);
        // Both buttons only ask the recorder to stop. The popup closes and the UI switches in
        // onStopRecording.
        mView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                stopRecord();
            }
        });
        mView.findViewById(R.id.stop_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) return;
                stopRecord();
            }
        });
    }

    // 开始
    private void readyRecord() {
        // Deletes whatever FileUtils.getFilePath() names before each recording. The new recording
        // goes to a separate cache file named in record().
        String filePath = FileUtils.getFilePath();
        FileUtils.deleteFile(filePath);
        record();
    }

    // 停止录音
    private void stopRecord() {
        idealRecorder.stop();
    }

    // 录音
    private void record() {
        // The timestamp gives each recording its own cache file name.
        fileName = "recode" + System.currentTimeMillis() + ".mp3";
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        // The largest int is passed as the maximum record time, so in practice a recording ends
        // through the popup's buttons. Volume callbacks are requested but ignored here.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            // The timer starts when the recorder reports that recording has started, so the
            // permission and init time is not counted.
            countDownTimer();
            waveView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVoiceVolume(int volume) {

        }

        @Override
        public void onRecordData(short[] data, int length) {
            // Plots every 60th sample. A buffer of length 1200 adds 20 points, at i = 0, 60, …,
            // 1140.
            for (int i = 0; i < length; i += 60) {
                waveView.addData(data[i]);
            }
        }

        @Override
        public void onRecordError(int code, String errorMsg) {

        }

        @Override
        public void onFileSaveFailed(String error) {
            showMsg("文件保存失败");
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            // voicePath changes only on a successful save. A failed save leaves the previous
            // value, which may be "".
            voicePath = fileUri;
        }

        @Override
        public void onStopRecording() {
            // interval emits at once and then every 1000 ms, each tick adding 1000. Stopping 3.5 s
            // in has produced ticks at 0, 1, 2 and 3 s, so 4000 ms gives seconds = 4. The reset
            // prepares for the next recording.
            seconds = (int) (currentMilliseconds / 1000);
            currentMilliseconds = 0;
            mVoicePopWindow.dissmiss();
            // Shows the duration with an apostrophe suffix. After playback ends, onCompletion
            // rewrites it with an "S" suffix.
            mTvBfTime.setText(seconds + "\'");
            mLlLy.setVisibility(View.GONE);
            mLlBf.setVisibility(View.VISIBLE);
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    };


    private Subscription subscribe;

    private void countDownTimer() {
        // Ticks are delivered on the main thread because onNext writes to a TextView.
        subscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        currentMilliseconds += 1000;
                        String time = DateUitls.getFormatHMS(currentMilliseconds);
                        if (mTvVoiceTime != null) {
                            mTvVoiceTime.setText(time);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    String strlgt = "";
    String strlat = "";
    String strAddressName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. resultCode is not inspected.
        if (requestCode == 101 && data != null) {
            strAddressName = data.getStringExtra("address");
            strlgt = data.getStringExtra("lgt");
            strlat = data.getStringExtra("lat");
            mTvAddress.setText(strAddressName);
            // Sends "longitude,latitude" for the region lookup. The names and codes arrive in
            // getCodeSuccess.
            mPresenter.getCode(strlgt + "," + strlat);
            mRequestBean.setLatitude(strlat);
            mRequestBean.setLongitude(strlgt);
        }
    }


    @Override
    public void getXZDetailSuccess(XZDeatilBean bean) {

    }

    @Override
    public void getXZDetailListFail(String msg) {

    }

    @Override
    public void updatePublishSuccess(String msg) {

    }

    @Override
    public void updatePublishFail(String msg) {

    }

    @Override
    public void getXZFarmLdleTransTypeListSuccess(String jb, List<ZXFarmLdleTransTypeListBean> msg) {
        // jb echoes the requested id. For "0" the top-level list is replaced, the first type's id
        // and name go into the request, and its subtypes are loaded. The first item's selected
        // flag is not set here.
        if (jb.equals("0")) {
            mXzlxList.clear();
            mXzlxList.addAll(msg);
            xzlxAdapter.notifyDataSetChanged();
            if (mXzlxList.size() != 0) {
                mRequestBean.setType(mXzlxList.get(0).getId());
                mRequestBean.setTypeDesc(mXzlxList.get(0).getName());
                mPresenter.getXZFarmLdleTransTypeList(mXzlxList.get(0).getId());
            }
        } else {
            // Any other id's response replaces the subtype list. A subType already stored in
            // mRequestBean is cleared only by a type click.
            mJtflList.clear();
            mJtflList.addAll(msg);
            jtflAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getXZFarmLdleTransTypeListFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getCodeSuccess(AddressCodeBean bean) {
        // areaName filled here is the field that submit validation checks for an address.
        mRequestBean.setProvinceName(bean.getProvinceName());
        mRequestBean.setProvinceCode(bean.getProvinceCode());
        mRequestBean.setCityName(bean.getCityName());
        mRequestBean.setCityCode(bean.getCityCode());
        mRequestBean.setAreaName(bean.getAreaName());
        mRequestBean.setAreaCode(bean.getAreaCode());
    }

    @Override
    public void getCodeFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doPublishSuccess(String msg) {
        showMsg("发布成功");
        // After a successful publish the screen closes through onBackPressed.
        onBackPressed();
    }

    @Override
    public void doPublishFail(String msg) {
        showMsg(msg);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_knock_about_publish;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void getQiniuDataSuccess(QiNiuBean bean) {
        // Every uploaded file's URL is built as qiNiuUrl plus the key returned by the upload, so
        // both must be stored before any upload starts.
        qiNiuToken = bean.getToken();
        qiNiuUrl = bean.getUrl();
        // From the submit path the photo list is never empty, so the voice-only branch is not
        // reached from there.
        if (mAllSelectPhotoList.size() != 0) {
            upLoadPic();
        } else {
            upVoice();
        }
    }

    @Override
    public void getQiniuDataFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    String qiNiuToken = "", qiNiuUrl = "";
    Configuration config;
    UploadManager uploadManager;
    private List<String> mPicList = new ArrayList<>();
    int uploadedCount = 0;

    private void upLoadPic() {
        // Resetting the counter and the URL list lets a repeated submit start a clean run.
        uploadedCount = 0;
        mPicList.clear();
        config = new Configuration.Builder().build();
        uploadManager = new UploadManager(config);
        for (int i = 0; i < mAllSelectPhotoList.size(); i++) {
            // Prefers the Android Q path and falls back to getPath() when that is empty.
            String file = mAllSelectPhotoList.get(i).getAndroidQToPath();
            if (TextUtils.isEmpty(file))//如果没有压缩过图片当获取不到图片路径 只获取的到原图的路径
                file = mAllSelectPhotoList.get(i).getPath();
            // The key argument is null. The stored key is read back from the response's "key"
            // field.
            uploadManager.put(new File(file), null, qiNiuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Failed uploads also increment the counter, so the count still reaches the
                    // list size. For example, with three photos and one failure, imgUrl holds two
                    // URLs and the chain continues.
                    uploadedCount++;
                    if (info.isOK()) {
                        String fileKey = response.optString("key");
                        mPicList.add(qiNiuUrl + fileKey);
                    } else {
                        showMsg("上传失败");
                    }
                    // Whichever callback completes last triggers the next step. mPicList is in
                    // callback-arrival order.
                    if (uploadedCount == mAllSelectPhotoList.size()) {
                        mRequestBean.setImgUrl(Common.listToString(mPicList));
                        // The voice upload runs only when a clip exists. Otherwise publishing
                        // follows directly.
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

    private void upVoice() {
        // A new Configuration and UploadManager are built on each call. voiceUrl is cleared first
        // so that a failed upload leaves it empty.
        voiceUrl = "";
        config = new Configuration.Builder().build();
        uploadManager = new UploadManager(config);
        uploadManager.put(new File(voicePath), null, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // uploadedCount is the same field used by upLoadPic. Its value does not gate
                // anything in this callback.
                uploadedCount++;
                if (info.isOK()) {
                    String fileKey = response.optString("key");
                    voiceUrl = qiNiuUrl + fileKey;
                    mRequestBean.setVoiceUrl(voiceUrl);
                } else {
                    showMsg("上传失败");
                }
                // Publishing follows whether or not the voice upload succeeded. setVoiceUrl is
                // only called on success.
                pulish();
            }
        }, null);
    }

    private void pulish() {
        // Gson serializes the entire bean, so fields that no step set are sent with whatever
        // values the bean holds by default.
        mPresenter.doPublish(new Gson().toJson(mRequestBean));
    }

    private void playVoice() {
        // The player is created lazily and reused. reset() lets a second tap restart playback from
        // the beginning.
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(voicePath);
            // prepare() runs synchronously. Any exception here, such as from an empty voicePath,
            // releases and nulls the player so the next tap builds a new one.
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1.0f, 1.0f);
            mTvBfTime.setText("正在播放");
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the label goes back to the recorded duration.
                    mTvBfTime.setText(seconds + "S");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        mMediaPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops any playback. The next tap on the play control recreates the
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The timer subscription is live only while a recording runs, so the recorder is stopped
        // only in that case.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            idealRecorder.stop();
        }
    }
}
