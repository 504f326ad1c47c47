/*
 * Connects SplashActivity's mViewStatus field to its layout view through ButterKnife and clears it
 * again on unbind.
 */
package com.quarador.sznc.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredView throws if view_status is missing from the layout.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails right away instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
  }
}
