// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of one MapView. Nothing is drawn: it keeps the markers and polylines added, the camera
 * and the listeners. Markers and polylines may be added from any thread; camera changes and all
 * callbacks run on the main thread (at once when asked there, else posted to it).
 * <p>
 * Taps on the MapView reach the touch listener, then the marker whose icon is under the finger
 * (as performMarkerClick) or else the map click listener. With the location layer enabled, fixes
 * come from the LocationSource if one is set, else from the device's LocationManager.
 */
public class AMap {
    private static final LatLng DEFAULT_TARGET = new LatLng(39.90923, 116.397428);
    private static final float DEFAULT_ZOOM = 10f;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = Collections.synchronizedList(new ArrayList<Marker>());
    private final List<Polyline> polylines = Collections.synchronizedList(new ArrayList<Polyline>());
    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(DEFAULT_TARGET, DEFAULT_ZOOM);
    private volatile OnCameraChangeListener cameraChangeListener;
    private volatile OnInfoWindowClickListener infoWindowClickListener;
    private volatile InfoWindowAdapter infoWindowAdapter;
    private volatile OnPolylineClickListener polylineClickListener;
    private volatile OnMapTouchListener mapTouchListener;
    private volatile OnMapClickListener mapClickListener;
    private volatile OnMyLocationChangeListener myLocationChangeListener;
    private volatile CustomMapStyleOptions customMapStyle;
    private volatile LocationSource locationSource;
    private volatile MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener deviceLocationListener;
    private float downX;
    private float downY;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    // ---------------------------------------------------------------- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight(), density());
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    /** The change is applied at once (nothing is animated); the callback then gets onFinish. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    private void changeCamera(final CameraUpdate update, final CancelableCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CameraPosition next = update.apply(camera, viewWidth(), viewHeight(), density());
                if (next != null) {
                    camera = next;
                    List<OnCameraChangeListener> listeners = new ArrayList<>();
                    if (cameraChangeListener != null) listeners.add(cameraChangeListener);
                    listeners.addAll(cameraChangeListeners);
                    for (OnCameraChangeListener listener : listeners) {
                        listener.onCameraChange(next);
                    }
                    for (OnCameraChangeListener listener : listeners) {
                        listener.onCameraChangeFinish(next);
                    }
                }
                if (callback != null) callback.onFinish();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && !cameraChangeListeners.contains(listener)) cameraChangeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    // ---------------------------------------------------------------- overlays

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline from the map. */
    public void clear() {
        for (Marker marker : getMarkers()) {
            marker.remove();
        }
        for (Polyline polyline : getPolylines()) {
            polyline.remove();
        }
    }

    /** Stand-in test hook: the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    /** Stand-in test hook: the polylines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    // ---------------------------------------------------------------- clicks

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Stand-in test hook: a tap on the marker. The marker click listeners are asked in the order
     * they were added until one returns true; if none does, the marker shows its info window.
     * Returns whether a listener consumed the click; does nothing for a marker not on the map.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) return false;
        for (OnMarkerClickListener listener : markerClickListeners) {
            if (listener.onMarkerClick(marker)) return true;
        }
        marker.showInfoWindow();
        return false;
    }

    /**
     * Stand-in test hook: a tap on the marker's info window, which must be showing. Returns
     * whether the info window click listener was called.
     */
    public boolean performInfoWindowClick(Marker marker) {
        OnInfoWindowClickListener listener = infoWindowClickListener;
        if (listener == null || !marker.isInfoWindowShown() || !markers.contains(marker)) return false;
        listener.onInfoWindowClick(marker);
        return true;
    }

    /** A touch on the MapView: see the class comment. */
    void onTouch(MotionEvent event) {
        OnMapTouchListener touchListener = mapTouchListener;
        if (touchListener != null) touchListener.onTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) return;
            Marker hit = markerAt(event.getX(), event.getY());
            if (hit != null) {
                performMarkerClick(hit);
            } else if (mapClickListener != null) {
                mapClickListener.onMapClick(getProjection().fromScreenLocation(
                        new Point(Math.round(event.getX()), Math.round(event.getY()))));
            }
        }
    }

    /** The topmost marker whose icon (placed by its anchor) covers the point. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        List<Marker> all = getMarkers();
        for (int i = all.size() - 1; i >= 0; i--) {
            Marker marker = all.get(i);
            if (marker.getPosition() == null) continue;
            BitmapDescriptor icon = marker.getOptions().getIcon();
            int defaultSize = Math.round(48 * density());
            int w = icon != null && icon.getWidth() > 0 ? icon.getWidth() : defaultSize;
            int h = icon != null && icon.getHeight() > 0 ? icon.getHeight() : defaultSize;
            Point p = projection.toScreenLocation(marker.getPosition());
            float left = p.x - marker.getOptions().getAnchorU() * w;
            float top = p.y - marker.getOptions().getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) return marker;
        }
        return null;
    }

    // ---------------------------------------------------------------- my location

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /**
     * Starts (or stops) the location layer: activates the LocationSource, or without one asks the
     * device's LocationManager for fixes at the style's interval. Fixes go to the
     * OnMyLocationChangeListener.
     */
    public synchronized void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            LocationSource source = locationSource;
            if (source != null) {
                source.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        onMyLocation(location);
                    }
                });
            } else {
                startDeviceLocation();
            }
        } else {
            if (locationSource != null) locationSource.deactivate();
            stopDeviceLocation();
        }
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the location layer received, or null. */
    public synchronized Location getMyLocation() {
        return myLocation;
    }

    private void onMyLocation(final Location location) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                synchronized (AMap.this) {
                    if (!myLocationEnabled || location == null) return;
                    myLocation = location;
                }
                OnMyLocationChangeListener listener = myLocationChangeListener;
                if (listener != null) listener.onMyLocationChange(location);
            }
        });
    }

    private void startDeviceLocation() {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        deviceLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onMyLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        long interval = myLocationStyle != null ? myLocationStyle.getInterval() : 1000;
        for (String provider : manager.getAllProviders()) {
            if (!LocationManager.GPS_PROVIDER.equals(provider) && !LocationManager.NETWORK_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, interval, 0f, deviceLocationListener, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // No location permission or provider: the layer stays without fixes.
            }
        }
    }

    private void stopDeviceLocation() {
        if (deviceLocationListener == null) return;
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(deviceLocationListener);
        deviceLocationListener = null;
    }

    // ---------------------------------------------------------------- MapView support

    /** The MapView is destroyed: the location layer stops and the listeners are dropped. */
    void destroy() {
        setMyLocationEnabled(false);
        cameraChangeListeners.clear();
        markerClickListeners.clear();
        cameraChangeListener = null;
        mapTouchListener = null;
        mapClickListener = null;
        myLocationChangeListener = null;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    private int viewWidth() {
        int width = mapView.getWidth();
        return width > 0 ? width : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        int height = mapView.getHeight();
        return height > 0 ? height : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    private float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // ---------------------------------------------------------------- listener types

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
