/*
 * Connects AboutActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id and assigns it to the matching field. It routes clicks on
 * iv_back and ll_bbgx to the activity's OnClick through a debouncing listener. unbind reverses all
 * of this once and clears the references to the activity and its views.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivBackView;

  private View llBbgxView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field or method in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvConpanyName = Utils.findRequiredViewAsType(source, R.id.tv_conpany_name, "field 'mTvConpanyName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before OnClick runs; OnClick then applies
    // its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bbgx, "method 'OnClick'");
    llBbgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvAppName = null;
    target.mTvVersion = null;
    target.mTvConpanyName = null;
    target.mTvContent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBbgxView.setOnClickListener(null);
    llBbgxView = null;
  }
}
