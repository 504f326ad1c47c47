// Stand-in for the MPAndroidChart library (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws the lines of its LineData scaled into the view less the viewport offsets: straight or
 * cubic segments, an optional fill (colour or drawable) under each line, point circles and value
 * labels, plus grid background, border and axis lines when they are switched on. Description and
 * legend are kept as switches only; animation durations are taken as "draw at once".
 */
public class LineChart extends View {

    private static final float CUBIC_INTENSITY = 0.2f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Offsets start at a fixed 10 dp on each side, while MPAndroidChart works them out from
        // axis labels and legend until setViewPortOffsets is called.
        offsetLeft = offsetTop = offsetRight = offsetBottom = 10f * density;
    }

    /** Space in pixels kept free around the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Shows the data; lines are drawn at once whatever the duration. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Shows the data; lines are drawn at once whatever the duration. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No highlight or pan is drawn; a draggable chart only keeps the gesture from its parents.
        if (!touchEnabled) {
            return false;
        }
        if (dragEnabled && event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offsetLeft;
        float top = offsetTop;
        float right = getWidth() - offsetRight;
        float bottom = getHeight() - offsetBottom;
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStrokeWidth(density);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        if (drawBorders) {
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            // Only bare axis lines are drawn, with the x axis at the bottom; MPAndroidChart axes
            // also draw labels and grid lines, and its x axis sits at the top by default.
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (data == null) {
            return;
        }

        // value range over all sets, widened when flat so every point still maps into the area
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        // The lowest and highest values touch the area's edges here, while MPAndroidChart's y axis
        // leaves 10% space above and below by default.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxX == minX) {
            minX -= 1f;
            maxX += 1f;
        }
        if (maxY == minY) {
            minY -= 1f;
            maxY += 1f;
        }

        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            List<Entry> entries = set.getEntries();
            int n = entries.size();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int j = 0; j < n; j++) {
                xs[j] = left + (entries.get(j).getX() - minX) / (maxX - minX) * (right - left);
                ys[j] = bottom - (entries.get(j).getY() - minY) / (maxY - minY) * (bottom - top);
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int j = 1; j < n; j++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int before = Math.max(j - 2, 0);
                    int after = Math.min(j + 1, n - 1);
                    line.cubicTo(xs[j - 1] + (xs[j] - xs[before]) * CUBIC_INTENSITY,
                            ys[j - 1] + (ys[j] - ys[before]) * CUBIC_INTENSITY,
                            xs[j] - (xs[after] - xs[j - 1]) * CUBIC_INTENSITY,
                            ys[j] - (ys[after] - ys[j - 1]) * CUBIC_INTENSITY,
                            xs[j], ys[j]);
                } else {
                    line.lineTo(xs[j], ys[j]);
                }
            }

            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always reaches the area's bottom; MPAndroidChart's default fill
                // formatter fills to zero when a set has values on both sides of it.
                fill.lineTo(xs[n - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // The fill takes the line colour here, while MPAndroidChart fills with the
                    // set's separate fill colour.
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);

            paint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * density;
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < n; j++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[j], ys[j], radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[j], ys[j], radius / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor());
                    // Values always get one decimal and the line colour here; MPAndroidChart's
                    // default formatter picks the decimals from the data and draws them in black.
                    canvas.drawText(String.format(Locale.ENGLISH, "%.1f", entries.get(j).getY()),
                            xs[j], ys[j] - radius - 2f * density, paint);
                }
            }
        }
    }
}
