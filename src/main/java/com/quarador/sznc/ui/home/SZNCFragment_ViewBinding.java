/*
 * Binds SZNCFragment's views from a root view the caller passes in. It stores mViewStatus and
 * routes debounced iv_dp clicks to the fragment's OnClick. unbind() undoes both and throws if
 * called again.
 */
package com.quarador.sznc.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class SZNCFragment_ViewBinding implements Unbinder {
  private SZNCFragment target;

  private View view1262;

  /**
   * There is no one-argument form; source must be a view that contains both view_status and iv_dp.
   */
  @UiThread
  public SZNCFragment_ViewBinding(final SZNCFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_dp, "method 'OnClick'");
    view1262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SZNCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    view1262.setOnClickListener(null);
    view1262 = null;
  }
}
