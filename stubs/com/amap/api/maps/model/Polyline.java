// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline on an AMap, made by AMap.addPolyline; remove() takes it off the map.
 */
public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> mapPolylines;

    /** Made by the stand-in AMap; mapPolylines is that map's (synchronized) polyline list. */
    public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
        this.options = options;
        this.mapPolylines = mapPolylines;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
