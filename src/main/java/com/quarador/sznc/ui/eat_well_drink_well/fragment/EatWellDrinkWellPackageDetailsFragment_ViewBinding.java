/*
 * Binds the fragment's view fields by resource id from the inflated layout, and routes clicks on
 * the submit view to the fragment's OnClick through a debouncing listener. unbind reverses this by
 * nulling every bound field and detaching the click listener. The fragment depends on those nulls
 * when it checks its views before use in its callbacks.
 */
package com.quarador.sznc.ui.eat_well_drink_well.fragment;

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

public class EatWellDrinkWellPackageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks bindings that have already
   * been released.
   */
  private EatWellDrinkWellPackageDetailsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvSubView;

  public EatWellDrinkWellPackageDetailsFragment_ViewBinding(
      final EatWellDrinkWellPackageDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a layout change surfaces here at bind time.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", RoundedImageView.class);
    target.mBannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'mBannerVideo'", CustomVideoView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTcRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_tc, "field 'mTcRecyclerView'", RecyclerView.class);
    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
    target.mTvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'mTvYxq'", TextView.class);
    target.mTvSysj = Utils.findRequiredViewAsType(source, R.id.tv_sysj, "field 'mTvSysj'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    tvSubView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. The fragment's
    // isFastClick check adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatWellDrinkWellPackageDetailsFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, presenter callbacks arriving late see null views, and the fragment
    // returns early.
    target.mImg = null;
    target.mBannerVideo = null;
    target.textureView = null;
    target.mTvTip = null;
    target.mTcRecyclerView = null;
    target.mTvFeb = null;
    target.mTvYxq = null;
    target.mTvSysj = null;
    target.mLlPrice = null;
    target.mTvSalePrice = null;
    target.mTvVipPrice = null;
    target.mIvVip = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
