/*
 * Attaches HomeFragment's view fields to views looked up inside a source view, and sends clicks on
 * five of those views to target.OnClick through ButterKnife's Utils and DebouncingOnClickListener.
 * The constructor does all lookups and listener wiring at once. unbind reverses it: it nulls every
 * field it set and detaches each listener. unbind may run only once per instance, because the
 * second call finds target already null and throws.
 */
package com.quarador.sznc.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.geek.banner.Banner;
import com.quarador.sznc.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-cleared marker that unbind checks.
   */
  private HomeFragment target;

  /**
   * This field and the next four keep the views that received click listeners, so that unbind can
   * detach those listeners later.
   */
  private View view7f090208;

  private View view7f0901ad;

  private View view7f09026e;

  private View view7f0904ca;

  private View view7f09014c;

  /**
   * Each findRequired call throws an IllegalStateException naming the field if the id is missing
   * from source, so source must contain every listed id before construction succeeds.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mHomeBanner'", Banner.class);
    target.mJGQRecyclerView = Utils.findRequiredViewAsType(source, R.id.jgq_recyclerview, "field 'mJGQRecyclerView'", RecyclerView.class);
    target.mRlTittleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_tittle_recyclerview, "field 'mRlTittleRecyclerView'", RecyclerView.class);
    target.mRlNrRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_nr_recyclerview, "field 'mRlNrRecyclerView'", RecyclerView.class);
    target.mXcyxRecyclerView = Utils.findRequiredViewAsType(source, R.id.xcyx_recyclerview, "field 'mXcyxRecyclerView'", RecyclerView.class);
    target.mNstyRecyclerView = Utils.findRequiredViewAsType(source, R.id.nsty_recyclerview, "field 'mNstyRecyclerView'", RecyclerView.class);
    target.mNlbdRecyclerView = Utils.findRequiredViewAsType(source, R.id.nlbd_recyclerview, "field 'mNlbdRecyclerView'", RecyclerView.class);
    target.mNllxRecyclerView = Utils.findRequiredViewAsType(source, R.id.nllx_recyclerview, "field 'mNllxRecyclerView'", RecyclerView.class);
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLL'", LinearLayout.class);
    // Done in two steps because this view needs both the typed field and a listener; the
    // description string names both, and it appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLLSearch' and method 'OnClick'");
    target.mLLSearch = Utils.castView(view, R.id.ll_search, "field 'mLLSearch'", LinearLayout.class);
    view7f090208 = view;
    // The debouncing listener ignores further clicks, on this view or any other debounced view,
    // until a reset posted to the main thread has run. It then passes the clicked View to OnClick,
    // which must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sys, "field 'mIvSys' and method 'OnClick'");
    target.mIvSys = Utils.castView(view, R.id.iv_sys, "field 'mIvSys'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Assigned as a plain View with no cast, so any view type under view_status is accepted.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.nllx_more, "field 'mNllxMore' and method 'OnClick'");
    target.mNllxMore = Utils.castView(view, R.id.nllx_more, "field 'mNllxMore'", TextView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xcyx_more, "field 'mXcyxMore' and method 'OnClick'");
    target.mXcyxMore = Utils.castView(view, R.id.xcyx_more, "field 'mXcyxMore'", TextView.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvLxyl = Utils.findRequiredViewAsType(source, R.id.tv_lxyl, "field 'mTvLxyl'", TextView.class);
    target.mLlLxyl = Utils.findRequiredViewAsType(source, R.id.ll_lxyl, "field 'mLlLxyl'", LinearLayout.class);
    // mTvXcyx and mLlXcyx are bound to the ids tv_ycyx and ll_ycyx, so renaming those ids in the
    // layout means changing these lines.
    target.mTvXcyx = Utils.findRequiredViewAsType(source, R.id.tv_ycyx, "field 'mTvXcyx'", TextView.class);
    target.mLlXcyx = Utils.findRequiredViewAsType(source, R.id.ll_ycyx, "field 'mLlXcyx'", LinearLayout.class);
    target.mTvNsty = Utils.findRequiredViewAsType(source, R.id.tv_nsty, "field 'mTvNsty'", TextView.class);
    target.mLlNsty = Utils.findRequiredViewAsType(source, R.id.ll_nsty, "field 'mLlNsty'", LinearLayout.class);
    target.mTvNlbd = Utils.findRequiredViewAsType(source, R.id.tv_nlbd, "field 'mTvNlbd'", TextView.class);
    target.mLlNlbd = Utils.findRequiredViewAsType(source, R.id.ll_nlbd, "field 'mLlNlbd'", LinearLayout.class);
    target.mTvNllx = Utils.findRequiredViewAsType(source, R.id.tv_nllx, "field 'mTvNllx'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLlNllx = Utils.findRequiredViewAsType(source, R.id.ll_nllx, "field 'mLlNllx'", LinearLayout.class);
    // This view gets a listener but no fragment field, so view7f09014c is the only reference that
    // lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.icon_nsty_more, "method 'OnClick'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and nulling the field before the clearing steps makes any second
    // call throw here rather than touch stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment throws a NullPointerException, so the
    // fragment must not touch its views once unbind has run.
    target.mHomeBanner = null;
    target.mJGQRecyclerView = null;
    target.mRlTittleRecyclerView = null;
    target.mRlNrRecyclerView = null;
    target.mXcyxRecyclerView = null;
    target.mNstyRecyclerView = null;
    target.mNlbdRecyclerView = null;
    target.mNllxRecyclerView = null;
    target.mLL = null;
    target.mLLSearch = null;
    target.mIvSys = null;
    target.mScrollView = null;
    target.mViewStatus = null;
    target.mNllxMore = null;
    target.mXcyxMore = null;
    target.mTvLxyl = null;
    target.mLlLxyl = null;
    target.mTvXcyx = null;
    target.mLlXcyx = null;
    target.mTvNsty = null;
    target.mLlNsty = null;
    target.mTvNlbd = null;
    target.mLlNlbd = null;
    target.mTvNllx = null;
    target.mTvSearch = null;
    target.mLlNllx = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable. Nulling the fields then drops this binding's own view references.
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
