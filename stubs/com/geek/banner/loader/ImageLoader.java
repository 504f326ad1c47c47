// Stand-in for the geek Banner library (not served on Maven Central): only the members this app calls.
package com.geek.banner.loader;

import android.content.Context;
import android.view.View;

/** Loads a page's picture into the page view (an ImageView) that the Banner made for it. */
public interface ImageLoader {
    void loadView(Context context, BannerEntry entry, int position, View view);
}
