/*
 * Fills the pay web screen's web view, status placeholder and frame fields from the given root,
 * using the window's decor view when no root is passed. unbind nulls those three fields, and a
 * second call throws because target is cleared on the first.
 */
package com.quarador.sznc.ui.sub_order;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class PayWebView_ViewBinding implements Unbinder {
  private PayWebView target;

  @UiThread
  public PayWebView_ViewBinding(PayWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebView_ViewBinding(PayWebView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, so the layout must contain
    // all three views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind fail at the check above.
    this.target = null;

    target.mWebView = null;
    target.mViewStatus = null;
    target.fl = null;
  }
}
