/*
 * Connects JDVideoActivity to its layout: the constructor stores the status-bar spacer in
 * mViewStatus and routes debounced clicks on iv_back to OnClick, and unbind undoes both, once
 * only.
 */
package com.quarador.sznc.ui.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class JDVideoActivity_ViewBinding implements Unbinder {
  private JDVideoActivity target;

  private View ivBackView;

  public JDVideoActivity_ViewBinding(JDVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDVideoActivity_ViewBinding(final JDVideoActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JDVideoActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    // Clearing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
