// Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a row calls
 * {@link #onSimpleItemClick} with the row view and its position. Taps on the row's child views
 * registered with BaseViewHolder.addOnClickListener are left to the item-child listener.
 */
public abstract class OnItemClickListener extends ItemTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView == null) {
            onSimpleItemClick(adapter, itemView, position);
        }
    }
}
