/*
 * Finds tv_feb in the fragment's view and assigns it to mTvFeb, failing if the view is missing or
 * not a TextView. unbind clears both the field and this binding's reference to the fragment.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ProductDetailFwbFragment_ViewBinding implements Unbinder {
  private ProductDetailFwbFragment target;

  public ProductDetailFwbFragment_ViewBinding(ProductDetailFwbFragment target, View source) {
    this.target = target;

    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFwbFragment target = this.target;
    // The target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFeb = null;
  }
}
