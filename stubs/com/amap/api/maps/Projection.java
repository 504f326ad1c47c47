// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Converts between geographic points and screen pixels of the map view, by Web Mercator for the
 * camera at the time the projection was taken: the camera target is the view's centre, and the
 * whole world is 256 dp wide at zoom 0, doubling with each zoom level.
 */
public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng latLng) {
        double world = worldSize(camera.zoom, density);
        double x = (mercatorX(latLng.longitude) - mercatorX(camera.target.longitude)) * world + width / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * world + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom, density);
        double mx = mercatorX(camera.target.longitude) + (point.x - width / 2.0) / world;
        double my = mercatorY(camera.target.latitude) + (point.y - height / 2.0) / world;
        return new LatLng(latitudeOf(my), mx * 360.0 - 180.0);
    }

    /** Width of the whole world in pixels at the given zoom. */
    static double worldSize(double zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180 and 1 at 180. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top (north). */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
