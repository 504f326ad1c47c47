/*
 * Binds the views of the specialty fragment's layout into fields of SpecialtyFragment and connects
 * two click handlers, in the form ButterKnife's generated bindings take. The constructor must run
 * after the layout is inflated, because it looks up each view by id in source and casts it to the
 * field's type. unbind reverses all of this and may succeed only once, since it clears target
 * first.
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

public class SpecialtyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private SpecialtyFragment target;

  private View plMoreView;
  /**
   * The fragment has no field for the phone view, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View phoneView;

  public SpecialtyFragment_ViewBinding(final SpecialtyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given field description,
    // when the id is missing or the view has a different type, so a layout without one of these
    // ids fails here rather than later.
    target.mYdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_yd, "field 'mYdRecyclerView'", RecyclerView.class);
    target.mNsjqRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_nsjq, "field 'mNsjqRecyclerView'", RecyclerView.class);
    target.mJdjsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jdjs, "field 'mJdjsRecyclerView'", RecyclerView.class);
    target.mPlRecyclerView = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'mPlRecyclerView'", RecyclerView.class);
    target.mTjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mTjRecyclerView'", RecyclerView.class);
    target.mHotTop = Utils.findRequiredViewAsType(source, R.id.tv_hot_top, "field 'mHotTop'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddresstime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'mTvAddresstime'", TextView.class);
    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
    target.mTvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'mTvPlNum'", TextView.class);
    // The view is fetched once and used both for the field and for the listener, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'mTvPlMore' and method 'OnClick'");
    target.mTvPlMore = Utils.castView(view, R.id.tv_pl_more, "field 'mTvPlMore'", TextView.class);
    plMoreView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLLPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'mLLPl'", LinearLayout.class);
    target.mLLTj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'mLLTj'", LinearLayout.class);
    target.mTvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'mTvYd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views route to the same OnClick, which has to tell them apart by the view passed
        // in.
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialtyFragment target = this.target;
    // Nulling target before any other step makes a repeated unbind fail loudly instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLLPl = null;
    target.mLLTj = null;
    target.mTvYd = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    plMoreView.setOnClickListener(null);
    plMoreView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
