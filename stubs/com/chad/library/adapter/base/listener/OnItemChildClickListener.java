// Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a child view that the row registered
 * with BaseViewHolder.addOnClickListener calls {@link #onSimpleItemChildClick} with that child
 * view and the row's position.
 */
public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView != null) {
            onSimpleItemChildClick(adapter, childView, position);
        }
    }
}
