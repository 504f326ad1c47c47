/*
 * Lets the user rate a finished order: it loads the order detail, shows the shop and its items,
 * and collects two 1–5 star scores, free text and up to four photos. initView builds the
 * presenters, the request object with default scores and the two lists, and initData asks the
 * presenter for the order by the intent's "id". A successful load fills the request's shop, order
 * and product ids. On submit, a request with no photos is serialised to JSON and sent at once.
 * With photos, a Qiniu upload token is fetched first, every photo is uploaded, and the joined
 * image URLs are added before the same submit. The success and failure callbacks from both
 * presenters close the loading dialog and show a message.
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

import com.cb.ratingbar.CBRatingBar;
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
import com.quarador.sznc.ui.coupon_code.bean.OrderDetailBean;
import com.quarador.sznc.ui.feedback.adapter.PhotoAdapter;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.order_apply.adapter.EvaluationOrderProductAdapter;
import com.quarador.sznc.ui.order_apply.bean.EvaluationOrderRequestBean;
import com.quarador.sznc.ui.order_apply.mvp.contract.EvaluationOrderContract;
import com.quarador.sznc.ui.order_apply.mvp.presenter.EvaluationOrderPresenter;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.GlideEngine;
import com.quarador.sznc.util.WidgetController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EvaluationOrderActivity extends BaseActivity implements EvaluationOrderContract.View, QiNiuTokenContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.recyclerview_photo)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;
    @BindView(R.id.store_bar_1)
    CBRatingBar mBar1;
    @BindView(R.id.tv_score_1)
    TextView mTvScore1;
    @BindView(R.id.store_bar_2)
    CBRatingBar mBar2;
    @BindView(R.id.tv_score_2)
    TextView mTvScore2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    /**
     * Read from the intent on each call, so it returns null when the launching intent did not put
     * an "id" extra.
     */
    private String getID() {
        return getIntent().getStringExtra("id");
    }


    private PhotoAdapter mPhotoAdapter;
    private View mPhotoView;
    private CustomPopWindow mPhotoPopWindow;
    /**
     * The photo adapter and the picture selector both work on this same list, so changes made here
     * must be followed by notifyDataSetChanged on mPhotoAdapter.
     */
    private List<LocalMedia> mAllSelectPhotoList = new ArrayList<>();
    private EvaluationOrderProductAdapter mAdapter;
    private EvaluationOrderPresenter mPresenter;
    private QiNiuTokenPresenter mTokenPresenter;
    private OrderDetailBean mBean;
    private List<OrderDetailBean.OrderItemListBean> mList = new ArrayList<>();
    /**
     * Filled in step by step: defaults in initView, ids when the order loads, scores from the star
     * bars, and content and image URLs at submit time.
     */
    private EvaluationOrderRequestBean mRequestBean;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_evaluation_order;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }


    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new EvaluationOrderPresenter(this);
        mTokenPresenter = new QiNiuTokenPresenter(this);
        // The "100" is passed as a string to Common.setRecordsLength along with the counter view.
        Common.setRecordsLength(mEtContent, mTvContentNum, "100");
        mRequestBean = new EvaluationOrderRequestBean();
        mRequestBean.setRelationType("3");
        // Both bars start at full progress, and the matching default scores of "5" are set below,
        // so a user who never touches the stars still submits 5 for each.
        mBar1.setStarProgress(100);
        mBar2.setStarProgress(100);
        mRequestBean.setServiceScore("5");
        mRequestBean.setDescriptionScore("5");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EvaluationOrderProductAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // A four-column grid together with setMaxSize(4) on the adapter makes up the photo row.
        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter = new PhotoAdapter(this, mAllSelectPhotoList, new PhotoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The popup layout is inflated again on every add-photo tap, so handleListView
                // must wire the new view each time. Its handlers read mPhotoPopWindow only when
                // clicked, which is after it has been assigned below.
                mPhotoView = LayoutInflater.from(EvaluationOrderActivity.this).inflate(R.layout.pop_photo_add, null);
                handleListView(mPhotoView);
                mPhotoPopWindow = new CustomPopWindow.PopupWindowBuilder(EvaluationOrderActivity.this)
                        .setView(mPhotoView)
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
                // The position comes from the adapter and indexes this shared list directly.
                mAllSelectPhotoList.remove(position);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }, new PhotoAdapter.onTouchPicClickListener() {
            @Override
            public void onTouchPicClick(int position) {
                PictureSelector.create(EvaluationOrderActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mAllSelectPhotoList);
            }
        });
        mPhotoAdapter.setMaxSize(4);
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);

    }

    @Override
    protected void initData() {
        // Results arrive through getCouponCodeSuccess or getCouponCodeFail.
        mPresenter.getCouponCode(getID());
    }

    @Override
    protected void initEvent() {
        mBar1.setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
            @Override
            public void onStarTouch(int RatePosition) {
                // The touched star count is stored as a string, so touching the third star stores
                // "3" and shows "一般". A value outside 1–5 is still stored, but the label is left
                // unchanged.
                mRequestBean.setDescriptionScore("" + RatePosition);
                switch (RatePosition) {
                    case 1:
                        mTvScore1.setText("很差");
                        break;
                    case 2:
                        mTvScore1.setText("差");
                        break;
                    case 3:
                        mTvScore1.setText("一般");
                        break;
                    case 4:
                        mTvScore1.setText("好");
                        break;
                    case 5:
                        mTvScore1.setText("很好");
                        break;
                }
            }
        });

        mBar2.setOnStarTouchListener(new CBRatingBar.OnStarTouchListener() {
            @Override
            public void onStarTouch(int RatePosition) {
                // Same mapping as the first bar, but it writes the service score and the second
                // label.
                mRequestBean.setServiceScore("" + RatePosition);
                switch (RatePosition) {
                    case 1:
                        mTvScore2.setText("很差");
                        break;
                    case 2:
                        mTvScore2.setText("差");
                        break;
                    case 3:
                        mTvScore2.setText("一般");
                        break;
                    case 4:
                        mTvScore2.setText("好");
                        break;
                    case 5:
                        mTvScore2.setText("很好");
                        break;
                }
            }
        });

    }

    private void handleListView(View mPhotoView) {
        mPhotoView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap whenever Common.isFastClick() returns false; every handler in
                // this popup starts the same way.
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });

        mPhotoView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // The camera result is appended to the existing list instead of replacing it.
                PictureSelector.create(EvaluationOrderActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                mAllSelectPhotoList.addAll(result);
                                mPhotoAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        mPhotoView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
                // Passes the current list as the preselected media, so the result is the full new
                // selection and replaces the list below.
                PictureSelector.create(EvaluationOrderActivity.this)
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
                                mPhotoAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        mPhotoView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Common.isFastClick()) {
                    return;
                }
                mPhotoPopWindow.dissmiss();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_sqtk, R.id.ll_dp})
    public void OnClick(View view) {
        // Shares the same Common.isFastClick() gate as the popup buttons.
        if (!Common.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sqtk:
                // Content is captured only here, at submit time. With no photos the JSON is sent
                // at once, with no loading dialog, and otherwise the upload chain starts by
                // fetching a token.
                mRequestBean.setContent(mEtContent.getText().toString());
                if (mAllSelectPhotoList.size() == 0) {
                    mPresenter.addEvelate(new Gson().toJson(mRequestBean));
                } else {
                    LoadingDialogShow("图片上传中");
                    mTokenPresenter.getQiniuData();
                }
                break;
            case R.id.ll_dp:
                // Ignores the tap until the order detail has loaded and mBean holds the shop id.
                if (mBean == null) {
                    break;
                }
                startActivity(new Intent(this, StoreDetialActivity.class).putExtra("id", mBean.getShopId()));
                break;
        }
    }

    @Override
    public void getCouponCodeSuccess(OrderDetailBean bean) {
        mBean = bean;
        mTvShopName.setText(mBean.getShopName());
        mList.clear();
        mList.addAll(mBean.getOrderItemList());
        mAdapter.notifyDataSetChanged();
        mRequestBean.setMainBodyId(mBean.getShopId());
        mRequestBean.setOrderId(mBean.getOrderItemList().get(0).getOrderId());
        mRequestBean.setRelationId(mBean.getOrderItemList().get(0).getProductId());
    }

    @Override
    public void getCouponCodeFail(String error) {
        showMsg(error);
    }

    @Override
    public void addEvelateSuccess(String msg) {
        LoadingDialogDis();
        showMsg("评价成功");
        // After a successful submit the user is sent to the order list.
        startActivity(new Intent(this, OrderListActicity.class));
    }

    @Override
    public void addEvelateFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    String qiNiuToken = "";
    String qiNiuUrl = "";

    /**
     * The token and URL prefix must be stored before upLoadPic runs, since every upload callback
     * reads them.
     */
    @Override
    public void getQiniuDataSuccess(QiNiuBean qiNiuBean) {
        qiNiuToken = qiNiuBean.getToken();
        qiNiuUrl = qiNiuBean.getUrl();
        upLoadPic();
    }

    @Override
    public void getQiniuDataFail(String msg) {
        LoadingDialogDis();
        showMsg(msg);
    }

    Configuration config;
    UploadManager uploadManager;
    int uploadCount = 0;
    private List<String> mPicList = new ArrayList<>();

    /**
     * The counter and URL list are reset on each attempt, so submitting again after a failure
     * starts a clean upload round.
     */
    private void upLoadPic() {
        uploadCount = 0;
        mPicList.clear();
        config = new Configuration.Builder().build();
        uploadManager = new UploadManager(config);
        for (int i = 0; i < mAllSelectPhotoList.size(); i++) {
            // Uses the path from getAndroidQToPath when it is present and falls back to getPath
            // when it is empty.
            String path = mAllSelectPhotoList.get(i).getAndroidQToPath();
            if (TextUtils.isEmpty(path)) {
                path = mAllSelectPhotoList.get(i).getPath();
            }
            // Uploads start together and finish in any order, so mPicList follows completion
            // order, not selection order. With a null key, the uploaded file's key is read back
            // from the response.
            uploadManager.put(new File(path), null, qiNiuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Counts every finished upload, whether it succeeded or failed. The request is
                    // sent once all have finished, and only if every upload succeeded.
                    uploadCount++;
                    if (info.isOK()) {
                        String new_url = response.optString("key");
                        mPicList.add(qiNiuUrl + new_url);
                    } else {
                        LoadingDialogDis();
                        showMsg("上传失败");
                    }
                    // With three photos where one upload fails, uploadCount reaches 3 but mPicList
                    // holds only 2, so nothing is submitted and the loading dialog has already
                    // been closed by the failing callback.
                    if (uploadCount == mAllSelectPhotoList.size() && mPicList.size() == uploadCount) {
                        mRequestBean.setImg(Common.listToString(mPicList));
                        mPresenter.addEvelate(new Gson().toJson(mRequestBean));
                    }
                }
            }, null);
        }
    }


}
