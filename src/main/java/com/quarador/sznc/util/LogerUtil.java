package com.quarador.sznc.util;

import android.util.Log;

/**
 * Log lines of the app.
 */
public class LogerUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
