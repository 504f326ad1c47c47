/*
 * Binds SearchActivity's annotated fields to views looked up by id under a root view, and routes
 * taps on the back, close, search and delete icons to SearchActivity.OnClick through
 * DebouncingOnClickListener. Views that carry a click handler are also held here so unbind can
 * detach them. unbind nulls every bound field and may be called only once.
 */
package com.quarador.sznc.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivCloseView;

  private View ivBackView;

  private View ivSearchView;

  private View ivDelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the activity window's decor view is used, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // iv_close is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    target.mLsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ls, "field 'mLsRecyclerView'", RecyclerView.class);
    // The back, search and delete icons only receive clicks and have no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'OnClick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.ll_history = null;
    target.mEtSearch = null;
    target.mIvClose = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;
    target.mLsRecyclerView = null;

    // Removing the listeners drops the anonymous handlers that still point at the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
