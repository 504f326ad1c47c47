/*
 * Wires SettingActivity's ButterKnife fields and click handler to views found under a root view.
 * Each of the five clickable views gets a DebouncingOnClickListener that forwards to the single
 * OnClick method. Each view is also kept in a field so that unbind can detach its listener and
 * clear the target's fields.
 */
package com.quarador.sznc.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist only so unbind can remove the listeners it installed.
   */
  private View ivBackView;
  private View loginOutView;
  private View llCacheView;
  private View llZxzhView;

  private View llYstkView;

  /**
   * With no explicit root, the activity window's decor view is searched, so the activity's content
   * must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field or method in
    // that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    // All five listeners call the same OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "method 'OnClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'OnClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxzh, "method 'OnClick'");
    llZxzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ystk, "method 'OnClick'");
    llYstkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvCache = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llZxzhView.setOnClickListener(null);
    llZxzhView = null;
    llYstkView.setOnClickListener(null);
    llYstkView = null;
  }
}
