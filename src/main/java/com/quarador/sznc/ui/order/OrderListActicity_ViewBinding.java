/*
 * Binds OrderListActicity's status view, search box, close icon, indicator and pager, and sends
 * clicks on the close, search and back icons to its OnClick. unbind nulls those fields and clears
 * the three listeners, once only.
 */
package com.quarador.sznc.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActicity_ViewBinding implements Unbinder {
  private OrderListActicity target;

  /**
   * Kept only so unbind can clear its listener; the search and back icons are not stored on the
   * activity at all.
   */
  private View viewIvClose;

  private View viewIvSearch;

  private View viewIvBack;

  public OrderListActicity_ViewBinding(OrderListActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActicity_ViewBinding(OrderListActicity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // A missing id throws an IllegalStateException whose message names the field or method from
    // this string.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'OnClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActicity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mEtSearch = null;
    target.mIvClose = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;

    // The listener captured the activity, so clearing it drops that reference from the view.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
