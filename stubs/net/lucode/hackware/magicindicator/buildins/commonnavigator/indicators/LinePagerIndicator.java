// Stand-in for the MagicIndicator library (not served on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Rounded line at the bottom of the strip under the current title. Its width is the title's box
 * (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or a fixed width centred on the title
 * (MODE_EXACTLY). While the pager scrolls, its left edge moves to the next title following the
 * start interpolator and its right edge following the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    /** One colour, or one per title (the line takes the colour of the title it is under). */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        updateLine();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's LinePagerIndicator leaves onPageSelected empty and moves its line only
        // from onPageScrolled. This stub also moves the line here, but only while no scroll offset
        // is pending.
        if (mOffset == 0f) {
            mPosition = position;
            updateLine();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        updateLine();
    }

    private float lineLeft(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        } else if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() - mLineWidth / 2;
        }
        return data.mLeft;
    }

    private float lineRight(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        } else if (mMode == MODE_EXACTLY) {
            return data.horizontalCenter() + mLineWidth / 2;
        }
        return data.mRight;
    }

    private void updateLine() {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            mLineRect.setEmpty();
            invalidate();
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(mPosition + 1, last)));
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * mStartInterpolator.getInterpolation(mOffset);
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * mEndInterpolator.getInterpolation(mOffset);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            // The colour switches to the next title's colour once the offset passes 0.5. The
            // library's LinePagerIndicator instead blends the current and next colours by the
            // offset.
            int index = (mOffset < 0.5f ? mPosition : mPosition + 1) % mColors.size();
            mPaint.setColor(mColors.get(Math.max(0, index)));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mLineRect.isEmpty()) {
            canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
        }
    }
}
