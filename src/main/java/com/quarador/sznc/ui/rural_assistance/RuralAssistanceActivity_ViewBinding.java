/*
 * Connects RuralAssistanceActivity to its layout. The constructor looks up three views by id and
 * assigns them to the activity's fields, then wires the back button to the activity's OnClick
 * through a debouncing listener. unbind reverses this by nulling the fields and removing the
 * listener, and it can succeed only once.
 */
package com.quarador.sznc.ui.rural_assistance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class RuralAssistanceActivity_ViewBinding implements Unbinder {
  private RuralAssistanceActivity target;

  private View view7f090184;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public RuralAssistanceActivity_ViewBinding(RuralAssistanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuralAssistanceActivity_ViewBinding(final RuralAssistanceActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // Kept so that unbind can detach the click listener later.
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuralAssistanceActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
