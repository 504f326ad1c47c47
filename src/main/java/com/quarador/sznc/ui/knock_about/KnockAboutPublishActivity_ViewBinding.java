/*
 * Attaches the publish layout's views to KnockAboutPublishActivity's fields and wires seven of
 * them to the activity's one OnClick handler, which tells them apart by view id. It binds the same
 * kinds of views as the edit screen's binding except the title text; unbind undoes all of it and
 * throws if called twice.
 */
package com.quarador.sznc.ui.knock_about;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class KnockAboutPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and cleared by unbind, which checks it to reject a second
   * call.
   */
  private KnockAboutPublishActivity target;

  /**
   * Listener-bearing views, kept so unbind can remove each listener; tv_sub, iv_back, ll_address
   * and iv_bf_close are held only here.
   */
  private View tvPriceView;

  private View llLyView;

  private View llBfView;

  private View ivBackView;

  private View tvSubView;

  private View llAddressView;

  private View ivBfCloseView;

  public KnockAboutPublishActivity_ViewBinding(KnockAboutPublishActivity target) {
    // The one-argument form searches the decor view, so it must follow the activity setting its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public KnockAboutPublishActivity_ViewBinding(final KnockAboutPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with IllegalStateException naming the field when the id is not in
    // the layout, instead of leaving a null for later use.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Looked up once and used twice: cast to TextView for mTvPrice and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'OnClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    // The debouncing listener from ButterKnife ignores a click that comes before the previous one
    // was processed; the tapped view goes to OnClick unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mXzlxRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_xzlx, "field 'mXzlxRecyclerView'", RecyclerView.class);
    target.mJtflRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jtfl, "field 'mJtflRecyclerView'", RecyclerView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvBfTime = Utils.findRequiredViewAsType(source, R.id.tv_bf_time, "field 'mTvBfTime'", TextView.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_photo, "field 'mPhotoRecyclerView'", RecyclerView.class);
    // mViewStatus has no type cast, so any View under view_status is accepted.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.ll_ly, "field 'mLlLy' and method 'OnClick'");
    target.mLlLy = Utils.castView(view, R.id.ll_ly, "field 'mLlLy'", LinearLayout.class);
    llLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bf, "field 'mLlBf' and method 'OnClick'");
    target.mLlBf = Utils.castView(view, R.id.ll_bf, "field 'mLlBf'", LinearLayout.class);
    llBfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Listener only, no field: OnClick gets this view solely as its argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'OnClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bf_close, "method 'OnClick'");
    ivBfCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared, and the null check
    // turns a repeated unbind into an exception.
    KnockAboutPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvNum = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.mXzlxRecyclerView = null;
    target.mJtflRecyclerView = null;
    target.mEtPhone = null;
    target.mTvBfTime = null;
    target.mPhotoRecyclerView = null;
    target.mViewStatus = null;
    target.mLlLy = null;
    target.mLlBf = null;

    // Removing listeners breaks their reference to target, so these views no longer keep the
    // activity alive once unbound.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    llLyView.setOnClickListener(null);
    llLyView = null;
    llBfView.setOnClickListener(null);
    llBfView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivBfCloseView.setOnClickListener(null);
    ivBfCloseView = null;
  }
}
