/*
 * Binds CouponActivity's status bar spacer, refresh layout and RecyclerView fields, plus the
 * back-button click, to views looked up by id, and releases them in unbind. Without a source view,
 * lookups run against the window's decor view.
 */
package com.quarador.sznc.ui.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ivBackView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // A required lookup throws with the quoted field name if the id is absent, so the fields are
    // never left null after construction.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // The back button's clicks pass through a debouncing listener into OnClick, where the
    // isFastClick check also applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;

    // The stored back-button view lets the click listener be detached, so the view no longer calls
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
