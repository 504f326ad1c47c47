/*
 * Binds SZNCActivity to its layout. mViewStatus is looked up by id. Clicks on the back icon and on
 * iv_dp both go to the activity's OnClick, which tells them apart by view id. unbind() clears the
 * field and the listeners, and throws on a second call.
 */
package com.quarador.sznc.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class SZNCActivity_ViewBinding implements Unbinder {
  private SZNCActivity target;

  private View view1275;

  private View view1262;

  @UiThread
  public SZNCActivity_ViewBinding(SZNCActivity target) {
    // The window's decor view serves as root, so ids are searched across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZNCActivity_ViewBinding(final SZNCActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // findRequiredView throws if the id is missing, naming the method the view was meant for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view1275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    SZNCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    view1275.setOnClickListener(null);
    view1275 = null;
    view1262.setOnClickListener(null);
    view1262 = null;
  }
}
