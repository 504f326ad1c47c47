/*
 * Binds the cart screen's views from an inflated layout into a BuyCarFragment's fields and sends
 * taps on five of them to the fragment's OnClick, then undoes all of that in unbind. The
 * constructor looks up each view by id under source and fails at once if a required view is
 * missing or has the wrong type. For each clickable view it also keeps its own reference, so
 * unbind can detach the listener after the fragment's fields are cleared. unbind works once per
 * constructed binding; a second call throws because target has already been set to null.
 */
package com.quarador.sznc.ui.buycar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class BuyCarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared and makes any
   * further unbind call throw.
   */
  private BuyCarFragment target;

  /**
   * These five references mirror the clickable views only, so unbind can still reach them to
   * remove listeners after the fragment's own fields are nulled.
   */
  private View mTvCzView;
  private View mTvDelView;
  private View mTvSettlementView;
  private View mIvChooseAllView;
  private View mTvChooseAllView;

  public BuyCarFragment_ViewBinding(final BuyCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is looked up untyped first, then cast into the
    // fragment field and kept for unbind.
    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing-view error points at both
    // places that depend on tv_cz.
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'mTvCZ' and method 'OnClick'");
    target.mTvCZ = Utils.castView(view, R.id.tv_cz, "field 'mTvCZ'", TextView.class);
    mTvCzView = view;
    // Every one of the five listeners calls the same OnClick, so the fragment must tell the taps
    // apart by the clicked view's id; the debouncing base class drops a tap that follows another
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'OnClick'");
    target.mTvDel = Utils.castView(view, R.id.tv_del, "field 'mTvDel'", ImageView.class);
    mTvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'OnClick'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    mTvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The view with id tv_hjje is stored in the field mTvhjjg.
    target.mTvhjjg = Utils.findRequiredViewAsType(source, R.id.tv_hjje, "field 'mTvhjjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'OnClick'");
    target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);
    mIvChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    target.mLlSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'mLlSx'", LinearLayout.class);
    target.mTvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'mTvSx'", TextView.class);
    target.mSxRecyclerView = Utils.findRequiredViewAsType(source, R.id.sx_recyclerview, "field 'mSxRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'OnClick'");
    target.tvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    mTvChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.ivDescribe = Utils.findRequiredViewAsType(source, R.id.iv_describe, "field 'ivDescribe'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llDlBg = Utils.findRequiredViewAsType(source, R.id.ll_dl_bg, "field 'llDlBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCarFragment target = this.target;
    // Guards against a double unbind, since target is the only sign of whether bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops pointing at the fragment even though the
    // local copy is still used below.
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerView = null;
    target.mTvCZ = null;
    target.ll_hj = null;
    target.mTvDel = null;
    target.mTvSettlement = null;
    target.mTvhjjg = null;
    target.mIvChooseAll = null;
    target.mLLBottom = null;
    target.mLlSx = null;
    target.mTvSx = null;
    target.mSxRecyclerView = null;
    target.tvChooseAll = null;
    target.tvHj = null;
    target.ivDescribe = null;
    target.tvDescribe = null;
    target.llDlBg = null;

    // Removing each listener drops the anonymous callbacks that capture the fragment, so the views
    // no longer hold it after unbind.
    mTvCzView.setOnClickListener(null);
    mTvCzView = null;
    mTvDelView.setOnClickListener(null);
    mTvDelView = null;
    mTvSettlementView.setOnClickListener(null);
    mTvSettlementView = null;
    mIvChooseAllView.setOnClickListener(null);
    mIvChooseAllView = null;
    mTvChooseAllView.setOnClickListener(null);
    mTvChooseAllView = null;
  }
}
