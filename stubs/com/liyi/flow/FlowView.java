// Stand-in for the FlowView library (not served on Maven Central): only the members this app calls.
package com.liyi.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.liyi.flow.adapter.QuickFlowAdapter;

/**
 * Lays its adapter's item views out left to right in rows, starting a new row when the next view
 * does not fit. With a maximum row count set, views that would fall below the last row are not
 * shown (they get no room). Each row is aligned by the horizontal alignment (left by default).
 */
public class FlowView extends ViewGroup {

    private int mMaxRow = Integer.MAX_VALUE;
    private int mHorizontalAlign = Gravity.LEFT;
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public FlowView(Context context) {
        this(context, null);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHorizontalSpacing = (int) (5 * density + 0.5f);
        mVerticalSpacing = (int) (5 * density + 0.5f);
    }

    public void setAdapter(QuickFlowAdapter adapter) {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.createView(this, i));
            }
        }
        requestLayout();
    }

    public void setMaxRow(int maxRow) {
        mMaxRow = maxRow <= 0 ? Integer.MAX_VALUE : maxRow;
        requestLayout();
    }

    /** Gravity.LEFT, Gravity.CENTER(_HORIZONTAL) or Gravity.RIGHT. */
    public void setHorizontalAlign(int horizontalAlign) {
        mHorizontalAlign = horizontalAlign;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rows = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rows == 0 || (rowWidth > 0 && rowWidth + mHorizontalSpacing + w > maxWidth)) {
                if (rows == mMaxRow) {
                    break;
                }
                if (rows > 0) {
                    totalHeight += rowHeight + mVerticalSpacing;
                }
                rows++;
                rowWidth = w;
                rowHeight = h;
            } else {
                rowWidth += mHorizontalSpacing + w;
                rowHeight = Math.max(rowHeight, h);
            }
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        if (rows > 0) {
            totalHeight += rowHeight;
        }
        int width = Math.min(usedWidth, maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int rows = 0;
        int top = getPaddingTop();
        int i = 0;
        while (i < count) {
            // Collect one row: the views from i up to (not including) end.
            int rowWidth = 0;
            int rowHeight = 0;
            int end = i;
            while (end < count) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    end++;
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (rowWidth > 0 && rowWidth + mHorizontalSpacing + w > maxWidth) {
                    break;
                }
                rowWidth += (rowWidth > 0 ? mHorizontalSpacing : 0) + w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                end++;
            }
            if (rows == mMaxRow) {
                // Views past the last allowed row get no room.
                for (int k = i; k < count; k++) {
                    getChildAt(k).layout(0, 0, 0, 0);
                }
                return;
            }
            int left = getPaddingLeft();
            int gravity = Gravity.getAbsoluteGravity(mHorizontalAlign, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.CENTER_HORIZONTAL) {
                left += (maxWidth - rowWidth) / 2;
            } else if (gravity == Gravity.RIGHT) {
                left += maxWidth - rowWidth;
            }
            for (int k = i; k < end; k++) {
                View child = getChildAt(k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + mHorizontalSpacing;
            }
            rows++;
            top += rowHeight + mVerticalSpacing;
            i = end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
