/*
 * Connects ChangeNickNameActivity's fields and click handler to the views of its layout. The
 * constructor finds the status placeholder and the name input by id. It sends clicks on iv_back
 * and tv_bc to the activity's OnClick through debouncing listeners. unbind, which may be called
 * only once, clears those fields and listeners.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View ivBackView;

  private View tvBcView;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // Defaults the lookup root to the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // Fails with an error naming mTvName if tv_name is missing or is not an EditText.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // Clicks pass through a debouncing listener before OnClick, which also does its own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bc, "method 'OnClick'");
    tvBcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // Guards against a repeated unbind; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvName = null;

    // Detaching the listeners releases the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBcView.setOnClickListener(null);
    tvBcView = null;
  }
}
