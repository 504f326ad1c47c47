/*
 * Draws a track with two round thumbs for a value range and lets the user drag them. The values
 * live in leftValue and rightValue, bounded by minValue and maxValue. valueToX and xToValue map
 * between values and pixels along a track inset by the thumb radius plus 12 dp at each side.
 * ACTION_DOWN picks the nearer thumb; moveTo then moves it without letting leftValue exceed
 * rightValue, redraws and calls the listener. Until setDatas is called, the range is 0 to 100.
 */
package com.quarador.sznc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Price range bar with two thumbs. Each thumb shows its value (whole yuan) above it; every move
 * reports the range to the listener.
 */
public class DoubleSlideSeekBar extends View {

    /**
     * Called with both values after each change made by a drag. The values are whole numbers
     * because xToValue rounds.
     */
    public interface onRangeListener {
        void onRange(float left, float right);
    }

    /**
     * Defaults used until setDatas is called.
     */
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    /**
     * May stay null; moveTo then only redraws.
     */
    private onRangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, cached once and used for all dp-to-pixel sizes.
     */
    private final float density;
    private final float thumbRadius;

    /** 0 none, 1 left thumb, 2 right thumb. */
    private int dragging;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#21D087"));
        rangePaint.setStrokeWidth(3 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.parseColor("#21D087"));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(Color.parseColor("#4D4D4D"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the bar's bounds and puts the thumbs at both ends. The listener hears each later move.
     */
    public void setDatas(float min, float max, onRangeListener listener) {
        // min and max may come in either order; Math.min and Math.max keep minValue no greater
        // than maxValue. setDatas itself does not call the listener.
        this.minValue = Math.min(min, max);
        this.maxValue = Math.max(min, max);
        this.leftValue = minValue;
        this.rightValue = maxValue;
        this.listener = listener;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for 56 dp plus vertical padding, which leaves room for the label above the thumb.
        // resolveSize honours an exact or at-most height from the parent.
        int wanted = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float trackStart() {
        // Both ends are inset by the thumb radius plus 12 dp, so a thumb and its centred price
        // label stay inside the view at either end.
        return getPaddingLeft() + thumbRadius + 12 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius - 12 * density;
    }

    private float trackY() {
        // The track sits low, with the thumb's lower edge 4 dp above the bottom padding, so the
        // space above is left for the label.
        return getHeight() - getPaddingBottom() - thumbRadius - 4 * density;
    }

    /**
     * Linear map. With min 0, max 200 and a track from 100 px to 500 px, the value 50 gives
     * fraction 0.25 and x = 200 px. An empty range puts every value at trackStart.
     */
    private float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range <= 0 ? 0 : (value - minValue) / range;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    /**
     * Inverse of valueToX, clamped to the track and rounded to a whole number. With the same
     * track, x = 330 gives fraction 0.575 and value 115. x = 50 clamps to fraction 0 and gives
     * min.
     */
    private float xToValue(float x) {
        float length = trackEnd() - trackStart();
        float fraction = length <= 0 ? 0 : (x - trackStart()) / length;
        fraction = Math.max(0, Math.min(1, fraction));
        return Math.round(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        // Draw order: grey full track, then the coloured part between the thumbs over it, then the
        // thumbs on top.
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        drawThumb(canvas, leftX, y, leftValue);
        drawThumb(canvas, rightX, y, rightValue);
    }

    private void drawThumb(Canvas canvas, float x, float y, float value) {
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbBorderPaint);
        // The label is "¥" plus the value rounded to a whole number, centred 6 dp above the thumb.
        canvas.drawText("¥" + Math.round(value), x, y - thumbRadius - 6 * density, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - valueToX(leftValue));
                float toRight = Math.abs(x - valueToX(rightValue));
                // Both thumbs at one spot: take the one that can move towards the touch.
                if (toLeft == toRight) {
                    // A tie can also be a touch exactly midway between two separate thumbs. There
                    // x is right of the left thumb, so the right thumb is taken.
                    dragging = x < valueToX(leftValue) ? 1 : 2;
                } else {
                    dragging = toLeft < toRight ? 1 : 2;
                }
                // Keeps parents, such as a scrolling list, from taking the gesture while a thumb
                // is dragged. The flag is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before dragging resets to 0; after that, moveTo
                // ignores calls.
                moveTo(x);
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Other actions, such as extra pointers, go to View.
                return super.onTouchEvent(event);
        }
    }

    /**
     * The left thumb cannot pass the right one and the right cannot pass the left, so dragging
     * past the other thumb pins the value to it. If the rounded value has not changed, as with
     * small finger moves, nothing is redrawn and the listener is not called.
     */
    private void moveTo(float x) {
        if (dragging == 0) {
            return;
        }
        float value = xToValue(x);
        if (dragging == 1) {
            value = Math.min(value, rightValue);
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            value = Math.max(value, leftValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRange(leftValue, rightValue);
        }
    }
}
