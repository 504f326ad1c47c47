/*
 * Finds the status spacer, title and WebView under the root view and puts them in H5Activity's
 * fields. Clicks on the back icon go through a debouncing listener to OnClick. unbind clears the
 * three fields and the listener, and it throws if called twice.
 */
package com.quarador.sznc.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // The back icon has no field on the activity; only its view is kept here, so that unbind can
    // remove the listener.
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
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTitle = null;
    target.mWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
