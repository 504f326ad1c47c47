/*
 * Butter Knife binding for ActivityListFragment. The constructor finds the swipe layout and the
 * recycler view in the inflated view and writes them into the fragment's fields, and unbind sets
 * those fields back to null.
 */
package com.quarador.sznc.ui.user_activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.sznc.R;

public class ActivityListFragment_ViewBinding implements Unbinder {
    private ActivityListFragment target;

    public ActivityListFragment_ViewBinding(ActivityListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityListFragment target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrFresh = null;
        target.mRecyclerview = null;
    }
}
