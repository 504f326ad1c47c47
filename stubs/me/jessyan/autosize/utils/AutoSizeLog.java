// Stand-in for the AndroidAutoSize library (not served on Maven Central): only the members this app calls.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {

    private static final String TAG = "AutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
