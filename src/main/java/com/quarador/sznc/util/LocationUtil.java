/*
 * Runs a single high-accuracy position fix with address lookup and passes the result to one
 * registered callback, plus builds a red map marker for a given point. startLocate creates the
 * client on first use, binds it to this object as listener, configures it and starts it;
 * onLocationChanged then stops and destroys that client before looking at the fix, so a later
 * startLocate builds a new one. Set the callback before the fix arrives, since a result that comes
 * while it is null is dropped. getMarkerOption shares no state with the locating path.
 */
package com.quarador.sznc.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * One-shot Amap positioning that reports the address and coordinates, and the marker for a place.
 */
public class LocationUtil implements AMapLocationListener {
    /**
     * Null until startLocate runs and again after each result, so a second startLocate before a
     * result reuses the pending client.
     */
    private AMapLocationClient mLocationClient;
    private ILocationCallBack callBack;

    /**
     * address is never null here (it becomes "" when Amap returns none); aMapLocation carries any
     * other fields a caller needs.
     */
    public interface ILocationCallBack {
        void callBack(String address, double lat, double lgt, AMapLocation aMapLocation);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts one fix with addresses. The result goes to the callback; a failed fix is dropped.
     */
    public void startLocate(Context context) {
        try {
            if (mLocationClient == null) {
                // The application context keeps the client from holding on to the calling screen.
                mLocationClient = new AMapLocationClient(context.getApplicationContext());
                mLocationClient.setLocationListener(this);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix and then stop, so onLocationChanged is reached once per start.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A failure here is only printed; no callback follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Released before the result is checked, so a failed fix also frees the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // In Amap an error code of 0 means success; any other code, or no location, ends here
        // silently.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        if (callBack != null) {
            String address = aMapLocation.getAddress() == null ? "" : aMapLocation.getAddress();
            callBack.callBack(address, aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
        }
    }

    /**
     * A default marker at (lat, lgt) titled with the address.
     */
    public MarkerOptions getMarkerOption(String address, double lat, double lgt) {
        return new MarkerOptions()
                .position(new LatLng(lat, lgt))
                .title(address)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
    }
}
