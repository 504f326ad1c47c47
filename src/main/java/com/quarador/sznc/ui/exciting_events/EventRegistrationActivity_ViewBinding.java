/*
 * Binds the registration activity's four view fields and wires the back and submit views to its
 * OnClick through debouncing listeners. unbind reverses all of this, and it can run only once.
 * Every lookup is required, so a layout that lacks any of these ids fails when binding rather than
 * on later use.
 */
package com.quarador.sznc.ui.exciting_events;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class EventRegistrationActivity_ViewBinding implements Unbinder {
  private EventRegistrationActivity target;

  private View ivBackView;

  private View tvSubView;

  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EventRegistrationActivity_ViewBinding(final EventRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // The view is kept so that unbind can remove its listener.
    ivBackView = view;
    // Both listeners call the same OnClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventRegistrationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvContent = null;
    target.mEtName = null;
    target.mEtPhone = null;

    // Removing the listeners stops the views from holding the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
