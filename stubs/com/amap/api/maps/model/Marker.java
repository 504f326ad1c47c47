// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps.model;

import java.util.List;

/**
 * A marker on an AMap, made by AMap.addMarker. It keeps its options, position, title and attached
 * object; remove() takes it off the map. At most one marker of a map shows its info window.
 */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;
    private volatile LatLng position;
    private volatile Object object;
    private volatile boolean infoWindowShown;

    /** Made by the stand-in AMap; mapMarkers is that map's (synchronized) marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Shows this marker's info window (if its options allow one) and hides any other. */
    public void showInfoWindow() {
        if (!options.isInfoWindowEnable() || !mapMarkers.contains(this)) return;
        synchronized (mapMarkers) {
            for (Marker marker : mapMarkers) {
                marker.infoWindowShown = false;
            }
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        mapMarkers.remove(this);
    }
}
