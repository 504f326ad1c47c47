/*
 * Connects ConfirmOrderActivity to its layout. The constructor looks up each view by id, casts it
 * into the activity's field and sends ten views' clicks to the activity's OnClick; unbind clears
 * the fields and those listeners. Four views are bound for both field and click, six for click
 * only and ten for field only.
 */
package com.quarador.sznc.ui.sub_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ConfirmOrderActivity target;

  /**
   * Each kept view reference exists only so unbind can remove its click listener.
   */
  private View ivImgView;

  private View tvNameView;

  private View tvTipView;

  private View tvYhjJgView;

  private View ivBackView;

  private View ivJianView;

  private View ivJiaView;

  private View llPayWxView;

  private View llPayZfbView;

  private View tvSubView;

  /**
   * Uses the window's decor view as source, so the lookups search the activity's whole view tree.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // A plain View with no cast, since the field needs no subtype.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mImg' and method 'OnClick'");
    // castView checks that the found view is a RoundedImageView and throws if it is not.
    target.mImg = Utils.castView(view, R.id.iv_img, "field 'mImg'", RoundedImageView.class);
    ivImgView = view;
    // Each listener ignores repeat clicks until the main thread's queue runs again, then calls the
    // one OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'OnClick'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are bound for field only, with no click handling.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNumJs = Utils.findRequiredViewAsType(source, R.id.tv_num_js, "field 'mTvNumJs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yhj_jg, "field 'mTvYhjPrice' and method 'OnClick'");
    target.mTvYhjPrice = Utils.castView(view, R.id.tv_yhj_jg, "field 'mTvYhjPrice'", TextView.class);
    tvYhjJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'mIvPayWx'", ImageView.class);
    target.mTvXjPrice = Utils.findRequiredViewAsType(source, R.id.tv_xj_price, "field 'mTvXjPrice'", TextView.class);
    target.mIvPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'mIvPayZfb'", ImageView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'mTvYjPrice'", TextView.class);
    // From here on the views are bound for click only; none of them has a field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'OnClick'");
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'OnClick'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'OnClick'");
    llPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'OnClick'");
    llPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_sub's click also goes to OnClick; which action each id triggers is decided there.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a repeat call fails at the check.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity holds no views after unbind.
    target.mViewStatus = null;
    target.mImg = null;
    target.mTvName = null;
    target.mTvTip = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mEtContent = null;
    target.mTvNumJs = null;
    target.mTvYhjPrice = null;
    target.mIvPayWx = null;
    target.mTvXjPrice = null;
    target.mIvPayZfb = null;
    target.mTvAllPrice = null;
    target.mTvYjPrice = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through its click listener.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvYhjJgView.setOnClickListener(null);
    tvYhjJgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    llPayWxView.setOnClickListener(null);
    llPayWxView = null;
    llPayZfbView.setOnClickListener(null);
    llPayZfbView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
