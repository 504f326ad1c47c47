/*
 * Looks up the views of a DigitalFarmActivity layout by resource id and stores them in the
 * activity's fields. It also sends taps on five of them (back, close, enlarge, narrow and the map
 * info panel) to the activity's single OnClick(View) handler. The constructor fills the fields in
 * one pass and throws at the first required view that is missing or has the wrong type. unbind()
 * reverses this by nulling the same fields and removing the five listeners. The activity keeps the
 * returned Unbinder and calls unbind() at most once; after that the fields read null, and a second
 * call throws.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.view.MaxHeightRecyclerView;

public class DigitalFarmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() clears it, using null here as the
   * marker that the bindings are already gone.
   */
  private DigitalFarmActivity target;

  /**
   * Views that got a listener are kept here because unbind() nulls the activity's fields before it
   * removes the listeners, so it cannot read the views back from the activity.
   */
  private View backView;

  private View closeView;

  private View enlargeView;

  private View narrowView;

  private View mapInfoView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole window; the content
   * view must already be set or the lookups throw.
   */
  public DigitalFarmActivity_ViewBinding(DigitalFarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and the first failure throws with the quoted label in its message;
   * fields assigned before that point stay set and the rest stay unset.
   */
  public DigitalFarmActivity_ViewBinding(final DigitalFarmActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view;
    // A clickable view is fetched once as a plain View, then cast for the typed field, and the
    // same instance is kept for the listener and for later removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops further taps, on this or any other debounced view, until a
    // re-enable step posted to the main thread has run, so a quick double tap reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same OnClick, so that method has to tell the views apart by
        // v, for example by v.getId().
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
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before anything else makes a second unbind()
    // throw instead of touching the activity again.
    DigitalFarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners matters because each anonymous listener captures target; the views
    // would otherwise keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    enlargeView.setOnClickListener(null);
    enlargeView = null;
    narrowView.setOnClickListener(null);
    narrowView = null;
    mapInfoView.setOnClickListener(null);
    mapInfoView = null;
  }
}
