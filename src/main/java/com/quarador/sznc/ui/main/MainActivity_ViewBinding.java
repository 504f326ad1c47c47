/*
 * Binds MainActivity's radio group from a view tree and clears it on unbind; the one-argument
 * constructor uses the window's decor view as the source.
 */
package com.quarador.sznc.ui.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgMain = null;
  }
}
