/*
 * Connects BigIamgeActivity's two view fields and its back button to the layout, and unbind undoes
 * these links. Each lookup throws when its id is missing, and the quoted text names the field or
 * method in the error message.
 */
package com.quarador.sznc.ui.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class BigIamgeActivity_ViewBinding implements Unbinder {
  private BigIamgeActivity target;

  private View ivBack;

  @UiThread
  public BigIamgeActivity_ViewBinding(BigIamgeActivity target) {
    // With no source view given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigIamgeActivity_ViewBinding(final BigIamgeActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigIamgeActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mImg = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
