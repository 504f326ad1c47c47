/*
 * Connects RouteActivity's view fields to views looked up by id in a source view, and sends clicks
 * on eight of them to RouteActivity.OnClick through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the source, so the activity's layout must already be
 * set. unbind reverses the work: it nulls the fields, detaches the eight listeners, and can run
 * only once.
 */
package com.quarador.sznc.ui.route;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class RouteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private RouteActivity target;

  /**
   * Each view that holds a click listener is kept so that unbind can detach it.
   */
  private View ivBackClick;
  private View ivSearchClick;
  private View ivCloseClick;
  private View tvZnpxClick;
  private View tvPfClick;
  private View tvJlClick;
  private View tvSxClick;
  private View gotoMapClick;

  public RouteActivity_ViewBinding(RouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteActivity_ViewBinding(final RouteActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the source, and the string names the
    // field in that error message.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view;
    // A view that has both a field and a click handler is looked up once, cast to its field type
    // with castView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Every click on these views reaches the same OnClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are found and typed in one step with findRequiredViewAsType.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znpx, "field 'tvZnpx' and method 'OnClick'");
    target.tvZnpx = Utils.castView(view, R.id.tv_znpx, "field 'tvZnpx'", TextView.class);
    tvZnpxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pf, "field 'tvPf' and method 'OnClick'");
    target.tvPf = Utils.castView(view, R.id.tv_pf, "field 'tvPf'", TextView.class);
    tvPfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tvJl' and method 'OnClick'");
    target.tvJl = Utils.castView(view, R.id.tv_jl, "field 'tvJl'", TextView.class);
    tvJlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'OnClick'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    tvSxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SwipeRefreshLayout.class);
    // gotoMap has no field in RouteActivity, so only its reference for the click listener is kept.
    view = Utils.findRequiredView(source, R.id.gotoMap, "method 'OnClick'");
    gotoMapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteActivity target = this.target;
    // A second unbind throws instead of running on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; any later use of them in RouteActivity
    // would hit null.
    target.viewStatus = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivClose = null;
    target.llSearch = null;
    target.tvZnpx = null;
    target.tvPf = null;
    target.tvJl = null;
    target.tvSx = null;
    target.ivSx = null;
    target.ll = null;
    target.recyclerview = null;
    target.srFresh = null;

    // Removing each listener breaks the link from the view back to the activity before the stored
    // view reference is dropped.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    tvZnpxClick.setOnClickListener(null);
    tvZnpxClick = null;
    tvPfClick.setOnClickListener(null);
    tvPfClick = null;
    tvJlClick.setOnClickListener(null);
    tvJlClick = null;
    tvSxClick.setOnClickListener(null);
    tvSxClick = null;
    gotoMapClick.setOnClickListener(null);
    gotoMapClick = null;
  }
}
