/*
 * Looks up the views of a TravelMapActivity layout by resource id and fills the activity's fields
 * with them. Seven of them (back, close, enlarge, narrow, mapNav, mapInfo and myAdress) get
 * listeners that all call the activity's single OnClick(View). Many ids, such as map, iv_search
 * and map_info, are the same ids that DigitalFarmActivity_ViewBinding looks up, so renaming one in
 * a layout affects both classes. The constructor binds everything in one pass and throws at the
 * first missing or mistyped view. unbind() nulls every field it set and removes all seven
 * listeners; it may run once, and a second call throws.
 */
package com.quarador.sznc.ui.travel_map;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cb.ratingbar.CBRatingBar;
import com.liyi.flow.FlowView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.view.MaxHeightRecyclerView;

public class TravelMapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() resets it to null, which is how
   * unbind() detects that it already ran.
   */
  private TravelMapActivity target;

  /**
   * These seven fields keep the views that received listeners, because unbind() nulls the
   * activity's copies before it removes the listeners.
   */
  private View backView;

  private View closeView;

  private View enlargeView;

  private View narrowView;

  private View mapNavView;

  private View mapInfoView;

  private View myAdressView;

  /**
   * Uses the window's decor view as the search root; call it only after the activity's content
   * view is set, or the first required lookup throws.
   */
  public TravelMapActivity_ViewBinding(TravelMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw at the first id that is missing or whose view is not the requested
   * class. Fields assigned before the failure stay set and later ones stay null; the quoted
   * strings only label the error message.
   */
  public TravelMapActivity_ViewBinding(final TravelMapActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view;
    // For a clickable view, one findRequiredView result serves three uses: cast into the typed
    // field, given the listener, and stored for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps on any debounced view until a re-enable step posted to
    // the main thread has run, so a burst of taps across these seven views yields one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same OnClick, which must branch on v, for example on
        // v.getId(); a new clickable view needs a matching case there.
        target.OnClick(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchLatlng = Utils.findRequiredViewAsType(source, R.id.search_latlng, "field 'searchLatlng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.showPopLl = Utils.findRequiredViewAsType(source, R.id.show_pop_ll, "field 'showPopLl'", LinearLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.enlarge, "field 'enlarge' and method 'OnClick'");
    target.enlarge = Utils.castView(view, R.id.enlarge, "field 'enlarge'", ImageView.class);
    enlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.narrow, "field 'narrow' and method 'OnClick'");
    target.narrow = Utils.castView(view, R.id.narrow, "field 'narrow'", ImageView.class);
    narrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    target.mapRevIcon = Utils.findRequiredViewAsType(source, R.id.map_rev_icon, "field 'mapRevIcon'", MaxHeightRecyclerView.class);
    // These nav fields and type2 are bound separately from the type1 block below, and each group
    // has its own clickable container (mapNav and mapInfo), so the two groups are wired
    // independently.
    target.navIv = Utils.findRequiredViewAsType(source, R.id.nav_iv, "field 'navIv'", RoundedImageView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.navJl = Utils.findRequiredViewAsType(source, R.id.nav_jl, "field 'navJl'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_nav, "field 'mapNav' and method 'OnClick'");
    target.mapNav = Utils.castView(view, R.id.map_nav, "field 'mapNav'", LinearLayout.class);
    mapNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    target.tvXydj = Utils.findRequiredViewAsType(source, R.id.tv_xydj, "field 'tvXydj'", CBRatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_info, "field 'mapInfo' and method 'OnClick'");
    target.mapInfo = Utils.castView(view, R.id.map_info, "field 'mapInfo'", LinearLayout.class);
    mapInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.showFl = Utils.findRequiredViewAsType(source, R.id.show_fl, "field 'showFl'", FrameLayout.class);
    target.labelFv = Utils.findRequiredViewAsType(source, R.id.label_fv, "field 'labelFv'", FlowView.class);
    target.labelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'labelLl'", LinearLayout.class);
    // myAdress is wired the same way as the other clickable views; it is the seventh that unbind()
    // must remove a listener from.
    view = Utils.findRequiredView(source, R.id.my_adress, "field 'myAdress' and method 'OnClick'");
    target.myAdress = Utils.castView(view, R.id.my_adress, "field 'myAdress'", ImageView.class);
    myAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The last five lookups are plain typed lookups with no listener, so unbind() only has to null
    // their fields.
    target.rvDistance = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'rvDistance'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.mapRoute = Utils.findRequiredViewAsType(source, R.id.map_route, "field 'mapRoute'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and clearing the field first makes any further unbind() call
    // throw instead of repeating the clean-up.
    TravelMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match the ones the constructor assigned, so a field added to the
    // constructor needs a matching line here, or the activity keeps a view after unbinding.
    target.viewStatus = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.searchLatlng = null;
    target.ivClose = null;
    target.llSearch = null;
    target.showPopLl = null;
    target.map = null;
    target.enlarge = null;
    target.narrow = null;
    target.llZoom = null;
    target.mapRevIcon = null;
    target.navIv = null;
    target.navTitle = null;
    target.navJl = null;
    target.type2 = null;
    target.mapNav = null;
    target.iv = null;
    target.tvShopName = null;
    target.tvJl = null;
    target.tvXydj = null;
    target.tvScore = null;
    target.tvTip = null;
    target.tvPrice = null;
    target.ivVip = null;
    target.tvName = null;
    target.type1 = null;
    target.mapInfo = null;
    target.rvSearch = null;
    target.showFl = null;
    target.labelFv = null;
    target.labelLl = null;
    target.myAdress = null;
    target.rvDistance = null;
    target.rvLabel = null;
    target.mapRoute = null;
    target.tvDistance = null;
    target.tvLabel = null;

    // Each listener is removed from the kept view, because the anonymous listener captures target
    // and would keep the activity reachable through its views.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    enlargeView.setOnClickListener(null);
    enlargeView = null;
    narrowView.setOnClickListener(null);
    narrowView = null;
    mapNavView.setOnClickListener(null);
    mapNavView = null;
    mapInfoView.setOnClickListener(null);
    mapInfoView = null;
    myAdressView.setOnClickListener(null);
    myAdressView = null;
  }
}
