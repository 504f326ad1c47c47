/*
 * Connects RouteDetailActivity to its layout. The constructor looks up every bound view by id,
 * casts it to the field's type and stores it in the activity, then gives each of five views a
 * click listener that calls the activity's single OnClick. unbind clears every field and listener
 * and may run only once.
 */
package com.quarador.sznc.ui.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liyi.flow.FlowView;
import com.quarador.sznc.view.PileLayout;
import com.quarador.sznc.R;

public class RouteDetailActivity_ViewBinding implements Unbinder {
  private RouteDetailActivity target;

  private View tvPlMoreView;

  private View ivBackView;

  private View ivFxView;

  private View ivScView;

  private View sendMsgTvView;

  public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
    // Binds against the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
    // type, naming the field in the message.
    target.dayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'dayRv'", RecyclerView.class);
    target.gdlxRecyclerview = Utils.findRequiredViewAsType(source, R.id.gdlx_recyclerview, "field 'gdlxRecyclerview'", RecyclerView.class);
    // This view is both a field and a click source, so it is found once, cast to TextView for the
    // field, and kept in tvPlMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'tvPlMore' and method 'OnClick'");
    target.tvPlMore = Utils.castView(view, R.id.tv_pl_more, "field 'tvPlMore'", TextView.class);
    tvPlMoreView = view;
    // Every listener here calls the same OnClick, which must tell the views apart by id; the
    // debouncing base drops a second tap that arrives before the main thread moves on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.plRecyclerview = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'plRecyclerview'", RecyclerView.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    target.notMsg = Utils.findRequiredViewAsType(source, R.id.not_msg, "field 'notMsg'", LinearLayout.class);
    target.hasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'hasMsg'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    // Same find, cast and keep pattern as tvPlMore; ivBack, ivFx, ivSc and sendMsgTv each get
    // their own listener and a held view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'OnClick'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'OnClick'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    // PileLayout is the app's own view class and FlowView comes from a library; the cast checks
    // each against what the layout inflated.
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.flowVi = Utils.findRequiredViewAsType(source, R.id.flowVi, "field 'flowVi'", FlowView.class);
    target.loveLl = Utils.findRequiredViewAsType(source, R.id.love_ll, "field 'loveLl'", LinearLayout.class);
    target.showIv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'showIv'", ImageView.class);
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
    // The last of the five clickable views; its held reference is cleared with the other four in
    // unbind.
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "field 'sendMsgTv' and method 'OnClick'");
    target.sendMsgTv = Utils.castView(view, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
    sendMsgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteDetailActivity target = this.target;
    // Reading target into a local first lets this check catch a second unbind before anything is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that runs after unbind
    // must not use them.
    target.dayRv = null;
    target.gdlxRecyclerview = null;
    target.tvPlMore = null;
    target.plRecyclerview = null;
    target.llPl = null;
    target.notMsg = null;
    target.hasMsg = null;
    target.ll = null;
    target.viewStatus = null;
    target.titleLl = null;
    target.ivBack = null;
    target.ivFx = null;
    target.ivSc = null;
    target.scrollView = null;
    target.detailTitle = null;
    target.likeNum = null;
    target.pileLayout = null;
    target.flowVi = null;
    target.loveLl = null;
    target.showIv = null;
    target.tvPlNum = null;
    target.sendMsgTv = null;

    // Listeners are removed through the held views, not the nulled fields, because each listener
    // holds the activity.
    tvPlMoreView.setOnClickListener(null);
    tvPlMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    sendMsgTvView.setOnClickListener(null);
    sendMsgTvView = null;
  }
}
