/*
 * Binds ApplyListActicity's status-bar spacer and back button from the window's views and releases
 * them in unbind, which throws if called a second time.
 */
package com.quarador.sznc.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ApplyListActicity_ViewBinding implements Unbinder {
  private ApplyListActicity target;

  private View ivBackView;

  public ApplyListActicity_ViewBinding(ApplyListActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyListActicity_ViewBinding(final ApplyListActicity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // The back view is held only so unbind can remove its listener; the debouncing listener drops
    // repeat taps that arrive before the main thread has moved on.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyListActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
