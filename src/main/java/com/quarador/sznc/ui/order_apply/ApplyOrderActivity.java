/*
 * Lets the user apply for a refund on one order item, using the "id" extra, and collects
 * everything into one request bean. It loads the order detail to show the receiver, shop and item
 * rows, then gathers goods status, refund reason, quantity, description and up to four proof
 * photos. A goods status must be chosen before reasons can be fetched, because the reason request
 * is keyed by that status; picking a status clears any earlier reason. On submit, without photos
 * the bean is sent as JSON at once. With photos, a Qiniu token is fetched first, each photo is
 * uploaded, and the last upload callback sends the bean with the uploaded URLs. The isFirst flag
 * goes with every submission; it depends on whether the loaded detail already carries refund info.
 */
package com.quarador.sznc.ui.order_apply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order.adapter.ResonAdapter;
import com.quarador.sznc.ui.order.bean.NoWantReason;
import com.quarador.sznc.ui.order_apply.adapter.ApplyOrderProductAdapter;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailBean;
import com.quarador.sznc.ui.order_apply.bean.ApplyOrderDetailRequestBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.ApplyOrderContract;
import com.quarador.sznc.ui.order_apply.mvp.presenter.ApplyOrderPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.GlideEngine;
import com.quarador.sznc.util.WidgetController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the view for two presenters: ApplyOrderPresenter handles detail, reasons and refund
 * submission, and QiNiuTokenPresenter supplies the upload token and URL prefix used by upLoadPic.
 */
