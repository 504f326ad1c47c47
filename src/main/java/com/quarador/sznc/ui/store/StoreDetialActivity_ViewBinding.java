/*
 * Wires StoreDetialActivity's views into its fields from a root view, failing with an error that
 * names the field when a required id is missing or has the wrong type. Five of them (iv_back,
 * iv_fx, tv_ckgd, tv_dh and tv_phone) also get debounced click listeners, and all five call the
 * activity's single OnClick, which must tell them apart by view id. unbind reverses everything and
 * may be called only once. The clickable views are also kept in this object's own fields so their
 * listeners can still be removed there.
 */
package com.quarador.sznc.ui.store;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.liyi.flow.FlowView;
import com.wiser.self_vp.SelfHeightViewPagerN;
import com.quarador.sznc.R;
import com.quarador.sznc.view.CustomVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
   */
  private StoreDetialActivity target;

  /**
   * The clickable views are held here as plain View references, separate from the typed activity
   * fields, so unbind can detach their listeners after clearing those fields.
   */
  private View ivBackView;

  private View ivFxView;

  private View tvCkgdView;

  private View tvDhView;

  private View tvPhoneView;

  /**
   * Binds against the activity's window decor view, so every id below is searched in the whole
   * window content; call it after the layout is set, or the lookups fail.
   */
  public StoreDetialActivity_ViewBinding(StoreDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public StoreDetialActivity_ViewBinding(final StoreDetialActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike most fields below.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLL'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mTittleName = Utils.findRequiredViewAsType(source, R.id.tv_tittle_name, "field 'mTittleName'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mBannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'mBannerVideo'", CustomVideoView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopName'", TextView.class);
    target.mStoreBar = Utils.findRequiredViewAsType(source, R.id.store_bar, "field 'mStoreBar'", CBRatingBar.class);
    target.mShopScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mShopScore'", TextView.class);
    View view;
    // For clickable views, lookup and cast are split: the found View is cast into the typed field
    // and also kept in ivBackView, and the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'OnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the five listeners passes the clicked view itself, so OnClick must switch on its
        // id to know which button fired.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'mIvFx' and method 'OnClick'");
    target.mIvFx = Utils.castView(view, R.id.iv_fx, "field 'mIvFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Plain bindings like this one only assign the field; they register no listener and need
    // nothing from unbind beyond nulling it.
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flowVi, "field 'flowView'", FlowView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", SelfHeightViewPagerN.class);
    target.mNsjqRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_nsjq, "field 'mNsjqRecyclerView'", RecyclerView.class);
    target.mJdjsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jdjs, "field 'mJdjsRecyclerView'", RecyclerView.class);
    target.mLlJdfc = Utils.findRequiredViewAsType(source, R.id.ll_jdfc, "field 'mLlJdfc'", LinearLayout.class);
    target.mLlSj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'mLlSj'", LinearLayout.class);
    target.mLlJdhj = Utils.findRequiredViewAsType(source, R.id.ll_jdhj, "field 'mLlJdhj'", LinearLayout.class);
    target.mTvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'mTvFs'", TextView.class);
    target.mTvDqyl = Utils.findRequiredViewAsType(source, R.id.tv_dqyl, "field 'mTvDqyl'", TextView.class);
    target.mTvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'mTvCo2'", TextView.class);
    target.mTvO2 = Utils.findRequiredViewAsType(source, R.id.tv_o2, "field 'mTvO2'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddresstime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'mTvAddresstime'", TextView.class);
    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
    // Three separate LineChart views, one field each, found by their lineChart_1 to lineChart_3
    // ids.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.lineChart_1, "field 'chart1'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.lineChart_2, "field 'chart2'", LineChart.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.lineChart_3, "field 'chart3'", LineChart.class);
    target.mTvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mTvSd'", TextView.class);
    target.mTvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'mTvWd'", TextView.class);
    target.mTvGzqd = Utils.findRequiredViewAsType(source, R.id.tv_gzqd, "field 'mTvGzqd'", TextView.class);
    // Same split lookup, cast and listener pattern as iv_back, with the view stored in tvCkgdView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ckgd, "field 'mTvCkgd' and method 'OnClick'");
    target.mTvCkgd = Utils.castView(view, R.id.tv_ckgd, "field 'mTvCkgd'", TextView.class);
    tvCkgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.llFeb = Utils.findRequiredViewAsType(source, R.id.ll_feb, "field 'llFeb'", LinearLayout.class);
    target.llNsjq = Utils.findRequiredViewAsType(source, R.id.ll_nsjq, "field 'llNsjq'", LinearLayout.class);
    // tv_dh and tv_phone below follow the same clickable pattern, each with its own holder field.
    view = Utils.findRequiredView(source, R.id.tv_dh, "field 'tvDh' and method 'OnClick'");
    target.tvDh = Utils.castView(view, R.id.tv_dh, "field 'tvDh'", TextView.class);
    tvDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'OnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the clearing below still reaches the
    // activity.
    StoreDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field keeps the activity from holding its views after unbind; any later
    // dereference of them throws a NullPointerException.
    target.mViewStatus = null;
    target.textureView = null;
    target.mLL = null;
    target.appBarLayout = null;
    target.mTittleName = null;
    target.mIvBanner = null;
    target.mBannerVideo = null;
    target.mShopName = null;
    target.mStoreBar = null;
    target.mShopScore = null;
    target.mIvBack = null;
    target.mIvFx = null;
    target.flowView = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;
    target.mNsjqRecyclerView = null;
    target.mJdjsRecyclerView = null;
    target.mLlJdfc = null;
    target.mLlSj = null;
    target.mLlJdhj = null;
    target.mTvFs = null;
    target.mTvDqyl = null;
    target.mTvCo2 = null;
    target.mTvO2 = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvAddresstime = null;
    target.mTvFeb = null;
    target.chart1 = null;
    target.chart2 = null;
    target.chart3 = null;
    target.mTvSd = null;
    target.mTvWd = null;
    target.mTvGzqd = null;
    target.mTvCkgd = null;
    target.llFeb = null;
    target.llNsjq = null;
    target.tvDh = null;
    target.tvPhone = null;

    // Removing the listeners breaks the path from each view to the activity through the captured
    // target, and then the holder fields are cleared too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    tvCkgdView.setOnClickListener(null);
    tvCkgdView = null;
    tvDhView.setOnClickListener(null);
    tvDhView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
