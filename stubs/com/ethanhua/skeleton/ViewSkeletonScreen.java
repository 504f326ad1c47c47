// Stand-in for the Skeleton placeholder library (not served on Maven Central): only the members this app calls.
package com.ethanhua.skeleton;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Swaps a view in its parent for a placeholder layout (same place, same layout params) until
 * hide() swaps it back. A band of the shimmer colour lies over the placeholder; it is drawn still,
 * so the duration is kept but nothing is animated.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View target;
    private final View skeleton;
    private ViewGroup parent;
    private int index;
    private ViewGroup.LayoutParams params;

    private ViewSkeletonScreen(Builder builder) {
        target = builder.view;
        FrameLayout holder = new FrameLayout(target.getContext());
        LayoutInflater.from(target.getContext()).inflate(builder.layoutRes, holder, true);
        View shine = new View(target.getContext());
        int color = ContextCompat.getColor(target.getContext(), builder.colorRes);
        GradientDrawable band = new GradientDrawable(orientationFor(builder.angle),
                new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT});
        shine.setBackground(band);
        holder.addView(shine, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        skeleton = holder;
    }

    private static GradientDrawable.Orientation orientationFor(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private void show() {
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        parent = (ViewGroup) target.getParent();
        index = parent.indexOfChild(target);
        params = target.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeleton, index, params);
    }

    @Override
    public void hide() {
        if (parent == null) {
            return;
        }
        parent.removeView(skeleton);
        parent.addView(target, index, params);
        parent = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int duration = 1000;
        private int colorRes = android.R.color.darker_gray;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout shown in the view's place. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Length of one shimmer sweep in milliseconds. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Colour resource of the shimmer band. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Slant of the shimmer band in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public SkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
