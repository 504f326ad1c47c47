/*
 * Draws a scrolling waveform. addData appends a sample and trims the list to the bars that fit the
 * width, then schedules a redraw. onDraw walks the samples from newest to oldest, right to left.
 * Both methods lock the shared list.
 */
package com.quarador.sznc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Live waveform of the recording: each added sample is a vertical bar, newest on the right; the
 * oldest scroll off the left.
 */
public class WaveView extends View {
    private final LinkedList<Short> samples = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float gap;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        gap = 1 * density;
        paint.setColor(Color.parseColor("#21D087"));
        paint.setStrokeWidth(barWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Adds one 16-bit PCM sample. Safe to call from the recorder's thread.
     */
    public void addData(short data) {
        synchronized (samples) {
            samples.add(data);
            // Keeps as many samples as bars fit; e.g. 300 px at density 2 gives a 6 px step, so
            // 50. Before layout the width is 0, and max stays at least 1.
            int max = Math.max(1, (int) (Math.max(getWidth(), 1) / (barWidth + gap)));
            while (samples.size() > max) {
                samples.removeFirst();
            }
        }
        // postInvalidate, since this may run off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float step = barWidth + gap;
        synchronized (samples) {
            // Starts half a bar in, because each stroke is centred on x.
            float x = getWidth() - barWidth / 2;
            for (int i = samples.size() - 1; i >= 0 && x >= 0; i--) {
                // Half-height is |sample|/32767 of half the view, at least 1 px; e.g. 16384 in a
                // 200 px view gives about 50 px.
                float half = Math.max(1f, Math.abs((float) samples.get(i)) / Short.MAX_VALUE * centerY);
                canvas.drawLine(x, centerY - half, x, centerY + half, paint);
                x -= step;
            }
        }
    }
}
