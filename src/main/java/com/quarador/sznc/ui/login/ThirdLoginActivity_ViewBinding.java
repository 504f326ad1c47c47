/*
 * Binds ThirdLoginActivity's views and clicks. The constructor finds each required view in the
 * given root, assigns mIvAgree and mRecyclerView, and routes taps on iv_agree, iv_close, tv_login
 * and tv_yzm to target.OnClick through debouncing listeners. unbind undoes all of this and may run
 * only once.
 */
package com.quarador.sznc.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  private ThirdLoginActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners, which hold a reference to
   * the activity.
   */
  private View ivAgreeView;

  private View ivCloseView;

  private View tvLoginView;

  private View tvYzmView;

  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    // iv_agree is both a field and a click target, so one lookup serves both, and the description
    // names both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'OnClick'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeView = view;
    // Each listener forwards to OnClick, where a switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm, "method 'OnClick'");
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above catches any later call even if
    // clearing stops partway.
    this.target = null;

    target.mIvAgree = null;
    target.mRecyclerView = null;

    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
  }
}
