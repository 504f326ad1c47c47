package com.quarador.sznc.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in code.
 */
public class WidgetController {

    /**
     * Sets the view's width and height in pixels. A value of 0 leaves that dimension as the
     * layout gave it, so (view, 0, statusBarHeight) only sets the height.
     */
    public static void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
