/*
 * Connects the house order confirmation screen's layout to the activity: the constructor finds
 * each view by id under a root view, stores it in the activity's fields, and routes taps on seven
 * views to the activity's OnClick method. Views that take taps are also kept in private fields
 * here so unbind can detach their listeners later. unbind clears the activity's view fields and
 * those listeners. It may run only once per binding, because it nulls target first and a second
 * call then throws.
 */
package com.quarador.sznc.ui.sub_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class HouseConfimOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private HouseConfimOrderActivity target;

  /**
   * This field and the six like it below are kept only so unbind can remove each tap listener and
   * drop the view reference.
   */
  private View tvNameView;

  private View tvYhjPriceView;

  private View tvHouseNumView;

  private View ivBackView;

  private View llPayWxView;

  private View llPayZfbView;

  private View tvSubView;

  @UiThread
  public HouseConfimOrderActivity_ViewBinding(HouseConfimOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseConfimOrderActivity_ViewBinding(final HouseConfimOrderActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is not found under
    // source; the quoted text only names the field in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'mIvPayWx'", ImageView.class);
    target.mIvPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'mIvPayZfb'", ImageView.class);
    // A view that both fills a field and takes taps is found once and then cast, so the field and
    // the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    // ButterKnife's debouncing listener drops a second tap that comes before the first one's
    // re-enable post runs, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yhj_jg, "field 'mTvYhjPrice' and method 'OnClick'");
    target.mTvYhjPrice = Utils.castView(view, R.id.tv_yhj_jg, "field 'mTvYhjPrice'", TextView.class);
    tvYhjPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'mTvYjPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house_num, "field 'mTvHouseNum' and method 'OnClick'");
    target.mTvHouseNum = Utils.castView(view, R.id.tv_house_num, "field 'mTvHouseNum'", TextView.class);
    tvHouseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvXjPrice = Utils.findRequiredViewAsType(source, R.id.tv_xj_price, "field 'mTvXjPrice'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mEtPersonName'", EditText.class);
    target.mEtPersonMobile = Utils.findRequiredViewAsType(source, R.id.tv_person_mobile, "field 'mEtPersonMobile'", EditText.class);
    // The back, both pay rows and submit views fill no activity field; only the listener and the
    // private reference below are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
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
  @CallSuper
  public void unbind() {
    HouseConfimOrderActivity target = this.target;
    // Guards against a second unbind, or an unbind after a failed construction left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call stops at the check above.
    this.target = null;

    target.mViewStatus = null;
    target.mIvPayWx = null;
    target.mIvPayZfb = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvAllPrice = null;
    target.mTvYhjPrice = null;
    target.mTvYjPrice = null;
    target.mTvHouseNum = null;
    target.mTvXjPrice = null;
    target.mEtContent = null;
    target.mEtPersonName = null;
    target.mEtPersonMobile = null;

    // Each anonymous listener holds the activity, so detaching it keeps the views from keeping the
    // activity reachable after unbind.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvYhjPriceView.setOnClickListener(null);
    tvYhjPriceView = null;
    tvHouseNumView.setOnClickListener(null);
    tvHouseNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPayWxView.setOnClickListener(null);
    llPayWxView = null;
    llPayZfbView.setOnClickListener(null);
    llPayZfbView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
