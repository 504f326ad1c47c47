// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A plain view holding one AMap. It draws no map; its size is what the map's projection and
 * camera fitting use, and touches on it go to the map. The camera is kept across
 * onSaveInstanceState/onCreate.
 */
public class MapView extends View {
    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.restoreCamera(new CameraPosition(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /** Nothing is rendered, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }
}
