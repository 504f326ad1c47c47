/*
 * Binds TravelCalendarActivity's annotated view fields to views found in a layout and wires its
 * back and map icons to the activity's OnClick method; unbind later clears all of it. Each
 * required view must exist in the source hierarchy, otherwise the lookup fails with the quoted
 * field name in its message.
 */
package com.quarador.sznc.ui.farm_list_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class TravelCalendarActivity_ViewBinding implements Unbinder {
  private TravelCalendarActivity target;

  private View ivBackView;

  private View ivGotomapView;

  public TravelCalendarActivity_ViewBinding(TravelCalendarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TravelCalendarActivity_ViewBinding(final TravelCalendarActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SwipeRefreshLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach this click listener later.
    ivBackView = view;
    // Both listeners are debouncing wrappers that pass the clicked view to target.OnClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotomap, "field 'ivGotomap' and method 'OnClick'");
    target.ivGotomap = Utils.castView(view, R.id.iv_gotomap, "field 'ivGotomap'", ImageView.class);
    ivGotomapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    TravelCalendarActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srFresh = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.ivGotomap = null;
    target.ll = null;
    target.ivSearch = null;

    // Removing the listeners and dropping the references stops these views from calling back into
    // the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGotomapView.setOnClickListener(null);
    ivGotomapView = null;
  }
}
