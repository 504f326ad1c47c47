/*
 * Connects FarmingExperienceActivity's view fields to views found under a root view and routes
 * clicks on eight views to its OnClick method. unbind undoes all of this. The one-argument
 * constructor uses the activity window's decor view as the root. Each lookup goes through
 * ButterKnife's required-view helpers, so an id missing from the layout makes the constructor
 * throw instead of leaving a field null. unbind clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.quarador.sznc.ui.farming_experience;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class FarmingExperienceActivity_ViewBinding implements Unbinder {
  private FarmingExperienceActivity target;

  /**
   * These hold the views that received click listeners, so unbind can detach them; for iv_back,
   * iv_search and iv_gotomap they are the only references, since the activity has no fields for
   * them.
   */
  private View ivCloseView;
  private View tvZnpxView;
  private View tvPfView;
  private View tvJlView;
  private View tvSxView;
  private View ivBackView;
  private View ivSearchView;
  private View ivGotomapView;

  @UiThread
  public FarmingExperienceActivity_ViewBinding(FarmingExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmingExperienceActivity_ViewBinding(final FarmingExperienceActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // iv_close is both a field and a click target, so the view is looked up once, cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // Clicks reach OnClick through ButterKnife's debouncing listener rather than a plain
    // OnClickListener.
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
    // This view is bound only for its click, so it is not stored on the activity.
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
  @CallSuper
  public void unbind() {
    FarmingExperienceActivity target = this.target;
    // Clearing target before the rest of the work makes any repeated unbind fail at the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, which is why the activity's result callbacks check
    // mSrFresh before touching the views.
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

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the activity, from the view.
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
