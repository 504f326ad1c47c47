/*
 * Binds ProductDetailActivity's view fields to ids in its layout and routes clicks on ten views to
 * the activity's OnClick method; unbind reverses all of this. The constructor looks up each id in
 * the source view, casts the view to the field's type and stores it on the target. Each clickable
 * view also gets a listener and is kept in a private field here. unbind may run only once, after
 * the constructor: it clears every target field and detaches every listener so the views no longer
 * reach the activity.
 */
package com.quarador.sznc.ui.shop;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.view.CustomVideoView;
import com.quarador.sznc.view.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Each of these ten private fields keeps a view that has a click listener, so that unbind can
   * remove it. Five of them (iv_jrdp, tv_go_gwc, tv_lxkf, tv_dp and tv_lj) have no field on the
   * activity and are reachable only through here.
   */
  private View ivBack;

  private View ivFx;

  private View tvJrgwc;

  private View tvLjgm;

  private View llMsBtn;

  private View ivJrdp;

  private View tvGoGwc;

  private View tvLxkf;

  private View tvDp;

  private View tvLj;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field in that message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // findRequiredViewAsType also casts the found view to the given class and throws when the view
    // has another type. A layout change to a different widget therefore fails here, at binding
    // time, rather than later.
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLL'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // One local is reused for every clickable view: the view is found once, cast for the field if
    // there is one, kept for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBack = view;
    // The DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // been handled. It passes the clicked view on, so a single OnClick receives clicks from all
    // ten views, each with its own view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_fx is bound the same way as iv_back: it fills field mIvFx and also feeds the shared
    // OnClick.
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'mIvFx' and method 'OnClick'");
    target.mIvFx = Utils.castView(view, R.id.iv_fx, "field 'mIvFx'", ImageView.class);
    ivFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here down to mTvYf the views are display-only: they are stored on the activity but get
    // no listener.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    // mVpPager, mBannerVideo, bar and mIvStroeImg use custom or library widget classes, so the
    // layout must declare exactly those types at these ids or the cast throws.
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", WrapContentHeightViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCnxh = Utils.findRequiredViewAsType(source, R.id.ll_cnxh, "field 'mLlCnxh'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", CBRatingBar.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", ImageView.class);
    target.mBannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'mBannerVideo'", CustomVideoView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvStroeImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'mIvStroeImg'", RoundedImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvSuk = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSuk'", TextView.class);
    target.mLlYhj = Utils.findRequiredViewAsType(source, R.id.ll_yhj, "field 'mLlYhj'", LinearLayout.class);
    target.mTvYhjLx1 = Utils.findRequiredViewAsType(source, R.id.tv_yhj_lx_1, "field 'mTvYhjLx1'", TextView.class);
    target.mTvYhjLx2 = Utils.findRequiredViewAsType(source, R.id.tv_yhj_lx_2, "field 'mTvYhjLx2'", TextView.class);
    target.mTvBy = Utils.findRequiredViewAsType(source, R.id.tv_by, "field 'mTvBy'", TextView.class);
    target.mTvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'mTvYf'", TextView.class);
    // tv_jrgwc and tv_ljgm each fill a TextView field and also forward their clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_jrgwc, "field 'mTvJrgwc' and method 'OnClick'");
    target.mTvJrgwc = Utils.castView(view, R.id.tv_jrgwc, "field 'mTvJrgwc'", TextView.class);
    tvJrgwc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'mTvLjgm' and method 'OnClick'");
    target.mTvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'mTvLjgm'", TextView.class);
    tvLjgm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three text views are display-only. ll_ms_btn below is the only clickable view in this
    // group, and it is cast to LinearLayout.
    target.mTvMsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ms_price, "field 'mTvMsPrice'", TextView.class);
    target.mTvMsName = Utils.findRequiredViewAsType(source, R.id.tv_ms_name, "field 'mTvMsName'", TextView.class);
    target.mTvMsTime = Utils.findRequiredViewAsType(source, R.id.tv_ms_time, "field 'mTvMsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ms_btn, "field 'mLlMsBtn' and method 'OnClick'");
    target.mLlMsBtn = Utils.castView(view, R.id.ll_ms_btn, "field 'mLlMsBtn'", LinearLayout.class);
    llMsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining fields, mLlMs through mTvLxfs, are bound without listeners.
    target.mLlMs = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'mLlMs'", LinearLayout.class);
    target.mLlSpyb = Utils.findRequiredViewAsType(source, R.id.ll_spyb, "field 'mLlSpyb'", LinearLayout.class);
    target.mLlPzsy = Utils.findRequiredViewAsType(source, R.id.ll_pzsy, "field 'mLlPzsy'", LinearLayout.class);
    target.mLlNcphgz = Utils.findRequiredViewAsType(source, R.id.ll_ncphgz, "field 'mLlNcphgz'", LinearLayout.class);
    target.mSpybRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_spyb, "field 'mSpybRecyclerView'", RecyclerView.class);
    target.mPzsyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pzsy, "field 'mPzsyRecyclerView'", RecyclerView.class);
    target.mTvCpName = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'mTvCpName'", TextView.class);
    target.mTvNcName = Utils.findRequiredViewAsType(source, R.id.tv_nc_name, "field 'mTvNcName'", TextView.class);
    target.mTvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'mTvCd'", TextView.class);
    target.mTvQm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'mTvQm'", TextView.class);
    target.mTvLxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'mTvLxfs'", TextView.class);
    // From here on the views get a listener but no activity field, so the only reference to each
    // one is the private field set on the next line.
    view = Utils.findRequiredView(source, R.id.iv_jrdp, "method 'OnClick'");
    ivJrdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_gwc, "method 'OnClick'");
    tvGoGwc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    tvLxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp, "method 'OnClick'");
    tvDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_lj is the last of the ten clickable views; all ten call the same target.OnClick.
    view = Utils.findRequiredView(source, R.id.tv_lj, "method 'OnClick'");
    tvLj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so that the binding itself stops pointing at the
    // activity.
    this.target = null;

    // All 43 fields set in the constructor are nulled here. A field added to the constructor needs
    // a matching line in this block, or the activity keeps a reference to that view after
    // unbinding.
    target.mViewStatus = null;
    target.mLL = null;
    target.mScrollView = null;
    target.mIvBack = null;
    target.mIvFx = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;
    target.mRecyclerView = null;
    target.mLlCnxh = null;
    target.bar = null;
    target.mImg = null;
    target.mBannerVideo = null;
    target.textureView = null;
    target.mIvVip = null;
    target.mTvName = null;
    target.mTvVipPrice = null;
    target.mTvSalePrice = null;
    target.mTvScore = null;
    target.mIvStroeImg = null;
    target.mTvStoreName = null;
    target.mTvSuk = null;
    target.mLlYhj = null;
    target.mTvYhjLx1 = null;
    target.mTvYhjLx2 = null;
    target.mTvBy = null;
    target.mTvYf = null;
    target.mTvJrgwc = null;
    target.mTvLjgm = null;
    target.mTvMsPrice = null;
    target.mTvMsName = null;
    target.mTvMsTime = null;
    target.mLlMsBtn = null;
    target.mLlMs = null;
    target.mLlSpyb = null;
    target.mLlPzsy = null;
    target.mLlNcphgz = null;
    target.mSpybRecyclerView = null;
    target.mPzsyRecyclerView = null;
    target.mTvCpName = null;
    target.mTvNcName = null;
    target.mTvCd = null;
    target.mTvQm = null;
    target.mTvLxfs = null;

    // Each listener is set to null before its private reference is dropped, so the views stop
    // holding listeners that call into the old activity. These ten pairs match the ten listeners
    // attached in the constructor.
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivFx.setOnClickListener(null);
    ivFx = null;
    tvJrgwc.setOnClickListener(null);
    tvJrgwc = null;
    tvLjgm.setOnClickListener(null);
    tvLjgm = null;
    llMsBtn.setOnClickListener(null);
    llMsBtn = null;
    ivJrdp.setOnClickListener(null);
    ivJrdp = null;
    tvGoGwc.setOnClickListener(null);
    tvGoGwc = null;
    tvLxkf.setOnClickListener(null);
    tvLxkf = null;
    tvDp.setOnClickListener(null);
    tvDp = null;
    tvLj.setOnClickListener(null);
    tvLj = null;
  }
}
