/*
 * Looks up the refresh layout and the grid by id and stores them on a ShopSortFragment. unbind
 * nulls both fields and throws IllegalStateException if it is called a second time.
 */
package com.quarador.sznc.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ShopSortFragment_ViewBinding implements Unbinder {
    private ShopSortFragment target;

    public ShopSortFragment_ViewBinding(ShopSortFragment target, View source) {
        this.target = target;

        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopSortFragment target = this.target;
        // Nulling target before the fields are cleared is what makes a repeated unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrFresh = null;
        target.mRecyclerview = null;
    }
}
