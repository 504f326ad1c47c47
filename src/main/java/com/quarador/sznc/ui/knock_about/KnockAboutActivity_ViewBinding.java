/*
 * Connects KnockAboutActivity's annotated fields to their views in the given layout and forwards
 * clicks on five views to the activity's OnClick. The constructor looks up each id, casts the
 * views to the field types, and attaches a debouncing listener to each click target. unbind undoes
 * this by nulling the fields and detaching every listener, and can run only once per binding.
 */
package com.quarador.sznc.ui.knock_about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KnockAboutActivity_ViewBinding implements Unbinder {
  private KnockAboutActivity target;

  /**
   * Every click target is kept in its own field so that unbind can later detach its listener.
   */
  private View viewTvUser;

  private View viewIvBack;

  private View viewLlSearch;

  private View viewLlMyFb;

  private View viewFab;

  public KnockAboutActivity_ViewBinding(KnockAboutActivity target) {
    // Uses the window's decor view as the root in which every bound id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public KnockAboutActivity_ViewBinding(final KnockAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is not found under source; the description string names
    // the field or method in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", RoundedImageView.class);
    // tv_user is both a field and a click target, so it is found once, cast to TextView for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'mTvUser' and method 'OnClick'");
    target.mTvUser = Utils.castView(view, R.id.tv_user, "field 'mTvUser'", TextView.class);
    viewTvUser = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards to
    // target.OnClick, and OnClick then applies its own Common.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'mTvHello'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Views bound only for clicks have no field on the activity, so only the local reference used
    // by unbind is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'OnClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fb, "method 'OnClick'");
    viewLlMyFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'OnClick'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnockAboutActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mViewStatus = null;
    target.mIvUser = null;
    target.mTvUser = null;
    target.mLlUser = null;
    target.mTvNum = null;
    target.mTvHello = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;
    target.mRecyclerView = null;

    // Removing each listener drops its reference to target, so the views no longer hold the
    // activity.
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlMyFb.setOnClickListener(null);
    viewLlMyFb = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
