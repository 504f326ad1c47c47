/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and routes clicks on
 * nine views to its single OnClick method. The constructor looks up each view by id under a root
 * view, which defaults to the window's decor view, and stores it on the activity. For each
 * clickable view it also keeps a private reference, so that unbind can later detach the listener.
 * unbind reverses this once: it nulls the activity's view fields and clears every listener the
 * constructor set.
 */
package com.quarador.sznc.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these nine fields holds a view that was given a click listener, kept only so unbind
   * can remove it again.
   */
  private View viewIvBack;

  private View viewTvGoPay;

  private View viewTvPjdd;

  private View viewTvLookWl1;

  private View viewTvLookWl2;

  private View viewTvCopy;

  private View viewRlLxkf;

  private View viewTvQrsh;

  private View viewLlDp;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the activity window's decor view as the search root, so any id inside the activity's
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing;
    // the quoted string serves only that message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // findRequiredViewAsType also casts the view, and fails the same way if the view has a
    // different class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLL'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // uncast for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them; every handler
    // calls the same target.OnClick, which has to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvSubState = Utils.findRequiredViewAsType(source, R.id.tv_sub_state, "field 'mTvSubState'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvShName'", TextView.class);
    target.mTvShPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvShPhone'", TextView.class);
    target.mTvShAddre = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'mTvShAddre'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvYhjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yhj_jg, "field 'mTvYhjPrice'", TextView.class);
    target.mTvSFPrice = Utils.findRequiredViewAsType(source, R.id.tv_sf_jg, "field 'mTvSFPrice'", TextView.class);
    target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
    target.mTvOederNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOederNo'", TextView.class);
    target.mTvXdTime = Utils.findRequiredViewAsType(source, R.id.tv_order_xd_time, "field 'mTvXdTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'mTvPayType'", TextView.class);
    target.mLLPayTime = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_time, "field 'mLLPayTime'", LinearLayout.class);
    target.mLLPayType = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_type, "field 'mLLPayType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'OnClick'");
    target.mTvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
    viewTvGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mLlDsk = Utils.findRequiredViewAsType(source, R.id.ll_dsh, "field 'mLlDsk'", LinearLayout.class);
    target.mLlYwc = Utils.findRequiredViewAsType(source, R.id.ll_ywc, "field 'mLlYwc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pjdd, "field 'mTvPjdd' and method 'OnClick'");
    target.mTvPjdd = Utils.castView(view, R.id.tv_pjdd, "field 'mTvPjdd'", TextView.class);
    viewTvPjdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_wl_1, "field 'mTvLookWl1' and method 'OnClick'");
    target.mTvLookWl1 = Utils.castView(view, R.id.tv_look_wl_1, "field 'mTvLookWl1'", TextView.class);
    viewTvLookWl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_wl_2, "field 'mTvLookWl2' and method 'OnClick'");
    target.mTvLookWl2 = Utils.castView(view, R.id.tv_look_wl_2, "field 'mTvLookWl2'", TextView.class);
    viewTvLookWl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The last four click targets (copy, lxkf, qrsh, dp) are never assigned to the activity; they
    // are stored only here for unbind.
    viewTvCopy = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    viewTvCopy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    viewRlLxkf = Utils.findRequiredView(source, R.id.rl_lxkf, "method 'OnClick'");
    viewRlLxkf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    viewTvQrsh = Utils.findRequiredView(source, R.id.tv_qrsh, "method 'OnClick'");
    viewTvQrsh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    viewLlDp = Utils.findRequiredView(source, R.id.ll_dp, "method 'OnClick'");
    viewLlDp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared before any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referring to views of a layout that is going away.
    target.mViewStatus = null;
    target.mScrollView = null;
    target.mLL = null;
    target.mIvBack = null;
    target.mTvTittle = null;
    target.mTvState = null;
    target.mTvSubState = null;
    target.mIvBg = null;
    target.mTvShName = null;
    target.mTvShPhone = null;
    target.mTvShAddre = null;
    target.mTvShopName = null;
    target.mRecyclerView = null;
    target.mTvYhjPrice = null;
    target.mTvSFPrice = null;
    target.mTvBz = null;
    target.mTvOederNo = null;
    target.mTvXdTime = null;
    target.mTvPayTime = null;
    target.mTvPayType = null;
    target.mLLPayTime = null;
    target.mLLPayType = null;
    target.mTvGoPay = null;
    target.mLlDsk = null;
    target.mLlYwc = null;
    target.mTvPjdd = null;
    target.mTvLookWl1 = null;
    target.mTvLookWl2 = null;

    // Each anonymous listener captured the activity, so removing it breaks the reference from the
    // view back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGoPay.setOnClickListener(null);
    viewTvGoPay = null;
    viewTvPjdd.setOnClickListener(null);
    viewTvPjdd = null;
    viewTvLookWl1.setOnClickListener(null);
    viewTvLookWl1 = null;
    viewTvLookWl2.setOnClickListener(null);
    viewTvLookWl2 = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewRlLxkf.setOnClickListener(null);
    viewRlLxkf = null;
    viewTvQrsh.setOnClickListener(null);
    viewTvQrsh = null;
    viewLlDp.setOnClickListener(null);
    viewLlDp = null;
  }
}
