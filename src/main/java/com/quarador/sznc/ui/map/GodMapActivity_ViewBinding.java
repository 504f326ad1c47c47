/*
 * Connects GodMapActivity's fields and click handlers to the views under a root view, and undoes
 * this in unbind. The constructor finds each view by id and stores it in the activity's field. The
 * confirm and back views both get debounced listeners that call onViewClicked. unbind clears the
 * fields and listeners and works only once.
 */
package com.quarador.sznc.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quarador.sznc.R;

public class GodMapActivity_ViewBinding implements Unbinder {
    private GodMapActivity target;

    private View tvClickView;
    private View titleBackView;

    public GodMapActivity_ViewBinding(GodMapActivity target) {
        // The one-argument form uses the activity's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public GodMapActivity_ViewBinding(final GodMapActivity target, View source) {
        this.target = target;

        // findRequiredView fails when an id is missing under the root, and the description string
        // names the field or method in that error.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mTvToobar = Utils.findRequiredViewAsType(source, R.id.tv_Toolbar, "field 'mTvToobar'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_Click, "field 'mTvClick' and method 'onViewClicked'");
        target.mTvClick = Utils.castView(view, R.id.tv_Click, "field 'mTvClick'", TextView.class);
        // The view is kept so that unbind can remove its listener.
        tvClickView = view;
        // The debouncing listener ignores clicks that come too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // title_back has no field; only its click listener is bound, and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GodMapActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mTvToobar = null;
        target.mTvClick = null;
        target.mapView = null;
        target.mTvAddress = null;
        target.mEtSearch = null;
        target.mRecyclerview = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        tvClickView.setOnClickListener(null);
        tvClickView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
