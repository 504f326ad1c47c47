package com.quarador.sznc.util;

import com.quarador.sznc.base.MyApplication;

/**
 * Unit conversion with the application's display metrics.
 */
public class DensityUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dp2px(float dpValue) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
