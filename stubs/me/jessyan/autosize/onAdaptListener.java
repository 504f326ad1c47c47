// Stand-in for the AndroidAutoSize library (not served on Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/** Hears each screen's adaptation, before and after it. */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
