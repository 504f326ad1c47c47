/*
 * Binds USASCActivity's status bar spacer and phone label, and routes taps on the back button and
 * phone row to its OnClick through debouncing listeners. Both clickable views are stored so that
 * unbind can detach them and null the target's fields.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class USASCActivity_ViewBinding implements Unbinder {
  private USASCActivity target;

  private View ivBackView;
  private View llPhoneView;

  public USASCActivity_ViewBinding(USASCActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public USASCActivity_ViewBinding(final USASCActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // findRequiredViewAsType also checks that the view is a TextView and throws otherwise.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // Both listeners forward to OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'OnClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    USASCActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvPhone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
