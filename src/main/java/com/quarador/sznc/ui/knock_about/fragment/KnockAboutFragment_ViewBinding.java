/*
 * Connects KnockAboutFragment's two annotated fields to their views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.quarador.sznc.ui.knock_about.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class KnockAboutFragment_ViewBinding implements Unbinder {
    private KnockAboutFragment target;

    public KnockAboutFragment_ViewBinding(KnockAboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type, naming the
        // field in its message.
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KnockAboutFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets the fragment's callbacks detect torn-down views by
        // checking mSrFresh for null.
        target.mSrFresh = null;
        target.mRecyclerview = null;
    }
}
