// Stand-in for the FlowView library (not served on Maven Central): only the members this app calls.
package com.liyi.flow.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Holds one item view of a FlowView and finds its child views by id. */
public class BaseFlowHolder {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseFlowHolder(View itemView) {
        mItemView = itemView;
    }

    public TextView getTextView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (TextView) view;
    }
}