public class ApplyOrderActivity extends BaseActivity implements ApplyOrderContract.View, QiNiuTokenContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    private ApplyOrderPresenter mPresenter;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_hw_zt)
    TextView mTvHzt;
    @BindView(R.id.tv_tk_yy)
    TextView mTvTkyy;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;
    @BindView(R.id.recyclerview_photo)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sh_name)
    TextView mTvShName;
    @BindView(R.id.tv_sh_phone)
    TextView mTvShPhone;
    @BindView(R.id.tv_full_address)
    TextView mTvShAddre;
    private View mPopView;
    private CustomPopWindow mPopWindow;
    private ResonAdapter mResonAdapter;
    private ApplyOrderProductAdapter mAdapter;
    /**
     * Holds the detail from the last successful load and stays null until then, which is why the
     * store and plus-button handlers return early when it is null.
     */
    private ApplyOrderDetailBean mBean;
    /**
     * Reads the "id" extra on every call; the same value is the detail lookup key and the
     * request's order item id.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }
    private View mPhotoView;
    private CustomPopWindow mPhotoPopWindow;
    private List<LocalMedia> mAllSelectPhotoList = new ArrayList<>();
    private PhotoAdapter mPhotoAdapter;
    /**
     * Backing list for mAdapter; each detail load refills it in place, so the adapter keeps its
     * reference.
     */
    private List<ApplyOrderDetailBean.OrderInfoBean.OrderItemListBean> mList = new ArrayList<>();
    /**
     * Refund quantity, kept between 1 and the first item's purchased quantity by the plus and
     * minus handlers; it is shown in mTvNum and copied into the request only at submit.
     */
    private int number = 1;
    /**
     * Fields are filled in across the screen's lifetime and serialized with Gson on each submit,
     * so stale status, reason or refund id values carry over into later submissions.
     */
    private ApplyOrderDetailRequestBean mRequestBean;
    private QiNiuTokenPresenter mTokenPresenter;
    /**
     * True unless the loaded detail carries refund info; passed unchanged to doGoodsRefund on both
     * submit paths.
     */
    private boolean isFirst = true;
    private View mHwZtView;
    private CustomPopWindow mHwZtWindow;
    /**
     * Absolute URLs of photos uploaded in the current batch; the submit check compares its size
     * with the photo count.
     */
    private List<String> mPicList = new ArrayList<>();

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus,0, Common.getStatusBarHeight());
        mPresenter = new ApplyOrderPresenter(this);
        mTokenPresenter = new QiNiuTokenPresenter(this);
        Common.setRecordsLength(mEtContent, mTvContentNum, "200");//设置提示框可输出字数
        mRequestBean=new ApplyOrderDetailRequestBean();
        // Only the order item id is known at creation; the other request fields are set by later
        // taps and callbacks.
        mRequestBean.setOrderItemId(getID());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplyOrderProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter shares mAllSelectPhotoList and gets three callbacks: add opens the source
        // sheet, delete removes by position, touch opens a preview.
        mPhotoAdapter = new PhotoAdapter(this, mAllSelectPhotoList,
                new PhotoAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // A new sheet view and window are built on each tap. The listeners wired
                        // by handleListView read mPhotoPopWindow when clicked, which is after the
                        // assignment below, so they dismiss this new window.
                        mPhotoView = LayoutInflater.from(ApplyOrderActivity.this).inflate(R.layout.pop_photo_add, null);
                        handleListView(mPhotoView);
                        mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(ApplyOrderActivity.this)
                                .setView(mPhotoView)
                                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                .setBgDarkAlpha(0.7f) // 控制亮度
                                .setOutsideTouchable(false) //设置是否外层可点击
                                .setAnimationStyle(R.style.MyPopWindowAnim)
                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //设置LayoutParams(即mPopupView的)
                                .create() //创建PopupWindow
                                .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                    }
                }, new PhotoAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // The position is the adapter's index into the shared list, so removing here and
                // notifying keeps the grid in step.
                mAllSelectPhotoList.remove(position);
                mPhotoAdapter.notifyDataSetChanged();
            }

        }, new PhotoAdapter.onTouchPicClickListener() {
            @Override
            public void onTouchPicClick(int position) {
                // The preview starts at the tapped photo and pages through the whole selection,
                // with downloading turned off.
                PictureSelector.create(ApplyOrderActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAllSelectPhotoList);
            }
        });
        // Four matches the gallery picker's maxSelectNum, so the grid and the picker agree on the
        // cap.
        mPhotoAdapter.setMaxSize(4);
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
    }

    /**
     * Wires the photo source sheet: background and cancel only dismiss, camera appends the new
     * shot to the selection, and gallery replaces the selection.
     */
    private void handleListView(View view) {
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which Common.isFastClick returns false are dropped, and the same guard
                // is used by every sheet and button handler here except the reason popup.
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
                // The camera result is appended, so a new shot joins any photos already chosen.
                PictureSelector.create(ApplyOrderActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                mAllSelectPhotoList.addAll(result);
                                mPhotoAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                // 取消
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
                // The gallery opens with the current selection preselected, so its result is the
                // complete new selection; that is why the callback clears the list before adding.
                PictureSelector.create(ApplyOrderActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(4)
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .selectionMedia(mAllSelectPhotoList)// 是否传入已选图片
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                mAllSelectPhotoList.clear();
                                mAllSelectPhotoList.addAll(result);
                                mPhotoAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                // 取消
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

    @Override
    protected void initData() {
        // The detail request uses the same id that initView put in the request bean.
        mPresenter.getApplyOrderDetail(getID());
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_dp, R.id.iv_back, R.id.tv_sqtk, R.id.tv_hw_zt, R.id.tv_tk_yy, R.id.iv_jian, R.id.iv_jia})
    public void OnClick(View v) {
        if (!Common.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_dp:
                if (mBean == null) {
                    return;
                }
                // The shop id comes from the loaded detail, hence the null check above.
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getOrderInfo().getShopId()));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_jia:
                if (mBean == null) {
                    return;
                }
                // The upper bound is the first item row's purchased quantity. With 3 bought, taps
                // move number from 1 to 2 to 3, and a further tap shows the message and leaves it
                // at 3.
                if (number == mBean.getOrderInfo().getOrderItemList().get(0).getProductQuantity()) {
                    showMsg("数量不能超过购买数量");
                    return;
                }
                number++;
                mTvNum.setText("" + number);
                break;
            case R.id.iv_jian:
                // One is the floor; a tap at 1 shows the message and changes nothing.
                if (number == 1) {
                    showMsg("数量不能小于1");
                    return;
                }
                number--;
                mTvNum.setText("" + number);
                break;
            case R.id.tv_hw_zt:
                // The status sheet reuses the photo sheet layout; handleListView1 relabels its two
                // rows as the status choices.
                mHwZtView = LayoutInflater.from(ApplyOrderActivity.this).inflate(R.layout.pop_photo_add, null);
                handleListView1(mHwZtView);
                mHwZtWindow = new CustomPopWindow.PopupWindowBuilder(ApplyOrderActivity.this)
                        .setView(mHwZtView)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .setOutsideTouchable(false) //设置是否外层可点击
                        .setAnimationStyle(R.style.MyPopWindowAnim)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //设置LayoutParams(即mPopupView的)
                        .create() //创建PopupWindow
                        .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_tk_yy:
                // Reasons are fetched per goods status, so without a status there is nothing to
                // query.
                if (TextUtils.isEmpty(mRequestBean.getReceiveStatus())) {
                    showMsg("请选择货物状态");
                    return;
                }
                mPresenter.getReson(mRequestBean.getReceiveStatus());
                break;
            case R.id.tv_sqtk:
                // Quantity and trimmed description are read only now, so edits made up to this tap
                // are included.
                mRequestBean.setProductCount(number);
                mRequestBean.setDescription(mEtContent.getText().toString().trim());
                // With no photos the request goes out directly and no loading dialog is shown.
                // Otherwise the dialog stays up through token fetch, uploads and submission, and
                // the result callbacks close it.
                if (mAllSelectPhotoList.size() == 0) {
                    mPresenter.doGoodsRefund(isFirst, new Gson().toJson(mRequestBean));
                } else {
                    LoadingDialogShow("图片上传中");
                    mTokenPresenter.getQiniuData();//七牛上传获取token
                }
                break;
        }
    }
    /**
     * Wires the goods status sheet on the reused layout: background and cancel dismiss, and the
     * two relabeled rows set the status.
     */
    private void handleListView1(View view) {
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mHwZtWindow.dissmiss();
            }
        });
        ((TextView)view.findViewById(R.id.tv_camera)).setText("未收到货");
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                // Status "2" is stored for the not-received row. The reason is cleared on screen
                // and in the bean, since reasons are listed per status and the old one may not
                // apply.
                mRequestBean.setReceiveStatus("2");
                mTvHzt.setText("未收到货");
                mTvTkyy.setText("");
                mRequestBean.setReason("");
                mRequestBean.setReasonId("");
                mHwZtWindow.dissmiss();

            }
        });
        ((TextView)view.findViewById(R.id.tv_photo)).setText("已收到货");
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                // Status "1" is stored for the received row, with the same clearing of the earlier
                // reason.
                mRequestBean.setReceiveStatus("1");
                mTvHzt.setText("已收到货");
                mTvTkyy.setText("");
                mRequestBean.setReason("");
                mRequestBean.setReasonId("");
                mHwZtWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isFastClick()) {
                    return;
                }
                mHwZtWindow.dissmiss();
            }
        });
    }

    @Override
    public void getApplyOrderDetailSuccess(ApplyOrderDetailBean bean) {
        // Reset on every load so that a detail without refund info leaves isFirst true.
        isFirst = true;
        mBean = bean;
        mTvShName.setText(bean.getOrderInfo().getReceiverName());
        mTvShPhone.setText(bean.getOrderInfo().getReceiverPhone());
        mTvShAddre.setText(bean.getOrderInfo().getReceiverDetailAddress());
        mTvShopName.setText(bean.getOrderInfo().getShopName());
        mList.clear();
        // The bean's item list is copied into mList instead of replacing the reference the adapter
        // holds.
        mList.addAll(bean.getOrderInfo().getOrderItemList());
        mAdapter.notifyDataSetChanged();
        // When refund info exists, its id goes into the request and isFirst becomes false, so the
        // next submission is sent with that id and flag.
        if (bean.getRefundInfo() != null) {
            isFirst = false;
            mRequestBean.setId(bean.getRefundInfo().getId());
        }
    }

    @Override
    public void getApplyOrderDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getResonSuccess(List<NoWantReason> list) {
        // The reason popup is rebuilt for each result, so its list always matches the status it
        // was requested for.
        mPopView = LayoutInflater.from(ApplyOrderActivity.this).inflate(R.layout.pop_fj_choose, null);
        handleListView(mPopView, list);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(ApplyOrderActivity.this)
                .setView(mPopView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOutsideTouchable(false) //设置是否外层可点击
                .setFocusable(false)  //是否获取焦点
                .setAnimationStyle(R.style.MyPopWindowAnim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //设置LayoutParams(即mPopupView的)
                .create() //创建PopupWindow
                .showAtLocation(mViewStatus, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getResonFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doGoodsRefundSuccess(String msg) {
        // Closes the loading dialog opened on the photo path, then opens the order list screen.
        LoadingDialogDis();
        showMsg("申请已提交");
        startActivity(new Intent(this, OrderListActicity.class));
    }

    @Override
    public void doGoodsRefundFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    @Override
    public void doCancelGoodsRefundSuccess(String msg) {

    }

    @Override
    public void doCancelGoodsRefundFail(String msg) {

    }

    /**
     * Overload for the reason popup: the list is shown in the popup's RecyclerView, and tapping a
     * row or the background or cancel closes it.
     */
    private void handleListView(View view, List<NoWantReason> list) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResonAdapter = new ResonAdapter(list);
        recyclerView.setAdapter(mResonAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reason's name is shown and stored, and its id is stored too, so the
                // request carries both.
                mTvTkyy.setText(list.get(position).getName());
                mRequestBean.setReason(list.get(position).getName());
                mRequestBean.setReasonId(list.get(position).getId());
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
        view.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_apply_order;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    public void getQiniuDataSuccess(QiNiuBean bean) {
        // Token and URL prefix are stored before upLoadPic reads them; a failure instead closes
        // the dialog and shows the message.
        qiNiuToken = bean.getToken();
        qiNiuUrl = bean.getUrl();
        upLoadPic();
    }

    @Override
    public void getQiniuDataFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    String qiNiuToken = "";

    /**
     * Prefix joined with each uploaded key to form the URL kept in mPicList.
     */
    String qiNiuUrl = "";
    //上传到七牛
    UploadManager uploadManager;
    Configuration config;
    /**
     * Number of upload callbacks received in the current batch, counted for both success and
     * failure.
     */
    int j = 0;

    /**
     * Uploads every selected photo with the stored token, each as its own asynchronous request;
     * completion order is not fixed, so the URLs in mPicList follow callback order.
     */
    private void upLoadPic() {
        // Both counters are cleared first so a resubmission starts a fresh batch.
        j = 0;
        mPicList.clear();
        config = new Configuration.Builder()
                .build();
        uploadManager = new UploadManager(config);
        File uploadFile = null;
        for (int i = 0; i < mAllSelectPhotoList.size(); i++) {
            // Prefers the path from getAndroidQToPath and falls back to getPath when it is empty.
            String picCompressPath = mAllSelectPhotoList.get(i).getAndroidQToPath();
            if (TextUtils.isEmpty(picCompressPath)) {
                picCompressPath = mAllSelectPhotoList.get(i).getPath();
            }
            uploadFile = new File(picCompressPath);
            //普通上传
            uploadManager.put(uploadFile, null, qiNiuToken,new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            j++;
                            if (info.isOK()) {
                                // A prefix P and returned key K give the URL P followed by K.
                                String newPath = res.optString("key");
                                mPicList.add(qiNiuUrl + newPath);
                            } else {
                                // A failed upload closes the dialog and shows a message; mPicList
                                // then stays shorter than the photo count, so the check below
                                // never matches for this batch.
                                LoadingDialogDis();
                                showMsg("上传失败");
                            }
                            // The request is sent once per batch, when the last callback arrives,
                            // and only if every upload in the batch succeeded.
                            if (j == mAllSelectPhotoList.size() && mPicList.size() == j) {
                                // Example: three photos, all uploaded. The third callback brings j
                                // and mPicList to 3, so the URLs are joined with
                                // Common.listToString, stored as proof pictures, and the request
                                // is sent.
                                mRequestBean.setProofPics(Common.listToString(mPicList));
                                mPresenter.doGoodsRefund(isFirst, new Gson().toJson(mRequestBean));
                            }
                        }
                    }, null);
        }
    }

}
