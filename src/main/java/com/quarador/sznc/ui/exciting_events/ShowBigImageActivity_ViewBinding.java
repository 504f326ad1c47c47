/*
 * Binds ShowBigImageActivity's views to its fields and routes back-button clicks to its OnClick
 * through a DebouncingOnClickListener. The constructor resolves each view from a root view,
 * throwing through Utils if one is missing or mistyped. unbind nulls the fields and removes the
 * listener, and it may run only once.
 */
package com.quarador.sznc.ui.exciting_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {
  private ShowBigImageActivity target;

  /**
   * Holds the back-button view, the only one with a listener to remove in unbind.
   */
  private View view7f090184;

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageActivity_ViewBinding(final ShowBigImageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'mIvTx'", ImageView.class);
    target.mTvNc = Utils.findRequiredViewAsType(source, R.id.tv_nc, "field 'mTvNc'", TextView.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPl'", TextView.class);
    // iv_back is bound to the method only, with no field on the activity, so this stored view is
    // the sole reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowBigImageActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.viewPager = null;
    target.mTvNumber = null;
    target.mIvTx = null;
    target.mTvNc = null;
    target.mTvPl = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
