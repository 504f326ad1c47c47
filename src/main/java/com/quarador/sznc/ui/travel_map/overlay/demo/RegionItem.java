/*
 * Holds one marker's data: a position, a title, a name and a bitmap, all set once by the
 * constructor and only read afterwards. It meets ClusterItem by returning the stored position from
 * getPosition, and the getters return each value exactly as passed in, null included.
 */
package com.quarador.sznc.ui.travel_map.overlay.demo;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.quarador.sznc.ui.travel_map.overlay.ClusterItem;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    private String mName;
    private Bitmap mShowBitmap;
    public LatLng getmLatLng() {
        return mLatLng;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmName() {
        return mName;
    }

    public Bitmap getmShowBitmap() {
        return mShowBitmap;
    }

    @Override
    public String toString() {
        return "RegionItem{" +
                "mLatLng=" + mLatLng +
                ", mTitle='" + mTitle + '\'' +
                ", mName='" + mName + '\'' +
                ", mShowBitmap=" + mShowBitmap +
                '}';
    }

    public RegionItem(LatLng latLng, String title, String name, Bitmap showBitmap) {
        mLatLng = latLng;
        mTitle = title;
        mName = name;
        mShowBitmap = showBitmap;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    /**
     * Returns the same field as getmTitle, and neither field is ever reassigned, so the two
     * getters always agree.
     */
    public String getTitle() {
        return mTitle;
    }

}
