/*
 * Connects ShopTypeActivity's @BindView fields and its @OnClick handler to the views in its
 * layout. The constructor looks each id up in the source view (the window's decor view in the
 * one-argument form), requires it to exist, and casts it where a typed field is needed. It gives
 * the seven clickable views a DebouncingOnClickListener that forwards to target.OnClick. It keeps
 * its own references to those clickable views so unbind can detach their listeners and then clear
 * the target's fields; unbind may run only once.
 */
package com.quarador.sznc.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ShopTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShopTypeActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View ivCloseView;

  private View tvZnpxView;

  private View tvPfView;

  private View tvXlView;

  private View tvJgView;

  private View ivBackView;

  private View ivSearchView;

  public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
    // Binds against the activity's whole window, so every id must already be in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopTypeActivity_ViewBinding(final ShopTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent, instead of
    // leaving the field null.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the mIvClose field and its click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks arriving in quick succession,
    // before target.OnClick applies its own fast-click check.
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
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'mTvXl' and method 'OnClick'");
    target.mTvXl = Utils.castView(view, R.id.tv_xl, "field 'mTvXl'", TextView.class);
    tvXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jg, "field 'mTvJg' and method 'OnClick'");
    target.mTvJg = Utils.castView(view, R.id.tv_jg, "field 'mTvJg'", TextView.class);
    tvJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // iv_back and iv_search have no field in the activity, so they are only looked up and given
    // listeners.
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
  }

  @Override
  public void unbind() {
    ShopTypeActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's mSrFresh null checks see after unbinding.
    target.mViewStatus = null;
    target.mEtSearch = null;
    target.mIvClose = null;
    target.mTvZnpx = null;
    target.mTvPf = null;
    target.mTvXl = null;
    target.mTvJg = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvZnpxView.setOnClickListener(null);
    tvZnpxView = null;
    tvPfView.setOnClickListener(null);
    tvPfView = null;
    tvXlView.setOnClickListener(null);
    tvXlView = null;
    tvJgView.setOnClickListener(null);
    tvJgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
