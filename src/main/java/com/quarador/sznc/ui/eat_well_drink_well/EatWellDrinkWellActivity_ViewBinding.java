/*
 * Looks up the activity's views in a root view, stores them into the activity's fields and routes
 * clicks on eight views to the activity's single OnClick method through debouncing listeners. The
 * constructor does all of the binding at once, and unbind reverses it: it clears the activity's
 * fields, detaches each listener and drops the kept view references. The eight View fields exist
 * so unbind can reach the clicked views again, including three that have no matching field in the
 * activity.
 */
package com.quarador.sznc.ui.eat_well_drink_well;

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

public class EatWellDrinkWellActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, so a second unbind call fails.
   */
  private EatWellDrinkWellActivity target;

  private View ivCloseView;

  private View tvZnpxView;

  private View tvPfView;

  private View tvJlView;

  private View tvSxView;

  private View ivBackView;

  private View ivSearchView;

  private View ivGotomapView;

  public EatWellDrinkWellActivity_ViewBinding(EatWellDrinkWellActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EatWellDrinkWellActivity_ViewBinding(final EatWellDrinkWellActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is absent from source and names the field in the
    // message using the quoted text; lookups run in this order, so the first missing view stops
    // the binding.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // A view that is both a field and a click target is found once, cast to its field type, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread re-enables them after this click, then forwards the clicked view to the
    // activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_znpx, "field 'mTvZnpx' and method 'OnClick'");
    target.mTvZnpx = Utils.castView(view, R.id.tv_znpx, "field 'mTvZnpx'", TextView.class);
    tvZnpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pf, "field 'mTvPf' and method 'OnClick'");
    target.mTvPf = Utils.castView(view, R.id.tv_pf, "field 'mTvPf'", TextView.class);
    tvPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'mTvJl' and method 'OnClick'");
    target.mTvJl = Utils.castView(view, R.id.tv_jl, "field 'mTvJl'", TextView.class);
    tvJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'mTvSx' and method 'OnClick'");
    target.mTvSx = Utils.castView(view, R.id.tv_sx, "field 'mTvSx'", TextView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvSx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'mIvSx'", ImageView.class);
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // These three views are click targets only: no activity field receives them, so the local
    // fields are their only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotomap, "method 'OnClick'");
    ivGotomapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatWellDrinkWellActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLl = null;
    target.mEtSearch = null;
    target.mIvClose = null;
    target.mTvZnpx = null;
    target.mTvPf = null;
    target.mTvJl = null;
    target.mTvSx = null;
    target.mIvSx = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvZnpxView.setOnClickListener(null);
    tvZnpxView = null;
    tvPfView.setOnClickListener(null);
    tvPfView = null;
    tvJlView.setOnClickListener(null);
    tvJlView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivGotomapView.setOnClickListener(null);
    ivGotomapView = null;
  }
}
