/*
 * Connects ShopCartConfirmOrderActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view by id, stores it in the matching field, and gives five
 * views debouncing click listeners that forward to the activity's OnClick. unbind reverses this by
 * clearing the fields and listeners, and throws if called twice.
 */
package com.quarador.sznc.ui.sub_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ShopCartConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind detects that.
   */
  private ShopCartConfirmOrderActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296644;

  private View view2131297361;

  private View view2131296767;

  private View view2131296768;

  private View view2131296725;

  public ShopCartConfirmOrderActivity_ViewBinding(ShopCartConfirmOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartConfirmOrderActivity_ViewBinding(final ShopCartConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id; the AsType
    // variant below also casts the view to the field type.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'mIvPayWx'", ImageView.class);
    target.mIvPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'mIvPayZfb'", ImageView.class);
    target.mTvShName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvShName'", TextView.class);
    target.mTvShPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvShPhone'", TextView.class);
    target.mTvShAddress = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'mTvShAddress'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNumJs = Utils.findRequiredViewAsType(source, R.id.tv_num_js, "field 'mTvNumJs'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'mTvYjPrice'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296644 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'OnClick'");
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two payment rows are also routed into the shared OnClick.
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "method 'OnClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'OnClick'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'OnClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartConfirmOrderActivity target = this.target;
    // Guards against a second unbind, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mIvPayWx = null;
    target.mIvPayZfb = null;
    target.mTvShName = null;
    target.mTvShPhone = null;
    target.mTvShAddress = null;
    target.mEtContent = null;
    target.mTvNumJs = null;
    target.mTvAllPrice = null;
    target.mTvYjPrice = null;
    target.mRecyclerview = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
