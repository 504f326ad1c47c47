/*
 * Lays out a row of same-size round avatar views, each shifted by avatarSize minus overlap from
 * the one before, so neighbours overlap. setUrls rebuilds the children and starts a Glide load for
 * each one. onMeasure sizes the row to fit the children exactly, and onLayout places them from the
 * left or, with rightToLeft, from the right edge. Children are drawn in the order they were added,
 * so each later avatar lies over the one before it. Subclasses pass their own size, overlap and
 * count through the protected constructor.
 */
package com.quarador.sznc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarador.sznc.R;

import java.util.List;

/**
 * A row of round avatars that overlap (the people who joined or liked). Shows at most maxCount
 * of the URLs. Left to right, each avatar lies over the one before it; right to left the row
 * starts at the right edge and runs leftwards.
 */
public class PileLayout extends ViewGroup {
    /**
     * Pixel sizes rounded from dp at construction: 28 dp at density 2.75 gives 77 px, and 8 dp
     * gives 22 px.
     */
    private final int avatarSize;
    private final int overlap;
    private final int maxCount;
    private boolean rightToLeft;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        // Default pile: 28 dp avatars overlapping by 8 dp, at most 6 of them.
        this(context, attrs, 28, 8, 6);
    }

    /**
     * Sizes in dp.
     */
    protected PileLayout(Context context, AttributeSet attrs, int avatarSizeDp, int overlapDp, int maxCount) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.avatarSize = (int) (avatarSizeDp * density + 0.5f);
        this.overlap = (int) (overlapDp * density + 0.5f);
        this.maxCount = maxCount;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
        // Only positions change, so a new layout pass is enough.
        requestLayout();
    }

    /**
     * Replaces the avatars with the first maxCount URLs (null or empty: none).
     */
    public void setUrls(List<String> urls) {
        // Old avatars are removed before the null check, so null clears the row.
        removeAllViews();
        if (urls == null) {
            return;
        }
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_load_err);
        int count = Math.min(urls.size(), maxCount);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.WHITE);
            imageView.setBackground(ring);
            // The white oval behind the padded image shows as a ring about 5% of the avatar size,
            // at least 1 px; a 77 px avatar gets a 3 px ring.
            int border = Math.max(1, avatarSize / 20);
            imageView.setPadding(border, border, border, border);
            addView(imageView, new LayoutParams(avatarSize, avatarSize));
            String url = urls.get(i);
            if (url != null && !url.startsWith("http")) {
                url = "http://" + url;
            }
            Glide.with(getContext()).load(url).apply(options).into(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int childSpec = MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // n avatars take n sizes minus n−1 overlaps: 3 avatars of 77 px overlapping by 22 px need
        // 3*77 − 2*22 = 187 px, plus padding. With no children only the padding remains.
        int width = count == 0 ? 0 : count * avatarSize - (count - 1) * overlap;
        width += getPaddingLeft() + getPaddingRight();
        int height = (count == 0 ? 0 : avatarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int step = avatarSize - overlap;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left;
            if (rightToLeft) {
                // Right to left, the first avatar's right edge meets the right padding and each
                // next one moves step pixels further left. The width r − l is used because child
                // positions are relative to this view.
                left = (r - l) - getPaddingRight() - avatarSize - i * step;
            } else {
                left = getPaddingLeft() + i * step;
            }
            child.layout(left, top, left + avatarSize, top + avatarSize);
        }
    }
}
