/*
 * A RecyclerView that caps its own height at a value read from the MaxHeightRecyclerView
 * styleable. Without a positive value it measures as usual.
 */
package com.quarador.sznc.ui.travel_map.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable, with the current maxHeight (0) as the default.
        // match_parent and wrap_content come back negative, so either one leaves the view
        // uncapped.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's spec with AT_MOST maxHeight. With a 300px cap, content wanting
        // 500px is measured at 300 and content wanting 200px at 200. The one-argument constructor
        // never calls init, so maxHeight stays 0 and the original spec passes through.
        heightSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
