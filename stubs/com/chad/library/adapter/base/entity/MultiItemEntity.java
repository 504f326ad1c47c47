// Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
