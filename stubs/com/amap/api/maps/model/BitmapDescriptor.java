// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker or line image: the bitmap it was made from, or the drawable resource id when it was
 * made from a resource (that is kept as the id, as the stand-in has no context to decode it).
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource id for a descriptor made by fromResource, else 0. */
    public int getResId() {
        return resId;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
