package com.quarador.sznc.ui.news_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.ui.rural_assistance.bean.RuralAssistantBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.RichTextUtils;
import com.quarador.sznc.util.WidgetController;

/**
 * One rural-assistance article. The whole record comes as JSON in the "bean" extra, so nothing is
 * requested here: title, time, picture and the rich-text content are shown as received.
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorWhite;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initData() {
        RuralAssistantBean.RecordsBean bean = new Gson().fromJson(getIntent().getStringExtra("bean"), RuralAssistantBean.RecordsBean.class);
        if (bean == null) {
            return;
        }
        mTvName.setText(bean.getName());
        mTvTime.setText(bean.getCreateTime());
        // A record without a picture hides the image instead of leaving an empty gap.
        Common.glide2GONE(mIvImg, bean.getImgUrl());
        if (!TextUtils.isEmpty(bean.getContent())) {
            RichTextUtils.showRichHtmlWithImageUrl(mTvContent, bean.getContent());
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
