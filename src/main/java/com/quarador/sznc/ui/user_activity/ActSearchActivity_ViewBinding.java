/*
 * ButterKnife binding for ActSearchActivity. The constructor writes the activity's three view
 * fields and keeps its own references to the two clickable views, and unbind undoes both. After
 * unbind the activity's fields are null, so they must not be used from then on.
 */
package com.quarador.sznc.ui.user_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

/**
 * Fills mEtSearch, mIvClose and mViewStatus, and routes iv_close and iv_back clicks to
 * event_onClick. All four ids must be in the layout, or findRequiredView throws.
 */
public class ActSearchActivity_ViewBinding implements Unbinder {
  private ActSearchActivity target;

  private View ivCloseView;
  private View ivBackView;

  @UiThread
  public ActSearchActivity_ViewBinding(ActSearchActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSearchActivity_ViewBinding(final ActSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // iv_close is looked up once and used twice: cast to ImageView for mIvClose, and kept untyped
    // in ivCloseView for its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'event_onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops repeat clicks before event_onClick applies its own
    // Common.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.event_onClick(p0);
      }
    });
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'event_onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.event_onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields still be cleared after this.target is nulled, and
    // the nulling is what makes a second unbind throw.
    ActSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClose = null;
    target.mViewStatus = null;

    // Removing the listeners stops the views from calling back into the finished activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
