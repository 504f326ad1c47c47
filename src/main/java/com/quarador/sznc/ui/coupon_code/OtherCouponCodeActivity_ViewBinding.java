/*
 * Connects the annotated fields and the OnClick handler of OtherCouponCodeActivity to the views of
 * its layout. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each id, assigns the field and, for each of the five clickable
 * ids, installs a listener that forwards to target.OnClick. It keeps the clickable views in its
 * own fields so that unbind can detach their listeners after clearing every bound field on the
 * activity. unbind may run once; a second call throws because target is already null.
 */
package com.quarador.sznc.ui.coupon_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;

public class OtherCouponCodeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as cleared.
   */
  private OtherCouponCodeActivity target;

  /**
   * These five view fields exist only so that unbind can remove the listeners set on them.
   */
  private View viewBtnLeft;

  private View viewBtnRight;

  private View viewBack;

  private View viewCopy;

  private View viewDp;

  public OtherCouponCodeActivity_ViewBinding(OtherCouponCodeActivity target) {
    // Binds against the whole window, so every id below must be somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCouponCodeActivity_ViewBinding(final OtherCouponCodeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing from the root. The description string
    // names the field or method in the error message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTVTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTVTittle'", TextView.class);
    // tv_btn_left is both a bound field and a click source. It is looked up once, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'mTvBtnLeft' and method 'OnClick'");
    target.mTvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'mTvBtnLeft'", TextView.class);
    viewBtnLeft = view;
    // The debouncing listener drops repeat clicks until the main thread resets it. OnClick then
    // applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'mTvBtnRight' and method 'OnClick'");
    target.mTvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'mTvBtnRight'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvMA = Utils.findRequiredViewAsType(source, R.id.iv_img_ma, "field 'mIvMA'", ImageView.class);
    target.mMaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ma, "field 'mMaRecyclerView'", RecyclerView.class);
    target.mTvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'mTvYxq'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcName'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSfPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_sf, "field 'mTvSfPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvYhjJg = Utils.findRequiredViewAsType(source, R.id.tv_yhj_jg, "field 'mTvYhjJg'", TextView.class);
    target.mTvSFJg = Utils.findRequiredViewAsType(source, R.id.tv_sf_jg, "field 'mTvSFJg'", TextView.class);
    target.mTvBZ = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBZ'", TextView.class);
    target.mTvOederNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOederNo'", TextView.class);
    target.mTvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_xd_time, "field 'mTvXdTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'mTvPayType'", TextView.class);
    target.mLLPayTime = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_time, "field 'mLLPayTime'", LinearLayout.class);
    target.mLLPayType = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'mLLPayType'", LinearLayout.class);
    // iv_back, tv_copy and ll_dp have no field in the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
    viewDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherCouponCodeActivity target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.mViewStatus = null;
    target.mTVTittle = null;
    target.mTvBtnLeft = null;
    target.mTvBtnRight = null;
    target.mIvMA = null;
    target.mMaRecyclerView = null;
    target.mTvYxq = null;
    target.mTvShopName = null;
    target.mTvState = null;
    target.mIvImg = null;
    target.mTvTip = null;
    target.mTvTcName = null;
    target.mTvSku = null;
    target.mTvPrice = null;
    target.mTvSfPrice = null;
    target.mTvNum = null;
    target.mTvYhjJg = null;
    target.mTvSFJg = null;
    target.mTvBZ = null;
    target.mTvOederNo = null;
    target.mTvXdTime = null;
    target.mTvPayTime = null;
    target.mTvPayType = null;
    target.mLLPayTime = null;
    target.mLLPayType = null;

    // Removing the forwarding listeners stops these views from calling back into the activity
    // after unbinding.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewDp.setOnClickListener(null);
    viewDp = null;
  }
}
