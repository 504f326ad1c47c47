/*
 * Connects CancelAccountActivity to its layout: it looks up the spacer and the two clickable
 * views, and sends their clicks to the activity's OnClick. unbind reverses this by clearing the
 * activity's field and both listeners. unbind may run only once per instance.
 */
package com.quarador.sznc.ui.cancel_account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View view7f090184;

  private View view7f0900b0;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Uses the window's decor view as the root, so the ids are searched through the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field when the id is missing, rather
    // than leaving the field null.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that comes in right behind
    // the first, before the activity's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_account, "method 'OnClick'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind call finds target already null and throws, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    // Removing the listeners breaks the link from the views back to this binding and the activity.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
