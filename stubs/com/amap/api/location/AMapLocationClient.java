// Stand-in for the AMap location SDK (com.amap.api:location). The served jar needs AMap's network
// location service and an app key, so under Robolectric it never reports a fix. This stand-in takes
// the device's position from Android's LocationManager instead (the last known one, else the next
// update of an enabled provider) and reports it on the main thread as AMap does; without a location
// permission it reports error 12. It is not rebuilt: no address lookup, no network positioning.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            deliver(error);
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location known = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (known == null || l.getTime() > known.getTime())) {
                known = l;
            }
        }
        for (String provider : lm.getProviders(true)) {
            // Updates are requested with no minimum time or distance on every enabled provider, so
            // this stub ignores the option's interval and location mode, unlike AMap, which spaces
            // continuous fixes by setInterval.
            lm.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
        }
        if (known != null) {
            report(known);
        }
    }

    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        // The delivered fix has an empty address, country, province, city and district even when
        // setNeedAddress is true, unlike AMap, which fills these fields from its reverse
        // geocoding.
        deliver(new AMapLocation(location));
    }

    private void deliver(final AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            last = location;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
