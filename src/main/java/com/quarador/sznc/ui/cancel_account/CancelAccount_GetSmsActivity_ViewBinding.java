/*
 * Connects CancelAccount_GetSmsActivity to its layout. It assigns the spacer, the phone field,
 * both panels, the countdown and phone labels, and the code input, each checked against its
 * expected type. It also sends back and get-SMS clicks to the activity's OnClick. unbind nulls
 * every field and removes both listeners, and it may run only once per instance.
 */
package com.quarador.sznc.ui.cancel_account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.quarador.sznc.R;

public class CancelAccount_GetSmsActivity_ViewBinding implements Unbinder {
  private CancelAccount_GetSmsActivity target;

  private View view7f090184;

  private View view7f0903c6;

  public CancelAccount_GetSmsActivity_ViewBinding(CancelAccount_GetSmsActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccount_GetSmsActivity_ViewBinding(final CancelAccount_GetSmsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // findRequiredViewAsType also checks the view's class, and fails with an error naming the
    // field when the id is missing or the type does not match.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mLlgetSms = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'mLlgetSms'", LinearLayout.class);
    target.mLlverificationtSms = Utils.findRequiredViewAsType(source, R.id.ll_verification_sms, "field 'mLlverificationtSms'", LinearLayout.class);
    target.mTvYzmTime = Utils.findRequiredViewAsType(source, R.id.tv_yzm_time, "field 'mTvYzmTime'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    // Only back and get-SMS get click listeners here. Code entry reaches the activity through the
    // listener that initEvent installs on mYzm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "method 'OnClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccount_GetSmsActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mEtPhone = null;
    target.mLlgetSms = null;
    target.mLlverificationtSms = null;
    target.mTvYzmTime = null;
    target.mTvPhone = null;
    // Nulling the fields lets the views be released even while the activity object stays alive.
    target.mYzm = null;

    // Removing each listener breaks the link from the view back to the activity.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
