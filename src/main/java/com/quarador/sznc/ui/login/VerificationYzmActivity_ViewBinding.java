/*
 * Finds the verification screen's views under a root view and stores five of them in the
 * activity's fields. It sends clicks on the get-code text and on the back icon to the activity's
 * single OnClick, each through a debouncing listener. unbind undoes all of this: it clears the
 * fields and removes both listeners, and it may run only once per binding.
 */
package com.quarador.sznc.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;

public class VerificationYzmActivity_ViewBinding implements Unbinder {
  private VerificationYzmActivity target;

  private View tvGetSmsView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups throw.
   */
  public VerificationYzmActivity_ViewBinding(VerificationYzmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationYzmActivity_ViewBinding(final VerificationYzmActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", MNPasswordEditText.class);
    target.mTvYzmTime = Utils.findRequiredViewAsType(source, R.id.tv_yzm_time, "field 'mTvYzmTime'", TextView.class);
    // One lookup serves both the mTvGetSms field and the click target, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'OnClick'");
    target.mTvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
    // Kept in the binding so unbind can still remove the listener after the activity's field has
    // been nulled.
    tvGetSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back icon has no field on the activity; the binding holds the only reference to it, for
    // unbind.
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
    VerificationYzmActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvPhone = null;
    target.mYzm = null;
    target.mTvYzmTime = null;
    target.mTvGetSms = null;

    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
