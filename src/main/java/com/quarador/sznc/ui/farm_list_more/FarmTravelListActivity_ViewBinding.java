/*
 * Connects FarmTravelListActivity's annotated fields and click handler to views in its layout, and
 * can later undo that. The constructor finds each view by id, stores it on the activity, and
 * attaches listeners that forward back and search clicks to the activity's OnClick. unbind clears
 * those fields and listeners. Each instance binds one activity and can be unbound once.
 */
package com.quarador.sznc.ui.farm_list_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class FarmTravelListActivity_ViewBinding implements Unbinder {
  private FarmTravelListActivity target;

  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public FarmTravelListActivity_ViewBinding(FarmTravelListActivity target) {
    // Uses the window's decor view as the root for finding every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmTravelListActivity_ViewBinding(final FarmTravelListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the required view is missing.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SwipeRefreshLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can remove the listener later.
    ivBackView = view;
    // Rapid repeat clicks are filtered before reaching OnClick, which then checks the view id
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivGotomap = Utils.findRequiredViewAsType(source, R.id.iv_gotomap, "field 'ivGotomap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmTravelListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srFresh = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.ll = null;
    target.ivGotomap = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
