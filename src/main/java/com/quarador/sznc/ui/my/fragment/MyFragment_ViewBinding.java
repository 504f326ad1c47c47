/*
 * Connects MyFragment to its layout. It looks up each required view under the given root, stores
 * most of them in the fragment's fields, and points every tappable view's click listener at the
 * fragment's single OnClick, which receives the tapped view. Each click goes through a
 * DebouncingOnClickListener, so a fast repeated tap is collapsed into one. The binding holds the
 * fragment and every clickable view until unbind, which nulls the fragment's fields, removes every
 * listener and drops its own references; a second unbind throws.
 */
package com.quarador.sznc.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.view.MyProgressBar;
import com.quarador.sznc.view.PointImageView;
import com.quarador.sznc.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each field of this kind keeps one clicked view so that unbind can remove its listener.
   * Seventeen views are tracked in all, including several that have no field on the fragment.
   */
  private View ivTxView;

  private View tvNameView;

  private View llVipView;

  private View ivSettingView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View tvOrderAllView;

  private View llAqzxView;

  private View ll5View;

  private View llMyHdView;

  private View llMyXlView;

  private View llYhjView;

  private View llAboutView;

  private View llYjfkView;

  private View llKfView;

  /**
   * Unlike the activity bindings, there is no one-argument constructor here; the caller must pass
   * the root view that holds these ids. If an id is missing under source, or a view has another
   * type, the lookup throws and binding stops partway.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target: the view is found once, cast to
    // RoundedImageView for mIvImg, then kept and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_tx, "field 'mIvImg' and method 'OnClick'");
    target.mIvImg = Utils.castView(view, R.id.iv_tx, "field 'mIvImg'", RoundedImageView.class);
    ivTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick with the tapped view, so the fragment has to tell
        // the views apart by their ids.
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
    // These four views are stored for display only and get no listener.
    target.mTvDlTip = Utils.findRequiredViewAsType(source, R.id.tv_dltip, "field 'mTvDlTip'", TextView.class);
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    target.mTvVipIntegral = Utils.findRequiredViewAsType(source, R.id.tv_vip_integral, "field 'mTvVipIntegral'", TextView.class);
    target.mTvVipUpdate = Utils.findRequiredViewAsType(source, R.id.tv_vip_upadte, "field 'mTvVipUpdate'", TextView.class);
    // mLlVip is cast to LinearLayout; if the layout uses another class for this id, castView
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'mLlVip' and method 'OnClick'");
    target.mLlVip = Utils.castView(view, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The ten views from here down to mTvKf are stored without a listener; the order icons are
    // PointImageView, so the layout must use that class for each of them.
    target.mIvOederSh = Utils.findRequiredViewAsType(source, R.id.im_order_sh, "field 'mIvOederSh'", PointImageView.class);
    target.mIvOederDsh = Utils.findRequiredViewAsType(source, R.id.im_order_dsh, "field 'mIvOederDsh'", PointImageView.class);
    target.mIvOederDsy = Utils.findRequiredViewAsType(source, R.id.im_order_dsy, "field 'mIvOederDsy'", PointImageView.class);
    target.mIvOederDfh = Utils.findRequiredViewAsType(source, R.id.im_order_dfh, "field 'mIvOederDfh'", PointImageView.class);
    target.mIvOederDfk = Utils.findRequiredViewAsType(source, R.id.im_order_dfk, "field 'mIvOederDfk'", PointImageView.class);
    target.mTvMyHdTime = Utils.findRequiredViewAsType(source, R.id.tv_my_hd_time, "field 'mTvMyHdTime'", TextView.class);
    target.mTvMyLxNum = Utils.findRequiredViewAsType(source, R.id.tv_my_lx_num, "field 'mTvMyLxNum'", TextView.class);
    target.mTvMyYhjNum = Utils.findRequiredViewAsType(source, R.id.tv_my_yhj_num, "field 'mTvMyYhjNum'", TextView.class);
    // The field is typed MyProgressBar, and a view of any other class under seek_bar makes the
    // lookup throw.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MyProgressBar.class);
    target.mTvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'mTvKf'", TextView.class);
    // From here on, the clickable views have no field on the fragment; the binding holds the only
    // reference to each, and it uses that reference in unbind.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'OnClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Adding another clickable view takes a kept field, a block like this one and a matching pair
    // of lines in unbind; without that pair its listener would stay attached after unbinding.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'OnClick'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'OnClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'OnClick'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'OnClick'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'OnClick'");
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aqzx, "method 'OnClick'");
    llAqzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_5 is bound the same way as ll_1 to ll_4, even though it comes later in the code; the
    // order of these blocks only sets the order of the lookups.
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'OnClick'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_hd, "method 'OnClick'");
    llMyHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_xl, "method 'OnClick'");
    llMyXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhj, "method 'OnClick'");
    llYhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'OnClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'OnClick'");
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last listener; like the others, its view is kept so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'OnClick'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Copying target into a local first lets the guard reject a second call and still clear the
   * fragment's fields after this.target has been nulled.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, fragment code that runs later sees null for every bound view, so it
    // cannot reach the views of the old layout.
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvDlTip = null;
    target.mImgVip = null;
    target.mTvVipIntegral = null;
    target.mTvVipUpdate = null;
    target.mLlVip = null;
    target.mIvOederSh = null;
    target.mIvOederDsh = null;
    target.mIvOederDsy = null;
    target.mIvOederDfh = null;
    target.mIvOederDfk = null;
    target.mTvMyHdTime = null;
    target.mTvMyLxNum = null;
    target.mTvMyYhjNum = null;
    target.seekBar = null;
    target.mTvKf = null;

    // Each listener is set to null before its kept reference is dropped, so views that are still
    // referenced elsewhere no longer call into the fragment.
    ivTxView.setOnClickListener(null);
    ivTxView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    llAqzxView.setOnClickListener(null);
    llAqzxView = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    llMyHdView.setOnClickListener(null);
    llMyHdView = null;
    llMyXlView.setOnClickListener(null);
    llMyXlView = null;
    llYhjView.setOnClickListener(null);
    llYhjView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
  }
}
