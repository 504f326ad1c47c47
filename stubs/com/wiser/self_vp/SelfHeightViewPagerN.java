// Stand-in for the SelfHeightViewPager library (not served on Maven Central): only the members this app calls.
package com.wiser.self_vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager as tall as one of its pages: the page named by the last resetHeight call, or the
 * current page before any call.
 */
public class SelfHeightViewPagerN extends ViewPager {

    private static Field positionField;

    private int heightPosition = -1;

    public SelfHeightViewPagerN(Context context) {
        super(context);
    }

    public SelfHeightViewPagerN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the pager take the height of the page at this position. */
    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass creates and places the pages so the wanted one can be found.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = pageAt(heightPosition >= 0 ? heightPosition : getCurrentItem());
        if (page == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** The page view ViewPager has placed at this adapter position, or null. */
    private View pageAt(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && positionOf(lp) == position) {
                return child;
            }
        }
        return null;
    }

    // ViewPager keeps each page's position in its LayoutParams without a public getter.
    private static int positionOf(LayoutParams lp) {
        try {
            if (positionField == null) {
                Field f = LayoutParams.class.getDeclaredField("position");
                f.setAccessible(true);
                positionField = f;
            }
            return positionField.getInt(lp);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
