package com.quarador.sznc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the map screens (and of small tap targets elsewhere).
 */
public class MapUtils {
    /**
     * AMap custom style files in the app's assets.
     */
    private static final String STYLE_FILE = "style.data";
    private static final String STYLE_EXTRA_FILE = "style_extra.data";

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Content of the map style asset, or null when the app has none (the map keeps its own style).
     */
    public static byte[] getAssetsStyle(Context context) {
        return readAsset(context, STYLE_FILE);
    }

    /**
     * Content of the extra map style asset, or null when the app has none.
     */
    public static byte[] getAssetsStyleExtra(Context context) {
        return readAsset(context, STYLE_EXTRA_FILE);
    }

    private static byte[] readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Slide in from below its own height to its place, 300 ms.
     */
    public static Animation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Slide down out of its place by its own height, 300 ms.
     */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Makes the view take taps up to expand pixels beyond each of its edges, through its parent's
     * TouchDelegate (a parent holds one delegate, so the last call for a parent wins).
     */
    public static void setTouchDelegate(final View view, final int expand) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= expand;
                rect.top -= expand;
                rect.right += expand;
                rect.bottom += expand;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Draws a view that is not on screen (for a map marker) at its wrap-content size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A filled circle of the given radius and colour on a transparent square of side 2 * radius.
     */
    public static Bitmap drawCircle(int radius, int color) {
        int size = Math.max(radius * 2, 1);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }
}
