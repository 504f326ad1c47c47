// Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Touch listener added with RecyclerView.addOnItemTouchListener: it watches the touches that
 * reach the RecyclerView (without taking them) and reports each tap on a row of a
 * {@link BaseQuickAdapter} to {@link #onTap}, with the row's child view registered through
 * BaseViewHolder.addOnClickListener under the tap, if any.
 */
abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    /** Called for a tap on a row; childView is the registered child under the tap, or null. */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new TapGesture());
            gestureDetector.setIsLongpressEnabled(false);
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void handleTap(float x, float y) {
        RecyclerView rv = recyclerView;
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View itemView = rv.findChildViewUnder(x, y);
        if (itemView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder) || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View childView = null;
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && contains(rv, child, x, y)) {
                childView = child;
                break;
            }
        }
        onTap((BaseQuickAdapter) rv.getAdapter(), itemView, childView, position);
    }

    /** Whether (x, y), in the RecyclerView's coordinates, falls inside the view. */
    private static boolean contains(RecyclerView rv, View view, float x, float y) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != rv) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
            if (current != rv) {
                left -= current.getScrollX();
                top -= current.getScrollY();
            }
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    private class TapGesture implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleTap(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
