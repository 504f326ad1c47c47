/*
 * Shows a record's images full-screen in a ViewPager, one ShowBigImageFragment per URL, together
 * with its head image, nickname, content and a page counter. initView parses the record from the
 * intent, splits its comma-separated img string into URLs and builds the pages. initData then
 * shows the counter for the first page, and OnClick handles the back button.
 */
package com.quarador.sznc.ui.exciting_events;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.ViewPagerAdapter;
import com.quarador.sznc.ui.exciting_events.fragment.ShowBigImageFragment;
import com.quarador.sznc.ui.store.bean.PLBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.util.WidgetController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowBigImageActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> urls;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_tx)
    ImageView mIvTx;
    @BindView(R.id.tv_nc)
    TextView mTvNc;
    @BindView(R.id.tv_pl)
    TextView mTvPl;

    /**
     * Parses the JSON in the "bean" intent extra anew on every call; initView calls it five times,
     * and each call yields a fresh object.
     */
    private  PLBean.RecordsBean getBean() {
        return new Gson().fromJson(getIntent().getStringExtra("bean"), PLBean.RecordsBean.class);
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        Common.glide(mIvTx,getBean().getHeadImg());
        mTvNc.setText(getBean().getNickname());
        mTvPl.setText(getBean().getContent());
        // split drops trailing empty strings, so "a,b," gives two URLs and "," gives none, while
        // an empty string gives one empty URL.
        String[] urls = getBean().getImg().split(",");
        this.urls = new ArrayList<String>(Arrays.asList(urls));
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // With no URLs the pager gets no adapter and no page listener.
        if (this.urls ==null||this.urls.isEmpty()){
            return;
        }
        for (String url : this.urls) {
            fragments.add(ShowBigImageFragment.getInstance(url));
        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps as many pages off-screen as there are images, so every fragment stays alive while
        // paging.
        viewPager.setOffscreenPageLimit(urls.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", "当前页面："+position);
                // position is zero-based: with five URLs, the third page shows 3/5.
                mTvNumber.setText((position + 1) + "/" + ShowBigImageActivity.this.urls.size());
            }
        });
    }


    @Override
    protected void initEvent() {

    }

    /**
     * Sets the counter directly because selecting the page the pager is already on fires no
     * onPageSelected callback.
     */
    @Override
    protected void initData() {
        viewPager.setCurrentItem(0);
        mTvNumber.setText("1/" + urls.size());
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }




    @OnClick(R.id.iv_back)
    public void OnClick(View view){
        // Proceeds only when Common.isFastClick returns true, on top of the debouncing already
        // applied by the binding.
        if (!Common.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
