/*
 * Connects ChangePhoneActivity's annotated fields and its click handler to the views in a layout.
 * The constructor looks up each required view by id, stores it in the matching field, and routes
 * clicks on the back and get-SMS views to OnClick. unbind reverses every step so that the views no
 * longer hold the activity.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view7f090184;

  private View view7f0903c6;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With only an activity given, the binding searches the window's decor view, which covers the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mLlgetSms = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'mLlgetSms'", LinearLayout.class);
    target.mLlverificationtSms = Utils.findRequiredViewAsType(source, R.id.ll_verification_sms, "field 'mLlverificationtSms'", LinearLayout.class);
    target.mTvYzmTime = Utils.findRequiredViewAsType(source, R.id.tv_yzm_time, "field 'mTvYzmTime'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", MNPasswordEditText.class);
    // Both clickable views call the same OnClick, which tells them apart by view id. The
    // references kept here let unbind detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "method 'OnClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing listeners drops every link between the views and the
    // activity in both directions.
    target.mViewStatus = null;
    target.mEtPhone = null;
    target.mLlgetSms = null;
    target.mLlverificationtSms = null;
    target.mTvYzmTime = null;
    target.mTvPhone = null;
    target.mYzm = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
