/*
 * Connects ApplyRefundActivity's annotated fields and OnClick method to views in a layout. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches debounced click listeners to the back and submit views, which route to target.OnClick.
 * unbind reverses all of this and may run only once.
 */
package com.quarador.sznc.ui.coupon_code;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view7f090184;

  private View view7f090449;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a required id is
    // missing from the layout.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ma, "field 'mRecyclerView'", RecyclerView.class);
    target.mTkyyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_tkyy, "field 'mTkyyRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    // DebouncingOnClickListener drops clicks that come too close together, before the activity's
    // own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'OnClick'");
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mRecyclerView = null;
    target.mTkyyRecyclerView = null;
    target.mTvPrice = null;
    target.mEtContent = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
