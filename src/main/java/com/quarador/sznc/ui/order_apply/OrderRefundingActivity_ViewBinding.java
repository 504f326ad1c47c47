/*
 * Connects an OrderRefundingActivity to its layout. The constructor fills fifteen view fields by
 * id and attaches debounced click listeners to six views, each of which forwards to the activity's
 * OnClick. Those six views are kept in fields of this class so that unbind can remove their
 * listeners later. unbind nulls the activity's bound fields and listeners, and it throws if called
 * a second time.
 */
package com.quarador.sznc.ui.order_apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class OrderRefundingActivity_ViewBinding implements Unbinder {
  private OrderRefundingActivity target;

  private View ivBackView;

  private View tvCopyView;

  private View tvBtnLeftView;

  private View tvBtnRightView;

  private View rlLxkfView;

  private View llDpView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public OrderRefundingActivity_ViewBinding(OrderRefundingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundingActivity_ViewBinding(final OrderRefundingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an exception whose message carries the field
    // description; the AsType form also casts the found view to the requested class.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mTvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvShName'", TextView.class);
    target.mTvShPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvShPhone'", TextView.class);
    target.mTvShAddre = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'mTvShAddre'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSHRecyclerView = Utils.findRequiredViewAsType(source, R.id.sh_recyclerview, "field 'mSHRecyclerView'", RecyclerView.class);
    target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
    target.mTvOederNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOederNo'", TextView.class);
    target.mTvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_xd_time, "field 'mTvXdTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvPayTime'", TextView.class);
    // Both the pay-type text and its row are bound, because the activity hides the whole row when
    // the order has no pay type.
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'mTvPayType'", TextView.class);
    target.mLlOrderPayType = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'mLlOrderPayType'", LinearLayout.class);
    // Each of the six click ids also has a case in the activity's OnClick switch; a clicked id
    // without a case would do nothing there.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "method 'OnClick'");
    tvBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "method 'OnClick'");
    tvBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view opens the contact flow, which calls a number directly or shows a chooser depending
    // on how many numbers were loaded.
    view = Utils.findRequiredView(source, R.id.rl_lxkf, "method 'OnClick'");
    rlLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
    llDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundingActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvTittle = null;
    target.mLlBtn = null;
    target.mTvShName = null;
    target.mTvShPhone = null;
    target.mTvShAddre = null;
    target.mTvShopName = null;
    target.mRecyclerView = null;
    target.mSHRecyclerView = null;
    target.mTvBz = null;
    target.mTvOederNo = null;
    target.mTvXdTime = null;
    target.mTvPayTime = null;
    target.mTvPayType = null;
    target.mLlOrderPayType = null;

    // Detaching each listener drops that listener's reference to the activity before the view
    // reference itself is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvBtnLeftView.setOnClickListener(null);
    tvBtnLeftView = null;
    tvBtnRightView.setOnClickListener(null);
    tvBtnRightView = null;
    rlLxkfView.setOnClickListener(null);
    rlLxkfView = null;
    llDpView.setOnClickListener(null);
    llDpView = null;
  }
}
