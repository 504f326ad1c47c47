/*
 * Attaches the activity's annotated views and click handlers. It looks up the status view,
 * indicator and pager in the given root, and routes taps on the back and share icons to the
 * activity's OnClick, which tells them apart by id. unbind reverses all of this and may run only
 * once.
 */
package com.quarador.sznc.ui.farming_experience;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FarmingExperienceDetailsActicity_ViewBinding implements Unbinder {
  private FarmingExperienceDetailsActicity target;

  private View view7f090184;

  private View view7f090194;

  public FarmingExperienceDetailsActicity_ViewBinding(FarmingExperienceDetailsActicity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public FarmingExperienceDetailsActicity_ViewBinding(final FarmingExperienceDetailsActicity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent; the quoted text names the field or method
    // in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // Kept so that unbind can detach the listener.
    view7f090184 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, and
    // forwards the rest to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "method 'OnClick'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmingExperienceDetailsActicity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
