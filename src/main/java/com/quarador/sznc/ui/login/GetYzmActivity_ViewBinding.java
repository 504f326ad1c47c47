/*
 * Connects GetYzmActivity's views to its fields and routes clicks on the send and close views to
 * its OnClick method; unbind undoes all of it.
 */
package com.quarador.sznc.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class GetYzmActivity_ViewBinding implements Unbinder {
  private GetYzmActivity target;

  private View tvGetSmsView;

  private View ivCloseView;

  public GetYzmActivity_ViewBinding(GetYzmActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetYzmActivity_ViewBinding(final GetYzmActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks that id.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'OnClick'");
    target.mTvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
    tvGetSmsView = view;
    // The debouncing listener drops clicks that follow too quickly before handing the click to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetYzmActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvGetSms = null;

    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
