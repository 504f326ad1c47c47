/*
 * Connects EatWellDrinkWellFragment to its layout. The constructor looks up each view by id in
 * source, casts it into the matching fragment field and routes four views' clicks to the
 * fragment's OnClick; unbind undoes all of it. The four clickable views are kept in fields only so
 * unbind can remove their listeners.
 */
package com.quarador.sznc.ui.store.frgament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class EatWellDrinkWellFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private EatWellDrinkWellFragment target;

  private View tvHotTopView;

  private View tvPlMoreView;

  private View tvLikeMoreView;

  private View tvPhoneView;

  /**
   * Each required lookup throws when the id is missing from source or the view has the wrong type,
   * so a layout without one of these views fails here rather than later.
   */
  public EatWellDrinkWellFragment_ViewBinding(final EatWellDrinkWellFragment target, View source) {
    this.target = target;

    View view;
    target.mYdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_yd, "field 'mYdRecyclerView'", RecyclerView.class);
    target.mNsjqRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_nsjq, "field 'mNsjqRecyclerView'", RecyclerView.class);
    target.mJdjsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jdjs, "field 'mJdjsRecyclerView'", RecyclerView.class);
    target.mPlRecyclerView = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'mPlRecyclerView'", RecyclerView.class);
    // The lookup is limited to source, the fragment's own view, so the popup layout's view with
    // the same id is never picked up.
    target.mTjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTjRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_top, "field 'mHotTop' and method 'OnClick'");
    target.mHotTop = Utils.castView(view, R.id.tv_hot_top, "field 'mHotTop'", TextView.class);
    tvHotTopView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's queue has
    // run again. Every routed click goes to the single OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddresstime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'mTvAddresstime'", TextView.class);
    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
    target.mTvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'mTvPlNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'mTvPlMore' and method 'OnClick'");
    target.mTvPlMore = Utils.castView(view, R.id.tv_pl_more, "field 'mTvPlMore'", TextView.class);
    tvPlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_more, "field 'mTvLikeMore' and method 'OnClick'");
    target.mTvLikeMore = Utils.castView(view, R.id.tv_like_more, "field 'mTvLikeMore'", TextView.class);
    tvLikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLLPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'mLLPl'", LinearLayout.class);
    target.mLLTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'mLLTj'", LinearLayout.class);
    // tv_phone is bound for its click only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatWellDrinkWellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test two of these nulls, mTvPlNum and mLLTj, to drop replies that
    // arrive after the view is gone.
    target.mYdRecyclerView = null;
    target.mNsjqRecyclerView = null;
    target.mJdjsRecyclerView = null;
    target.mPlRecyclerView = null;
    target.mTjRecyclerView = null;
    target.mHotTop = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvAddresstime = null;
    target.mTvFeb = null;
    target.mTvPlNum = null;
    target.mTvPlMore = null;
    target.mTvLikeMore = null;
    target.mLLPl = null;
    target.mLLTj = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    tvHotTopView.setOnClickListener(null);
    tvHotTopView = null;
    tvPlMoreView.setOnClickListener(null);
    tvPlMoreView = null;
    tvLikeMoreView.setOnClickListener(null);
    tvLikeMoreView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
