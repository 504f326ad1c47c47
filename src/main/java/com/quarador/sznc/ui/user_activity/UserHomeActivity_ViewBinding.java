/*
 * Binds the three view fields of UserHomeActivity and routes the search and back clicks to its
 * event_onClick; unbind undoes all of this. The views are looked up from the source view given to
 * the constructor, and the two clickable views are kept so that unbind can remove their listeners.
 */
package com.quarador.sznc.ui.user_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  /**
   * Kept only so that unbind can remove the listener that was set on this view.
   */
  private View view7f090208;

  private View view7f090184;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time rather than later.
    target.uh_recyclerview = Utils.findRequiredViewAsType(source, R.id.uh_recyclerview, "field 'uh_recyclerview'", RecyclerView.class);
    target.uh_pager = Utils.findRequiredViewAsType(source, R.id.uh_pager, "field 'uh_pager'", ViewPager.class);
    target.uh_magic_indicator = Utils.findRequiredViewAsType(source, R.id.uh_magic_indicator, "field 'uh_magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'event_onClick'");
    view7f090208 = view;
    // Taps are debounced here first, and event_onClick then applies its own Common.isFastClick
    // filter on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.event_onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'event_onClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.event_onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uh_recyclerview = null;
    target.uh_pager = null;
    target.uh_magic_indicator = null;

    // Removes the click listeners so the views no longer call into the unbound activity.
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
