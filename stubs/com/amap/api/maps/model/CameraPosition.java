// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps.model;

/**
 * Where the camera looks: the centre of the map view and the zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
