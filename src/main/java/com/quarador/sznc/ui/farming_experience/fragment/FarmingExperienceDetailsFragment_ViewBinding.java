/*
 * Connects FarmingExperienceDetailsFragment to its inflated layout. The constructor finds each
 * required view in source, stores it in the matching fragment field, and routes clicks on tv_sub
 * to the fragment's OnClick. unbind reverses this by clearing those fields and the click listener;
 * it may run only once, since a second call throws. Because the fragment checks fields such as
 * mTvTip, mImg and textureView for null, its late callbacks stop after unbind.
 */
package com.quarador.sznc.ui.farming_experience.fragment;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.view.CustomVideoView;

/**
 * Holds the fragment until unbind, and holds the tv_sub view so its listener can be removed.
 */
public class FarmingExperienceDetailsFragment_ViewBinding implements Unbinder {
    private FarmingExperienceDetailsFragment target;

    private View tvSubView;

    public FarmingExperienceDetailsFragment_ViewBinding(final FarmingExperienceDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the layout lacks the
        // id or it has the wrong type.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", RoundedImageView.class);
        target.mBannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'mBannerVideo'", CustomVideoView.class);
        target.textureView=Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
        target.mTvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'mTvYxq'", TextView.class);
        target.mTvSysj = Utils.findRequiredViewAsType(source, R.id.tv_sysj, "field 'mTvSysj'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
        target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        target.mLlTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'mLlTc'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
        tvSubView= view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, in
        // addition to the fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FarmingExperienceDetailsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later unbind call hits the check above.
        this.target = null;

        target.mImg = null;
        target.mBannerVideo = null;
        target.textureView=null;
        target.mTvTip = null;
        target.mTvFeb = null;
        target.mTvYxq = null;
        target.mTvSysj = null;
        target.mLlPrice = null;
        target.mTvSalePrice = null;
        target.mTvVipPrice = null;
        target.mIvVip = null;
        target.mLlTc = null;

        // Removing the listener stops it from calling into a fragment whose views are gone.
        tvSubView.setOnClickListener(null);
        tvSubView = null;
    }
}
