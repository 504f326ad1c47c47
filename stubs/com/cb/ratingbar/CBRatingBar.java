// Stand-in for the CBRatingBar library (not served on Maven Central): only the members this app calls.
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars filled from the left by the star progress (0-100, so 20 per star; 90 shows
 * four and a half stars). With an OnStarTouchListener set, touching the bar sets the progress to
 * the touched star and reports that star's number (1-5).
 */
public class CBRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    public interface OnStarTouchListener {
        void onStarTouch(int touchCount);
    }

    private float mStarProgress;
    private OnStarTouchListener mOnStarTouchListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public CBRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set reaches only View here, so star count, size, spacing and colours stay
     * fixed, unlike the CBRatingBar library, which reads these from layout attributes.
     */
    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Progress 0-100; values outside are clamped. */
    public void setStarProgress(float starProgress) {
        mStarProgress = Math.max(0f, Math.min(100f, starProgress));
        invalidate();
    }

    public void setOnStarTouchListener(OnStarTouchListener listener) {
        mOnStarTouchListener = listener;
    }

    private int defaultStarSize() {
        return (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int spacing() {
        return (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = defaultStarSize();
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * size + (STAR_COUNT - 1) * spacing();
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Side of one star: fits the height and the width of the view. */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * spacing()) / (float) STAR_COUNT;
        return Math.max(0f, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float filledStars = mStarProgress / 100f * STAR_COUNT;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing());
            buildStar(left, top, size);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            float fill = Math.max(0f, Math.min(1f, filledStars - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnStarTouchListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            float step = size + spacing();
            int star = step <= 0 ? STAR_COUNT : (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            star = Math.max(1, Math.min(STAR_COUNT, star));
            if (star * 100f / STAR_COUNT != mStarProgress || action == MotionEvent.ACTION_DOWN) {
                setStarProgress(star * 100f / STAR_COUNT);
                mOnStarTouchListener.onStarTouch(star);
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
