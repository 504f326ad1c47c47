/*
 * Binds the views of an ExcitingEventsActivity to its fields and routes clicks on the back button
 * to the activity's OnClick, acting as a ButterKnife Unbinder. The constructor resolves each view
 * from a root view, and Utils throws if a required view is missing or has the wrong type. unbind
 * later nulls those fields and removes the listener, so it must follow construction and may run
 * only once.
 */
package com.quarador.sznc.ui.exciting_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ExcitingEventsActivity_ViewBinding implements Unbinder {
  private ExcitingEventsActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener even though target.ivBack has
   * been nulled by then.
   */
  private View view7f090184;

  public ExcitingEventsActivity_ViewBinding(ExcitingEventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcitingEventsActivity_ViewBinding(final ExcitingEventsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExcitingEventsActivity target = this.target;
    // Clearing target first makes a repeated unbind call fail here instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;
    target.ivBack = null;
    target.title = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
