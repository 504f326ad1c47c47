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
 * Fills mEtSearch, mIvClose and mViewStatus, and routes et_search and iv_back clicks to
 * event_onClick. All four ids must be in the layout, or findRequiredView throws.
 */
public class ActSearchActivity_ViewBinding implements Unbinder {
  private ActSearchActivity target;

  private View etSearchView;
  private View ivBackView;

  @UiThread
  public ActSearchActivity_ViewBinding(ActSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSearchActivity_ViewBinding(final ActSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'event_onClick'");
    // castView throws if the view with id et_search is not an EditText, naming the field in the
    // message.
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.event_onClick(p0);
      }
    });
    // mIvClose is bound as a field only and gets no click listener here.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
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
    // Kept in a local so the activity's fields can still be cleared after this.target is nulled. A
    // second unbind throws.
    ActSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClose = null;
    target.mViewStatus = null;

    // Removing listeners stops the views from keeping the activity reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
