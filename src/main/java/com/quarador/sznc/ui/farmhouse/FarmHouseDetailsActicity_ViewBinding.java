/*
 * Looks up the farmhouse details screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on four views to the activity's single OnClick handler. The constructor
 * must run once, after the activity's content is in place, and unbind must run once when the views
 * are torn down. unbind nulls the activity's fields and detaches the listeners, and a second call
 * throws.
 */
package com.quarador.sznc.ui.farmhouse;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.view.CustomVideoView;

public class FarmHouseDetailsActicity_ViewBinding implements Unbinder {
  private FarmHouseDetailsActicity target;

  /**
   * Kept here, apart from the activity's field, so unbind can still reach this view to detach its
   * listener after the target's fields are nulled.
   */
  private View mTvSubView;

  private View ivBackView;

  private View llChooseTimeView;

  private View ivFxView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups below fail.
   */
  public FarmHouseDetailsActicity_ViewBinding(FarmHouseDetailsActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmHouseDetailsActicity_ViewBinding(FarmHouseDetailsActicity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent from source;
    // the typed variants also check the view's class, such as TextView or RecyclerView.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", RoundedImageView.class);
    target.mBannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'mBannerVideo'", CustomVideoView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'mTvMj'", TextView.class);
    target.mTvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'mTvLx'", TextView.class);
    target.mTvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'mTvZc'", TextView.class);
    target.mTvCh = Utils.findRequiredViewAsType(source, R.id.tv_ch, "field 'mTvCh'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'mTvTc'", TextView.class);
    target.mTvStartdate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartdate'", TextView.class);
    target.mTvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'mTvRz'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvLd = Utils.findRequiredViewAsType(source, R.id.tv_ld, "field 'mTvLd'", TextView.class);
    target.mTvJw = Utils.findRequiredViewAsType(source, R.id.tv_jw, "field 'mTvJw'", TextView.class);
    // tv_sub is both stored on the target and made clickable, so it is fetched untyped first and
    // then cast, reusing one lookup for both roles.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'OnClick'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    mTvSubView = view;
    // The debouncing listener drops a click that arrives right after another one. All four
    // clickable views call the same target.OnClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mFwRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_fjfw, "field 'mFwRecyclerView'", RecyclerView.class);
    target.mDfbdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dfbd, "field 'mDfbdRecyclerView'", RecyclerView.class);
    // iv_back, ll_choose_time and iv_fx have no field on the target; the reference is kept here
    // only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'OnClick'");
    llChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "method 'OnClick'");
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind fail with a clear message
    // instead of nulling fields a second time.
    FarmHouseDetailsActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvName = null;
    target.mImg = null;
    target.mBannerVideo = null;
    target.textureView = null;
    target.mLlPrice = null;
    target.mTvSalePrice = null;
    target.mTvVipPrice = null;
    target.mIvVip = null;
    target.mTvMj = null;
    target.mTvLx = null;
    target.mTvZc = null;
    target.mTvCh = null;
    target.mTvTc = null;
    target.mTvStartdate = null;
    target.mTvRz = null;
    target.mTvEndDate = null;
    target.mTvLd = null;
    target.mTvJw = null;
    target.mTvSub = null;
    target.mFwRecyclerView = null;
    target.mDfbdRecyclerView = null;

    // The anonymous listeners hold the activity, so detaching them stops the views from keeping
    // the activity reachable after unbind.
    mTvSubView.setOnClickListener(null);
    mTvSubView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
  }
}
