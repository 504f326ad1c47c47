// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

/**
 * An app-supplied source of location fixes for the map. The map calls activate when its location
 * layer is enabled and deactivate when it is disabled; the source passes fixes to the listener.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
