// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * A camera change made by CameraUpdateFactory, applied by AMap.moveCamera/animateCamera.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, float zoomBy, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this change, for a map view of width x height pixels, or null when the
     * change has nothing to go by (a null point or an empty bounds).
     */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (bounds != null) {
            if (bounds.southwest == null) return null;
            return fit(bounds, width, height, density);
        }
        LatLng newTarget = current.target;
        if (target != null) {
            newTarget = target;
        } else if (zoom == null && zoomBy == 0) {
            return null;
        }
        float newZoom = zoom != null ? zoom : current.zoom + zoomBy;
        return new CameraPosition(newTarget, clamp(newZoom));
    }

    /** The centre of the bounds at the largest zoom that shows all of it inside the padding. */
    private CameraPosition fit(LatLngBounds b, int width, int height, float density) {
        double west = Projection.mercatorX(b.southwest.longitude);
        double east = Projection.mercatorX(b.northeast.longitude);
        double north = Projection.mercatorY(b.northeast.latitude);
        double south = Projection.mercatorY(b.southwest.latitude);
        LatLng centre = new LatLng(Projection.latitudeOf((north + south) / 2), (west + east) / 2 * 360.0 - 180.0);
        double availableWidth = Math.max(1, width - 2 * padding);
        double availableHeight = Math.max(1, height - 2 * padding);
        double z = MAX_ZOOM;
        if (east > west) {
            z = Math.min(z, log2(availableWidth / ((east - west) * Projection.worldSize(0, density))));
        }
        if (south > north) {
            z = Math.min(z, log2(availableHeight / ((south - north) * Projection.worldSize(0, density))));
        }
        return new CameraPosition(centre, clamp((float) z));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
