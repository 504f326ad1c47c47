/*
 * ButterKnife binding for ActDetailActivity. It attaches debouncing click listeners to iv_back and
 * iv_fx, both forwarding to all_onClick, and unbind detaches them. It binds no fields, so it keeps
 * its own references to the two views for unbinding.
 */
package com.quarador.sznc.ui.user_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ActDetailActivity_ViewBinding implements Unbinder {
  private ActDetailActivity target;

  private View ivBackView;
  private View ivFxView;

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target) {
    // Given only the activity, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailActivity_ViewBinding(final ActDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'all_onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "method 'all_onClick'");
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
  }
}
