/*
 * Wires the activity's views to its fields and click handler. The constructor looks up each view
 * by id in the given root, casts it to the declared field type, and stores it on the target; the
 * clickable views also get a listener that forwards to target.OnClick. The clickable views are
 * kept in their own fields so unbind can detach their listeners after nulling the target's view
 * fields, and unbind may run only once.
 */
package com.quarador.sznc.ui.sub_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;

public class ShopConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private ShopConfirmOrderActivity target;

  /**
   * Holds the bound clickable views so unbind can remove their listeners; each is set in the
   * constructor and cleared in unbind.
   */
  private View view7f090198;

  private View view7f090403;

  private View view7f09045f;

  private View view7f09019b;

  private View view7f09019a;

  private View view7f09047c;

  private View view7f090184;

  private View view7f0901d5;

  private View view7f0901ff;

  private View view7f090200;

  private View view7f090451;

  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopConfirmOrderActivity_ViewBinding(final ShopConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast and stored in the field, kept in its own slot,
    // then given a listener.
    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout lacking any of
    // these ids fails at binding time.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mImg' and method 'OnClick'");
    target.mImg = Utils.castView(view, R.id.iv_img, "field 'mImg'", RoundedImageView.class);
    view7f090198 = view;
    // Butter Knife's debouncing listener ignores extra taps that arrive before the current click
    // has finished posting, which limits duplicate requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are bound in one step with findRequiredViewAsType, which finds
    // and casts together.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'OnClick'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'mIvJian' and method 'OnClick'");
    target.mIvJian = Utils.castView(view, R.id.iv_jian, "field 'mIvJian'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'mIvjia' and method 'OnClick'");
    target.mIvjia = Utils.castView(view, R.id.iv_jia, "field 'mIvjia'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'mIvPayWx'", ImageView.class);
    target.mIvPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'mIvPayZfb'", ImageView.class);
    target.mTvXjPrice = Utils.findRequiredViewAsType(source, R.id.tv_xj_price, "field 'mTvXjPrice'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yhj_jg, "field 'mTvYhjPrice' and method 'OnClick'");
    target.mTvYhjPrice = Utils.castView(view, R.id.tv_yhj_jg, "field 'mTvYhjPrice'", TextView.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'mTvYjPrice'", TextView.class);
    target.mTvYfPrice = Utils.findRequiredViewAsType(source, R.id.tv_yf_jg, "field 'mTvYfPrice'", TextView.class);
    target.mTvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvShName'", TextView.class);
    target.mTvShPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvShPhone'", TextView.class);
    target.mTvShAddress = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'mTvShAddress'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNumJs = Utils.findRequiredViewAsType(source, R.id.tv_num_js, "field 'mTvNumJs'", TextView.class);
    target.mLlYhj = Utils.findRequiredViewAsType(source, R.id.ll_yhj, "field 'mLlYhj'", LinearLayout.class);
    // These four views are only clickable and have no field on the activity; they are kept only in
    // this class so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'OnClick'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The payment option rows forward to OnClick like the others, where the dispatch decides what
    // they do.
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'OnClick'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'OnClick'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field on the activity, so any code touching these fields after unbind
    // will see null.
    target.mViewStatus = null;
    target.mImg = null;
    target.mTvName = null;
    target.mTvShopName = null;
    target.mTvTip = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mIvJian = null;
    target.mIvjia = null;
    target.mIvPayWx = null;
    target.mIvPayZfb = null;
    target.mTvXjPrice = null;
    target.mTvAllPrice = null;
    target.mTvYhjPrice = null;
    target.mTvYjPrice = null;
    target.mTvYfPrice = null;
    target.mTvShName = null;
    target.mTvShPhone = null;
    target.mTvShAddress = null;
    target.mEtContent = null;
    target.mTvNumJs = null;
    target.mLlYhj = null;

    // Removes each listener before dropping the reference, so the views no longer hold listeners
    // that point back to the activity.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
  }
}
