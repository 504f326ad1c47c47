/*
 * Finds the details screen's status placeholder, tab indicator and pager in a root view, stores
 * them into the activity's fields, and routes clicks on the back and share views to the activity's
 * OnClick through debouncing listeners. unbind clears those fields, detaches both listeners and
 * drops the kept views; a second call throws because target is already null.
 */
package com.quarador.sznc.ui.eat_well_drink_well;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EatWellDrinkWellPackageDetailsActicity_ViewBinding implements Unbinder {
  private EatWellDrinkWellPackageDetailsActicity target;

  private View ivBackView;

  private View ivFxView;

  public EatWellDrinkWellPackageDetailsActicity_ViewBinding(
      EatWellDrinkWellPackageDetailsActicity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public EatWellDrinkWellPackageDetailsActicity_ViewBinding(
      final EatWellDrinkWellPackageDetailsActicity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    // The back and share views are kept only in these fields so that unbind can remove their
    // listeners; each lookup throws if its id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "method 'OnClick'");
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EatWellDrinkWellPackageDetailsActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
  }
}
