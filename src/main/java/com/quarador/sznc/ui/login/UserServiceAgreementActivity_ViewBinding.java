/*
 * Binds the status spacer and WebView of UserServiceAgreementActivity and sends back-icon taps to
 * its OnClick through a debouncing listener. unbind clears the fields and that listener and may
 * run only once.
 */
package com.quarador.sznc.ui.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class UserServiceAgreementActivity_ViewBinding implements Unbinder {
  private UserServiceAgreementActivity target;

  private View ivBackView;

  public UserServiceAgreementActivity_ViewBinding(UserServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserServiceAgreementActivity_ViewBinding(final UserServiceAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The spacer is used only as a View, so no cast is needed, while the WebView lookup also
    // checks its type.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // Kept so that unbind can detach the listener, which holds the activity.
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
    UserServiceAgreementActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
