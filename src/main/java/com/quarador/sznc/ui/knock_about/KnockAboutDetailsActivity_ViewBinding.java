/*
 * Binds the details layout's views to KnockAboutDetailsActivity's fields and sends taps on five of
 * them to its single OnClick method, which branches on the view id; unbind reverses both. The
 * bindings must be made after the activity's content is set, since every lookup requires its view
 * to exist, and unbind may run only once.
 */
package com.quarador.sznc.ui.knock_about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.geek.banner.Banner;
import com.quarador.sznc.R;

public class KnockAboutDetailsActivity_ViewBinding implements Unbinder {
  private KnockAboutDetailsActivity target;

  /**
   * Clickable views are kept here as well as in the target's fields so unbind can detach their
   * listeners after the fields are nulled; ll_address and tv_lxmj have no field at all.
   */
  private View ivBackView;

  private View ivFxView;

  private View llBfView;

  private View llAddressView;

  private View tvLxmjView;

  /**
   * Searches from the window's decor view, so it sees the whole content the activity has set.
   */
  public KnockAboutDetailsActivity_ViewBinding(KnockAboutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnockAboutDetailsActivity_ViewBinding(final KnockAboutDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each ButterKnife required lookup throws IllegalStateException naming the described field
    // when the id is absent, so a layout change fails here rather than later with a null.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The view is looked up once, cast for the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, then passes the view on so OnClick can tell which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'OnClick'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvZrs = Utils.findRequiredViewAsType(source, R.id.tv_zrs, "field 'mTvZrs'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bf, "field 'mLlBF' and method 'OnClick'");
    target.mLlBF = Utils.castView(view, R.id.ll_bf, "field 'mLlBF'", LinearLayout.class);
    llBfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvBfTime = Utils.findRequiredViewAsType(source, R.id.tv_bf_time, "field 'mTvBfTime'", TextView.class);
    target.mTvBfState = Utils.findRequiredViewAsType(source, R.id.iv_bf_state, "field 'mTvBfState'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // Click only: nothing in the activity holds this view, so only the local field keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'OnClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxmj, "method 'OnClick'");
    tvLxmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of nulling fields twice.
    KnockAboutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.mTvTittle = null;
    target.ivFx = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvType = null;
    target.mTvZrs = null;
    target.mTvAddress = null;
    target.mTvContent = null;
    target.mLlBF = null;
    target.mTvBfTime = null;
    target.mTvBfState = null;
    target.scrollView = null;
    target.view1 = null;
    target.view2 = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity
    // after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    llBfView.setOnClickListener(null);
    llBfView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvLxmjView.setOnClickListener(null);
    tvLxmjView = null;
  }
}
