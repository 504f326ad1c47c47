/*
 * Binds the views of an ExcitingEventsDetailActivity to its fields and routes clicks on seven of
 * them to the activity's single OnClick method. Those seven are the map link, the two "more"
 * links, the send-message text, the back button, iv_fx and registration. The constructor looks up
 * each view from a root, letting Utils throw if one is missing or mistyped, and wraps each click
 * in a DebouncingOnClickListener. Each clickable view is also kept in a private field so unbind
 * can detach its listener after nulling the target's fields. unbind may run only once.
 */
package com.quarador.sznc.ui.exciting_events;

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
import com.quarador.sznc.view.PileLayout;

public class ExcitingEventsDetailActivity_ViewBinding implements Unbinder {
  private ExcitingEventsDetailActivity target;

  /**
   * Each of the seven view fields below keeps one clickable view for unbind, which calls
   * setOnClickListener(null) on every one of them, so all must have been set by the constructor
   * before unbind runs.
   */
  private View view7f090134;

  private View view7f09041c;

  private View view7f09030a;

  private View view7f0903f7;

  private View view7f090184;

  private View view7f090194;

  private View view7f090425;

  public ExcitingEventsDetailActivity_ViewBinding(ExcitingEventsDetailActivity target) {
    // Searches the activity's decor view, so any view in its window layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in sequence and the first missing or mistyped view throws, leaving the target's
   * later fields unset and the later listeners unattached.
   */
  public ExcitingEventsDetailActivity_ViewBinding(final ExcitingEventsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLlnum = Utils.findRequiredViewAsType(source, R.id.tv_llnum, "field 'tvLlnum'", TextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.tvPmnum = Utils.findRequiredViewAsType(source, R.id.tv_pmnum, "field 'tvPmnum'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.startWeek = Utils.findRequiredViewAsType(source, R.id.start_week, "field 'startWeek'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    // Clickable views are looked up as plain View and then cast, so the same reference both fills
    // the target field and is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.gotoMap, "field 'gotoMap' and method 'OnClick'");
    target.gotoMap = Utils.castView(view, R.id.gotoMap, "field 'gotoMap'", LinearLayout.class);
    view7f090134 = view;
    // All seven listeners call the same target.OnClick with the clicked view, so that one method
    // receives every click and has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activeInfo = Utils.findRequiredViewAsType(source, R.id.active_info, "field 'activeInfo'", TextView.class);
    target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
    target.plRecyclerview = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'plRecyclerview'", RecyclerView.class);
    // tv_pl_more is bound both to the field tvPlMore and, through view7f09041c, to the listener
    // cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'tvPlMore' and method 'OnClick'");
    target.tvPlMore = Utils.castView(view, R.id.tv_pl_more, "field 'tvPlMore'", TextView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.hasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'hasMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_msg_tv, "field 'sendMsgTv' and method 'OnClick'");
    target.sendMsgTv = Utils.castView(view, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.notMsg = Utils.findRequiredViewAsType(source, R.id.not_msg, "field 'notMsg'", LinearLayout.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'OnClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.hdRecyclerview = Utils.findRequiredViewAsType(source, R.id.hd_recyclerview, "field 'hdRecyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // viewStatus is bound as a plain View, so no type cast is checked for it.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The back button uses the same iv_back id and the same field-plus-method binding as in
    // ExcitingEventsActivity_ViewBinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'OnClick'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll is a plain layout field with no click handler, so it is nulled in unbind but has no
    // stored view.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'tvRegistration' and method 'OnClick'");
    target.tvRegistration = Utils.castView(view, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcitingEventsDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here rather than clear
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLlnum = null;
    target.pileLayout = null;
    target.tvPmnum = null;
    target.titleLl = null;
    target.startWeek = null;
    target.startTime = null;
    target.adress = null;
    target.gotoMap = null;
    target.activeInfo = null;
    target.tvPlNum = null;
    target.plRecyclerview = null;
    target.tvPlMore = null;
    target.hasMsg = null;
    target.sendMsgTv = null;
    target.notMsg = null;
    target.llPl = null;
    target.tvMore = null;
    target.hdRecyclerview = null;
    target.scrollView = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.ivFx = null;
    target.ll = null;
    target.tvRegistration = null;

    // Listeners are removed through the stored views because the target's own fields were nulled
    // just above. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
  }
}
