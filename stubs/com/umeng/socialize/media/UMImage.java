// Stand-in for the Umeng SDK (share/sign-in/analytics service, not served on Maven Central): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a web address or a drawable resource. */
public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image address, or null for a resource image. */
    public String getUrl() {
        return url;
    }

    /** The drawable resource, or 0 for an address image. */
    public int getResId() {
        return resId;
    }
}
