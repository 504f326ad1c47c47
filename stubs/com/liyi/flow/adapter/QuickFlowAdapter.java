// Stand-in for the FlowView library (not served on Maven Central): only the members this app calls.
package com.liyi.flow.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a FlowView: each item gets the layout added for its view type
 * ({@link #onHandleViewType(int)}) and is bound in {@link #onHandleViewHolder}.
 */
public abstract class QuickFlowAdapter<T, K extends BaseFlowHolder> {

    private final SparseIntArray mLayouts = new SparseIntArray();
    private List<T> mData = new ArrayList<>();

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public abstract int onHandleViewType(int position);

    public abstract void onHandleViewHolder(K holder, int position, T item);

    /** Inflates and binds the view of the item at position, for the given parent. */
    @SuppressWarnings("unchecked")
    public View createView(ViewGroup parent, int position) {
        int type = onHandleViewType(position);
        int layout = mLayouts.get(type, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout added for item type " + type);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        onHandleViewHolder((K) new BaseFlowHolder(view), position, mData.get(position));
        return view;
    }
}
