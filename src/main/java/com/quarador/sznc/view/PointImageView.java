/*
 * Draws the image and then, when getBadgeText() is not null, a red badge in the top-right corner:
 * a small dot or a rounded pill holding the count. Each setter stores its value and calls
 * updateBadge, which refreshes the content description and requests a redraw. onDraw works out the
 * badge text again in the same way.
 */
package com.quarador.sznc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon with a red badge at its top-right corner. Point modes: 1 no badge, 2 a plain dot, 3 a
 * number (setMessageNum; "99+" above 99). The badge shows only while setHaveMesage(true).
 */
public class PointImageView extends AppCompatImageView {
    private static final int MODE_NONE = 1;
    private static final int MODE_DOT = 2;
    private static final int MODE_NUMBER = 3;

    private int pointMode = MODE_NONE;
    private boolean haveMessage;
    private int messageNum;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointImageView(Context context) {
        this(context, null);
    }

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#F64C4C"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPointMode(int pointMode) {
        this.pointMode = pointMode;
        // Switching to no badge also clears haveMessage, so switching back to dot or number needs
        // setHaveMesage(true) again.
        if (pointMode == MODE_NONE) {
            haveMessage = false;
        }
        updateBadge();
    }

    public void setHaveMesage(boolean haveMessage) {
        this.haveMessage = haveMessage;
        updateBadge();
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        updateBadge();
    }

    /**
     * The text the badge shows ("" for a dot), or null when none shows.
     */
    private String getBadgeText() {
        if (!haveMessage || pointMode == MODE_NONE) {
            return null;
        }
        if (pointMode == MODE_DOT) {
            return "";
        }
        // Counts above 99 are capped at "99+"; 0 and negative counts are shown as they are.
        return messageNum > 99 ? "99+" : String.valueOf(messageNum);
    }

    /**
     * Redraws, and mirrors the badge in the content description (the count read out to the user).
     */
    private void updateBadge() {
        String badge = getBadgeText();
        // A dot has no text, so both a dot and a hidden badge clear the description.
        setContentDescription(badge == null || badge.isEmpty() ? null : badge);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String badge = getBadgeText();
        if (badge == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (pointMode == MODE_DOT) {
            float r = 4 * density;
            // A 4 dp dot touching the top and right edges.
            canvas.drawCircle(getWidth() - r, r, r, badgePaint);
            return;
        }
        float r = 7 * density;
        float textWidth = textPaint.measureText(badge);
        // The pill is at least as wide as a 7 dp radius circle, and wider text adds 3 dp on each
        // side. At density 3, "99+" measuring 30 px gives a half width of max(21, 24) = 24 px.
        float halfWidth = Math.max(r, textWidth / 2 + 3 * density);
        float cx = getWidth() - halfWidth;
        canvas.drawRoundRect(cx - halfWidth, 0, cx + halfWidth, 2 * r, r, r, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A baseline that centres the text in the 2r-high pill: ascent is negative, so r − (ascent
        // + descent) / 2 puts the middle of the glyphs at y = r.
        canvas.drawText(badge, cx, r - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
