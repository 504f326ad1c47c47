/*
 * Binds HouseCouponCodeActivity's annotated fields to views found under a root view and routes
 * clicks on five views to the activity's OnClick; unbind reverses both. Each required lookup fails
 * with an exception that carries the description string if the id is missing or the view has the
 * wrong type. The one-argument constructor uses the window's decor view as the root, so it can run
 * only after the activity's layout has been set. The click-bound views are kept in fields here so
 * that unbind can remove their listeners.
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

public class HouseCouponCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HouseCouponCodeActivity target;

  /**
   * These five fields hold the click-bound views, in order: left button, right button, back icon,
   * copy text and shop row. They exist only so unbind can clear the listeners.
   */
  private View view7f090397;

  private View view7f090398;

  private View view7f090184;

  private View view7f0903ac;

  private View view7f0901e3;

  public HouseCouponCodeActivity_ViewBinding(HouseCouponCodeActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HouseCouponCodeActivity_ViewBinding(final HouseCouponCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string in each lookup names the field or method, and appears in the
    // exception raised if the view cannot be found.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTVTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTVTittle'", TextView.class);
    // The left button is both stored in a field and given a listener. castView checks that it is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'mTvBtnLeft' and method 'OnClick'");
    target.mTvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'mTvBtnLeft'", TextView.class);
    view7f090397 = view;
    // Every listener forwards to the same target.OnClick, which branches on the view id. That
    // method applies its own Common.isFastClick check on top of this debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'mTvBtnRight' and method 'OnClick'");
    target.mTvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'mTvBtnRight'", TextView.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click binding are only looked up with a type check and assigned to the
    // activity.
    target.mIvMA = Utils.findRequiredViewAsType(source, R.id.iv_img_ma, "field 'mIvMA'", ImageView.class);
    target.mMaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ma, "field 'mMaRecyclerView'", RecyclerView.class);
    target.mTvConcat_name = Utils.findRequiredViewAsType(source, R.id.tv_concat_ame, "field 'mTvConcat_name'", TextView.class);
    target.mTvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'mTvYxq'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcName'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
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
    target.mTvSfPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_sf, "field 'mTvSfPrice'", TextView.class);
    target.mXzRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_xz, "field 'mXzRecyclerView'", RecyclerView.class);
    // The back, copy and shop views have no field in the activity. They are kept only in this
    // class's fields, so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseCouponCodeActivity target = this.target;
    // A second unbind call throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind attempt fails at the check above.
    this.target = null;

    // Drops every view reference held by the activity. Any later use of these fields by the
    // activity would then hit null.
    target.mViewStatus = null;
    target.mTVTittle = null;
    target.mTvBtnLeft = null;
    target.mTvBtnRight = null;
    target.mIvMA = null;
    target.mMaRecyclerView = null;
    target.mTvConcat_name = null;
    target.mTvYxq = null;
    target.mTvShopName = null;
    target.mTvState = null;
    target.mIvImg = null;
    target.mTvTip = null;
    target.mTvTcName = null;
    target.mTvSku = null;
    target.mTvPrice = null;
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
    target.mTvSfPrice = null;
    target.mXzRecyclerView = null;

    // Each listener holds a reference to the activity, so it is removed from its view before the
    // view reference is dropped.
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
