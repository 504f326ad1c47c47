/*
 * Binds and clears the two views that SearchSortFragment reads through @BindView, finding each by
 * id in the given root view and casting it to its declared type.
 */
package com.quarador.sznc.ui.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class SearchSortFragment_ViewBinding implements Unbinder {
    private SearchSortFragment target;

    public SearchSortFragment_ViewBinding(SearchSortFragment target, View source) {
        this.target = target;

        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchSortFragment target = this.target;
        // A second unbind throws instead of passing silently. Setting the fields to null lets the
        // fragment's mSrFresh null check tell that its views are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrFresh = null;
        target.mRecyclerview = null;
    }
}
